/*
 * Finds PDF files on shared storage through the MediaStore files table and turns each matching row
 * into a PDFModel with its path, its name without extension, its size and its last-modified time.
 * getPDFWithName runs that same scan to find one file by name. renamePDF and getNameFile work on
 * single files and report through toasts or a null result.
 */
package app.teamone.officetool.pdfreader.scanner.pro.server;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import java.io.File;
import java.util.ArrayList;

public class PdfFileInternal {
    public static ArrayList<PDFModel> getPdfFromDevice(Context context) {
        // A null context gives an empty list instead of a query, so callers can always iterate the
        // result.
        if (context == null) {
            return new ArrayList<>();
        }
        // The LIKE filter keeps only rows whose stored path ends in .pdf. The projection order
        // makes column 0 the path and column 1 the size, which the loop below reads by index.
        return queryFilesFromDevice(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns.MIME_TYPE},
                "_data LIKE '%" + ".pdf'", context);
    }


    private static ArrayList<PDFModel> queryFilesFromDevice(Uri uri, String[] projection, String selection, Context context) {
        ArrayList<PDFModel> result = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                PDFModel pdfModel = new PDFModel();
                pdfModel.setPath(cursor.getString(0));
                // For /storage/Docs/report.pdf this gives report.pdf, and the next line cuts the
                // last four characters, the extension, to leave report.
                String name = pdfModel.getPath().substring(pdfModel.getPath().lastIndexOf("/") + 1);
                pdfModel.setName(name.substring(0, name.length() - 4));
                pdfModel.setSize(cursor.getLong(1));

                //không  kiểm tra file có PDF header không
                File file = new File(pdfModel.getPath());
                pdfModel.setDate(file.lastModified());
                // Rows whose path is no longer a regular file are dropped, so the list only holds
                // files that exist on disk.
                if (file.isFile()) {
                    result.add(pdfModel);
                }

            }

            cursor.close();
        }
        return result;
    }


    public static File renamePDF(Context context, File file, String newName) {
        // The new file stays in the same folder with .pdf appended, so renaming /docs/a.pdf to y
        // gives /docs/y.pdf.
        File newFile = new File(file.getParent() + "/" + newName + ".pdf");
        // An existing target is never overwritten, and every failure returns the original File.
        // Callers should keep the returned File as the current path.
        if (newFile.exists()) {
            Toast.makeText(context, context.getString(R.string.file_exists_text), Toast.LENGTH_SHORT).show();
            return file;
        } else if (file.renameTo(newFile)) {
            Toast.makeText(context, context.getString(R.string.file_rename_success_text), Toast.LENGTH_SHORT).show();
            return newFile;
        } else {
            Toast.makeText(context, context.getString(R.string.file_rename_fail_text), Toast.LENGTH_SHORT).show();
            return file;

        }
    }

    public static PDFModel getPDFWithName(Context context, String name) {
        // Each lookup rescans the whole device and returns the first model whose extension-less
        // name equals name, or null if none does.
        ArrayList<PDFModel> pdfModels = getPdfFromDevice(context);
        for (PDFModel pdf : pdfModels) {
            if (pdf.getName() != null && pdf.getName().equals(name)) {
                return pdf;
            }
        }
        return null;
    }

    public static String getNameFile(Context mContext, Uri uri) {
        Cursor returnCursor = null;
        String fileName = null;
        try {
            returnCursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int nameIndex = -1;
            if (returnCursor != null && returnCursor.moveToFirst()) {
                nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                fileName = returnCursor.getString(nameIndex);
            }
            // This cuts the four-character extension. If no row was found, fileName is still null,
            // so the call throws and the catch returns null.
            fileName = fileName.substring(0, fileName.length() - 4);
        } catch (Exception e) {
            fileName = null;
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }
        return fileName;
    }

}
