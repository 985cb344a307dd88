/*
 * Looks up the storage files of one folder or one question, keeps those meant for a trade point,
 * and turns each row into a file name and folder name pair. Both public queries start from
 * SELECT_FILES, add their WHERE conditions, and pass the SQL and its argument array to select,
 * which walks the cursor. FOR_POINT has three placeholders, all bound to the point's ExtID. Any
 * caller that appends it must add that id three times, after the arguments for earlier
 * placeholders.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

/**
 * A file of the company's storage as the document screens list it: its name and its folder. A
 * file is meant for a trade point when it is linked to the point, to its sales channel or to its
 * retailer, or when it has none of these links.
 */
public class StorageFiles {

    /**
     * The columns stay in this order because select reads the file name at index 0 and the folder
     * name at index 1.
     */
    private static final String SELECT_FILES = "SELECT files.FileName, folder.FolderName FROM StorageFiles files " +
            " JOIN StorageFolders folder ON folder.ID = files.folderID ";

    /**
     * Each "= (SELECT ...)" subquery yields a single value. When the point has no PointsOfSale
     * row, that value is NULL, so the channel and retailer branches match nothing and only direct
     * links or unlinked files remain. The point's retailer id is lowercased before the comparison,
     * so only lowercase ids in StorageFileRetailers can equal it.
     */
    private static final String FOR_POINT = " (files.iD IN (SELECT StorageFileID FROM StorageFileTT WHERE TTExtID = ?) " +
            "  OR files.iD IN (SELECT StorageFileID FROM StorageFileChannelSales WHERE ChannelSaleID = " +
            "                   (SELECT ChannelSaleID FROM PointsOfSale WHERE ExtID = ?)) " +
            "  OR files.iD IN (SELECT StorageFileID FROM StorageFileRetailers WHERE retailerId = " +
            "                   (SELECT lower(RetailerId) FROM PointsOfSale WHERE ExtID = ?)) " +
            "  OR (NOT EXISTS (SELECT 1 FROM StorageFileTT WHERE StorageFileID = files.iD) " +
            "      AND NOT EXISTS (SELECT 1 FROM StorageFileChannelSales WHERE StorageFileID = files.iD) " +
            "      AND NOT EXISTS (SELECT 1 FROM StorageFileRetailers WHERE StorageFileID = files.iD))) ";

    private String fileName;
    private String folderName;

    private StorageFiles() {
    }

    /**
     * Files of the folder meant for the point (every file of the folder when pos is null) whose
     * name contains the search text, if one is given.
     */
    public static StorageFilesList getAllFilesFindORByTT(PointsOfSale pos, String folderName, String searchText) {
        // Arguments are collected in the same order as their placeholders are appended: the folder
        // name, then the three point ids, then the search pattern.
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder(SELECT_FILES).append(" WHERE folder.FolderName = ? ");
        args.add(folderName);
        if (pos != null) {
            sql.append(" AND ").append(FOR_POINT);
            args.add(pos.getExtID());
            args.add(pos.getExtID());
            args.add(pos.getExtID());
        }
        if (!TextUtils.isEmpty(searchText)) {
            sql.append(" AND files.FileName LIKE ? ");
            // The text is wrapped in % so it matches anywhere in the name. SQLite's LIKE ignores
            // case for ASCII letters, so "cola" also finds "Cola.pdf".
            args.add("%" + searchText + "%");
        }
        sql.append(" ORDER BY files.FileName");
        return select(sql.toString(), args.toArray(new String[0]));
    }

    /**
     * Files attached to the question that are meant for the point.
     */
    public static StorageFilesList getFilesByQuestionId(String questItemId, String ttExtId) {
        // The question id binds first, then the three copies of the point id that FOR_POINT needs.
        return select(SELECT_FILES +
                        " WHERE files.iD IN (SELECT StorageFileID FROM StorageFileQuestItem WHERE QuestItemId = ?) " +
                        " AND " + FOR_POINT + " ORDER BY files.FileName",
                new String[]{questItemId, ttExtId, ttExtId, ttExtId});
    }

    /**
     * Counts by loading the full list, so it runs the same query as getFilesByQuestionId.
     */
    public static int getCountFilesByQuestionId(String questItemId, String ttExtId) {
        return getFilesByQuestionId(questItemId, ttExtId).size();
    }

    private static StorageFilesList select(String sql, String[] args) {
        StorageFilesList list = new StorageFilesList();
        Cursor cursor = Db.getInstance().selectSQL(sql, args);
        // A null cursor gives an empty list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                StorageFiles file = new StorageFiles();
                file.fileName = cursor.getString(0);
                file.folderName = cursor.getString(1);
                list.add(file);
            }
            cursor.close();
        }
        return list;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFolderName() {
        return folderName;
    }

    public static class StorageFilesList extends ArrayList<StorageFiles> {}
}
