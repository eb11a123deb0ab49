/*
 * Shows PDFModel rows in a RecyclerView and carries out the actions offered on each row. Each
 * holder binds name, date, size and avatar, opens ReaderDocumentActivity on a tap, and shows a
 * popup menu from the more icon. The menu's delete, share, detail and rename actions change the
 * file, the ServerModel record and the items list together. The list passed to the constructor is
 * the one the adapter edits, and each change is followed by a notify call. Row listeners keep the
 * position they were bound with, so changes that shift rows use notifyDataSetChanged to rebind
 * them.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.AppUtil;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.MyTextView;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.ViewRename;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.ViewShowInfoFile;
import app.teamone.officetool.pdfreader.scanner.pro.modul.reader_pdf.ReaderDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.server.PdfFileInternal;
import app.teamone.officetool.pdfreader.scanner.pro.server.ServerModel;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Document list adapter. listData maps an index to a file path as addAll recorded it; updateItem
 * looks rows up by path in items, which deletes, inserts and renames keep current.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.PDFViewHolder> {

    /**
     * Must be an Activity, because a row tap casts it to start the reader for a result.
     */
    private Context mContext;
    /**
     * The caller's own list, edited in place by the add, delete, rename and clear paths.
     */
    private List<PDFModel> items;
    private HashMap<Integer, String> listData;

    public DocumentAdapter(Context mContext, List<PDFModel> items) {
        this.items = items;
        this.mContext = mContext;
        listData = new HashMap<>();
    }

    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
        return new PDFViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull PDFViewHolder holder, int position) {
        // The holder's current adapter position is passed in and kept by its menu listener, which
        // later uses it to index items.
        holder.bindData(items.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds and shows the row's option menu. Delete and rename act on items at the given
     * position, so that position must still match pdfModel when the user picks an entry.
     */
    public void showMenuItemDetails(Context mContext, View view, PDFModel pdfModel, int position) {
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        // Force the popup to show the menu icons.
        try {
            // When no mPopup field is found or the call fails, the exception is printed and the
            // menu still shows, without icons.
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.getMenuInflater().inflate(R.menu.menu_option_setting, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch returns true, rename by falling through to the final return, so
                // each click counts as handled.
                switch (item.getItemId()) {
                    case R.id.menu_delete:
                        new AlertDialog.Builder(mContext)
                                .setTitle(mContext.getString(R.string.app_name))
                                .setMessage(mContext.getString(R.string.ask_file_delete , pdfModel.getName()))
                                .setNegativeButton(mContext.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(mContext.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The record and the row are removed only when the file delete
                                // succeeds; otherwise both stay and a toast is shown.
                                if (pdfModel.getFile().delete()) {
                                    // The record is removed by its path, which serves as its id.
                                    ServerModel.getInstance(mContext).deleteFileById(pdfModel.getPath());
                                    // A full refresh instead of a single removal notice makes
                                    // every later row rebind and take its new, shifted position.
                                    items.remove(position);
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(mContext, mContext.getString(R.string.delete_file_fail), Toast.LENGTH_LONG).show();
                                }
                            }
                        }).show();

                        return true;
                    case R.id.menu_share:
                        // The authority is the package name plus ".fileprovider" and must match a
                        // provider declared in the app manifest, otherwise getUriForFile throws.
                        Uri mediaFile = FileProvider.getUriForFile(mContext,
                                mContext.getPackageName() + ".fileprovider",
                                pdfModel.getFile());

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("application/pdf");

                        // The subject is the file name without ".pdf", with "_" and "-" as spaces:
                        // "my_report.pdf" gives "my report".
                        String sharedSubject = pdfModel.getFile().getName().replace(".pdf", "").replace("_", " ").replace("-", " ");
                        intent.putExtra(Intent.EXTRA_SUBJECT, sharedSubject);
                        intent.putExtra(Intent.EXTRA_TEXT, "mypdf");
                        intent.putExtra(Intent.EXTRA_STREAM, mediaFile);

                        try {
                            // If the chooser fails to start, the exception is printed and the menu
                            // click still counts as handled.
                            mContext.startActivity(Intent.createChooser(intent, "Share PDF"));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        return true;

                    case R.id.menu_detail:
                        ViewShowInfoFile viewShowInfoFile = ViewShowInfoFile.newInstance(pdfModel, mContext);
                        viewShowInfoFile.initData();
                        viewShowInfoFile.show();
                        return true;
                    case R.id.menu_rename:
                        ViewRename viewRename = new ViewRename(mContext, R.style.ThemeDialog);
                        viewRename.init(pdfModel, mContext, new ViewRename.OnRename() {
                            @Override
                            public void rename() {
                                // Only an exactly empty name is rejected; a name made of spaces
                                // still reaches renamePDF.
                                if ("".equals(viewRename.getNewName())) {
                                    Toast.makeText(mContext, mContext.getString(R.string.please_enter_text), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // A new model is built from the renamed file and replaces the row
                                // at the captured position. The record is then moved from the old
                                // path, which pdfModel still holds, to the new path and name.
                                File fileSave = PdfFileInternal.renamePDF(mContext, pdfModel.getFile(), viewRename.getNewName());
                                PDFModel modelNew = new PDFModel();
                                modelNew.setPath(fileSave.getPath());
                                modelNew.setName(fileSave.getName());
                                modelNew.setDate(fileSave.lastModified());
                                modelNew.setAvatar(AppUtil.getAvatarFile(mContext, fileSave.getPath()));
                                items.set(position, modelNew);
                                notifyItemChanged(position);
                                ServerModel.getInstance(mContext).updatePath(pdfModel.getPath(), modelNew.getPath(), modelNew.getName());
                            }
                        });
                        viewRename.show();
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Finds the row by path in items; nothing is replaced or refreshed when no path matches.
     */
    public void updateItem(PDFModel newModel) {
        int index = getIndex(newModel);
        if (index != -1) {
            items.set(index, newModel);
            notifyItemChanged(index);
        }
    }

    /**
     * Linear scan that returns the first row whose path equals the model's; Objects.equals also
     * matches two null paths.
     */
    private int getIndex(PDFModel model) {
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(items.get(i).getPath(), model.getPath())) {
                return i;
            }
        }
        return -1;
    }

    public void addItem(PDFModel model) {
        items.add(model);
        // After the append, the new row's index is size - 1: a list of 4 becomes 5 and row 4 is
        // announced.
        notifyItemInserted(items.size() - 1);
    }

    public void add(int index, PDFModel model) {
        items.add(index, model);
        // A full refresh, so the rows from index onward rebind with their shifted positions.
        notifyDataSetChanged();
    }

    /**
     * Row views are filled by DocumentAdapter$PDFViewHolder_ViewBinding through ButterKnife.bind
     * in the constructor.
     */
    public class PDFViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        MyTextView nameFile;
        @BindView(R.id.date)
        MyTextView dateFile;
        @BindView(R.id.size)
        MyTextView sizeFile;
        @BindView(R.id.imgMore)
        ImageView ivMore;
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;


        public PDFViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void bindData(PDFModel pdfModel, int position) {
            nameFile.setText(pdfModel.getName());
            dateFile.setText(AppUtil.convertTimeToString(pdfModel.getDate()));
            sizeFile.setText(AppUtil.getSizeString(pdfModel.getSize()));
            // R.drawable.avata_pdf is shown when the avatar cannot be loaded.
            Glide.with(imgAvatar).load(pdfModel.getAvatar()).error(R.drawable.avata_pdf).into(imgAvatar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The file is sent both as the intent's data URI and as the whole model under
                    // "PDF_DATA"; request code 100 lets the activity recognise the reader's
                    // result.
                    Intent intent = new Intent(mContext, ReaderDocumentActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.fromFile(pdfModel.getFile()));
                    intent.putExtra("PDF_DATA", pdfModel);
                    ((Activity) mContext).startActivityForResult(intent, 100);

                }
            });

            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMenuItemDetails(mContext, view, pdfModel, position);
                }
            });
        }
    }

    /**
     * Clears the rows but not listData, so old index-to-path entries remain; updateItem does not
     * read them.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<PDFModel> pdfModelList) {
        items.addAll(pdfModelList);
        // Keys restart at 0 on each call and count within the new batch, not within items. For
        // example, adding 2 models to a list of 3 rows stores keys 0 and 1 for items 3 and 4,
        // overwriting the earlier keys 0 and 1.
        for (int i = 0; i < pdfModelList.size(); i++) {
            listData.put(i, pdfModelList.get(i).getPath());
        }
        notifyDataSetChanged();
    }
}
