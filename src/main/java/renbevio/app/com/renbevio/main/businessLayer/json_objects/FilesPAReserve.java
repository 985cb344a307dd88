/*
 * Keeps a reserve list of file paths tied to a pAid in the FilesPAReserve table, each with a type,
 * 0 from addNewReserveFile or 1 from addNewReserveFileExec, and a sent flag.
 * getNotSendFilesPAReserve returns the unsent rows whose path is not in FilesPA and whose file
 * still exists, as FilesPersAssignment items; once they are uploaded, markFilesPAReserveSend sets
 * sent to 1 by path. getFilesReserveAddToPA and getFilesReserveExecToPA return the distinct bare
 * file names of one pAid for each type. Every method catches its exceptions, so failures only log
 * and the lists may come back empty or partial.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

public class FilesPAReserve {

	/**
	 * Deletes every reserve row of every pAid and type.
	 */
	public static void clearTable() {
		try {
			Db.getInstance().execSQL("DELETE FROM FilesPAReserve;");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Deletes by path alone, so rows of any pAid or type with this path are removed.
	 */
	public static void deleteCreateFile(String filePath) {
		try {
			String SQL_QUERY = "DELETE FROM FilesPAReserve where filePath = ?";
			Db.getInstance().execSQL(SQL_QUERY, new Object[]{filePath});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks as sent the rows with the paths of the files given, the list that
	 * getNotSendFilesPAReserve returned and that was sent. Rows inserted since for other files
	 * stay unsent.
	 */
	public static synchronized void markFilesPAReserveSend(ArrayList<FilesPersAssignment> sentFiles) {
		// One update per file; an exception stops the loop and leaves the later files unsent.
		try {
			String SQL_QUERY = "update FilesPAReserve SET sent = 1 where filePath = ?";
			for (FilesPersAssignment sentFile : sentFiles) {
				Db.getInstance().execSQL(SQL_QUERY, new Object[]{sentFile.getFilePath()});
			}
		} catch (Exception ex) {
			ErrorHandler.catchError("Exception FilesPAReserve", ex);
		}
	}

	public static ArrayList<FilesPersAssignment> getNotSendFilesPAReserve() {
		ArrayList<FilesPersAssignment> list = new ArrayList<FilesPersAssignment>();
		Cursor dbCursor;
		try {
			// The subquery drops paths already listed in FilesPA, so a file in both tables is
			// never returned from the reserve.
			String SQL_GET_TT_BY_EXTIDS = " SELECT * FROM FilesPAReserve fr WHERE fr.sent = 0 and fr.filePath  " +
					" not in (select filePath from FilesPA) ";

			dbCursor = Db.getInstance().selectSQL(SQL_GET_TT_BY_EXTIDS);

			if (dbCursor != null && dbCursor.getCount() > 0) {
				for (int index = 0; index < dbCursor.getCount(); index++) {
					dbCursor.moveToPosition(index);
					FilesPersAssignment fileItem = new FilesPersAssignment();
					fileItem.setpAid(dbCursor.getString(dbCursor.getColumnIndex("pAid")));
					fileItem.setFilePath(dbCursor.getString(dbCursor.getColumnIndex("filePath")));
					fileItem.setSent(dbCursor.getInt(dbCursor.getColumnIndex("sent")));
					fileItem.setType(dbCursor.getInt(dbCursor.getColumnIndex("type")));
					// The reserve table has no Azure flag here, so every item starts with
					// sentAzure 0.
					fileItem.setSentAzure(0);

					// Rows whose file is missing on disk are skipped but not deleted, so they are
					// checked again on the next call.
					File file = new File(fileItem.getFilePath());
					if(file.exists()){
						list.add(fileItem);
					}
				}
			}
			if (dbCursor != null) {
				dbCursor.close();
			}
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
		return list;
	}

	public static ArrayList<String> getFilesReserveAddToPA(String paId) {
		ArrayList<String> list = new ArrayList<String>();

		try {
			// Type 0 rows only, the ones written by addNewReserveFile.
			String SQL_QUERY_v2 = "SELECT * FROM FilesPAReserve WHERE type = 0 AND pAid = " + DatabaseUtils.sqlEscapeString(String.valueOf(paId)) + " ";
			Cursor dbCursor = Db.getInstance().selectSQL(SQL_QUERY_v2);
			if (dbCursor != null && dbCursor.getCount() > 0) {
				for (int i = 0; i < dbCursor.getCount(); i++) {
					dbCursor.moveToPosition(i);
					String fileName = dbCursor.getString(dbCursor.getColumnIndex("filePath"));
					// lastIndexOf gives -1 when there is no slash, so substring(0) keeps the whole
					// value; "/a/b/c.jpg" becomes "c.jpg".
					int cut = fileName.lastIndexOf("/");
					fileName = fileName.substring(cut + 1);

					// Deduplicates by bare name, so the same file name under two folders appears
					// once.
					if (!list.contains(fileName)) {
						list.add(fileName);
					}
				}
			}
			if (dbCursor != null) {
				dbCursor.close();
			}
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
		return list;
	}

	public static ArrayList<String> getFilesReserveExecToPA(String paId) {
		ArrayList<String> list = new ArrayList<String>();

		try {
			// Same as getFilesReserveAddToPA but for type 1 rows, the ones written by
			// addNewReserveFileExec.
			String SQL_QUERY_v2 = "SELECT * FROM FilesPAReserve WHERE type = 1 AND pAid = " + DatabaseUtils.sqlEscapeString(String.valueOf(paId));
			Cursor dbCursor = Db.getInstance().selectSQL(SQL_QUERY_v2);
			if (dbCursor != null && dbCursor.getCount() > 0) {
				for (int i = 0; i < dbCursor.getCount(); i++) {
					dbCursor.moveToPosition(i);
					String fileName = dbCursor.getString(dbCursor.getColumnIndex("filePath"));
					int cut = fileName.lastIndexOf("/");
					fileName = fileName.substring(cut + 1);

					if (!list.contains(fileName)) {
						list.add(fileName);
					}
				}
			}
			if (dbCursor != null) {
				dbCursor.close();
			}
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
		return list;
	}

	public static void addNewReserveFile(String paId, String filePath) {
		try {
			// Type 0 marks rows read by getFilesReserveAddToPA; addNewReserveFileExec writes type
			// 1 instead.
			int fileType = 0;
			Object[] params = new Object[]{paId, filePath, fileType};
			Db.getInstance().execSQL("INSERT OR REPLACE INTO FilesPAReserve (pAid, filePath, type) "
					+ " VALUES ( ?, ?, ?) ", params);
		} catch (Exception ex) {
			ErrorHandler.catchError(ex);
		}
	}

	public static void addNewReserveFileExec(String paId, String filePath) {
		try {
			// Type 1 marks rows read by getFilesReserveExecToPA.
			int fileType = 1;
			Object[] params = new Object[]{paId, filePath, fileType};
			Db.getInstance().execSQL("INSERT OR REPLACE INTO FilesPAReserve (pAid, filePath, type) "
					+ " VALUES ( ?, ?, ?) ", params);
		} catch (Exception ex) {
			ErrorHandler.catchError(ex);
		}
	}
}
