/*
 * Keeps the FilesPA table, which links file paths on the device to personal assignments, and reads
 * and writes it through the Db singleton. Rows are added as type 0 or type 1 files, each with a
 * new random extID, and the add methods for those two types also write a matching FilesPAReserve
 * entry. Readers filter by assignment id and type, and return either full objects or file names
 * with duplicates removed. Sync code marks rows sent by extID, and other readers pick rows by
 * their sent and sentAzure flags or by whether the file is still on disk. Most methods catch their
 * own exceptions, so a failure gives an empty or partial result rather than an exception.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.DeviceUtils;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * One FilesPA row as an object. Instances come from the readers below, or from the two-argument
 * constructor, which sets only the path and the assignment id, as
 * deletePersonalAssignmentCreatedFile needs.
 */
public class FilesPersAssignment {

    /**
     * Random UUID string assigned when the row is inserted; markFileSendToAzure finds the row by
     * this value.
     */
    private String extID;
    private String questItemID;
    private String pAid;
    private String filePath;
    /**
     * Copied from the sent and sentAzure columns. The readers here treat sent = 0 as not yet
     * uploaded, and markFileSendToAzure sets it to 1.
     */
    private Integer sent;
    private Integer sentAzure;
    private Integer type; //0 - added, 1 - created

    /**
     * Used only by the readers in this class, which fill the fields straight from the cursor.
     */
    FilesPersAssignment() {
    }

    public FilesPersAssignment(String filPath, String pAid) {
        this.filePath = filPath;
        this.pAid = pAid;
    }


    /**
     * Counts rows whose sent flag is 0 with a single COUNT(*) query, and returns 0 when selectSQL
     * gives no cursor. Unlike getNotSendFilesForNewPA, it does not check whether the files still
     * exist.
     */
    public static int getCountOfNotSendFiles() {
        Db db = Db.getInstance();
        int res = 0;
        String query = "SELECT COUNT(*) FROM FilesPA WHERE sent = 0;";
        Cursor cursor = db.selectSQL(query);
        if (cursor != null) {
            res = cursor.getInt(0);
            cursor.close();
        }
        return res;
    }

