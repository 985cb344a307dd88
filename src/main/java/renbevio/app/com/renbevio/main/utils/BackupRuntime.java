/*
 * Makes and restores zipped copies of the app database, one timestamped folder per backup under
 * the current user's GUID. createBackup zips the database on an AsyncTask unless guide mode is on.
 * restoreBackup picks the newest backup, clears the database directory, unpacks the archive
 * through Archivator.unZipAll and then asks the user to restart. The public methods set the source
 * and destination fields, and the inner tasks read them, so each task must be started only after
 * its method has assigned them. context is set only by restoreBackup and is used by
 * RestoreBackup's dialogs.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class BackupRuntime {
	/**
	 * Resolved when the class loads, which opens the writable database at that moment.
	 */
	public static final String CURRENT_DB_FILE = Db.getInstance().getWritableDatabase().getPath();
	private Context context;
	private File source = null;
	private File destination = null;
	/**
	 * Backups go under the public Documents directory, outside the app's private storage.
	 */
	public static final String BACKUPS_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/.filese/RuntimeBackups/";
	public static final String BACKUP_FILE_NAME = "_";
	public static final String BACKUP_FILE_TYPE = ".bak";

	public void createBackup() {
		try {
			SharedStorageKt sharedStorageKt = new SharedStorageKt(App.getApp());

			if (!sharedStorageKt.isGuideModeEnabled()) {
				source = new File(CURRENT_DB_FILE);
				// The folder name is the current time in milliseconds; restoreBackup later parses
				// it as a long to find the newest backup.
				File backupFolder = new File(BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid() +
						File.separator + System.currentTimeMillis() + File.separator);

				if (!backupFolder.exists()) {
					backupFolder.mkdirs();
				}

				// No backup is made if the database file does not exist yet.
				if (source.exists()) {
					destination = new File(backupFolder.getAbsolutePath() + File.separator + BACKUP_FILE_NAME + BACKUP_FILE_TYPE);
					new CreateBackup().execute();
				}
			}
		} catch (Exception e) {
			// Failures, such as a missing user, are only printed.
			e.printStackTrace();
		}
	}

	public boolean checkExistBackup() {
		File backupFolder = new File(BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
		// True only when the user's folder exists and contains at least one entry.
		return backupFolder.exists() && backupFolder.listFiles().length > 0;
	}

	public void restoreBackup(Context context) {
		try {
			this.context = context;
			destination = new File(CURRENT_DB_FILE);
			//file name = creation date
			File acceptableFile = null;

			// Picks the largest numeric folder name; for folders "100" and "250", "250" wins. A
			// non-numeric name throws NumberFormatException, and so does a missing folder
			// (listFiles returns null); both are caught below, so no restore task starts.
			for(File f : new File(BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid()).listFiles()){
				if(acceptableFile == null || Long.parseLong(f.getName()) > Long.parseLong(acceptableFile.getName())){
					acceptableFile = f;
				}
			}

			if(acceptableFile != null) {
				source = new File(acceptableFile.getAbsolutePath() + File.separator + BACKUP_FILE_NAME + BACKUP_FILE_TYPE);
			}

			new RestoreBackup().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class CreateBackup extends AsyncTask<Void, Void, Void> {

		protected Void doInBackground(Void... params) {
			try {
				String fullPathFrom = source.getAbsolutePath();
				String fullPathTo = destination.getAbsolutePath();

				Archivator.zipFile(fullPathFrom, fullPathTo, false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}
	}

	private class RestoreBackup extends AsyncTask<Void, Void, Void> {
		private SpotsDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// Needs context, which restoreBackup assigns before execute.
			if (progressDialog == null) {
				progressDialog = new SpotsDialog(context, context.getString(R.string.restore_backup));
				progressDialog.setCancelable(false);
				progressDialog.show();
			}
			super.onPreExecute();
		}

		protected Void doInBackground(Void... params) {
			try {
				if (source == null || !source.exists()) {
					throw new IOException("Backup file not found!");
				}
				// The old database file is removed first, then its whole parent directory; the
				// archive entry containing "renbevio.db" is then written back to the destination
				// path.
				if (destination.exists()) {
					if (!destination.delete()) {
						throw new IOException("file exists! Couldn't delete destination file!");
					}
				}
				FileUtils.deleteDir(new File(Objects.requireNonNull(destination.getParent())));

				String fullPathFrom = source.getAbsolutePath();
				String fullPathTo = destination.getAbsolutePath();

				// Relies on unZipAll sending the entry whose name contains "renbevio.db" to the
				// database path.
				Archivator.unZipAll(fullPathFrom, fullPathTo);

				Files.setVisitsAndFilesFromBackup();
				Db.getInstance().execSQL("PRAGMA user_version = 966;", null);
			} catch (IOException e) {
				// Only IOException is handled here; other exceptions thrown during the restore are
				// not caught in this method.
				ErrorHandler.catchError("Error on file operation: " , e);
				CustomDialog.show(App.getApp(), App.getApp().getString(R.string.dialog_base_attention),
						"Couldn't rewrite destination file");
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			try {
				// onPostExecute runs whether or not the restore succeeded, so the restart prompt
				// always appears.
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();

				MaterialDialog dialog = new MaterialDialog(context);
				dialog.setTitle(context.getString(R.string.message_box_warning));
				dialog.setMessage(context.getString(R.string.message_box_need_restart));
				dialog.setPositiveButton(context.getResources().getString(R.string.dialog_base_ok),
						view -> {
							try {
								Db.getInstance().execSQL("PRAGMA user_version = 966;", null);
								dialog.dismiss();
								Intent i = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								i.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
								i.putExtra("isStepsNeed", true);
								context.startActivity(i);

								((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
								ExitDialogs.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());
							} catch (Exception e) {
								e.printStackTrace();
							}
						});

				dialog.show();
				super.onPostExecute(aVoid);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
