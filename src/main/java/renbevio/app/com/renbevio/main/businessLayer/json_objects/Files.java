/*
 * Reads and writes rows of the Files table, where each row links one stored photo file to a visit,
 * a question and a question answer; it also keeps the OnlineRecognitionStatus history and
 * SmartCameraResults rows that go with those photos. An instance carries one row's columns: the
 * static readers build instances through the private constructor and setters, while a capture flow
 * builds one with a public constructor and then calls addNewFile, which inserts the row under this
 * instance's FilePath. Rows with the same QuestionAnswerID and Series form one group, and the
 * status updates, status history inserts and group lookups all act on that whole group. VisitID
 * '-1' marks rows stored without a visit, and the "Urg" methods select or change only those rows.
 * Most methods catch their own failures, report them to ErrorHandler or print the stack trace, and
 * then return an empty list, 0, false or "".
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.QuestHelper;
import renbevio.app.com.renbevio.main.camera.pytorch.Result;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DeviceUtils;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.MD5Checksum;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ua.at.tsvetkov.util.logger.Log;

public class Files {

    /**
     * Row key: addNewFile fills it with a random UUID, and markFileSendToAzure finds its row by
     * this value.
     */
    private String ExtID;
    /**
     * Holds the FileDescr column; addNewFile stores its checkSum argument here, and
     * getAllNotSendFilesByVisit compares it with the file's current MD5 checksum.
     */
    private String FileDescr;
    /**
     * Local path of the file; it is the lookup key for most single-file queries, and its file-name
     * part is the photoId used in OnlineRecognitionStatus.
     */
    private String FilePath;
    /**
     * Together with Series, this groups rows into one series or panorama in the group-wide updates
     * and in getFilesPanoramaOrSeria.
     */
    private String QuestionAnswerID;
    /**
     * The photo constructor sets this to 0; markFileSendToAzure sets the stored column to 1 for
     * this row's ExtID.
     */
    private Integer SentAzure;
    /**
     * Queries treat 0 as not yet sent; markFilesUrgSend sets it to 1 for rows without a visit.
     */
    private Integer Sent;
    private Integer TypeID;
    /**
     * Timestamp text from Convert.getSqlDateTimeFromCalendarWithT; the URL readers sort by it
     * before Series and SerialNumber.
     */
    private String AddDate;
    /**
     * Visit id as text; "-1" is stored when addNewFile has no current visit.
     */
    private String VisitID;
    private String QuestionID;
    /**
     * addNewFile stores cameraResult.getCorners() here; the URL readers can append it to the path
     * after the "/%%%%%%/" separator.
     */
    private String Points;
    /**
     * Series number shared by every photo of one series; addNewFile stores 0 when there is no
     * camera result.
     */
    private int Series;
    /**
     * Position of the photo inside its series; getFilesForRecognition gives special handling to
     * the value 99.
     */
    private int SerialNumber;
    private double SeriesIndent;
    private int Direction;
    /**
     * A nonzero value makes getAllNotSendFilesByVisit load the photo's status history into
     * statusOnlineRecList.
     */
    private int StatusOnlineRecognition;
    /**
     * Filled only by getAllNotSendFilesByVisit, and only when StatusOnlineRecognition is nonzero;
     * otherwise it stays null.
     */
    private List<StatusOnlineRec> statusOnlineRecList;
    private boolean isNewOnlineRecognition;
    /**
     * Defaults to PHOTO; only the (path, fileType) constructor changes it, and there is no setter.
     */
    private DocHelper.FileType fileType = DocHelper.FileType.PHOTO;
    /**
     * Loaded only in getAllNotSendFilesByVisit; addNewFile computes the stored column value on its
     * own.
     */
    private int needOfflineRecognition;
    /**
     * Not a Files column: getAllNotSendFilesByVisit copies its argument into every item it builds.
     */
    private String visitBeginDate;
    /**
     * Read from the row in the two not-sent readers; in getAllNotSendFilesByVisit, 0 sends
     * mismatch events through insertVisitFakePhotos and any other value through
     * insertVisitFakePhotosFromRes.
     */
    private int resCopy;

    private String planogramSceneId;

    private boolean isNeedIr;
    private boolean isNeedCs;
    private boolean isNeedDl;

    /**
     * Used only by the static readers, which fill the fields through setters or direct field
     * writes after each cursor move.
     */
    private Files() {

    }

    /**
     * Starts a new capture record: the path becomes the FilePath that addNewFile will insert, and
     * SentAzure starts at 0.
     */
    public Files(String photoLocalUrl, DocHelper.FileType fileType) {
        FilePath = photoLocalUrl;
        this.fileType = fileType;
        SentAzure = 0;
    }

    /**
     * Leaves SentAzure null and fileType at its PHOTO default, unlike the photo constructor.
     */
    public Files(String descString, String url) {
        FilePath = url;
        FileDescr = descString;
    }

    /**
     * LIMIT 1 stops the scan at the first match, since only existence matters; an SQLException is
     * reported and answered with false, which callers cannot tell apart from "no files".
     */
    public static boolean doFilesExistForVisitQuestionID(String questionID, String visitID) {
        try {
            boolean isFilesExist = false;
            String sql = "SELECT 1 FROM Files WHERE QuestionID = ? AND visitID = ? LIMIT 1";

            // try-with-resources closes the cursor even when reading it throws.
            try (Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{questionID, visitID})) {
                if (cursor != null && cursor.moveToFirst()) {
                    isFilesExist = true;
                }
            }
            return isFilesExist;
        } catch (SQLException e) {
            ErrorHandler.catchError(e);
            return false;
        }
    }

    // Возвращает список путей к файлам по questionID и visitID
    public static ArrayList<String> getFilesUrlByVisitQuestionID(String questionID, String visitID, boolean isAddPointsToPath) {
        // Rows come ordered by AddDate, then Series, then SerialNumber; with isAddPointsToPath
        // each entry is path + "/%%%%%%/" + points, so "/d/a.enc" with points "1,2" gives
        // "/d/a.enc/%%%%%%/1,2". On an exception the list built so far is returned.
        ArrayList<String> urls = new ArrayList<>();

        try {
            String sql = "SELECT FilePath, Points FROM Files WHERE QuestionID = ? AND visitID = ? ORDER BY AddDate, Series, SerialNumber ASC";
            try (Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{questionID, visitID})) {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int filePathColumnIndex = cursor.getColumnIndex("FilePath");
                        int pointsColumnIndex = cursor.getColumnIndex("Points");

                        // A null FilePath or Points becomes "", so the joined entry never contains
                        // the text "null".
                        String filePath = cursor.getString(filePathColumnIndex) != null ? cursor.getString(filePathColumnIndex) : "";
                        String points = cursor.getString(pointsColumnIndex) != null ? cursor.getString(pointsColumnIndex) : "";

                        urls.add(isAddPointsToPath ? filePath + "/%%%%%%/" + points : filePath);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return urls;
    }

    /**
     * Returns paths (optionally with points) for the question and visit, keeping only the photo
     * with SerialNumber 99 from any series that has one and every photo from series that have
     * none.
     */
    public static ArrayList<String> getFilesForRecognition(String questionID, String visitID, boolean isAddPointsToPath) {
        ArrayList<String> urls = new ArrayList<>();
        try {
            // The NOT EXISTS subquery checks the same question, visit and series for a 99 row; for
            // example, series 1 with serial numbers 1, 2, 99 yields only the 99 row, while series
            // 2 with 1, 2 yields both.
            String sql = "SELECT FilePath, Points FROM Files F1 " +
                    " WHERE QuestionID = ? " +
                    " AND visitID = ? " +
                    " AND (" +
                    "     SerialNumber = 99 " +
                    "     OR NOT EXISTS (" +
                    "       SELECT 1 " +
                    "       FROM Files F2 " +
                    "       WHERE F2.Series = F1.Series " +
                    "         AND F2.SerialNumber = 99 " +
                    "         AND F2.QuestionID = F1.QuestionID " +
                    "         AND F2.VisitID = F1.VisitID " +
                    "     )" +
                    "   ) ORDER BY AddDate, Series, SerialNumber ASC;";
            // This cursor is closed by hand after the loop; an exception inside the loop skips the
            // close and goes to the catch.
            Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{questionID, visitID});
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    // Unlike getFilesUrlByVisitQuestionID, a null Points here is concatenated as
                    // the text "null".
                    String points = cursor.getString(cursor.getColumnIndex("Points"));
                    urls.add(cursor.getString(cursor.getColumnIndex("FilePath")) +
                            (isAddPointsToPath ? "/%%%%%%/" + points : ""));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return urls;
    }

    /**
     * Получаем все сделанные фотографии
     *
     * @return arrayList
     */
    public static ArrayList<Files> getAllFiles() {
        // Only ten columns are read, so Points, Series and the recognition fields stay at their
        // defaults; this reader has no try block, so database exceptions reach the caller.
        ArrayList<Files> arrayList = new ArrayList<>();
        Cursor cursor;

        // GROUP BY FilePath collapses rows sharing a path into one, and the newest AddDate comes
        // first.
        String sqlSelect = "SELECT ExtID, FilePath, SentAzure, FileDescr, QuestionAnswerID, Sent, TypeID, "
                + "AddDate, VisitID, QuestionID  FROM Files GROUP BY FilePath Order by AddDate desc";

        cursor = Db.getInstance().selectSQL(sqlSelect);

        if (cursor != null && cursor.getCount() > 0)
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                Files item = new Files();
                item.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
                item.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
                item.setFileDescr(cursor.getString(cursor.getColumnIndex("FileDescr")));
                item.setSent(cursor.getInt(cursor.getColumnIndex("Sent")));
                item.setTypeID(cursor.getInt(cursor.getColumnIndex("TypeID")));
                item.setAddDate(cursor.getString(cursor.getColumnIndex("AddDate")));
                item.setVisitID(cursor.getString(cursor.getColumnIndex("VisitID")));
                item.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
                item.setQuestionAnswerID(cursor.getString(cursor.getColumnIndex("QuestionAnswerID")));
                item.setSentAzure(cursor.getInt(cursor.getColumnIndex("SentAzure")));
                arrayList.add(item);
            }
        if (cursor != null)
            cursor.close();
        return arrayList;
    }

    /**
     * The WHERE clause filters only on VisitID, with no Sent condition; the inner join drops files
     * whose QuestionAnswerID has no QuestAnswers row, and GROUP BY keeps one row per path. Files
     * missing from disk or empty are counted, and after the loop showCorruptedFilesDialog reports
     * the total.
     */
    public static ArrayList<Files> getAllNotSendFilesByVisit(Context context, String visitID, String visitBeginDate) {
        ArrayList<Files> arrayList = new ArrayList<>();
        Cursor cursor;

        String sqlSelect = "SELECT file.ExtID, "
                + "file.LastMod, "
                + "file.VisitID,"
                + " file.FilePath,"
                + " file.FileDescr,"
                + " file.QuestionAnswerID,"
                + " file.SentAzure, "
                + "  file.Sent,"
                + " file.TypeID,"
                + " file.AddDate,"
                + " file.VisitID,"
                + " file.QuestionID,"
                + " file.resCopy,"
                + " file.Points, "
                + "  file.Series, "
                + "file.SerialNumber, "
                + "file.SeriesIndent, "
                + "file.Direction, "
                + "file.StatusOnlineRecognition, "
                + "file.NeedOfflineRecognition, "
                + "file.planogramSceneId"
                + "  FROM Files file JOIN QuestAnswers qa ON qa.ID = file.QuestionAnswerID "
                + " WHERE file.VisitID = ? "
                + " GROUP BY file.FilePath";

        cursor = Db.getInstance().rawQuery(sqlSelect, new String[]{visitID});
        int errorCount = 0;

        if (cursor != null && cursor.getCount() > 0)
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                Files item = new Files();
                // Not read from the row; every item gets the caller's visitBeginDate.
                item.setVisitBeginDate(visitBeginDate);
                item.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
                item.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
                // The File handle is made early so the existence and length check below can decide
                // whether the item is returned.
                File file = new File(item.getFilePath());
                item.setFileDescr(cursor.getString(cursor.getColumnIndex("FileDescr")));
                item.setSent(cursor.getInt(cursor.getColumnIndex("Sent")));
                item.setTypeID(cursor.getInt(cursor.getColumnIndex("TypeID")));
                item.setAddDate(cursor.getString(cursor.getColumnIndex("AddDate")));
                item.setVisitID(cursor.getString(cursor.getColumnIndex("VisitID")));
                item.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
                item.setQuestionAnswerID(cursor.getString(cursor.getColumnIndex("QuestionAnswerID")));
                item.setSentAzure(cursor.getInt(cursor.getColumnIndex("SentAzure")));
                item.resCopy = cursor.getInt(cursor.getColumnIndex("resCopy"));
                item.setPoints(cursor.getString(cursor.getColumnIndex("Points")));
                item.setSeries(cursor.getInt(cursor.getColumnIndex("Series")));
                item.setSerialNumber(cursor.getInt(cursor.getColumnIndex("SerialNumber")));
                item.setSeriesIndent(cursor.getDouble(cursor.getColumnIndex("SeriesIndent")));
                item.setDirection(cursor.getInt(cursor.getColumnIndex("Direction")));
                item.setStatusOnlineRecognition(cursor.getInt(cursor.getColumnIndex("StatusOnlineRecognition")));
                item.needOfflineRecognition = cursor.getInt(cursor.getColumnIndex("NeedOfflineRecognition"));
                item.setPlanogramSceneId(cursor.getString(cursor.getColumnIndex("planogramSceneId")));
                // The history is keyed by the bare file name, which is the same photoId that
                // insertOneNewStatusOnlineRecognition writes.
                if (item.getStatusOnlineRecognition() != 0) {
                    item.setStatusOnlineRecList(getListStatusesOnlineRecognition
                            (FileUtils.getFileNameFromPathFile(item.getFilePath())));
                }
                // The item is added before the checksum check, so a failure in that check, such as
                // a null FileDescr, still leaves the item in the result.
                if (file.exists() && file.length() > 0) {
                    arrayList.add(item);
                    try {
                        // Logs an event when the stored FileDescr no longer matches the file's MD5
                        // and does not contain "photo"; with no context nothing is logged.
                        if (!item.getFileDescr().equals(MD5Checksum.getMD5Checksum(file)) && !item.getFileDescr().contains("photo") && context != null) {
                            // Takes the text after the last "/": "/d/e/p.enc" gives "p.enc", and a
                            // path with no slash is kept whole because lastIndexOf returns -1.
                            String questPhoto = item.getFilePath().substring(item.getFilePath().lastIndexOf("/") + 1);
                            if (item.resCopy == 0) {
                                FakeEvent.insertVisitFakePhotos(context, item.getVisitID(), questPhoto);
                            } else {
                                FakeEvent.insertVisitFakePhotosFromRes(context, item.getVisitID(), questPhoto);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    errorCount++;
                }
            }
        if (cursor != null)
            cursor.close();
        // The dialog is shown at most once per call, with the total count of missing or empty
        // files.
        if (errorCount > 0) {
            showCorruptedFilesDialog(errorCount);
        }
        return arrayList;
    }

    /**
     * The event is logged first, so it is written even when no activity is available; the dialog
     * needs a live, non-finishing activity and is posted with runOnUiThread so callers on any
     * thread can show it. Any exception is printed and swallowed.
     */
    public static void showCorruptedFilesDialog(int errorCount) {
        try {
            Activity activity = App.getCurrentActivity();
            FakeEvent.insertVisitFakePhotosFromRes(activity, null, "error not found photo files. - " + errorCount + " Free memory: " +
                    DeviceUtils.getAvailableExternalMemorySize() + " " + Constants.DATE_TIME_FORMAT.format(new Date()), "Visit sync");
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() ->
                        new MaterialDialog.Builder(App.getCurrentActivity())
                                .title(activity.getResources().getString(R.string.gps_warning))
                                .content(activity.getResources().getString(R.string.sync_warning_photos))
                                .positiveText(RenbevioContext.getInstance().getContext().getString(R.string.ok))
                                .onPositive((dialog, which) -> {
                                    // Pressing OK writes a second event that records the user
                                    // going on despite the warning.
                                    FakeEvent.insertVisitFakePhotosFromRes(activity, null,
                                            "user press continue in message  about error not found photo file. Free memory: "
                                                    + DeviceUtils.getAvailableExternalMemorySize() +
                                                    " " + Constants.DATE_TIME_FORMAT.format(new Date()), "Visit sync");
                                })
                                .show());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only rows that have no visit (VisitID '-1') and are still unsent change; failures go to
     * ErrorHandler.
     */
    public static void markFilesUrgSend() {
        try {
            Db.getInstance().execSQL("update Files SET Sent = 1 where Sent = 0 and VisitID='-1'");
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", ex);
        }
    }

    /**
     * Обновляем QuestionId в БД
     */
    static void updateQuestIDInDb(String quest_id) {
        // Every row whose QuestionID contains quest_id anywhere is set to exactly quest_id; for
        // example, with quest_id "A7" a stored "A7-2" becomes "A7". Package-private, and failures
        // are only printed.
        try {
            String sqlExec = "UPDATE Files SET QuestionID =? WHERE QuestionID LIKE ?";
            Object[] values = new Object[]{quest_id, "%" + quest_id + "%"};
            Db.getInstance().execSQL(sqlExec, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs one event per unsent file of an obligatory question whose visit still has an unsent
     * answer, telling whether the file is on disk; returns true if any path is missing. Only
     * existence is checked here, not size; an exception is shown as a Toast.
     */
    public static boolean addObligatoryPhotoLog(String occasion) {
        boolean showWarning = false;
        String sql = "select qa.id, qa.sent, qi.name, fi.QuestionID, qi.questHeaderID, qa.VisitId, fi.FilePath from Files fi " +
                " left JOIN QuestAnswers qa ON qa.VisitID = fi.VisitID " +
                " left JOIN QuestItems qi on qi.iD = fi.QuestionID " +
                "where qi.obligatoryFlag = 1 and qa.Sent = 0 and fi.Sent = 0 group by fi.FilePath";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String visitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                    String filePath = cursor.getString(cursor.getColumnIndex("FilePath"));
                    String questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
                    String questID = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    File file = new File(filePath);
                    if (file.exists()) {
                        FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), visitID, "file exist " + filePath, occasion);
                    } else {
                        FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), visitID,
                                "error not found " + filePath
                                        + " in visitID: " + visitID + ", questHeaderID: " + questHeaderID + ", questionID: " + questID +
                                        " " + Constants.DATE_TIME_FORMAT.format(new Date()), occasion);
                        // One missing file is enough to make the whole result true, and the loop
                        // keeps going so that every file is logged.
                        showWarning = true;
                    }
                }
                cursor.close();
            } catch (Exception e) {
                Toast.makeText(App.getCurrentActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return showWarning;
    }

    /**
     * Same checks as addObligatoryPhotoLog, limited to one visit and also treating zero-length
     * files as missing; returns "" when nothing is missing, or a localized warning that names
     * every affected question and its header.
     */
    public static String addObligatoryPhotoLogByVisitId(String occasion, String visitID) {
        String messageWarning = "";
        String sql = "select qa.id, qa.sent, qi.name as NameQuestion, fi.QuestionID, " +
                "qi.questHeaderID," +
                " qa.VisitId, fi.FilePath," +
                " qh.Name as NameQuestHeader" +
                " from Files fi " +
                " left JOIN QuestAnswers qa ON qa.VisitID = fi.VisitID " +
                " left JOIN QuestItems qi on qi.iD = fi.QuestionID " +
                " left JOIN QuestHeaders qh on qh.ID = qi.questHeaderID " +
                " where qi.obligatoryFlag = 1 and qa.Sent = 0 and fi.Sent = 0 and fi.VisitID = ? group by fi.FilePath";
        Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{visitID});
        if (cursor != null && cursor.getCount() > 0) {
            // Вопросы, для которых не найдены файлы фото
            String missingQuests = "";
            try {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String visitIDDb = cursor.getString(cursor.getColumnIndex("VisitID"));
                    String filePath = cursor.getString(cursor.getColumnIndex("FilePath"));
                    String questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
                    String questID = cursor.getString(cursor.getColumnIndex("QuestionID"));
                    File file = new File(filePath);
                    // An empty file counts as missing here, which matches
                    // getAllNotSendFilesByVisit and is stricter than addObligatoryPhotoLog.
                    if (file.exists() && file.length() > 0) {
                        FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), visitIDDb,
                                "file exist " + filePath + " size " + DeviceUtils.formatMemory(file.length()), occasion);
                    } else {
                        FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), visitIDDb,
                                "error not found " + filePath
                                        + " in visitID: " + visitIDDb + ", questHeaderID: " + questHeaderID + ", questionID: " + questID +
                                        " " + Constants.DATE_TIME_FORMAT.format(new Date()), occasion);
                        // Each entry is R.string.in_header_question formatted with the question
                        // name and then the header name; failures here go to the catch, and
                        // messageWarning stays "".
                        String formatStringMessage = App.getCurrentActivity().getString(R.string.in_header_question);
                        String nameQuest = cursor.getString(cursor.getColumnIndex("NameQuestion"));
                        String nameHeader = cursor.getString(cursor.getColumnIndex("NameQuestHeader"));
                        missingQuests += (!TextUtils.isEmpty(missingQuests) ? ", " : "") + String.format(formatStringMessage, nameQuest, nameHeader);
                    }
                }

                // The final message is R.string.dialog_message_no_exist_photo_file with the joined
                // list inserted, and it is built only when at least one file was missing.
                if (!TextUtils.isEmpty(missingQuests)) {
                    String formatString = App.getCurrentActivity().getString(R.string.dialog_message_no_exist_photo_file);
                    messageWarning = String.format(formatString, missingQuests);
                }
                cursor.close();
            } catch (Exception e) {
                Toast.makeText(App.getCurrentActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return messageWarning;
    }

    /**
     * Returns unsent files without a visit, where either the file row or its joined answer has
     * visitId '-1'; the result is one item per path and only files that exist on disk, with no
     * size check and no status history loaded.
     */
    public static ArrayList<Files> getAllNotSendFilesForUrg(Context context) {
        ArrayList<Files> arrayList = new ArrayList<>();
        Cursor cursor;

        String sqlSelect = "SELECT file.ExtID, "
                + "file.LastMod, "
                + "file.VisitID,"
                + " file.FilePath,"
                + " file.FileDescr,"
                + " file.QuestionAnswerID,"
                + " file.SentAzure, "
                + "  file.Sent,"
                + " file.TypeID,"
                + " file.AddDate,"
                + " file.VisitID,"
                + " file.QuestionID,"
                + " file.resCopy,"
                + " file.Points, "
                + "  file.Series, "
                + "file.SerialNumber, "
                + "file.SeriesIndent, "
                + "file.Direction, "
                + "file.StatusOnlineRecognition "
                + "  FROM Files file JOIN QuestAnswers qa ON qa.ID = file.QuestionAnswerID "
                + " WHERE file.Sent = 0 AND (file.VisitID = '-1' OR qa.visitId ='-1') "
                + " GROUP BY file.FilePath";

        cursor = Db.getInstance().selectSQL(sqlSelect);

        if (cursor != null && cursor.getCount() > 0)
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                Files item = new Files();
                item.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
                item.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
                File file = new File(item.getFilePath());
                item.setFileDescr(cursor.getString(cursor.getColumnIndex("FileDescr")));
                item.setSent(cursor.getInt(cursor.getColumnIndex("Sent")));
                item.setTypeID(cursor.getInt(cursor.getColumnIndex("TypeID")));
                item.setAddDate(cursor.getString(cursor.getColumnIndex("AddDate")));
                item.setVisitID(cursor.getString(cursor.getColumnIndex("VisitID")));
                item.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
                item.setQuestionAnswerID(cursor.getString(cursor.getColumnIndex("QuestionAnswerID")));
                item.setSentAzure(cursor.getInt(cursor.getColumnIndex("SentAzure")));
                item.resCopy = cursor.getInt(cursor.getColumnIndex("resCopy"));
                item.setPoints(cursor.getString(cursor.getColumnIndex("Points")));
                item.setSeries(cursor.getInt(cursor.getColumnIndex("Series")));
                item.setSerialNumber(cursor.getInt(cursor.getColumnIndex("SerialNumber")));
                item.setSeriesIndent(cursor.getDouble(cursor.getColumnIndex("SeriesIndent")));
                item.setDirection(cursor.getInt(cursor.getColumnIndex("Direction")));
                item.setStatusOnlineRecognition(cursor.getInt(cursor.getColumnIndex("StatusOnlineRecognition")));

                if (file.exists()) {
                    arrayList.add(item);
                }
            }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Marks only the row with this instance's ExtID; when ExtID is null the SQL "= NULL"
     * comparison matches no row. The method is synchronized on the instance.
     */
    public synchronized void markFileSendToAzure() {
        try {
            String sqlExec = "update Files SET SentAzure = 1  where ExtID = ?";
            Db.getInstance().execSQL(sqlExec, new Object[]{ExtID});

        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", ex);
        }
    }


    /**
     * Sets resCopy to 1 on every row of both Files and Visits; both statements share one try, so a
     * failure in the first skips the second, and they are not wrapped in a transaction.
     */
    public static void setVisitsAndFilesFromBackup() {
        try {
            Db.getInstance().execSQL("update Files SET resCopy = 1");
            Db.getInstance().execSQL("update Visits SET resCopy = 1");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only ExtID and FilePath are filled; in urgent mode rows are limited to VisitID '-1'. Files
     * missing from disk are skipped, and the per-row try lets one bad row be skipped without
     * ending the loop.
     */
    public static ArrayList<Files> getFilesOfPhotosByAnswID(String questionAnswerID, boolean isUrgentActivity) {
        ArrayList<Files> arrayList = new ArrayList<>();
        Cursor cursor;

        String sqlSelect = "SELECT ExtID, FilePath FROM Files "
                + " WHERE QuestionAnswerID = ? "
                + (isUrgentActivity ? "AND VisitID = '-1'" : "") + ";";

        cursor = Db.getInstance().rawQuery(sqlSelect, new String[]{questionAnswerID});
        if (cursor != null && cursor.getCount() > 0)
            for (int i = 0; i < cursor.getCount(); i++) {
                try {
                    cursor.moveToPosition(i);
                    Files item = new Files();
                    item.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
                    item.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
                    File file = new File(item.getFilePath());
                    if (file.exists())
                        arrayList.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        if (cursor != null)
            cursor.close();
        return arrayList;
    }

    /**
     * Returns paths of existing files for the visit whose question belongs to the header and to
     * one of the categories; with isBelowAim, a file is kept only when
     * QuestHelper.isQuestAnswerBelowAim accepts the question's answer.
     */
    public static ArrayList<String> getFilesByQHeaderIdAndQCategoryIds(String questHeaderId, String questCategoryIds, boolean isBelowAim, String visitId) {
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor cursor;

        // Extra QuestItems columns are selected only in below-aim mode, because only that mode
        // builds a QuestItems from them.
        StringBuilder sqlSelect = new StringBuilder("SELECT f.ExtID, f.FilePath, f.QuestionID, qi.questHeaderID ");

        if (isBelowAim)
            sqlSelect.append(", qi.ID, qi.answerFormatID, qi.answerRecommend ");

        // questCategoryIds is pasted into IN (...) as raw SQL text, so it must already be a valid
        // list such as "3,5,8"; GROUP BY f.ExtID yields one row per file row.
        sqlSelect.append(" FROM Files f ")
                .append(" LEFT JOIN  QuestItems qi ")
                .append(" ON f.QuestionID = qi.ID ")
                .append(" WHERE f.VisitID = ? ")
                .append(" AND   qi.questHeaderID = ? ")
                .append(" AND   qi.questCategoryID IN (").append(questCategoryIds).append(") ")
                .append(" GROUP by f.ExtID;");

        cursor = Db.getInstance().rawQuery(sqlSelect.toString(), new String[]{visitId, questHeaderId});
        if (cursor != null && cursor.getCount() > 0)
            for (int i = 0; i < cursor.getCount(); i++) {
                try {
                    cursor.moveToPosition(i);
                    Files item = new Files();
                    item.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
                    item.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));

                    boolean isAddFile = true;
                    if (isBelowAim) {
                        QuestItems quest = new QuestItems();
                        quest.iD = cursor.getString(cursor.getColumnIndex("iD"));
                        quest.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                        quest.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));

                        // The answer is looked up by the question id alone and checked against the
                        // question's format and recommended value.
                        isAddFile = QuestHelper.isQuestAnswerBelowAim(quest, QuestAnswers.findAnswerByVisitAndQuest(quest.getiD()));

                    }

                    File file = new File(item.getFilePath());
                    if (file.exists() && isAddFile)
                        arrayList.add(item.getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        if (cursor != null)
            cursor.close();
        return arrayList;
    }

    /**
     * The visit id comes from the current visit in RenbevioContext, which must be set or getId
     * throws; nothing catches that here.
     */
    public static int getCountOfPhotosByQuestAndVisit(String questId) {
        int count = 0;
        String sql = "SELECT COUNT(*) FROM Files "
                + "WHERE VisitID = ? AND QuestionID = ?;";
        Cursor cursor = Db.getInstance().rawQuery(sql,
                new String[]{String.valueOf(RenbevioContext.getInstance().getCurrentVisit().getId()), questId});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Counts only rows without a visit (VisitID '-1') for the question.
     */
    public static int getCountOfPhotosByQuestAndVisitUrg(String questId) {
        int count = 0;
        String sql = "SELECT COUNT(*) FROM Files WHERE VisitID = '-1' AND QuestionID = ?;";
        Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{questId});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Counts by answer instead of question, for the current visit, which must be set.
     */
    public static int getCountOfPhotosByAnswerVisit(String questAnswerID) {
        int count = 0;
        String sql = "SELECT COUNT(*) FROM Files "
                + "WHERE VisitID = ? AND QuestionAnswerID = ?;";
        Cursor cursor = Db.getInstance().rawQuery(sql,
                new String[]{String.valueOf(RenbevioContext.getInstance().getCurrentVisit().getId()), questAnswerID});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Counts rows with Sent = 0; with no cursor the result is 0.
     */
    public static int getCountOfNotSendPhotos() {
        int count = 0;
        String sql = "SELECT COUNT(*) FROM Files "
                + "WHERE Sent = 0;";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    /**
     * Counts every row of Files; errors are printed and give 0.
     */
    public static int getCountOfPhotos() {
        int count = 0;
        try {
            String sql = "SELECT COUNT(*) FROM Files; ";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null) {
                count = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Exact path match; addNewFile uses it to avoid inserting the same photo twice. Errors are
     * printed and give false.
     */
    public static boolean isFilePathExists(String filePath) {
        boolean isExists = false;
        try {
            String sql = "SELECT COUNT(*) FROM Files where filePath = ?;";
            Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{filePath});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    isExists = cursor.getInt(0) > 0;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExists;
    }

    /**
     * Add new row to Files table
     *
     * @param questItems       files question
     * @param questionAnswerID id of question answer
     * @param currentVisit     visit object
     * @param cameraResult     object with camera data
     */
    public void addNewFile(QuestItems questItems, String questionAnswerID,
                           String planogramSceneId, Visits currentVisit, String checkSum,
                           CameraResult cameraResult) {
        // A duplicate is checked only when there is a camera result, and the check uses its photo
        // name, while the inserted path is this instance's FilePath.
        boolean isFilePathExists = cameraResult != null
                && isFilePathExists(cameraResult.getPhotoName());
        if (isFilePathExists) return;

        try {
            String extID = UUID.randomUUID().toString();
            // The same timestamp format is used for AddDate here and for the status history dates.
            String addDate = Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance());

            int needOfflineRecognition = 0;
            // needOfflineRecognition is 1 when the camera status is 3 and the question's
            // recognition type is TYPE_3, otherwise the camera result's own value, and 0 with no
            // camera result; for example, status 3 with TYPE_3 gives 1 even if the camera result
            // holds 0.
            if (cameraResult != null
                    && cameraResult.getStatusOnlineRecognition() == 3
                    && questItems.getIsOnLineRecognitionType()
                    == QuestItems.RecognitionType.TYPE_3) {
                needOfflineRecognition = 1;
            } else if (cameraResult != null) {
                needOfflineRecognition = cameraResult.getNeedOfflineRecognition();
            }

            // These 18 values must stay in the same order as the 18 columns of the INSERT below;
            // Sent, TypeID and LastMod are stored as 0, and VisitID is "-1" when there is no
            // visit.
            Object[] values = new Object[]{
                    extID,
                    getFilePath(),
                    checkSum,
                    questionAnswerID,
                    0,
                    0,
                    addDate,
                    currentVisit != null ? currentVisit.getId() : "-1",
                    questItems.getiD(),
                    0,
                    cameraResult == null ? null : cameraResult.getCorners(),
                    cameraResult == null ? 0.0d : cameraResult.getSeriesIndent(),
                    cameraResult == null ? 0 : cameraResult.getDirection(),
                    cameraResult == null ? 0 : cameraResult.getSeries(),
                    cameraResult == null ? 0 : cameraResult.getSerialNumber(),
                    cameraResult == null ? 0 : cameraResult.getStatusOnlineRecognition(),
                    needOfflineRecognition,
                    planogramSceneId,
            };
            String sqlExec = "INSERT INTO Files " +
                    "(ExtID, FilePath, FileDescr, QuestionAnswerID, Sent, TypeID, " +
                    "AddDate, VisitID, QuestionID, LastMod, Points, " +
                    "SeriesIndent, Direction, Series, SerialNumber, StatusOnlineRecognition, NeedOfflineRecognition, planogramSceneId) " +
                    " VALUES ( ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
            Db.getInstance().execSQL(sqlExec, values);
            // Classifier results are keyed by the new ExtID, so they are written only after the
            // Files row exists.
            if (cameraResult != null && cameraResult.getPyTorchResults() != null) {
                insertNeuralInfo(extID, cameraResult.getPyTorchResults());
            }
            if (currentVisit != null) {
                Log.d("RENBEVIO_log", "new file write id - " + extID + " file path " + getFilePath() + " questionID " +
                        questItems.getiD() + " questionAnswerID " + questionAnswerID +
                        " visitid " + currentVisit.getId());
            }
            // A positive camera status also starts the status history, for every file that shares
            // this file's answer and series.
            if (cameraResult != null && cameraResult.getStatusOnlineRecognition() > 0) {
                insertNewStatusesOnlineRecognition(cameraResult.getStatusOnlineRecognition(), FilePath);
            }
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
            Log.e("RENBEVIO_log", "new file write  " + ex.toString());
        }
    }

    /**
     * Inserts one SmartCameraResults row per Result, storing its class name and 1 or 0 for
     * isClsResult, all in one transaction: if any insert throws, endTransaction runs without
     * setTransactionSuccessful and no row is kept. An empty list returns before the transaction
     * opens.
     */
    public void insertNeuralInfo(String questPhotoId, List<Result> pyTorchResults) {
        if (pyTorchResults.isEmpty()) {
            return;
        }
        SQLiteDatabase db = Db.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            // All rows are built first, so the inserts run back to back inside the open
            // transaction.
            ArrayList<Object[]> svalues = new ArrayList<>();
            for (Result result : pyTorchResults) {
                Object[] item = new Object[]{
                        questPhotoId,
                        result.getClsName(),
                        result.isClsResult() ? 1 : 0,
                };
                svalues.add(item);

            }

            for (Object[] values : svalues) {
                // INSERT OR REPLACE replaces any conflicting row instead of failing, so writing
                // the same results again does not break the transaction.
                Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO SmartCameraResults (QuestPhotoId, ClassName, Value) VALUES ( ?, ?, ?)", values);
            }
            // setTransactionSuccessful must come before endTransaction, or the inserts are rolled
            // back.
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            db.endTransaction();
        }
    }

    /**
     * Deletes rows without a visit whose answer belongs to the given urg_id; their
     * OnlineRecognitionStatus rows are left as they are.
     */
    public static void deleteFilesPhotosByUrg(String userUrgeId) {
        try {
            String sqlExec = "DELETE From Files WHERE VisitID = '-1' and QuestionAnswerID  in (select QuestionAnswerID from QuestAnswers where urg_id = ?)";
            Db.getInstance().execSQL(sqlExec, new Object[]{userUrgeId});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Removes every row with this path and then every status row for its file name; only database
     * rows are removed here, and the file on disk is not touched.
     */
    public static void deleteFileFromDbByUrl(String filePath) {
        try {
            String sqlExec = "DELETE FROM Files WHERE FilePath = ?";
            Db.getInstance().execSQL(sqlExec, new Object[]{filePath});
            deleteStatusOnlineRecogByPhotoID(FileUtils.getFileNameFromPathFile(filePath));
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    // Возвращает максимальный номер серии фото по вопросу и визиту
    public static int getNumSerialPhotoByByVisitQuestionID(String questionID, String visitID) {
        // The aggregate returns the highest Series among the question's files in the visit; the
        // result is 0 when the cursor is null.
        int count = 0;
        String sql = "SELECT MAX(Series) FROM Files WHERE QuestionID = ? AND visitID = ?";
        Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{questionID, visitID});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Reads the Series of the first row with this path; no match or an error gives 0.
     */
    public static int getNumSeriesPhotoByUrl(String url) {
        int series = 0;
        try {
            String sql = "SELECT Series FROM Files " +
                    "                   WHERE FilePath = ?";
            Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{url});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                series = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return series;
    }

    /**
     * The subquery finds the answer that owns filePath, and the outer query takes the highest
     * SerialNumber within that answer's given series; for example, serial numbers 1, 2, 3 in that
     * series give 3.
     */
    public static int getMaxSerialNumber(int series, String filePath) {
        int maxNumber = 0;
        try {
            String sql = "SELECT MAX(SerialNumber) as maxNumber FROM Files " +
                    "WHERE Series = ? " +
                    " AND QuestionAnswerID = (SELECT QuestionAnswerID FROM Files  " +
                    " WHERE FilePath = ?)";
            Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{String.valueOf(series), filePath});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    maxNumber = cursor.getInt(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxNumber;
    }

    /**
     * Works in two steps: it reads the series, question and visit of the given path, then lists
     * every path of that series in the same question and visit, sorted by FilePath, always with
     * the points appended.
     */
    public static ArrayList<String> getFilesSeriesPhotoUrlByUrlOneOfThem(String url) {
        ArrayList<String> urls = new ArrayList<>();
        int series = 0;
        String visitId = null;
        String questId = null;

        // GET NUM SERIES
        Cursor cursor = Db.getInstance().rawQuery("SELECT Series, QuestionID, VisitID FROM Files WHERE FilePath = ?", new String[]{url});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                series = cursor.getInt(0);
                questId = cursor.getString(1);
                visitId = cursor.getString(2);
            }
            cursor.close();
        }

        // An unknown path, a missing id or Series 0 gives an empty list, so single photos stored
        // with Series 0 never return a group here.
        if (!TextUtils.isEmpty(visitId) && !TextUtils.isEmpty(questId) && series > 0) {
            try {
                // GET FILES
                String sql = "SELECT FilePath, Points  FROM Files " +
                        " WHERE QuestionID = ? AND visitID = ?" +
                        " AND Series = ? ORDER BY FilePath ASC";
                Cursor cursor2 = Db.getInstance().rawQuery(sql, new String[]{questId, visitId, String.valueOf(series)});
                if (cursor2 != null && cursor2.getCount() > 0) {
                    for (int i = 0; i < cursor2.getCount(); i++) {
                        cursor2.moveToPosition(i);
                        String points = cursor2.getString(cursor2.getColumnIndex("Points"));
                        urls.add(cursor2.getString(cursor2.getColumnIndex("FilePath")) +
                                "/%%%%%%/" + points);
                    }
                }
                if (cursor2 != null) {
                    cursor2.close();
                }
                Log.d("RENBEVIO_log", "get file list result" + urls.size());
            } catch (Exception ex) {
                ErrorHandler.catchError(ex);
            }
        }
        return urls;
    }

    /**
     * The UPDATE has no WHERE clause, so every row of Files gets the given status.
     */
    public static void updateFileStatuses(int statusOnlineRec) {
        try {
            String sqlExec = "UPDATE Files SET StatusOnlineRecognition =?";

            Object[] values = new Object[]{statusOnlineRec};
            Db.getInstance().execSQL(sqlExec, values);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * With fromServer, fileProcessing arrives as a server URL and is mapped to a local path before
     * use; the new status is then written to every file in that file's answer and series group.
     */
    public static void updateFileStatusRecognitionFromDbByUrl(boolean fromServer,
                                                              String fileProcessing, int statusOnlineRec) {
        try {
            if (fromServer) {
                final String nameFile = FileUtils.getFileNameJPGFromURL(fileProcessing);
                final String dirPath = App.getApp().getFilesDir().getAbsolutePath() + "/.filese/encf/";
                // A name containing "IMG" maps to the panoramaResults directory with the same
                // name; any other name maps to .filese/encf with ".jpg" replaced, so "p.jpg"
                // becomes <filesDir>/.filese/encf/p.enc.
                if (nameFile.contains("IMG")) {
                    final String panoramaDirPath = App.getApp().getFilesDir().getAbsolutePath() + "/panoramaResults/";
                    fileProcessing = panoramaDirPath + nameFile;
                } else {
                    fileProcessing = dirPath + nameFile.replace(".jpg", ".enc");
                }
            }


            /*Обновляем статусы серии или одиночных фоток*/
            String sqlExec;
            Object[] values;

            // The row-value IN targets every row sharing QuestionAnswerID and Series with the
            // given file, so a whole series or panorama changes at once.
            sqlExec = "UPDATE Files SET StatusOnlineRecognition = ?" +
                    "WHERE (QuestionAnswerID, Series) IN " +
                    "   (SELECT QuestionAnswerID, Series " +
                    "       FROM Files WHERE FilePath = ?)";

            values = new Object[]{statusOnlineRec, fileProcessing};

            Db.getInstance().execSQL(sqlExec, values);

            // A history row is added only when the latest stored status for this file differs from
            // the new one: with a latest of 2, a new 2 adds nothing, while a new 3 adds a row for
            // each file in the group.
            if (getStatusOnlineRecognition(FileUtils.getFileNameFromPathFile(fileProcessing)) != statusOnlineRec) {
                insertNewStatusesOnlineRecognition(statusOnlineRec, fileProcessing);
            }

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Обновляет необходимость выполнения процедуры оффлайн распознавания на true
     */
    public static void updateNeedOfflineRecognitionByUrl(String filePath) {
        // Uses the same group selection as updateFileStatusRecognitionFromDbByUrl and always
        // stores 1.
        try {
            String sqlExec;
            Object[] values;

            sqlExec = "UPDATE Files SET NeedOfflineRecognition = ?" +
                    "WHERE (QuestionAnswerID, Series) IN " +
                    "   (SELECT QuestionAnswerID, Series " +
                    "       FROM Files WHERE FilePath = ?)";

            values = new Object[]{1, filePath};

            Db.getInstance().execSQL(sqlExec, values);

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    // Добавление нового статуса онлайн распознавания
    public static void insertNewStatusesOnlineRecognition(int statusOnlineRecognition, String photoPath) {
        // A path that is not in Files yields an empty group, and then no status row is written.
        ArrayList<String> pathsSeiral = getFilesPanoramaOrSeria(photoPath);
        for (int i = 0; i < pathsSeiral.size(); i++) {
            String photoId = FileUtils.getFileNameFromPathFile(pathsSeiral.get(i));
            insertOneNewStatusOnlineRecognition(photoId, statusOnlineRecognition);
        }
    }

    // Добавление нового статуса онлайн распознавания одной фотки
    public static void insertOneNewStatusOnlineRecognition(String photoId, int statusOnlineRecognition) {
        // Each call adds a new row with a random id and the current time, so repeated calls build
        // up a history instead of overwriting earlier rows.
        try {
            String extID = UUID.randomUUID().toString();
            String date = Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance());

            Object[] values = new Object[]{
                    extID,
                    photoId,
                    date,
                    statusOnlineRecognition,
            };
            String sqlExec = "INSERT INTO  OnlineRecognitionStatus " +
                    "(id, photoId, date, status) " +
                    " VALUES (?, ?, ?, ?) ";
            Db.getInstance().execSQL(sqlExec, values);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
            Log.e("RENBEVIO_log", "new status online recognition write  " + ex.toString());
        }
    }

    // Получение всех путей панорамы или серии
    public static ArrayList<String> getFilesPanoramaOrSeria(String urlFilesCurrent) {
        // The result includes the given path itself, in no set order; errors are reported and
        // whatever was collected is returned.
        ArrayList<String> urls = new ArrayList<>();
        Cursor cursor;
        String sql = "";
        try {
            sql = "SELECT FilePath FROM FILES WHERE (QuestionAnswerID, Series) IN " +
                    "  (SELECT QuestionAnswerID, Series " +
                    " FROM Files WHERE FilePath = ?)";
            cursor = Db.getInstance().rawQuery(sql, new String[]{urlFilesCurrent});
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    urls.add(cursor.getString(cursor.getColumnIndex("FilePath")));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return urls;
    }


    /*
     * Возвращает список статусов фотки
     * */
    private static List<StatusOnlineRec> getListStatusesOnlineRecognition(String photoId) {
        // No ORDER BY is used, so the statuses come back in the order the cursor returns them; a
        // row that fails to read is skipped.
        List<StatusOnlineRec> arrayList = new ArrayList<>();
        Cursor cursor;

        String sqlSelect = "SELECT * " +
                "FROM OnlineRecognitionStatus " +
                "WHERE photoId = ?";
        cursor = Db.getInstance().rawQuery(sqlSelect, new String[]{photoId});

        if (cursor != null && cursor.getCount() > 0)
            for (int i = 0; i < cursor.getCount(); i++) {
                try {
                    cursor.moveToPosition(i);
                    arrayList.add(new StatusOnlineRec(
                            cursor.getString(cursor.getColumnIndex("date")),
                            cursor.getInt(cursor.getColumnIndex("status"))
                    ));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        if (cursor != null)
            cursor.close();
        return arrayList;
    }

    /*
     * Возвращает последний статус онлайн распознавания
     * */
    private static int getStatusOnlineRecognition(String photoId) {
        // Picks the status row with the greatest date text for this photo; if no row exists, or on
        // error, it returns 0, and if several rows share that date the first one read is used.
        int status = 0;
        try {
            String sql = "SELECT status FROM OnlineRecognitionStatus WHERE photoId = ? " +
                    " AND date = (SELECT MAX(date) FROM OnlineRecognitionStatus WHERE photoId = ?)";
            Cursor cursor = Db.getInstance().rawQuery(sql, new String[]{photoId, photoId});
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                status = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /*
     * Удаляет все статусы фотки;
     * */
    public static void deleteStatusOnlineRecogByPhotoID(String photoId) {
        // Removes the whole status history of the file name, not just the latest entry.
        try {
            String sqlExec = "DELETE FROM OnlineRecognitionStatus WHERE photoId = ?";
            Db.getInstance().execSQL(sqlExec, new Object[]{photoId});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Marks one path as part of the current recognition session; closeFilesNewRecognitionSession
     * clears every mark at once.
     */
    public static void updateFileNewRecognitionSession(String filePath) {
        try {
            String sqlExec = "UPDATE Files SET isNewOnlineRecognition =? " +
                    "WHERE FilePath = ?";

            Object[] values = new Object[]{1, filePath};
            Db.getInstance().execSQL(sqlExec, values);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Overwrites Points for every row with this path.
     */
    public static void updatePointsByUrl(String fileUrl, String points) {
        try {
            String sqlExec = "UPDATE Files SET Points = ? " +
                    " WHERE FilePath = ?";

            Db.getInstance().execSQL(sqlExec, new Object[]{points, fileUrl});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Clears the session mark on every row that holds '1'.
     */
    public static void closeFilesNewRecognitionSession() {
        try {
            String sqlExec = "UPDATE Files SET isNewOnlineRecognition =? " +
                    "WHERE isNewOnlineRecognition ='1'";

            Object[] values = new Object[]{0};
            Db.getInstance().execSQL(sqlExec, values);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    public String getExtID() {
        return ExtID;
    }

    public void setExtID(String extID) {
        ExtID = extID;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    /**
     * Private, because only the checksum comparison in getAllNotSendFilesByVisit reads it.
     */
    private String getFileDescr() {
        return FileDescr;
    }

    public void setFileDescr(String fileDescr) {
        FileDescr = fileDescr;
    }

    public String getQuestionAnswerID() {
        return QuestionAnswerID;
    }

    public void setQuestionAnswerID(String questionAnswerID) {
        QuestionAnswerID = questionAnswerID;
    }

    public Integer getSentAzure() {
        return SentAzure;
    }

    public void setSentAzure(Integer sentAzure) {
        SentAzure = sentAzure;
    }

    public Integer getSent() {
        return Sent;
    }

    public void setSent(Integer sent) {
        Sent = sent;
    }

    public Integer getTypeID() {
        return TypeID;
    }

    public void setTypeID(Integer typeID) {
        TypeID = typeID;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public String getVisitID() {
        return VisitID;
    }

    public void setVisitID(String visitID) {
        VisitID = visitID;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }

    public int getSeries() {
        return Series;
    }

    public void setSeries(int series) {
        Series = series;
    }

    public int getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        SerialNumber = serialNumber;
    }

    public double getSeriesIndent() {
        return SeriesIndent;
    }

    public void setSeriesIndent(double seriesIndent) {
        SeriesIndent = seriesIndent;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public int getStatusOnlineRecognition() {
        return StatusOnlineRecognition;
    }

    public void setStatusOnlineRecognition(int statusOnlineRecognition) {
        StatusOnlineRecognition = statusOnlineRecognition;
    }

    public List<StatusOnlineRec> getStatusOnlineRecList() {
        return statusOnlineRecList;
    }

    public void setStatusOnlineRecList(List<StatusOnlineRec> statusOnlineRecList) {
        this.statusOnlineRecList = statusOnlineRecList;
    }

    public boolean isNewOnlineRecognition() {
        return isNewOnlineRecognition;
    }

    public void setNewOnlineRecognition(boolean newOnlineRecognition) {
        isNewOnlineRecognition = newOnlineRecognition;
    }

    public DocHelper.FileType getFileType() {
        return fileType;
    }

    /**
     * Reflects the stored column only for items built by getAllNotSendFilesByVisit; items from any
     * other source hold 0.
     */
    public int getNeedOfflineRecognition() {
        return needOfflineRecognition;
    }

    public String getPlanogramSceneId() {
        return planogramSceneId;
    }

    public void setPlanogramSceneId(String planogramSceneId) {
        this.planogramSceneId = planogramSceneId;
    }

    public String getVisitBeginDate() {
        return visitBeginDate;
    }

    public void setVisitBeginDate(String visitBeginDate) {
        this.visitBeginDate = visitBeginDate;
    }
}
