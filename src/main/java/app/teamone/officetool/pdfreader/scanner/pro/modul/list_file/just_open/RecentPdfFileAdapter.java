/*
 * Adapter behind both the recent and the important file lists. It renders each PDFModel as a row
 * with name, date, size and a preview image, opens the file in ReaderDocumentActivity on a tap and
 * reports delete taps to an OnClickListener. It edits the list given to its constructor in place.
 * Preview updates arrive through updateItem, which finds the row by path, while clear followed by
 * addAll replaces the whole list.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.AppUtil;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.MyTextView;
import app.teamone.officetool.pdfreader.scanner.pro.modul.reader_pdf.ReaderDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class RecentPdfFileAdapter extends RecyclerView.Adapter<RecentPdfFileAdapter.PDFViewHolder> {
    /**
     * The constructor's own list, not a copy; every add, remove and clear changes it.
     */
    private List<PDFModel> items;
    /**
     * Cast to Activity when a row is tapped, so it must be an Activity; it also resolves the
     * preview file for Glide.
     */
    private Context mContext;
    private OnClickListener listener;
    /**
     * Maps an adapter position to a file path. Only addAll writes it, with keys counted from 0 for
     * each list passed; clear and removeItem leave it as is, so rows are found by path in items.
     */
    private HashMap<Integer, String> listData;

    public RecentPdfFileAdapter(Context context, List<PDFModel> list, OnClickListener listener) {
        items = list;
        this.mContext = context;
        this.listener = listener;
        listData = new HashMap<>();
    }

    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_document_2, viewGroup, false);
        return new PDFViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PDFViewHolder pdfViewHolder, int i) {
        PDFModel pdfModel = items.get(i);
        pdfViewHolder.bindData(pdfModel, pdfViewHolder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: with paths [a, b, c] and a model for b, index is 1, so item 1 is swapped and only
     * that row redraws. A model for d gives -1 and nothing changes.
     */
    public void updateItem(PDFModel pdfModel) {
        int index = getIndex(pdfModel);
        if (index != -1) {
            items.set(index, pdfModel);
            notifyItemChanged(index);
        }
    }

    /**
     * Returns the position of the first row whose path equals the model's path, or -1.
     */
    private int getIndex(PDFModel pdfModel) {
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(items.get(i).getPath(), pdfModel.getPath())) {
                return i;
            }
        }
        return -1;
    }

    public void addItem(PDFModel pdfModel) {
        items.add(pdfModel);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * pos must be between 0 and the item count, or List.add throws.
     */
    public void add(int pos, PDFModel pdfModel) {
        items.add(pos, pdfModel);
        notifyDataSetChanged();
    }

    /**
     * pos must name an existing row, or List.remove throws. The full refresh rebinds the visible
     * rows, so each delete icon captures its new position.
     */
    public void removeItem(int pos) {
        items.remove(pos);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing; callers clear first when they want to replace the list.
     */
    public void addAll(List<PDFModel> list) {
        items.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            listData.put(i, list.get(i).getPath());
        }
        notifyDataSetChanged();
    }

    public class PDFViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;
        @BindView(R.id.name)
        MyTextView nameFile;
        @BindView(R.id.date)
        MyTextView dateFile;
        @BindView(R.id.size)
        MyTextView sizeFile;
        @BindView(R.id.imgDelete)
        ImageView ivDel;

        public PDFViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The delete listener keeps pos from this bind. Both listeners are set again on every
         * bind, so a recycled view acts on the model it now shows. Glide shows avata_pdf when the
         * preview file cannot be loaded.
         */
        public void bindData(PDFModel pdfModel, int pos) {
            nameFile.setText(pdfModel.getName());
            dateFile.setText(AppUtil.convertTimeToString(pdfModel.getDate()));
            sizeFile.setText(AppUtil.getSizeString(pdfModel.getSize()));
            Glide.with(imgAvatar).load(AppUtil.getAvatarFile(mContext, pdfModel.getPath())).error(R.drawable.avata_pdf).into(imgAvatar);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reader gets the file as a file URI and the model under the PDF_DATA key,
                    // and its result returns to the hosting Activity with request code 100.
                    Intent i = new Intent(mContext, ReaderDocumentActivity.class);
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Uri.fromFile(pdfModel.getFile()));
                    i.putExtra("PDF_DATA", pdfModel);
                    ((Activity) mContext).startActivityForResult(i, 100);
                }
            });
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteFile(pdfModel, pos);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PDFModel pdfModel);
    }

    /**
     * Implemented by both list fragments; pos is the row's position at its last bind.
     */
    public interface OnClickListener {
        void onDeleteFile(PDFModel pdfModel, int pos);
    }
}
