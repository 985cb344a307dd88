/*
 * Builds a fresh database in a fixed order: the legacy tables through execScript, the styles
 * script, GridColumns in its exact Room form, then only the INSERT rows of two grid scripts, and
 * last a version reset and a Room open. Scripts are single strings split on semicolons, so no
 * statement may contain a semicolon of its own. Every CREATE in this class uses IF NOT EXISTS, so
 * a table that already exists is left as it is.
 */
package renbevio.app.com.renbevio.main.dataLayer.createScripts;

import android.database.sqlite.SQLiteDatabase;

import org.koin.java.KoinJavaComponent;

import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * Creates the tables of a new database file that the Room schema does not hold (photos, GPS and
 * step logs, the user, temporary order tables ...) and fills the grid column sets. The Room tables
 * themselves are created by Room: the version is set back to 0 and Room is opened, which creates
 * them.
 */
public class CreateDatabaseScript {

    /**
     * All legacy CREATE statements in one string, each ending in ';' so execScript can cut them
     * apart; flag columns default to 0, so inserts that omit them start at 0.
     */
    private static final String CREATE_LEGACY_TABLES =
            "CREATE TABLE IF NOT EXISTS Files (ExtID TEXT PRIMARY KEY, FilePath TEXT, FileDescr TEXT, QuestionAnswerID TEXT, Sent INTEGER DEFAULT 0, " +
                    "TypeID INTEGER DEFAULT 0, AddDate TEXT, VisitID TEXT, QuestionID TEXT, LastMod INTEGER DEFAULT 0, Points TEXT, SeriesIndent REAL DEFAULT 0, " +
                    "Direction INTEGER DEFAULT 0, Series INTEGER DEFAULT 0, SerialNumber INTEGER DEFAULT 0, StatusOnlineRecognition INTEGER DEFAULT 0, " +
                    "NeedOfflineRecognition INTEGER DEFAULT 0, planogramSceneId TEXT, SentAzure INTEGER DEFAULT 0, resCopy INTEGER DEFAULT 0, isNewOnlineRecognition INTEGER DEFAULT 0);" +
            "CREATE TABLE IF NOT EXISTS FilesPA (extID TEXT, pAid TEXT, filePath TEXT, type INTEGER, sent INTEGER DEFAULT 0, sentAzure INTEGER DEFAULT 0, azurePath TEXT);" +
            "CREATE TABLE IF NOT EXISTS FilesPAReserve (pAid TEXT, filePath TEXT, type INTEGER, sent INTEGER DEFAULT 0);" +
            "CREATE TABLE IF NOT EXISTS OnlineRecognitionStatus (id TEXT, photoId TEXT, date TEXT, status INTEGER);" +
            "CREATE TABLE IF NOT EXISTS ResultOnlineRecognition (id TEXT, photoId TEXT, productId TEXT, name TEXT, irProductId TEXT, isNew INTEGER DEFAULT 0, quantity INTEGER DEFAULT 0);" +
            "CREATE TABLE IF NOT EXISTS SmartCameraResults (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, QuestPhotoId TEXT NOT NULL, ClassName TEXT NOT NULL, Value INTEGER NOT NULL);" +
            "CREATE TABLE IF NOT EXISTS GPSLog (extid TEXT, time TEXT, user_id TEXT, cheme TEXT, visit_id TEXT, accuracy_mode INTEGER, accuracy_met REAL, gps_type INTEGER, " +
                    "latitude REAL, longitude REAL, tt_latitude REAL, tt_longitude REAL, distance REAL, sent INTEGER DEFAULT 0, isFinishVis INTEGER DEFAULT 0, tt_id TEXT, " +
                    "begDeviceDateTime TEXT, endDeviceDateTime TEXT, serverDateTime TEXT, satelliteDateTime TEXT, statusMessage TEXT, status INTEGER);" +
            "CREATE TABLE IF NOT EXISTS GPSBackgroundLogs (id TEXT, eventDateTime TEXT, serverDateTime TEXT, visitId TEXT, stageId INTEGER, stepId TEXT, " +
                    "eventLatitude REAL, eventLongitude REAL, sent INTEGER DEFAULT 0);" +
            "CREATE TABLE IF NOT EXISTS BatLog (visit_id TEXT, time TEXT, level REAL);" +
            "CREATE TABLE IF NOT EXISTS StepsLogs (ID TEXT, VisitID TEXT, StepID TEXT, BeginDate TEXT, EndDate TEXT, InProgress INTEGER DEFAULT 0, Sent INTEGER DEFAULT 0);" +
            "CREATE TABLE IF NOT EXISTS SyncLog (SyncTime TEXT, SyncType TEXT, SyncUrl TEXT, Bytes INTEGER, Result TEXT);" +
            "CREATE TABLE IF NOT EXISTS Logs (logTime TEXT, operationName TEXT, keyTxt TEXT, keyInt INTEGER, valueTxt TEXT, valueInt INTEGER, value TEXT);" +
            "CREATE TABLE IF NOT EXISTS Users (UserName TEXT, UserGuid TEXT, Login TEXT, Password TEXT, EmployeeID TEXT, FirmName TEXT, RoleName TEXT, Phone TEXT, " +
                    "SchemaName TEXT, RoleID INTEGER, subjectId TEXT, personnelNumber TEXT, linkTTExtId TEXT);" +
            "CREATE TABLE IF NOT EXISTS SalerRouteGuideVisits (RouteID INTEGER, TTExtID TEXT);" +
            "CREATE TABLE IF NOT EXISTS QItemPA (PaID TEXT, VisitID TEXT, QuestItemID TEXT);" +
            "CREATE TABLE IF NOT EXISTS CollectMoney (ID TEXT, CollectDate TEXT, CollectSum REAL, Comments TEXT, InvoiceID TEXT, ClientExtID TEXT, TTExtID TEXT, " +
                    "EmployeeExtID TEXT, Sent INTEGER DEFAULT 0);" +
            "CREATE TABLE IF NOT EXISTS SyncBackgroundDocs (date TEXT, docId TEXT);" +
            "CREATE TABLE IF NOT EXISTS TempOrderHeaders (ID TEXT PRIMARY KEY, Code TEXT, DocTypeID INTEGER, TwinID TEXT, EmployeeExtID TEXT, CreateDate TEXT, DocDate TEXT, " +
                    "UploadDate TEXT, DelayLimit INTEGER, DocSum REAL, DocTaxSum REAL, TotalSum REAL, PrepSum REAL, PriceHeaderExtID TEXT, Comments TEXT, RGB INTEGER, " +
                    "Payment INTEGER, VisitID TEXT, WarehouseExtID TEXT, PromoDiscountSum REAL, DeliveryTimeFrom TEXT, DeliveryTimeTo TEXT, ContactExtID TEXT, " +
                    "OrderPaymentFormId TEXT, contractId TEXT);" +
            "CREATE TABLE IF NOT EXISTS TempProductDiscountNames (ProductId TEXT, ShortNames TEXT);" +
            "CREATE TABLE IF NOT EXISTS TempPA (ProductId TEXT, ShortName TEXT);" +
            "CREATE TABLE IF NOT EXISTS TempPC (id TEXT);" +
            "CREATE TABLE IF NOT EXISTS TempDP (id TEXT);" +
            "CREATE TABLE IF NOT EXISTS TempPromoGroupConditions (ProductId TEXT, ShortName TEXT);" +
            "CREATE TABLE IF NOT EXISTS TempPromoGroupBenefits (ProductId TEXT, ShortName TEXT);" +
            "CREATE TABLE IF NOT EXISTS TempProductGroupSort (groupId TEXT PRIMARY KEY, sortId INTEGER, sortByProduct INTEGER DEFAULT 0);";

