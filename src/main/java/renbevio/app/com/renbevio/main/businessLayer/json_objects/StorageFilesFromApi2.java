/*
 * Holds one JSON record with an id, a name and a list of StorageFile entries. It also offers
 * static readers that build StorageFile objects from the local StorageFiles table joined to
 * StorageFolders. Each reader runs one SQL query through Db.getInstance().selectSQL, copies the
 * same seven columns into a new StorageFile per row, and closes the cursor before returning. The
 * readers share no state, so they can be called in any order. Every percent sign in a stored file
 * name becomes "%25" on the object that is returned.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * When writing, Jackson leaves out null properties and emits id, name and files in that order. The
 * last annotation asks that unknown incoming properties be skipped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "files"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageFilesFromApi2 {
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("files")
    private List<StorageFile> files = null;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("files")
    public List<StorageFile> getFiles() {
        return files;
    }

    @JsonProperty("files")
    public void setFiles(List<StorageFile> files) {
        this.files = files;
    }

    // Returns the files that have at least one TT link whose TTExtID is in newPoints, each file at
    // most once, in ascending files.iD order. Example: rows (A, TT1), (A, TT2), (B, null) with
    // newPoints [TT2] give [A]. B's LEFT JOIN row has a null TTExtID, so B is skipped unless
    // newPoints itself holds null. An empty table gives an empty list, and a null newPoints throws
    // on the first row.
    public static ArrayList<StorageFile> getAllFilesForAddTTs(ArrayList<String> newPoints) {
        ArrayList<StorageFile> storageFiles = new ArrayList<>();
        Set<String> addedIds = new HashSet<>();
        // Each of a file's TT links gives one row, so every link is checked against newPoints.
        // A file is added once, on its first matching link.
        Cursor cursor = Db.getInstance().selectSQL("SELECT * FROM  StorageFiles files " +
                "                JOIN StorageFolders folder ON folder.ID = files.folderID \n " +
                "               LEFT JOIN StorageFileTT fileTT ON files.iD = fileTT.StorageFileID " +
                "ORDER BY files.iD;");
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                // The contains test runs first, so addedIds only records an id after a match. add
                // returns false for an id already recorded, and that blocks a second copy of the
                // same file.
                if (newPoints.contains(cursor.getString(cursor.getColumnIndex("TTExtID")))
                        && addedIds.add(cursor.getString(cursor.getColumnIndex("iD")))) {
                    StorageFile file = new StorageFile();
                    file.setId(cursor.getString(cursor.getColumnIndex("iD")));
                    file.setFolderID(cursor.getString(cursor.getColumnIndex("folderID")));
                    // Every "%" becomes "%25", so "50%off.pdf" is stored as "50%25off.pdf". A null
                    // FileName throws here, and with no try block in this method the exception
                    // reaches the caller.
                    file.setName(cursor.getString(cursor.getColumnIndex("FileName")).replace("%","%25"));
                    file.setBegDate(cursor.getString(cursor.getColumnIndex("begDate")));
                    file.setFolderName(cursor.getString(cursor.getColumnIndex("FolderName")));
                    file.setEndDate(cursor.getString(cursor.getColumnIndex("endDate")));
                    file.setChangeDateTime(cursor.getString(cursor.getColumnIndex("changeDateTime")));
                    storageFiles.add(file);
                }
            }
        }
        if (cursor != null) cursor.close();
        return storageFiles;
    }

    // Returns one StorageFile per row of the inner join, so a file whose folderID matches no
    // folder is left out. The query has no ORDER BY, so rows come in whatever order SQLite returns
    // them.
    public static ArrayList<StorageFile> getAllFiles() {
        ArrayList<StorageFile> storageFiles = new ArrayList<>();
        Cursor cursor = Db.getInstance().selectSQL("SELECT * FROM  StorageFiles files\n" +
                " JOIN StorageFolders folder ON folder.ID = files.folderID ");
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                StorageFile file = new StorageFile();
                file.setId(cursor.getString(cursor.getColumnIndex("iD")));
                file.setFolderID(cursor.getString(cursor.getColumnIndex("folderID")));
                file.setName(cursor.getString(cursor.getColumnIndex("FileName")).replace("%","%25"));
                file.setBegDate(cursor.getString(cursor.getColumnIndex("begDate")));
                file.setFolderName(cursor.getString(cursor.getColumnIndex("FolderName")));
                file.setEndDate(cursor.getString(cursor.getColumnIndex("endDate")));
                file.setChangeDateTime(cursor.getString(cursor.getColumnIndex("changeDateTime")));
                storageFiles.add(file);
            }
        }
        if (cursor != null) cursor.close();
        return storageFiles;
    }

    // Looks up the first file whose FileName equals name, narrowed to folderName when that is
    // non-empty. It never returns null. When no row matches or an exception is caught, it returns
    // the blank StorageFile created at the start, so callers must check its fields rather than
    // compare it with null.
    public static StorageFile getFileByName(String name,String folderName) {
        StorageFile file = new StorageFile();
        try {
            // The folder clause follows the closing quote directly. For name a"b and folder Docs
            // the query ends WHERE files.FileName ="a""b"AND folder.FolderName ="Docs".
            String selectFiles = "SELECT * FROM StorageFiles files " +
                    "JOIN StorageFolders folder ON folder.ID = files.folderID " +
                    "WHERE files.FileName =\"" + escapeSql(name) + "\"" + (!TextUtils.isEmpty(folderName) ? "AND folder.FolderName =\"" + escapeSql(folderName) + "\"" : "");
            Cursor cursor = Db.getInstance().selectSQL(selectFiles);
            if (cursor != null && cursor.moveToFirst()) {
                file.setId(cursor.getString(cursor.getColumnIndex("iD")));
                file.setFolderID(cursor.getString(cursor.getColumnIndex("folderID")));
                file.setName(cursor.getString(cursor.getColumnIndex("FileName")).replace("%","%25"));
                file.setBegDate(cursor.getString(cursor.getColumnIndex("begDate")));
                file.setFolderName(cursor.getString(cursor.getColumnIndex("FolderName")));
                file.setEndDate(cursor.getString(cursor.getColumnIndex("endDate")));
                file.setChangeDateTime(cursor.getString(cursor.getColumnIndex("changeDateTime")));
            }
            if(cursor!=null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    // doubles quotes so the value stays inside a double-quoted SQL literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("\"", "\"\"");
    }

    // Gives Jackson a concrete class to target when it reads a JSON array of these records, so no
    // generic type information is needed.
    public static class StorageFilesFromApi2List extends ArrayList<StorageFilesFromApi2> {
    }
}
