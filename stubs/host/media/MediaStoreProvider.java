// Stand-in for the system media store, absent under Robolectric: answers queries on the external
// files table from the files under external storage, read afresh on each query.
package host.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    // One database for the provider's life, so returned cursors stay readable.
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Only three columns exist, so a projection naming another media store column such as _id
        // fails here, where the system provider answers it.
        db.execSQL("CREATE TABLE files(_data TEXT, _size INTEGER, mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        if (!MediaStore.Files.getContentUri("external").equals(uri)) {
            return null;
        }
        db.beginTransaction();
        try {
            db.delete("files", null, null);
            addFiles(Environment.getExternalStorageDirectory());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    private void addFiles(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                addFiles(file);
            } else {
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                values.put("_size", file.length());
                values.put("mime_type",
                        file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf") ? "application/pdf" : null);
                db.insert("files", null, values);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes are ignored here, with null or zero rows returned, whereas the system media store
     * stores them.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