    /** The GridColumns table exactly as the Room schema declares it, so Room accepts it. */
    private static final String CREATE_GRID_COLUMNS =
            "CREATE TABLE IF NOT EXISTS `GridColumns` (`ID` INTEGER NOT NULL, `SetID` INTEGER NOT NULL, `Header` TEXT NOT NULL, `DbField` TEXT, " +
                    "`Description` TEXT, `DataType` INTEGER, `Ordinal` INTEGER NOT NULL, `Width` INTEGER NOT NULL, `Flags` INTEGER NOT NULL, `Linked` INTEGER, " +
                    "`Sent` INTEGER, `isDeleted` INTEGER, PRIMARY KEY(`ID`))";

    public static void createRenbevioDatabase() {
        // Statements run one by one with no transaction, so a failure part way leaves the tables
        // created before it.
        SQLiteDatabase db = Db.getInstance().getWritableDatabase();
        execScript(db, CREATE_LEGACY_TABLES);
        // Runs every statement of the styles script, unlike the grid scripts below, which only add
        // their INSERT rows.
        execScript(db, CreateGridScripts.CREATE_STYLES_TABLE);
        // Created here because execInserts skips the grid scripts' own CREATE, and the table must
        // exist before the rows go in.
        db.execSQL(CREATE_GRID_COLUMNS);
        execInserts(db, CreateGridScripts.CREATE_GRID_COLUMNS_TABLE_V2);
        execInserts(db, CreateGridScripts.CREATE_GRID_COLUMNS_TABLE_V2_SET_3);
        // An open helper calls its create step when the stored version is 0, so opening Room next
        // builds its tables in this file.
        db.setVersion(0);
        try {
            // Room comes from Koin; getWritableDatabase forces the open now, since Room otherwise
            // opens only on first use.
            KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper().getWritableDatabase();
        } catch (Exception e) {
            // A failure is only logged; the method returns normally with the legacy tables in
            // place.
            ErrorHandler.catchError("Room tables not created yet; they are created when Room first opens", e);
        }
    }

    /** Runs a script of several statements separated by ";". */
    public static void execScript(SQLiteDatabase db, String script) {
        for (String statement : script.split(";")) {
            // Skips pieces that are only whitespace, such as text after the last ';' or between
            // two ';' in a row.
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    /** Runs only the INSERT statements of a script (its DROP and CREATE are left out). */
    private static void execInserts(SQLiteDatabase db, String script) {
        for (String statement : script.split(";")) {
            // Trimmed first, so a statement that starts on a new line is still recognised; every
            // other piece is dropped.
            if (statement.trim().toUpperCase().startsWith("INSERT")) {
                db.execSQL(statement);
            }
        }
    }
}
