/*
 * Defines the Room queries for the PDFModel table, keyed by path. The LiveData queries are run by
 * Room off the main thread and emit again when the table changes. getPDFFileById and the insert,
 * delete and update methods run on the caller's thread, which by default Room requires to be off
 * the main thread.
 */
package app.teamone.officetool.pdfreader.scanner.pro.server;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import java.util.List;

/**
 * Queries on the stored PDF records; a record's path is its id.
 */
@Dao
public interface AppDAO {
    @Query("SELECT * FROM PDFModel")
    LiveData<List<PDFModel>> getAllPdf();

    @Query("SELECT * FROM PDFModel WHERE path = :id")
    LiveData<PDFModel> getPDFFile(String id);

    @Query("SELECT * FROM PDFModel WHERE path = :path")
    LiveData<PDFModel> getPDFFileByPath(String path);

    /**
     * A plain query with no LiveData: it blocks the caller and returns null when no row has the
     * path.
     */
    @Query("SELECT * FROM PDFModel WHERE path = :path")
    PDFModel getPDFFileById(String path);

    /**
     * recent and favorite are compared with the given number, so the caller picks the flag value;
     * rows come newest updateAt first.
     */
    @Query("SELECT * FROM PDFModel WHERE recent = :num ORDER BY updateAt DESC")
    LiveData<List<PDFModel>> getRecentPDF(int num);

    @Query("SELECT * FROM PDFModel WHERE favorite = :num")
    LiveData<List<PDFModel>> getFavoritePDF(int num);

    /**
     * REPLACE swaps the whole row with the same path, so a field left unset on the new model, such
     * as favorite, overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PDFModel> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPDFFile(PDFModel pdfModel);

    @Query("DELETE FROM PDFModel WHERE path = :id")
    void deleteFile(String id);

    @Query("DELETE FROM PDFModel")
    void deleteAll();

    @Query("UPDATE PDFModel SET favorite = :favorite WHERE path = :id")
    void updatePDF(String id, int favorite);

    /**
     * Moves a record to a new key; if newPath is already a row's key, the primary-key conflict
     * makes the update throw.
     */
    @Query("UPDATE PDFModel SET path = :newPath, name = :name WHERE path = :oldPath")
    void updatePath(String oldPath, String newPath, String name);
}