    /**
     * Runs a raw query with paID as its only bound argument, so the query must hold exactly one ?.
     * Any exception is printed and turned into null, and every caller treats null as no rows.
     */
    private static Cursor selectByPaId(String query, String paID) {
        try {
            return Db.getInstance().getWritableDatabase().rawQuery(query, new String[]{paID});
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Loads all rows of one assignment and one type as objects. The int type is joined into the
     * SQL text, while paID is bound.
     */
    public static ArrayList<FilesPersAssignment> getFilesUrlByIdPA(String paID, int type) {
        ArrayList<FilesPersAssignment> fileLinksList = new ArrayList<>();
        try {
            String query = "SELECT * FROM FilesPA  WHERE type = " + String.valueOf(type) + " AND " +
                    "pAid = ?";
            Cursor cursor = selectByPaId(query, paID);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    FilesPersAssignment file = new FilesPersAssignment();
                    file.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                    // A stored path that contains DocHelper.DOCUMENTS_ASS_FILES but whose file is
                    // gone is cut to its last segment, so .../x/report.pdf comes back as
                    // report.pdf. Paths elsewhere are returned as stored, even when the file is
                    // missing.
                    if(file.filePath.contains(DocHelper.DOCUMENTS_ASS_FILES) && !new File(file.filePath).exists())
                    {
                        file.filePath = file.filePath.substring(file.filePath.lastIndexOf("/")+1);
                    }
                    file.extID = cursor.getString(cursor.getColumnIndex("extID"));
                    file.pAid = cursor.getString(cursor.getColumnIndex("pAid"));
                    file.sent = cursor.getInt(cursor.getColumnIndex("sent"));
                    file.type = cursor.getInt(cursor.getColumnIndex("type"));
                    file.sentAzure = cursor.getInt(cursor.getColumnIndex("sentAzure"));
                    fileLinksList.add(file);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return fileLinksList;
    }




    /**
     * Same as getFilesUrlByIdPA with type 1, except that paths are returned exactly as stored,
     * with no trimming when a file is missing.
     */
    public static ArrayList<FilesPersAssignment> getFilesToExecDialog(String paID) {
        ArrayList<FilesPersAssignment> fileLinksList = new ArrayList<>();
        try {
            String query = "SELECT * FROM FilesPA  WHERE type = 1 AND pAid = ?";
            Cursor cursor = selectByPaId(query, paID);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    FilesPersAssignment file = new FilesPersAssignment();
                    file.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                    file.extID = cursor.getString(cursor.getColumnIndex("extID"));
                    file.pAid = cursor.getString(cursor.getColumnIndex("pAid"));
                    file.sent = cursor.getInt(cursor.getColumnIndex("sent"));
                    file.type = cursor.getInt(cursor.getColumnIndex("type"));
                    file.sentAzure = cursor.getInt(cursor.getColumnIndex("sentAzure"));
                    fileLinksList.add(file);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fileLinksList;
    }


    /**
     * Returns the names of type 0 files, meaning the text after the last slash, each name once.
     * Two rows /a/x.jpg and /b/x.jpg give the single entry x.jpg. A path with no slash is kept
     * whole, because lastIndexOf returns -1 and substring(0) is the full string.
     */
    public static ArrayList<String> getFilesAddToPA(String paID) {
        ArrayList<String> fileLinksList = new ArrayList<>();
        try {
            String query = "SELECT * FROM FilesPA  WHERE type = 0 AND pAid = ? ";
            Cursor cursor = selectByPaId(query, paID);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                    String file = filePath.substring(filePath.lastIndexOf("/")+1);
                    if (!fileLinksList.contains(file))
                        fileLinksList.add(file);
                }
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return fileLinksList;
    }

    /**
     * Type 1 counterpart of getFilesAddToPA: de-duplicated file names for this assignment, whether
     * or not the files still exist.
     */
    public static ArrayList<String> getFilesExecToReopen(String paID) {
        ArrayList<String> fileLinksList = new ArrayList<>();
        try {
            String query = "SELECT * FROM FilesPA WHERE type = 1 AND pAid = ?";
            Cursor cursor = selectByPaId(query, paID);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                    String file = filePath.substring(filePath.lastIndexOf("/")+1);
                    if (!fileLinksList.contains(file))
                        fileLinksList.add(file);
                }
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fileLinksList;
    }

    /**
     * Like getFilesExecToReopen, but lists only files still on disk. A missing file is reported to
     * ErrorHandler only when paCurrentStatus equals PersonalAssignment.STATUS_EXECUTED; in any
     * other status it is dropped without a report.
     */
    public static ArrayList<String> getFilesExecToPA(String paID, String paCurrentStatus) {
        ArrayList<String> fileLinksList = new ArrayList<>();
        try {
            String query = "SELECT * FROM FilesPA WHERE type = 1 AND pAid = ?";
            Cursor cursor = selectByPaId(query, paID);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String filePath = cursor.getString(cursor.getColumnIndex("filePath"));

                    if(new File(filePath).exists())
                    {
                        String file = filePath.substring(filePath.lastIndexOf("/")+1);
                        if (!fileLinksList.contains(file))
                            fileLinksList.add(file);
                    }
                    else{
                        if(paCurrentStatus.equals(PersonalAssignment.STATUS_EXECUTED))
                            ErrorHandler.catchError(new Exception("FILE PA EXEC NOT EXISTS id pa - "+
                                    paID+" file -" + filePath));
                    }

                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fileLinksList;
    }


    /**
     * Picks rows flagged both sent = 1 and sentAzure = 1 whose path does not contain
     * /.filese/PAFiles/ and whose file is not on the device. GROUP BY filePath gives one row per
     * path, so a path stored for several assignments appears once, with the other columns taken
     * from whichever of its rows SQLite picks.
     */
    public static ArrayList<FilesPersAssignment> getNotDownloadedFiles() {
        ArrayList<FilesPersAssignment> notDownloaded = new ArrayList<>();
        try {
            String query = "SELECT * FROM FilesPA WHERE sentAzure = 1 AND sent = 1 GROUP BY filePath";
            Db db = Db.getInstance();
            Cursor cursor = db.selectSQL(query);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String fileurl = cursor.getString(cursor.getColumnIndex("filePath"));
                    if (!fileurl.contains("/.filese/PAFiles/") && !new File(fileurl).exists()) {
                        FilesPersAssignment file = new FilesPersAssignment();
                        file.extID = cursor.getString(cursor.getColumnIndex("extID"));
                        file.pAid = cursor.getString(cursor.getColumnIndex("pAid"));
                        file.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                        file.sent = cursor.getInt(cursor.getColumnIndex("sent"));
                        file.type = cursor.getInt(cursor.getColumnIndex("type"));
                        file.sentAzure = cursor.getInt(cursor.getColumnIndex("sentAzure"));
                        notDownloaded.add(file);
                    }

                }
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return notDownloaded;
    }


    /**
     * Rewrites filePath on every row equal to oldPath, across all assignments and types. If no row
     * matches, nothing changes.
     */
    public static void updateFilePathInDatabase(String oldPath, String newPath) {

        try {
            ContentValues values = new ContentValues();
            values.put("filePath", newPath);
            String whereClause = "filePath = ?";
            String[] whereArgs = new String[]{oldPath};
            Db.getInstance().getWritableDatabase().update("FilesPA", values, whereClause, whereArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns rows with sent = 0 whose file still exists. Rows whose file is missing are left out
     * of the result but stay in the table with sent = 0, so getCountOfNotSendFiles still counts
     * them.
     */
    public static ArrayList<FilesPersAssignment> getNotSendFilesForNewPA() {
        ArrayList<FilesPersAssignment> notDownloaded = new ArrayList<>();
        try {
            String query = "SELECT * FROM FilesPA  WHERE sent = 0";
            Db db = Db.getInstance();
            Cursor cursor = db.selectSQL(query);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    FilesPersAssignment file = new FilesPersAssignment();
                    file.extID = cursor.getString(cursor.getColumnIndex("extID"));
                    file.pAid = cursor.getString(cursor.getColumnIndex("pAid"));
                    file.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                    file.sent = cursor.getInt(cursor.getColumnIndex("sent"));
                    file.type = cursor.getInt(cursor.getColumnIndex("type"));
                    file.sentAzure = cursor.getInt(cursor.getColumnIndex("sentAzure"));
                    if (new File(file.filePath).exists())
                        notDownloaded.add(file);

                }
            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return notDownloaded;
    }


    /**
     * Deletes the rows matching both this filePath and this pAid, then the file or directory at
     * filePath, then the reserve entry, so both fields must be set. If the SQL delete throws, the
     * later steps are skipped and the file and reserve entry remain.
     */
    public void deletePersonalAssignmentCreatedFile() {
        try {
            String query = "DELETE FROM FilesPA  where filePath = ?  and pAid = ?";
            Db.getInstance().execSQL(query, new Object[]{this.filePath, pAid});
            FileUtils.deleteFileorDir(filePath);
            FilesPAReserve.deleteCreateFile(filePath);
            Log.d("PA", "files deleted" + filePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Removes type 1 rows of the assignment from both FilesPA and FilesPAReserve, but leaves the
     * files on disk. Type 0 rows are kept.
     */
    public static void deletePersonalAssignmentReopenFiles(String paID) {
        try {
            String query = "DELETE FROM FilesPA where pAid = ? AND type = 1 ";
            Db.getInstance().execSQL(query, new Object[]{paID});
            String query2 = "DELETE FROM FilesPAReserve where pAid = ? AND type = 1";
            Db.getInstance().execSQL(query2, new Object[]{paID});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sets sent to 1 and stores azurePath on the row with this object's extID, so extID must
     * already be loaded. synchronized locks only this instance, so calls on different objects can
     * still run at the same time.
     */
    public synchronized void markFileSendToAzure(String azurePath) {
        try {
            String query = "update FilesPA SET sent = 1, azurePath = ?" +
                    " where extID = ?";
            Db.getInstance().execSQL(query, new Object[]{azurePath, extID});
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", ex);
        }
    }

    /**
     * Inserts a type 0 row under a new UUID, leaving sent and sentAzure to the table defaults,
     * then adds the reserve copy. If the insert throws, no reserve copy is made.
     */
    public static void addNewFile(String pAid, String filePath) {
        try {
            String extID = UUID.randomUUID().toString();
            String query = "INSERT INTO  FilesPA (extID, pAid, filePath, type) " +
                    " VALUES ( ?, ?, ?, ?) ";
            Object[] args = {extID, pAid, filePath, 0};
            Db.getInstance().execSQL(query, args);
            FilesPAReserve.addNewReserveFile(pAid, filePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Type 1 version of addNewFile, using INSERT OR REPLACE. addExecLog is called after the try,
     * so the file name is still appended to the log when the insert fails.
     */
    public static void addNewFileExec(String pAid, String filePath) {
        try {
            String extID = UUID.randomUUID().toString();
            String query = "INSERT OR REPLACE INTO FilesPA (extID, pAid, filePath, type) " +
                    " VALUES ( ?, ?, ?, ?) ";
            Object[] args = {extID, pAid, filePath, 1};
            Db.getInstance().execSQL(query, args);
            FilesPAReserve.addNewReserveFileExec(pAid, filePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        addExecLog(pAid, filePath);
    }

    /**
     * Appends the file name after the last slash, plus ';', to execFileLog of the assignment,
     * starting from '' when the column is NULL. Adding /d/a.jpg and then /d/b.jpg gives
     * a.jpg;b.jpg;.
     */
    public static void addExecLog(String pa_id, String filename) {
        try {
            String query = "update PersonalAssignments SET execFileLog =  COALESCE(execFileLog, '') || ? " +
                    " where id = ?";
            Db.getInstance().execSQL(query, new Object[]{filename.substring(filename.lastIndexOf("/")+1) + ";", pa_id});
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in pa log ex file", ex);
        }
    }

    /**
     * Inserts a row already flagged sent = 1 and sentAzure = 1. The sent = 0 readers and the count
     * skip it, while getNotDownloadedFiles can return it whenever the file is absent. No reserve
     * entry is written here.
     */
    public static void addNewFileNotAlreadyDownloaded(String pAid, String filePath, int type) {
        try {
            String extID = UUID.randomUUID().toString();
            String query = "INSERT OR REPLACE INTO FilesPA (extID, pAid, filePath, type, sent, sentAzure) " +
                    " VALUES ( ?, ?, ?, ?, ?, ?) ";
            Object[] args = {extID, pAid, filePath, type, 1, 1};
            Db.getInstance().execSQL(query, args);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * For each unsent row, writes one log line through FakeEvent into folderDir: the size if the
     * file exists, a not-found line if it does not. Returns true if at least one file was missing,
     * and false when there are no unsent rows. An exception while iterating is shown as a long
     * Toast on the current activity.
     */
    public static boolean sendPhotoLog(String folderDir) {
        boolean error = false;
        final Db DB = Db.getInstance();
        String sqlQuery = "SELECT * FROM FilesPA  WHERE sent = 0";
        Cursor cursor = DB.selectSQL(sqlQuery);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String pAid = cursor.getString(cursor.getColumnIndex("pAid"));
                    String imagepath = cursor.getString(cursor.getColumnIndex("filePath"));
                    File avitar = new File(imagepath);
                    if (avitar.exists()) {
                        String logFile = "file exist " + imagepath + " size " + DeviceUtils.formatMemory(avitar.length()) + " in PersonalAssignmentID: " + pAid + " " + Constants.DATE_TIME_FORMAT.format(new Date());
                        FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), null, logFile, folderDir);
                    } else {
                        error = true;
                        String logFile = "error not found " + imagepath + " in PersonalAssignmentID: " + pAid + " " + Constants.DATE_TIME_FORMAT.format(new Date());
                        FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), null, logFile, folderDir);
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ex) {
                Toast.makeText(App.getCurrentActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return error;
    }


    /**
     * Same check as sendPhotoLog, but over every row of one assignment whatever its sent flag.
     * Returns false when the assignment has no rows.
     */
    public static boolean checkPhotoExistByPaID(String paID, String folderDir) {
        boolean error = false;
        String sqlQuery = "SELECT * FROM FilesPA  WHERE pAid = ?";
        Cursor cursor = selectByPaId(sqlQuery, paID);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String imagepath = cursor.getString(cursor.getColumnIndex("filePath"));
                    File avitar = new File(imagepath);
                    if (avitar.exists()) {
                        String logFile = "file exist " + imagepath + " size " + DeviceUtils.formatMemory(avitar.length()) + " in PersonalAssignmentID: " + paID + " " + Constants.DATE_TIME_FORMAT.format(new Date());
                        FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), null, logFile, folderDir);
                    } else {
                        error = true;
                        String logFile = "error not found " + imagepath + " in PersonalAssignmentID: " + paID + " " + Constants.DATE_TIME_FORMAT.format(new Date());
                        FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), null, logFile, folderDir);
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ex) {
                Toast.makeText(App.getCurrentActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return error;
    }

    public String getExtID() {
        return extID;
    }

    public void setExtID(String extID) {
        this.extID = extID;
    }

    public String getpAid() {
        return pAid;
    }

    public void setpAid(String pAid) {
        this.pAid = pAid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    /**
     * sent, type and sentAzure are boxed, so they stay null on objects built with the two-argument
     * constructor.
     */
    public Integer getSent() {
        return sent;
    }

    public void setSent(Integer sent) {
        this.sent = sent;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    public Integer getSentAzure() {
        return sentAzure;
    }

    public void setSentAzure(Integer sentAzure) {
        this.sentAzure = sentAzure;
    }
}
