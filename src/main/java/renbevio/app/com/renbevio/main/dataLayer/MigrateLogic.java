/*
 * Runs the database upgrade one version at a time and collects any error text the per-version
 * scripts return or throw. If anything was collected, a dialog that can't be dismissed is shown.
 * In it the user must first archive the current database to public Documents storage. Only then
 * can they reset, which deletes the database and cache and restarts at StartActivity. The
 * collected StringBuilder is the only data passed from the upgrade to the dialog. The reset button
 * stays disabled until the backup has run, which keeps backup before reset.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Archivator;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.util.Calendar;
import java.util.concurrent.Executors;

public class MigrateLogic {

    public static final int DATABASE_VERSION = 1014;
    public static final int DATABASE_LAST_VERSION = 910;



    /**
     * Walks every version from oldVersion + 1 up to and including newVersion, so every version in
     * between is visited. For example, going from 905 to 910 calls migrations for 906, 907, 908,
     * 909 and 910. Versions 908 and 909 have no script and add nothing. When newVersion is not
     * greater than oldVersion, nothing runs and no dialog appears.
     */
    public static void onUpgradeLogic(SQLiteDatabase db, int oldVersion, int newVersion) {
        StringBuilder mig_result = new StringBuilder();
        int version = oldVersion;

        if (newVersion > version) {
            // The pre-increment makes the first pass use oldVersion + 1, so oldVersion itself is
            // never migrated again.
            while (newVersion >= ++version) {
                System.out.println("DbMigration: SQLite: - " + version);

                // A script that throws is caught per version, so later versions still run. Its
                // exception text joins the collected errors and makes the dialog appear.
                try {
                    mig_result.append(
                            migrations(db, version)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    mig_result.append(e.toString());
                }

                Log.d("onUpgrade", "DataBase up ALTER");
            }
        }

        // The dialog appears only for a non-empty result from any version. Scripts that return an
        // empty string leave the upgrade silent.
        if (!TextUtils.isEmpty(mig_result)) {
            showErrorDialog(mig_result);
        }
    }



    /**
     * Builds the upgrade-error dialog on the current activity, with the collected error text as
     * its content. cancelable(false) and autoDismiss(false) keep it on screen after either button
     * is pressed, so the positive button can unlock the negative one.
     */
    public static void showErrorDialog(StringBuilder mig_result) {
        final Activity ac = App.getCurrentActivity();
        MaterialDialog dialog = new MaterialDialog.Builder(ac)
                .title(ac.getString(R.string.dialog_error_update_title))
                .content(mig_result)
                .positiveText(ac.getString(R.string.dialog_error_update_pos))
                .negativeText(ac.getString(R.string.dialog_error_update_neg))
                .cancelable(false)
                .autoDismiss(false)
                .onPositive((dialog1, which) -> {
                    // A spinner that can't be cancelled covers the dialog while the backup runs on
                    // a separate single-thread executor, which keeps the file work off the main
                    // thread.
                    final SpotsDialog splashD = new SpotsDialog(ac, ac.getString(R.string.dialog_error_update_res_cop));
                    splashD.setCancelable(false);
                    splashD.show();
                    // Captured on the main thread so the background task can post dialog changes
                    // back to it, because dialog views may only be touched from that thread.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    Executors.newSingleThreadExecutor().execute(() -> {

                        Files.setVisitsAndFilesFromBackup();

                        String sourcePath = Db.getInstance().getWritableDatabase().getPath();

                        // The archive name begins with a timestamp from the backup date formatter.
                        // Backups taken at different times therefore get separate files under
                        // Documents/.filese/DataBase.
                        String outPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/.filese/DataBase/"
                                + Convert.getSqlDateTimeFromCalendarForBackup(Calendar.getInstance())
                                + "renbevio_backup_fromUpdate.bak";
                        Archivator.zipFile(sourcePath, outPath, true);

                        // Once the archive call returns, this runs back on the main thread: it
                        // hides the spinner if it is still showing and enables the reset button
                        // for the first time.
                        handler.post(() -> {
                            if (splashD.isShowing()) splashD.dismiss();

                            dialog1.getActionButton(DialogAction.NEGATIVE).setEnabled(true);
                        });

                    });

                })
                .onNegative((dialog1, which) -> {
                    // Any exception during the reset is only printed, and the dialog stays open.
                    try {
                        // The network token is read before the cache directory and database are
                        // deleted. It is written back just before StartActivity is launched, so
                        // the restart sees the same token.
                        String tkn = EncryptedPreferences.INSTANCE.getNetworkToken();
                        DocHelper.deleteDirectory(ac.getCacheDir());

                        // Removes the database named renbevio.db through the activity context,
                        // including its associated files.
                        ac.deleteDatabase("renbevio.db");

                        // CLEAR_TOP and NEW_TASK start StartActivity with a cleared stack. The
                        // intent carries a flag marking the start as coming from this dialog, plus
                        // the current user, and ExitDialogs.onAppExit then runs on the old
                        // activity.
                        Intent intent = new Intent(ac, StartActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("fromDialogUpdate", true);
                        intent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
                        EncryptedPreferences.INSTANCE.setNetworkToken(tkn);
                        App.getCurrentActivity().startActivity(intent);
                        ExitDialogs.onAppExit(ac);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .show();
        // the reset option stays disabled until a backup has been made
        dialog.getActionButton(DialogAction.NEGATIVE).setEnabled(false);

    }



    /**
     * Maps one schema version to its upgrade script and returns that script's error text. Versions
     * without a case, such as 781, 903 or anything above 910, return an empty string, so stepping
     * through them has no effect. Exceptions thrown by scripts are not caught here; onUpgradeLogic
     * catches them.
     */
    private static String migrations(SQLiteDatabase db, int version) {
        String errors;

        switch (version) {

            case 777:
                errors = MigrateScripts.upgradeVersion_2_40_0(db);
                break;

            case 778:
                errors = MigrateScripts.upgradeVersion_2_40_1(db);
                break;

            case 779:
                errors = MigrateScripts.upgradeVersion_2_40_2(db);
                break;

            case 780:
                errors = MigrateScripts.upgradeVersion_2_40_3(db);
                break;

            case 782:
                errors = MigrateScripts.upgradeVersion_2_40_4(db);
                break;

            case 783:
                errors = MigrateScripts.upgradeVersion_2_40_5(db);
                break;

            case 792:
                errors = MigrateScripts.upgradeVersion_2_41_0(db);
                break;

            case 794:
                errors = MigrateScripts.upgradeVersion_2_41_1(db);
                break;

            case 795:
                errors = MigrateScripts.upgradeVersion_2_41_2(db);
                break;

            case 801:
                errors = MigrateScripts.upgradeVersion_2_43_0(db);
                break;

            case 802:
                errors = MigrateScripts.upgradeVersion_2_45_0(db);
                break;

            case 803:
                errors = MigrateScripts.upgradeVersion_2_45_1(db);
                break;

            case 804:
                errors = MigrateScripts.upgradeVersion_2_46_0(db);
                break;

            case 805:
                errors = MigrateScripts.upgradeVersion_2_46_1(db);
                break;

            case 806:
                errors = MigrateScripts.upgradeVersion_2_47_0(db);
                break;

            case 807:
                errors = MigrateScripts.upgradeVersion_2_47_1(db);
                break;

            case 811:
                errors = MigrateScripts.upgradeVersion_2_48_0(db);
                break;

            case 818:
                errors = MigrateScripts.upgradeVersion_2_48_1(db);
                break;

            case 819:
                errors = MigrateScripts.upgradeVersion_2_49_0(db);
                break;

            case 820:
                errors = MigrateScripts.upgradeVersion_2_49_1(db);
                break;

            case 821:
                errors = MigrateScripts.upgradeVersion_2_50_0(db);
                break;

            case 822:
                errors = MigrateScripts.upgradeVersion_2_50_1(db);
                break;

            case 827:
                errors = MigrateScripts.upgradeVersion_2_51_0(db);
                break;

            case 883:
                errors = MigrateScripts.upgradeVersion_2_51_1(db);
                break;

            case 895:
                errors = MigrateScripts.upgradeVersion_2_54_0(db);
                break;

            case 896:
                errors = MigrateScripts.upgradeVersion_2_54_1(db);
                break;

            case 897:
                errors = MigrateScripts.upgradeVersion_2_55_0(db);
                break;

            case 899:
                errors = MigrateScripts.upgradeVersion_2_58_0(db);
                break;

            case 900:
                errors = MigrateScripts.upgradeVersion_900(db);
                break;

            case 901:
                errors = MigrateScripts.upgradeVersion_901(db);
                break;

            case 902:
                errors = MigrateScripts.upgradeVersion_902(db);
                break;

            case 904:
                errors = MigrateScripts.upgradeVersion_904(db);
                break;

            case 905:
                errors = MigrateScripts.upgradeVersion_905(db);
                break;

            case 906:
                errors = MigrateScripts.upgradeVersion_906(db);
                break;

            case 907:
                errors = MigrateScripts.upgradeVersion_907(db);
                break;

            case 910:
                errors = MigrateScripts.upgradeVersion_910(db);
                break;

            default:
                errors = "";
                break;

        }

        return errors;
    }

}
