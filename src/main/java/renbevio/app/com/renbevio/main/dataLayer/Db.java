/*
 * Wraps one SQLite database file for the app: a lazily created shared helper, read helpers that
 * return cursors, single values or typed column lists, and write helpers that run statements
 * inside transactions. Reads mostly go through selectSQL, which opens the writable connection and
 * leaves the cursor on its first row; the getData value getters build on it and close the cursor
 * themselves. Writes go through execSQL, which opens its own transaction unless beginTransaction
 * has set the shared haveOpenTransaction flag. In that case the caller must follow with
 * commitTransaction and then endTransaction. onCreate and onUpgrade record a restore version in a
 * static field.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import renbevio.app.com.renbevio.main.clean.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Db extends SQLiteOpenHelper {

    static public final String DATABASE_NAME = "renbevio.db";

    /**
     * Created on the first getInstance call and stays null while App.getApp() returns null.
     */
    private static Db _instance;

    /**
     * True between beginTransaction and endTransaction; while it is set, execSQL neither begins
     * nor ends a transaction of its own, so its statements join the outer one.
     */
    private boolean haveOpenTransaction = false;


    /**
     * Stays -1 unless onCreate or onUpgrade ran in this process. A new database or an upgrade from
     * 910 or lower records 910, and a later old version is kept: upgrading from 1005 records 1005,
     * from 900 records 910.
     */
    public  static  int versionForRestore = -1;

    public Db(final Context context) {
        // SQLiteOpenHelper compares 1014 with the version stored in the file when a connection is
        // first opened; a lower stored version triggers onUpgrade and a higher one onDowngrade.
        super(context, DATABASE_NAME, null, 1014);
    }

    public Db(final Context context, String name) {
        super(context, name, null, 1014);
    }


    public static Db getInstance() {
        if (_instance==null && App.getApp()!=null)
            _instance=new Db(App.getApp());

        return _instance;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        Log.d("#### onCreate", "");
        // Creates no tables here; only the restore version is recorded.
        versionForRestore = 910;
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Log.d("#### onUpgrade", "old version " + oldVersion + "    new version " + newVersion);
        // Migration runs with the raw versions before the restore version is recorded.
        MigrateLogic.onUpgradeLogic(db, oldVersion, newVersion);
        if (oldVersion > 910){
            versionForRestore = oldVersion;
        } else {
            versionForRestore = 910;
        }
    }


    @Override
     public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding with only a log means a file stored at a version above 1014 opens with its
        // schema left as is, instead of failing with the base class's downgrade exception.
        Log.d("#### onDowngrade", "old version " + oldVersion + "    new version " + newVersion);
    }



    /**
     * Does table exist in Data base
     * @param db
     * @param tableName
     * @return
     */
    public static boolean doesTableExist(SQLiteDatabase db, String tableName) {
        if (tableName == null)
            return false;
        // tbl_name holds the owning table name for every sqlite_master row, including indexes and
        // triggers, and the = comparison is case-sensitive. Any matching row gives true.
        Cursor c = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{tableName});
        if (c != null) {
            if (c.getCount() > 0) {
                c.close();
                return true;
            }
            c.close();
        }
        return false;
    }

    /**
     * Does given column name exists in given table?
     * @param TableName
     * @param columnToCheck
     * @param db
     * @return
     */
    public static boolean isColumnExists(String TableName, String columnToCheck, SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + TableName + ")", null);
        boolean exists = false;
        if (cursor != null){
            while(cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                if (name.equalsIgnoreCase(columnToCheck)) {
                    exists = true;
                }
            }
            cursor.close();
        }
        return exists;
    }

    /**
     * Returns false when the file was missing or unopenable. In that case getReadableDatabase
     * creates it and runs onCreate, so the file exists afterwards although false is returned;
     * checkORCreate reads false as a newly created database.
     */
    public boolean createDataBase() throws IOException {
        boolean dbExist = canOpenDatabase();
        if (!dbExist) {
            // By calling this method an empty database will be created into the default system path of your application
            this.getReadableDatabase();
        }
        return dbExist;
    }

    /**
     * Check if the database file exists and can be opened.
     * @return true if it exists, false if it doesn't
     */
    boolean canOpenDatabase() {
        // The path is resolved through App's context rather than the helper's, so App.getApp()
        // must be non-null here.
        String filePath = App.getApp().getDatabasePath(DATABASE_NAME).getPath();
        boolean dbExists = new File(filePath).exists();

        if (!dbExists) {
            return false;
        }

        SQLiteDatabase db = null;
        try {
            // A read-only open serves as a probe: an unreadable or corrupt file throws
            // SQLiteException, which is caught and yields false. A successful connection is closed
            // at once.
            db = SQLiteDatabase.openDatabase(filePath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (db != null) {
            db.close();
        }

        return db != null ? true : false;
    }

    /**
     * Arguments are bound to the ? placeholders in order; the caller owns and must close the
     * returned cursor.
     */
    public Cursor rawQuery(final String statement, final String[] whereArgs) {
        return getReadableDatabase().rawQuery(statement, whereArgs);
    }


    public Cursor selectSQL(final String statement, final String[] whereArgs) {
        return getReadableDatabase().rawQuery(statement, whereArgs);
    }

    /**
     * Leaves the cursor on row 0 so the value helpers can read without moving it; if rawQuery
     * throws, null is returned.
     */
    private Cursor selectSQL(final SQLiteDatabase db, final String statement) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(statement, null);
            cursor.moveToFirst();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            Log.e("Db.selectSQL", ex.toString() + " Query:" + (statement == null ? "" : statement));
        }
        return cursor;
    }

    /**
     * Any exception, including one from getWritableDatabase, is logged and gives null; a non-null
     * cursor must be closed by the caller.
     */
    public Cursor selectSQL(final String statement) {
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = getWritableDatabase();   // Use writable database
            if (db != null)
                cursor = selectSQL(db, statement);
            else
                Log.e("Db.selectSQL", "getWritableDatabase() returned null. Query:" + (statement == null ? "" : statement));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Db.selectSQL", ex.toString() + " Query:" + (statement == null ? "" : statement));
        }
        return cursor;
    }


    /** Executes a SELECT, but returns only a single value */
    private String selectValue(final SQLiteDatabase db, final String statement) {
        String value = null;
        Cursor cursor = null;
        try {
            cursor = selectSQL(db, statement);
            // An empty result returns null from inside the try; the finally block still closes the
            // cursor.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(0);
            } else
                return null;
        } catch (final SQLException ex) {
            Log.e("Db.selectValue", ex.toString() + " Query:" + (statement == null ? "" : statement));
            value = null;
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
            } catch (final Exception e) {
                Log.e("Db.selectValue", e.toString());
            }
        }
        return value;
    }


    /** Executes a SELECT, and returns all values from the given column */
    @SuppressWarnings("unchecked")
    private <T> List<T> selectColumnValues(final SQLiteDatabase db, final String statement, final Class<T> typeParameterClass) {
        List<T> values = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = selectSQL(db, statement);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Reads column 0 of each row as text and parses it for Long, Integer or Double;
                // for example rows "3" and "7" with Integer.class give [3, 7]. Parse and cast
                // errors are not SQLException, so they propagate, and the cursor is still closed
                // in finally.
                for (int i = 0, count = cursor.getCount(); i < count; i++) {
                    if (typeParameterClass == Long.class)
                        values.add(typeParameterClass.cast(Long.valueOf(cursor.getString(0))));
                    else if (typeParameterClass == Integer.class)
                        values.add(typeParameterClass.cast(Integer.valueOf(cursor.getString(0))));
                    else if (typeParameterClass == Double.class)
                        values.add(typeParameterClass.cast(Double.valueOf(Double.parseDouble(cursor.getString(0)))));
                    else
                        values.add(typeParameterClass.cast(cursor.getString(0)));

                    cursor.moveToNext();
                }
            }
        }
        catch (final SQLException ex) {
            Log.e("Db.selectColumnValues", ex.toString());
        }
        finally {
            try {
                if (cursor != null)
                    cursor.close();
            }
            catch (final Exception e) {
                Log.e("Db.selectColumnValues", e.toString());
            }
        }
        // Empty, never null, when there are no rows or the query failed with SQLException.
        return values;
    }


    /**
     * Executes a SELECT, and returns only the first value of the first column     */
    public String selectValue(final String statement) {
        // The SELECT runs on the writable connection.
        final SQLiteDatabase db = getWritableDatabase();   // Use writable database
        if (db != null)
            return selectValue(db, statement);

        Log.e("Db.selectValue", "getWritableDatabase() returned null. Query:" + (statement == null ? "" : statement));
        return null;
    }


    /**
     * Executes a SELECT, and returns all  values from the given column from row to row    */
    public <T> List<T> selectColumnValues(final String statement, final Class<T> typeParameterClass) {
        final SQLiteDatabase db = getWritableDatabase();   // Use writable database
        return selectColumnValues(db, statement, typeParameterClass);
    }


    /**
     * Executes a SELECT, and converts the result by the given  converter object.     */
    public <T> List<T> select(final String statement, final CursorConverterToList<T> converter) {
        // The wrapper runs the statement itself; if building it or converting throws, the error is
        // logged and the empty list is returned. The cursor is closed in every case.
        RenbevioCursorWrapper cursor = null;
        List<T> list = new ArrayList<T>();
        try {
            cursor = new RenbevioCursorWrapper(statement);
            list = converter.convert(cursor);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            Log.e("Db.selectSQL", ex.toString()+ ", query:" + (statement == null ? "" : statement));
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }


    /**
     * Calls do not nest: a second beginTransaction while the flag is set is ignored, so one
     * endTransaction closes the whole block.
     */
    public void beginTransaction() {
        if(!haveOpenTransaction) {
            this.getWritableDatabase().beginTransaction();
            haveOpenTransaction = true;
        }
    }


    /**
     * Only marks the transaction successful; the commit happens in endTransaction, which rolls
     * back when this was not called first.
     */
    public void commitTransaction() {
        if(haveOpenTransaction) {
            this.getWritableDatabase().setTransactionSuccessful();
        }
    }

    /**
     * Expected order is beginTransaction, any execSQL calls, commitTransaction, endTransaction;
     * clearing the flag returns execSQL to one transaction per statement.
     */
    public void endTransaction() {
        if(haveOpenTransaction) {
            this.getWritableDatabase().endTransaction();
            haveOpenTransaction = false;
        }
    }

    /**
     * Executes multiple SQL commands at once encapsulated in a single transaction
     * */
    private void execMultipleSQL(final SQLiteDatabase sqLiteDatabase, final List<String> sql) {
        // The extra reference is taken before the transaction begins. Statements that are empty or
        // only whitespace are skipped.
        sqLiteDatabase.acquireReference();
        sqLiteDatabase.beginTransaction();
        try {
            for (final String statement : sql) {
                if (statement.trim().length() > 0)
                    sqLiteDatabase.execSQL(statement);
            }
            // Not reached when any statement fails, so the whole batch rolls back. The error is
            // logged and rethrown.
            sqLiteDatabase.setTransactionSuccessful();
        }
        catch (final SQLException e) {
            Log.e("Db.execMultipleSQL", e.toString());
            throw e;
        }
        finally {
            sqLiteDatabase.endTransaction();
            // Releases the reference taken above, so the helper's shared connection stays open.
            sqLiteDatabase.close();
        }
    }

    /**
     * Same batch logic for an array: a commit happens only after every statement has run, and a
     * failure is rethrown after rollback.
     */
    private void execMultipleSQL(final SQLiteDatabase sqLiteDatabase, final String[] sql) {
        sqLiteDatabase.acquireReference();
        sqLiteDatabase.beginTransaction();
        try {
            for (final String statement : sql) {
                if (statement.trim().length() > 0)
                    sqLiteDatabase.execSQL(statement);
            }
            sqLiteDatabase.setTransactionSuccessful();
        }
        catch (final SQLException e) {
            Log.e("Db.execMultipleSQL", e.toString());
            throw e;
        }
        finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
    }

    /**
     * Executes multiple SQL commands at once encapsulated in a single transaction.    */
    public void execMultipleSQL(final String[] sql) {
        final SQLiteDatabase db = getWritableDatabase();   // Use writable database
        execMultipleSQL(db, sql);
    }

    public void execMultipleSQL(final List<String> sql) {
        final SQLiteDatabase db = getWritableDatabase();   // Use writable database
        execMultipleSQL(db, sql);
    }

    /**
     * Synchronized on the Db instance, so two execSQL calls on it do not run interleaved.
     */
    private synchronized void execSQL(final SQLiteDatabase sqLiteDatabase, final String statement, final Object[] bindArgs) {

        // Without an outer transaction each statement gets its own, committed at once when it
        // succeeds.
        if(!haveOpenTransaction) {
            sqLiteDatabase.beginTransaction();
        }

        try {
            if (bindArgs == null) {
                sqLiteDatabase.execSQL(statement);
            }else {
                sqLiteDatabase.execSQL(statement, bindArgs);
            }
            if(!haveOpenTransaction) {
                sqLiteDatabase.setTransactionSuccessful();
            }
        }
        catch (final SQLException ex) {
            // Statement errors are logged. Inside an outer transaction they are rethrown, so the
            // caller does not commit the other statements; a statement on its own rolls back alone.
            Log.e("Db.execSQL", ex.toString());
            ex.printStackTrace();
            if (haveOpenTransaction)
                throw ex;
        }
        finally {
            // Ends only a transaction opened above; it rolls back when setTransactionSuccessful
            // was not reached.
            if(!haveOpenTransaction) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Wrapper for execSQL(SQLiteDatabase db, String statement).     */
    public void execSQL(final String statement) throws SQLException {
        // The declared SQLException only reaches the caller inside a beginTransaction block;
        // otherwise failures are logged and swallowed.
        final SQLiteDatabase db = getWritableDatabase(); // Use writable database
        execSQL(db, statement, null);
    }


    /**
     * Wrapper for execSQL(SQLiteDatabase db, String statement, final Object[] bindArgs)    */
    public void execSQL(final String statement, final Object[] bindArgs) throws SQLException {
        final SQLiteDatabase db = getWritableDatabase(); // Use writable database
        execSQL(db, statement, bindArgs);
    }


    /**
     * Returns first value of a column (long)    */
    public long getDataLongValue(final String sql, long defValue) {
        // selectSQL already positioned the cursor, and moveToPosition(0) rechecks it. A failed
        // query (null cursor) or zero rows return defValue.
        final Cursor c = selectSQL(sql);
        if (c != null && c.getCount() != 0 && c.moveToPosition(0)) {
            long value = c.getLong(0);
            c.close();
            return value;
        }
        if (c != null)
            c.close();

        return defValue;
    }


    /**
     * Returns first value of a column (int)
     * @return Value
     */
    public int getDataIntValue(final String sql, int defValue) {
        // Same pattern as getDataLongValue, reading column 0 as int.
        Cursor c = selectSQL(sql);
        if (c != null && c.getCount() != 0 && c.moveToPosition(0)) {
            int value = c.getInt(0);
            c.close();
            return value;
        }
        if (c != null)
            c.close();

        return defValue;
    }

    /**
     * Returns first value of a column (String)
     * @return Value
     */
    public String getDataStringValue(final String sql, String defValue) {
        // Same pattern; a SQL NULL in the first cell is returned as read rather than replaced by
        // defValue.
        Cursor c = selectSQL(sql);
        if (c != null && c.getCount() != 0 && c.moveToPosition(0)) {
            String value = c.getString(0);
            c.close();
            return value;
        }
        if (c != null)
            c.close();

        return defValue;
    }

    /**
     * Returns first value of a column (double)    */
    public double getDataDoubleValue(final String sql, double defValue) {
        // Same pattern, reading column 0 as double.
        Cursor c = selectSQL(sql);
        if (c != null && c.getCount() != 0 && c.moveToPosition(0)) {
            double value = c.getDouble(0);
            c.close();
            return value;
        }
        if (c != null)
            c.close();

        return defValue;
    }


    /**
     * Clear logs older than 5 days    */
    public void clearLogs() {
        // Compares whole days: when run on the 10th, DATE('now', '-5 day') gives the 5th, so rows
        // from the 4th and earlier are deleted and the 5th is kept. The delete goes through
        // execSQL, so it joins any open transaction.
        final String arg = "DELETE FROM Logs WHERE DATE(logTime) < DATE('now', '-5 day')";
        execSQL(arg);
    }


    public void saveLog(String className, String operationName, String value) {
        // Values are bound by position: className goes into operationName, operationName into
        // keyTxt, and value into value, while the key and value number columns stay null.
        // datetime() writes the time in the format that clearLogs parses with DATE().
        execSQL("INSERT INTO Logs (logTime, operationName, keyTxt, keyInt, valueTxt, valueInt, value) VALUES (datetime(), ?, ?, null, null, null, ?)",
                new Object[]{className, operationName, value});
    }


    public void saveLog(String operationName, String keyTxt, int keyInt, String valueTxt, int valueInt, String value) {
        // The column list puts keyInt before keyTxt and valueInt before valueTxt, and the argument
        // array follows the same order, so each value lands in its named column.
        execSQL("INSERT INTO Logs (logTime, operationName, keyInt, keyTxt, valueInt, valueTxt, value) VALUES (datetime(), ?, ?, ?, ?, ?, ?)",
                new Object[]{operationName, keyInt, keyTxt, valueInt, valueTxt, value});
    }
}
