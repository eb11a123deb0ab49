/*
 * Room database holding one table of PDFModel rows in "pdf_reader.db", shared as one instance per
 * process.
 */
package app.teamone.officetool.pdfreader.scanner.pro.server;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

@Database(entities = {PDFModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    // synchronized so two threads that call together still build one instance; only the
    // application context is passed to the builder.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "pdf_reader.db").build();
        }
        return instance;
    }

    public abstract AppDAO fileDao();
}
