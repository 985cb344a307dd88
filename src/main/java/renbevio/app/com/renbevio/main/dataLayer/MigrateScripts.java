/*
 * Provides one static upgrade method per old schema step. Every method leaves the database
 * unchanged and returns a one-line message built by notSupported. Each message ends in a newline,
 * so a caller can join several into one report.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.database.sqlite.SQLiteDatabase;

/**
 * Upgrade steps of database files older than version 910 (app versions 2.40 to 2.58). Their
 * scripts are not part of this build, so each step reports that the file can't be upgraded;
 * MigrateLogic then offers a backup and a fresh database.
 */
public class MigrateScripts {

    /**
     * Only reads the version and never writes it, so every step run on the same file reports the
     * same number.
     */
    private static String notSupported(SQLiteDatabase db, String step) {
        // E.g. a file at version 905 running step 906 gives "Database version 905: upgrade step
        // 906 is not available." followed by a newline.
        return "Database version " + db.getVersion() + ": upgrade step " + step + " is not available.\n";
    }

    /**
     * Steps up to 2.58.0 are named by dotted app versions; the later ones are named by plain
     * schema numbers.
     */
    public static String upgradeVersion_2_40_0(SQLiteDatabase db) {
        return notSupported(db, "2.40.0");
    }

    public static String upgradeVersion_2_40_1(SQLiteDatabase db) {
        return notSupported(db, "2.40.1");
    }

    public static String upgradeVersion_2_40_2(SQLiteDatabase db) {
        return notSupported(db, "2.40.2");
    }

    public static String upgradeVersion_2_40_3(SQLiteDatabase db) {
        return notSupported(db, "2.40.3");
    }

    public static String upgradeVersion_2_40_4(SQLiteDatabase db) {
        return notSupported(db, "2.40.4");
    }

    public static String upgradeVersion_2_40_5(SQLiteDatabase db) {
        return notSupported(db, "2.40.5");
    }

    public static String upgradeVersion_2_41_0(SQLiteDatabase db) {
        return notSupported(db, "2.41.0");
    }

    public static String upgradeVersion_2_41_1(SQLiteDatabase db) {
        return notSupported(db, "2.41.1");
    }

    public static String upgradeVersion_2_41_2(SQLiteDatabase db) {
        return notSupported(db, "2.41.2");
    }

    /**
     * There is no 2.42 step, and below there is none for 2.44.
     */
    public static String upgradeVersion_2_43_0(SQLiteDatabase db) {
        return notSupported(db, "2.43.0");
    }

    public static String upgradeVersion_2_45_0(SQLiteDatabase db) {
        return notSupported(db, "2.45.0");
    }

    public static String upgradeVersion_2_45_1(SQLiteDatabase db) {
        return notSupported(db, "2.45.1");
    }

    public static String upgradeVersion_2_46_0(SQLiteDatabase db) {
        return notSupported(db, "2.46.0");
    }

    public static String upgradeVersion_2_46_1(SQLiteDatabase db) {
        return notSupported(db, "2.46.1");
    }

    public static String upgradeVersion_2_47_0(SQLiteDatabase db) {
        return notSupported(db, "2.47.0");
    }

    public static String upgradeVersion_2_47_1(SQLiteDatabase db) {
        return notSupported(db, "2.47.1");
    }

    public static String upgradeVersion_2_48_0(SQLiteDatabase db) {
        return notSupported(db, "2.48.0");
    }

    public static String upgradeVersion_2_48_1(SQLiteDatabase db) {
        return notSupported(db, "2.48.1");
    }

    public static String upgradeVersion_2_49_0(SQLiteDatabase db) {
        return notSupported(db, "2.49.0");
    }

    public static String upgradeVersion_2_49_1(SQLiteDatabase db) {
        return notSupported(db, "2.49.1");
    }

    public static String upgradeVersion_2_50_0(SQLiteDatabase db) {
        return notSupported(db, "2.50.0");
    }

    public static String upgradeVersion_2_50_1(SQLiteDatabase db) {
        return notSupported(db, "2.50.1");
    }

    public static String upgradeVersion_2_51_0(SQLiteDatabase db) {
        return notSupported(db, "2.51.0");
    }

    public static String upgradeVersion_2_51_1(SQLiteDatabase db) {
        return notSupported(db, "2.51.1");
    }

    /**
     * There is no 2.52 or 2.53 step.
     */
    public static String upgradeVersion_2_54_0(SQLiteDatabase db) {
        return notSupported(db, "2.54.0");
    }

    public static String upgradeVersion_2_54_1(SQLiteDatabase db) {
        return notSupported(db, "2.54.1");
    }

    public static String upgradeVersion_2_55_0(SQLiteDatabase db) {
        return notSupported(db, "2.55.0");
    }

    /**
     * There is no 2.56 or 2.57 step.
     */
    public static String upgradeVersion_2_58_0(SQLiteDatabase db) {
        return notSupported(db, "2.58.0");
    }

    /**
     * From here on steps are named by schema number; there is no 903, 908 or 909.
     */
    public static String upgradeVersion_900(SQLiteDatabase db) {
        return notSupported(db, "900");
    }

    public static String upgradeVersion_901(SQLiteDatabase db) {
        return notSupported(db, "901");
    }

    public static String upgradeVersion_902(SQLiteDatabase db) {
        return notSupported(db, "902");
    }

    public static String upgradeVersion_904(SQLiteDatabase db) {
        return notSupported(db, "904");
    }

    public static String upgradeVersion_905(SQLiteDatabase db) {
        return notSupported(db, "905");
    }

    public static String upgradeVersion_906(SQLiteDatabase db) {
        return notSupported(db, "906");
    }

    public static String upgradeVersion_907(SQLiteDatabase db) {
        return notSupported(db, "907");
    }

    /**
     * The last step returns the same kind of message as the others.
     */
    public static String upgradeVersion_910(SQLiteDatabase db) {
        return notSupported(db, "910");
    }
}
