/*
 * Lists the storage folders that hold at least one file, reading each row into a new folder object
 * in folder-name order.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

/**
 * A folder of the company's file storage (StorageFolders table).
 */
public class StorageFolders {

    private String id;
    private String folderName;

    private StorageFolders() {
    }

    /**
     * The folders that hold at least one file, by name.
     */
    public static StorageFoldersList getFoldersWithFiles() {
        StorageFoldersList list = new StorageFoldersList();
        // DISTINCT is needed because the join yields one row per file, so a folder with three
        // files would otherwise appear three times. Folders with no file drop out of the inner
        // join.
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT DISTINCT folder.ID, folder.FolderName FROM StorageFolders folder " +
                        " JOIN StorageFiles files ON files.folderID = folder.ID ORDER BY folder.FolderName", null);
        // When the cursor is null, the empty list is returned.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                StorageFolders folder = new StorageFolders();
                folder.id = cursor.getString(0);
                folder.folderName = cursor.getString(1);
                list.add(folder);
            }
            cursor.close();
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public String getFolderName() {
        return folderName;
    }

    public static class StorageFoldersList extends ArrayList<StorageFolders> {}
}
