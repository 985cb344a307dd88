/*
 * Lists database backups, creates a zipped backup of the live SQLite file, restores one after a
 * password check, returns a chosen backup to the caller, or forwards backups to FeedbackActivity.
 * onCreate binds views, reads the select-only flag, calls updateData to fill the list and the
 * last-backup label, then decrypts the restore password into decData. backUp and restore only set
 * the shared source and destination fields and ask for confirmation; LoadDataTask and
 * UnzipDataTask then read those fields, so a task must start after the method that set them. A
 * successful restore ends by restarting StartActivity.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityResCopyBinding;
import renbevio.app.com.renbevio.databinding.ContentResCopyBinding;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.guide.GuideModeDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Archivator;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.C;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.security.Key;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ResCopyActivity extends RenbevioActivity implements InitBindings {

    private ActivityResCopyBinding binding;
    private ContentResCopyBinding bindingInclude;

    private Toolbar toolbar;
    private TextView lastBackUp;
    private EditText backupListCap;
    private ListView filesList;
    private Button btnBackup;

    private String decData;
    private String backupDir;
    private String workingFile;
    /**
     * Path of the live database file, read by opening the writable database when the activity
     * object is created. It is the zip source on backup and the overwrite target on restore.
     */
    private final String DEFAULT_WORK_FILE = Db.getInstance().getWritableDatabase().getPath();
    /**
     * Ends with a separator, so names are appended directly: backupDir + "4__.bak" lands inside
     * this folder.
     */
    public static final String DEFAULT_BACKUP_FILE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/.filese/DataBase/";

    /**
     * Turned into the restore password by onCreate through Base64 decoding and decrypt; the result
     * goes to decData.
     */
    private final String PASS_TO_EX = "CwWuwIVaZ1dwpu8MoFHyDpRHP6NpVWu7rBe9swZybhk=\n";
    private final String BACKUP_FILE_TYPE = ".bak";
    /**
     * Slot limit for backUp: below it a new numbered file is made; at or above it the entry at
     * index 9 of sortedBackupList is overwritten.
     */
    private int DEFAULT_MAX_BACKUPS = 10;
    /**
     * Multiplies Long.compare to sort newest first; for lastModified 100 and 200, compare gives
     * -1, times -1 gives 1, so the file at 100 sorts after 200.
     */
    private final int SORT_ORDER = -1;

    /**
     * Parallel to the label list built in updateData: row i shows label i for file i. Rebuilt on
     * every updateData call.
     */
    private List<File> sortedBackupList = null;
    /**
     * Shared with the tasks: the zip input on backup, the archive on restore.
     */
    private File source = null;
    /**
     * Shared with the tasks: the archive written on backup, the live database path on restore;
     * also read by checkIfCantRewriteFiles.
     */
    private File destination = null;

    public static final String RES_COPY_ONLY_SELECT = "res_copy_only_select";
    /**
     * Set from the RES_COPY_ONLY_SELECT extra; when true, tapping a row returns the file to the
     * caller instead of restoring it, and the send controls are hidden.
     */
    private boolean onlySelect = false;
    /**
     * Toggled by the menu; when true, updateData appends the per-user runtime backups after the
     * public-folder ones.
     */
    private boolean showRuntimeBackups = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            binding = ActivityResCopyBinding.inflate(getLayoutInflater());
            bindingInclude = binding.include;

            setUrgentContentViewWithBinding(binding.getRoot());
            // Must run before setSupportActionBar, because toolbar stays null until initBindings
            // assigns it.
            initBindings();
            setSupportActionBar(toolbar);

            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            setTitle(getResources().getString(R.string.backup_dialog_title));
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getBoolean yields false when the extra is absent, so a plain launch opens in
                // restore mode.
                onlySelect = bundle.getBoolean(RES_COPY_ONLY_SELECT);
            }
            if (onlySelect) {
                backupListCap.setText(getString(R.string.backup_selected_hint));
            }
            if (btnBackup != null) {
                btnBackup.setOnClickListener(v -> backUp());
            }

            // Any exception in these steps goes to ErrorHandler and skips the rest, so decData is
            // only set if updateData completed.
            updateData();
            // The constant's UTF-16LE bytes are Base64-decoded and decrypted; restore compares
            // typed passwords against this plaintext.
            decData = decrypt(Base64.decode(PASS_TO_EX.getBytes("UTF-16LE"), Base64.DEFAULT));
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_backups, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The four restore items map to day offsets 0 to 3 before today, which sendPackBackups
        // matches against runtime backup folder dates.
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            case R.id.action_restore_2_day_before_yesterday: {
                // The message joins the menu label with back_part2 minus its first character.
                sendPackBackups(3, getString(R.string.backup_menu_restore_2_day_before_yesterday) + getString(R.string.back_part2).substring(1));
                return true;
            }
            case R.id.action_restore_day_before_yesterday: {
                sendPackBackups(2, getString(R.string.backup_menu_restore_day_before_yesterday) + getString(R.string.back_part2).substring(1));
                return true;
            }
            case R.id.action_restore_yesterday: {
                sendPackBackups(1, getString(R.string.backup_menu_restore_yesterday) + getString(R.string.back_part2).substring(1));
                return true;
            }
            case R.id.action_restore_today: {
                sendPackBackups(0, getString(R.string.backup_menu_restore_today) + getString(R.string.back_part2).substring(1));
                return true;
            }
            case R.id.action_show_runtime_backups: {
                showRuntimeBackups = !showRuntimeBackups;
                updateData();
                return true;
            }
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * On OK, collects every runtime backup archive dated exactly `days` calendar days from today
     * and hands the path list to FeedbackActivity, then closes this screen. Cancel only dismisses.
     */
    private void sendPackBackups(long days, final String message) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(R.string.sendings);
        dialog.setMessage(message);
        dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), v -> {
            dialog.dismiss();
            Intent intnt = new Intent(ResCopyActivity.this, FeedbackActivity.class);
            List<String> files = new ArrayList<>();
            File root = new File(BackupRuntime.BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid() + File.separator);
            if (root.exists() && root.listFiles() != null) {
                // Today is truncated to local midnight so the difference below counts whole
                // calendar days.
                Calendar cal_1 = Calendar.getInstance();
                cal_1.set(Calendar.HOUR_OF_DAY, 0);
                cal_1.set(Calendar.MINUTE, 0);
                cal_1.set(Calendar.SECOND, 0);
                cal_1.set(Calendar.MILLISECOND, 0);

                // Runtime backup folders are named by their creation time in milliseconds
                for (File f : root.listFiles()) {
                    try {
                        Calendar cal_2 = Calendar.getInstance();
                        cal_2.setTimeInMillis(Long.parseLong(f.getName()));
                        cal_2.set(Calendar.HOUR_OF_DAY, 0);
                        cal_2.set(Calendar.MINUTE, 0);
                        cal_2.set(Calendar.SECOND, 0);
                        cal_2.set(Calendar.MILLISECOND, 0);
                        // Example: a folder from two days ago, truncated to midnight, differs from
                        // today's midnight by 172800000 ms; divided by 86400000 that gives 2,
                        // matching days = 2. Math.abs makes a date the same distance ahead match
                        // too.
                        long daysBetween = (Math.abs(cal_2.getTimeInMillis() - cal_1.getTimeInMillis()) / (24 * 60 * 60 * 1000));
                        if (daysBetween == days) {
                            files.add(f.getAbsolutePath() + File.separator + "_.bak");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The list is sent even when empty, and FeedbackActivity still starts.
            intnt.putExtra("feedback_backup_files_list", (ArrayList<String>) files);
            startActivity(intnt);
            finish();

        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The AES key is the 16-byte MD5 digest of a fixed string's UTF-16LE bytes, used with ECB and
     * PKCS7 padding. The plaintext bytes are read back as UTF-16LE.
     */
    public static String decrypt(byte[] ciphertext) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("md5");
        byte[] key = sha.digest("KEY_PLACEHOLDER".getBytes("UTF-16LE"));
        Key aesKey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);
        byte[] text = cipher.doFinal(ciphertext);
        return new String(text, "UTF-16LE");
    }

    /**
     * Rebuilds the list each time: resets the folder and database paths, collects .bak files from
     * the public folder and optionally the runtime folders, sets the last-backup label and
     * attaches a new adapter.
     */
    private void updateData() {
        backupDir = DEFAULT_BACKUP_FILE;
        workingFile = DEFAULT_WORK_FILE;

        sortedBackupList = new ArrayList<>();

        // listFiles returns null when the folder is missing; the list then stays empty and the
        // label shows the never-backed-up text.
        final File[] files = new File(backupDir).listFiles();
        final List<String> fileNames = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, (object1, object2) ->
                    Long.compare(object1.lastModified(), object2.lastModified()) * SORT_ORDER);

            for (File file : files) {
                final String fileName = file.getName();
                // Sorting happens before this filter, so kept .bak files stay newest first; other
                // files are dropped.
                if (fileName.endsWith(BACKUP_FILE_TYPE)) {
                    sortedBackupList.add(file);
                    fileNames.add(fileName);
                }
            }
        }
        if (showRuntimeBackups) {
            // Runtime backups live in one folder per backup under the user's GUID; each folder
            // holds its archive as "_.bak".
            File root = new File(BackupRuntime.BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid() + File.separator);
            if (root.exists() && root.listFiles() != null) {
                final File[] files1 = root.listFiles();
                if (files1 != null) {
                    Arrays.sort(files1, (object1, object2) ->
                            Long.compare(object1.lastModified(), object2.lastModified()) * SORT_ORDER);
                }

                SimpleDateFormat sdf = new SimpleDateFormat(C.dateTimeFormat);
                for (File f : files1) {
                    // The label comes from the folder name read as epoch milliseconds and
                    // formatted with C.dateTimeFormat. A non-numeric name throws out of
                    // updateData, since this loop has no try.
                    String formattedDate = "AutoBackup_" + sdf.format(Long.parseLong(f.getName())) + BACKUP_FILE_TYPE;
                    if (formattedDate.endsWith(BACKUP_FILE_TYPE)) {
                        sortedBackupList.add(new File(f.getAbsolutePath() + File.separator + "_.bak"));
                        fileNames.add(formattedDate);
                    }
                }
            }
        }

        // Public-folder entries are added first, so when any exist the label names the newest of
        // them, whatever the runtime backups' age.
        if (sortedBackupList.isEmpty()) {
            lastBackUp.setText(String.format("%s %s", getString(R.string.backup_last_backup),
                    getString(R.string.backup_if_never_backup)));
        } else {
            lastBackUp.setText(String.format("%s %s", getString(R.string.backup_last_backup),
                    sortedBackupList.get(0).getName()));
        }

        filesList.setAdapter(new FilesArrayAdapter(this, sortedBackupList, fileNames));
    }

    /**
     * Relies on updateData having set workingFile, backupDir and sortedBackupList. It only picks a
     * destination and asks for confirmation; LoadDataTask does the copying.
     */
    private void backUp() {
        source = new File(workingFile);
        File backupDirForChecking = new File(backupDir);
        // mkdirs' result is ignored; a folder that can't be made surfaces later as a failed zip.
        if (!backupDirForChecking.exists()) {
            //noinspection ResultOfMethodCallIgnored
            backupDirForChecking.mkdirs();
        }
        // If the database file is missing, nothing is shown at all.
        if (source.exists()) {
            final StringBuilder message =
                    new StringBuilder(getString(R.string.backup_ask_for_general));
            message.append("\n");
            int sizeOfSortedBackupList = sortedBackupList.size();
            // The count includes runtime entries when they are shown. Example: 3 entries give
            // "4__.bak".
            if (sizeOfSortedBackupList < DEFAULT_MAX_BACKUPS) {
                destination = new File(backupDir + (sizeOfSortedBackupList + 1)
                        + "__.bak");
                // From API 30, if the numbered name already exists, a name built from the current
                // date and time is used instead.
                if(checkIfCantRewriteFiles()) {
                    destination = new File(backupDir + Convert.getSqlDateTimeFromCalendarForBackup(Calendar.getInstance()) + ".bak");
                }
                message.append(getString(R.string.backup_ask_for_file)).append(" [").append(destination.getName()).
                        append("] ").append(getString(R.string.backup_ask_for_creation_file));
            } else {
                // At the limit, the tenth entry of the newest-first list is reused as the target.
                destination = sortedBackupList.get(DEFAULT_MAX_BACKUPS - 1);
                message.append(getString(R.string.backup_ask_for_file)).append(" [").
                        append(destination.getName()).append("] ").
                        append(getString(R.string.backup_ask_for_overwritten_file));
            }
            CustomDialog.CustomDialogButton[] buttons = {
                    new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_base_yes), (dialog, which) -> {
                        try {
                            // The old file is removed before zipping; if deletion fails, an
                            // attention dialog appears and no task starts.
                            if ((destination.exists() && !destination.delete())) {
                                throw new IOException();
                            }

                            // In guide mode a blocking guide dialog is shown and no archive is
                            // written; the deletion above has already happened.
                            if (getSharedStorage().isGuideModeEnabled()) {
                                GuideModeDialog.showBlockingGuideDialog(this);
                            } else {
                                LoadDataTask loadDataTask = new LoadDataTask(LoadDataTask.class.getName());
                                loadDataTask.execute();
                            }

                        } catch (IOException exception) {
                            CustomDialog.show(this, getString(R.string.dialog_base_attention),
                                    "Destination file already exists! Couldn't delete destination file!");
                        }
                    }
                    )};
            CustomDialog.show(this, getString(R.string.backup_dialog_title), message.toString(), buttons);
        }
    }

    /**
     * Returns false below API 30; otherwise true when the current destination exists. It reads the
     * destination field, so it must run after that is assigned.
     */
    private boolean checkIfCantRewriteFiles() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        } else {
            return destination.exists();
        }
    }

    /**
     * Sets the chosen archive as source and the live database path as destination, then asks for
     * confirmation and a password; only a match with decData starts UnzipDataTask.
     */
    private void restore(final File selectedBackup) {
        source = selectedBackup;
        destination = new File(workingFile);
        final StringBuilder message = new StringBuilder(getString(R.string.backup_ask_for_restore_general));
        message.append("\n").append(getString(R.string.backup_ask_for_file)).append(" [")
                .append(source.getName()).append("] ").append(getString(R.string.backup_ask_for_restore_from_to))
                .append(" [").append(destination.getAbsolutePath()).append("]\n");

        CustomDialog.CustomDialogButton[] buttons = {

                new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_base_yes),
                        (dialog, which) -> new com.afollestad.materialdialogs.MaterialDialog.Builder(ResCopyActivity.this)
                                .title(getString(R.string.attention))
                                .content(getString(R.string.enter_password_backup))
                                .inputType(InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                                .input(null, null, (dialog1, input) -> {
                                })
                                .negativeText(getString(R.string.enter_password_backupcansel))
                                .onNegative((dialog12, which12) -> dialog12.dismiss())
                                .cancelable(false)
                                .onPositive((dialog13, which1) -> {
                                    // autoDismiss(false) keeps the dialog open after a wrong
                                    // password so the user can retry after the toast. The empty
                                    // input callback leaves checking to this handler.
                                    if (dialog13.getInputEditText() != null) {
                                        if (dialog13.getInputEditText().getText().toString().equals(decData)) {
                                            dialog13.dismiss();
                                            UnzipDataTask unzipTask = new UnzipDataTask(UnzipDataTask.class.getSimpleName());
                                            unzipTask.execute();
                                        } else {
                                            Toast.makeText(ResCopyActivity.this,
                                                    getString(R.string.pass_incorect), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .autoDismiss(false).show()
                )
        };
        CustomDialog.show(this, getString(R.string.backup_dialog_title), message.toString(), buttons);
    }

    /**
     * Runs in three hooks: onPreExecute shows a non-cancelable progress dialog, doInBackground
     * zips source into destination, onPostExecute refreshes the list and closes the dialog.
     */
    class LoadDataTask extends CoroutinesWorker<Void, Void, Void> {

        private SpotsDialog progressDialog;

        public LoadDataTask(String logTag) {
            super(logTag);
        }

        @Override
        public void onPreExecute() {
            // The null check keeps a second onPreExecute call on the same task from stacking
            // another dialog.
            if (progressDialog == null) {
                progressDialog = new SpotsDialog(ResCopyActivity.this, getResources().getString(R.string.copy_data));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                Archivator.zipFile(source.getAbsolutePath(), destination.getAbsolutePath(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                // Refreshing re-reads the folder, so the new archive shows at the top of the list.
                updateData();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                super.onPostExecute(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Replaces the database directory with the archive's contents. doInBackground records any
     * failure in failed, and onPostExecute reads it to choose between an error dialog and the
     * restart prompt.
     */
    class UnzipDataTask extends CoroutinesWorker<Void, Void, Void> {

        private SpotsDialog progressDialog;

        private boolean failed = false;

        public UnzipDataTask(String tag) {
            super(tag);
        }

        @Override
        public void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new SpotsDialog(ResCopyActivity.this, getString(R.string.restore_backup));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The live file is removed first; failing that throws, marks the task failed and
                // leaves the directory untouched.
                if ((destination.exists() && !destination.delete())) {
                    throw new IOException("Destination file already exists! Couldn't delete destination file!");
                }
                // The whole parent directory of the database is then deleted, so extraction starts
                // from an empty folder.
                FileUtils.deleteDir(new File(Objects.requireNonNull(destination.getParent())));
                Archivator.unZipAll(source.getAbsolutePath(), destination.getAbsolutePath());
                // After extraction, Files and the database are updated: user_version is set to a
                // fixed value, and set again when the user confirms the restart.
                Files.setVisitsAndFilesFromBackup();
                Db.getInstance().execSQL("PRAGMA user_version = 966;", null);
            } catch (Exception e) {
                failed = true;
                e.printStackTrace();
                ErrorHandler.catchError("Error on file operation: ", e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // Close the dialog
                    progressDialog.dismiss();
                }

                // On failure only the error dialog appears and there is no restart prompt.
                if (failed) {
                    CustomDialog.show(ResCopyActivity.this, getString(R.string.dialog_base_attention), "Error on file operation!!!");
                    super.onPostExecute(result);
                    return;
                }

                // On success the user must confirm a restart, which relaunches StartActivity and
                // exits the app.
                final MaterialDialog dialog = new MaterialDialog(ResCopyActivity.this);
                dialog.setTitle(getString(R.string.message_box_warning));
                dialog.setMessage(getString(R.string.message_box_need_restart));
                dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), v -> {
                    try {
                        Db.getInstance().execSQL("PRAGMA user_version = 966;", null);
                        dialog.dismiss();

                        Intent i = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
                        // CLEAR_TOP with NEW_TASK starts StartActivity with the current user and
                        // "isStepsNeed" set.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
                        i.putExtra("isStepsNeed", true);
                        startActivity(i);
                        ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
                        ExitDialogs.onAppExit(((StartActivity) RenbevioContext.getInstance().getContext()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialog.show();
                super.onPostExecute(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * After confirmation, returns the file's absolute path under "backupPa" with RESULT_OK and
     * finishes; the caller reads it from its activity result.
     */
    private void selectFileBackUp(final File file) {

        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(R.string.backup_dialog_title);
        dialog.setMessage(getString(R.string.backup_ask_for_selected) + " [" + file.getName() + "] ?");
        dialog.setPositiveButton(getString(R.string.dialog_base_yes), view -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("backupPa", file.getAbsolutePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        dialog.setNegativeButton(getString(R.string.cancel), view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Binds each row from two parallel lists; the labels list is also passed to ArrayAdapter, so
     * the row count equals the label count.
     */
    private class FilesArrayAdapter extends ArrayAdapter<String> {

        private final Activity context;
        private final List<File> files;
        private final List<String> labels;

        FilesArrayAdapter(Activity context, List<File> files, List<String> labels) {
            super(context, R.layout.backup_list_item, R.id.label, labels);
            this.context = context;
            this.files = files;
            this.labels = labels;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated once and their child views cached in a ViewHolder tag;
            // recycled rows reuse the cached views.
            if (view == null) {
                LayoutInflater inflater = context.getLayoutInflater();
                view = inflater.inflate(R.layout.backup_list_item, null, true);
                holder = new ViewHolder();
                holder.labelText = view.findViewById(R.id.label);
                holder.sizeText = view.findViewById(R.id.size_label);
                holder.dateText = view.findViewById(R.id.date_label);
                holder.buttonSendBackup = view.findViewById(R.id.buttonSendBackup);
                holder.inf_lay = view.findViewById(R.id.inf_lay);
                holder.linearLayoutSendTo = view.findViewById(R.id.linearLayoutSendTo);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final String label = labels.get(position);
            // files and labels share indexes; for a runtime entry the file is the inner "_.bak",
            // so size and date describe the archive.
            final File file = files.get(position);

            holder.labelText.setText(label);
            holder.sizeText.setText(FileUtils.getFileSize(file));
            holder.dateText.setText(FileUtils.getFileDate(file));

            // Listeners are set on every bind because a recycled row may still hold another file's
            // handlers.
            holder.labelText.setOnClickListener(v -> {
                if (onlySelect) {
                    selectFileBackUp(file);
                } else {
                    restore(file);
                }

            });
            holder.inf_lay.setOnClickListener(v -> {
                if (onlySelect) {
                    selectFileBackUp(file);
                } else {
                    restore(file);
                }
            });


            // In select-only mode the send area is hidden. Otherwise the send button forwards just
            // this file's path under "backupPa" to FeedbackActivity and closes the screen.
            if (onlySelect) {
                holder.linearLayoutSendTo.setVisibility(View.GONE);
            } else {
                holder.buttonSendBackup.setOnClickListener(
                        view1 -> {
                            final MaterialDialog dialog = new MaterialDialog(context);
                            dialog.setTitle(R.string.sendings);
                            dialog.setMessage(getString(R.string.par_back1)
                                    + label + getString(R.string.back_part2));
                            dialog.setPositiveButton(context.getResources().getString(R.string.dialog_base_ok), v -> {
                                dialog.dismiss();
                                Intent intnt = new Intent(ResCopyActivity.this, FeedbackActivity.class);
                                intnt.putExtra("backupPa", file.getAbsolutePath());
                                startActivity(intnt);
                                finish();
                            });
                            dialog.setNegativeButton(context.getResources().getString(R.string.cancel), v -> dialog.dismiss());
                            dialog.show();
                        }
                );
            }
            return view;
        }
    }

    /**
     * Copies view references from the bindings; the toolbar comes from the outer layout and the
     * rest from the included content. Must run before any of these fields are used.
     */
    @Override
    public void initBindings() {
        toolbar = binding.toolbar;
        lastBackUp = bindingInclude.lastBackUp;
        backupListCap = bindingInclude.backupListCap;
        filesList = bindingInclude.backupList;
        btnBackup = bindingInclude.btnBackUp;
    }

    /**
     * Holds one row's view lookups so getView calls findViewById only when inflating.
     */
    static class ViewHolder {
        private TextView labelText;
        private TextView sizeText;
        private TextView dateText;
        private ImageButton buttonSendBackup;
        private LinearLayout inf_lay;
        private LinearLayout linearLayoutSendTo;
    }

}
