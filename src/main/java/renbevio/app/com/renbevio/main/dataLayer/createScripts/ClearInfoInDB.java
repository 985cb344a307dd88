/*
 * Erases everything one visit left in the local database and reverts its sale point photos. A
 * semicolon-separated SQL script runs one statement at a time, with every placeholder bound to the
 * visit id. The visit's manufacturers are cleared next. Last, the point's previous photos are
 * restored and the user's new photo files and rows are removed.
 */
package renbevio.app.com.renbevio.main.dataLayer.createScripts;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.activities.distributing.QuestHeaderTypes;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivityViewModel;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public final class ClearInfoInDB {
    /**
     * Placeholder character counted in each statement to know how many bind arguments to supply;
     * each occurrence receives the visit id.
     */
    private final static String VISIT_ID = "?";

    public static void clearAllInfoAboutVisit(Visits visit) {
        String visitId = visit.getId();
        Db.getInstance().saveLog("ClearInfoInDB", "clearInfoInDB", "clearAllInfoAboutVisit Id: " + visitId);
        // Statement order matters: rows whose subqueries read a parent table are deleted before
        // that parent. So SalerRoutes goes before Visits; order attributes, budget usage, items
        // and discounts before OrderHeaders; and document details before their headers. The
        // QuestItems update has no placeholder and changes every item of that questionnaire header
        // type, not only this visit's.
        String creationScript = "DELETE FROM SalerRoutes" +
                "    WHERE TTExtID = (SELECT TTExtID FROM Visits WHERE ID = ?) AND isEducation = 1;" +
                "DELETE FROM Visits WHERE ID = ?;" +
                "DELETE FROM DocumentAttributeValues WHERE documentId IN (" +
                "   SELECT dav.documentId" +
                "    FROM Payments p" +
                "    JOIN DocumentAttributeValues dav ON p.id = dav.documentId" +
                "    WHERE visitID = ?);" +
                "DELETE FROM DocumentAttributeValues WHERE documentId IN (" +
                "   SELECT dav.documentId" +
                "    FROM OrderHeaders oh" +
                "    JOIN DocumentAttributeValues dav ON oh.ID = dav.documentId" +
                "    WHERE visitID = ?);" +
                "DELETE FROM OrderBudgetUsage WHERE docOrderId IN (" +
                "   SELECT OrderHeaders.ID" +
                "    FROM OrderHeaders" +
                "    WHERE OrderHeaders.VisitID = ?);" +
                "DELETE FROM OrderItems WHERE OrderItems.OrderHeaderID IN (" +
                "   SELECT OrderHeaders.ID" +
                "    FROM OrderHeaders" +
                "    WHERE OrderHeaders.VisitID = ?);" +
                "DELETE FROM DiscountItems WHERE orderHeaderId IN(" +
                "   SELECT ID FROM OrderHeaders WHERE VisitID = ?);" +
                "DELETE FROM OrderHeaders WHERE VisitID = ?;" +
                "DELETE FROM QuestAnswers WHERE VisitID = ?;" +
                "DELETE FROM StepsLogs WHERE VisitID = ?;" +
                "DELETE FROM BatLog WHERE visit_id = ?;" +
                "DELETE FROM RemnantDocumentsDetails WHERE RemnantDocID IN (" +
                "   SELECT id FROM RemnantDocuments WHERE VisitID = ?);" +
                "DELETE FROM RemnantDocuments WHERE VisitID = ?;" +
                "DELETE FROM ReturnDocumentsDetails WHERE ReturnDocID IN (" +
                "   SELECT id FROM ReturnDocuments WHERE VisitID = ?);" +
                "DELETE FROM ReturnDocuments WHERE VisitID = ?;" +
                "DELETE FROM Payments WHERE VisitID = ?;" +
                "DELETE FROM Files WHERE VisitID = ?;" +
                "DELETE FROM GPSLog WHERE visit_id = ?;" +
                "DELETE FROM AssignmentPostponeComments WHERE visitId = ?;" +
                "UPDATE QuestItems SET obligatoryFlag = 0 WHERE " +
                "        questHeaderID IN (SELECT ID FROM QuestHeaders where questHeaderTypeId = " + QuestHeaderTypes.QUESTIONNAIRE_CTPR_BEFORE.getId() + ");" +
                "DELETE FROM FakeEvent WHERE visitId = ?;";

        // Android's execSQL runs a single statement, so the script is split and executed piece by
        // piece.
        execWithVisitId(Db.getInstance().getWritableDatabase(), creationScript, visitId);
        StartActivityViewModel.clearVisitManufacturers(visitId);

        returnPhotoPoint(visit);
    }

    private static void execWithVisitId(SQLiteDatabase db, String script, String visitId) {
        // Splitting happens on every ';', so no statement may contain one inside a literal. Blank
        // pieces are skipped.
        for (String statement : script.split(";")) {
            if (TextUtils.isEmpty(statement.trim())) continue;
            // Removing the one-character placeholder shortens the statement by exactly its count.
            // "DELETE FROM Visits WHERE ID = ?" gives 1, while the QuestItems update gives 0 and
            // runs with an empty argument array.
            int count = statement.length() - statement.replace(VISIT_ID, "").length();
            Object[] args = new Object[count];
            Arrays.fill(args, visitId);
            // Each statement fails on its own: the error is printed and the next statement still
            // runs. Earlier deletes stay applied, since no transaction is opened here.
            try {
                db.execSQL(statement, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void returnPhotoPoint(Visits visit) {
        // Koin resolves the DAO lazily, and the later getValue calls on the same Lazy return the
        // instance already resolved here.
        Lazy<PointsOfSalePhotoDao> lazyPointsOfSalePhotoDao = KoinJavaComponent.inject(PointsOfSalePhotoDao.class);
        PointsOfSalePhotoDao pointsOfSalePhotoDao = lazyPointsOfSalePhotoDao.getValue();

        pointsOfSalePhotoDao.returnPrevPhoto(visit.getTtExtId());
        deleteNewPhotoFilesCreatedByUser(pointsOfSalePhotoDao, visit.getTtExtId());
        lazyPointsOfSalePhotoDao.getValue().deleteAllUserPhoto(visit.getTtExtId());
        lazyPointsOfSalePhotoDao.getValue().setPhotoOriginalNotDelete(visit.getTtExtId());

    }

    /**
     * Deletes from storage each local file referenced by the sale point's new attribute photos.
     * Rows with an empty path, or whose file no longer exists, are skipped, and the result of
     * delete is ignored.
     */
    private static void deleteNewPhotoFilesCreatedByUser(PointsOfSalePhotoDao pointsOfSalePhotoDao, String ttExtId) {
        List<PointsOfSalePhotoEntity> newPhotoFromUser = pointsOfSalePhotoDao.getAllNewAttributePhotosBySalePointId(ttExtId);
        for (PointsOfSalePhotoEntity pointsOfSalePhotoEntity : newPhotoFromUser) {
            String photoLocalUrl = pointsOfSalePhotoEntity.getPhotoLocalUrl();
            if (!TextUtils.isEmpty(photoLocalUrl)) {
                File file = new File(photoLocalUrl);
                if (file.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
            }
        }
    }

    /**
     * Joins the schema name, login, user name and current sale point ExtID with spaces. info is
     * assigned only if the whole expression succeeds, so any exception returns an empty string,
     * never a partial one.
     */
    private static String getUserInfoCanceler() {
        String info = "";
        try {
            info = RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + " " +
                    RenbevioContext.getInstance().getUserRenbevio().getLogin() + " " +
                    RenbevioContext.getInstance().getUserRenbevio().getUserName() + " " +
                    RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
