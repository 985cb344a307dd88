/*
 * Shows the stored photo records in a grid and copies all of their files into a folder the user
 * picks. The toolbar save action opens a folder chooser that starts in the app's internal files
 * directory. Picking a folder either shows the guide-mode blocking dialog or starts LoadDataTask
 * with that folder. The task shows a non-cancelable progress dialog and copies each file from
 * Files.getAllFiles() to a dated .jpg name in the folder. It then dismisses the dialog and toasts
 * the folder path, and a granted result for request code 13 reopens the chooser.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.obsez.android.lib.filechooser.ChooserDialog;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.GridViewAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.guide.GuideModeDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.springframework.util.FileCopyUtils;

public class MyPhotosActivity extends RenbevioActivity {
    /**
     * Only compared in onRequestPermissionsResult; a granted answer for this code reopens the
     * folder chooser.
     */
    private static final int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any failure while building the screen goes to ErrorHandler instead of crashing onCreate,
        // which can leave the grid empty or only partly set up.
        try {
            super.onCreate(savedInstanceState);

            setUrgentContentView(R.layout.activity_my_photos);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            setTitle(getString(R.string.my_photos_title));

            GridView gridView = findViewById(R.id.gridPhotos);
            // создаем адаптер
            GridViewAdapter adapter = new GridViewAdapter(this,
                    R.layout.grid_photo_item_layout, Files.getAllFiles());

            // присваиваем адаптер списку
            gridView.setAdapter(adapter);
        }catch (Exception ex)
        {
            ErrorHandler.catchError(ex);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar arrow goes through onBackPressed, so the System.gc() call there runs
                // for it too.
                onBackPressed();
                return true;
            case R.id.action_photo_save:
            {
                addFileChooserFragment();
                return true;
            }
            default: return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE:

                // An empty grantResults array means the request was interrupted, so only an
                // explicit grant of the first permission reopens the chooser.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addFileChooserFragment();
                }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_photos_menu, menu);
        return true;
    }

    private void addFileChooserFragment()
    {
        // The filter shows directories only and hides hidden entries, so the chosen path is a
        // folder; browsing starts in the app's internal files directory.
        new ChooserDialog(this)
                .withFilter(true, false, new String[0])
                .withOptionResources(R.string.create_folder, R.string.deleet, R.string.visit_start_visit_cancel, R.string.create)
                .withStartFile(App.getApp().getFilesDir().getAbsolutePath())
                .withResources(R.string.save_photo, R.string.visit_start_visit_select, R.string.visit_start_visit_cancel)
                .withChosenListener(
                        (path, pathFile)-> {
                            // In guide mode nothing is copied; the blocking guide dialog is shown
                            // instead.
                            if (getSharedStorage().isGuideModeEnabled()) {
                                GuideModeDialog.showBlockingGuideDialog(this);
                            } else {
                                Toast.makeText(MyPhotosActivity.this, "FOLDER: " + path, Toast.LENGTH_SHORT).show();
                                // The chosen folder is the task's single argument: doInBackground
                                // reads it as strings[0] and returns it to onPostExecute.
                                new LoadDataTask("CopyFiles").execute(path);
                            }
                        }
                )
                .build()
                .show();
    }

    // асинхронный таск с прогресс диалогом
    private class LoadDataTask extends CoroutinesWorker<String, Void, String>
    {
        /**
         * Created lazily in onPreExecute and dismissed in onPostExecute; the null check keeps a
         * repeated onPreExecute on the same task from stacking a second dialog.
         */
        private SpotsDialog progressDialog = null;

        public LoadDataTask(String callerIdentifier)
        {
            super(callerIdentifier);
        }

        //Функция вызывается до выполнения Async Task
        @Override
        public void onPreExecute()
        {
            if (progressDialog == null) {
                progressDialog = new SpotsDialog(MyPhotosActivity.this, MyPhotosActivity.this.getResources().getString(R.string.copy_data));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                ArrayList<Files> files = Files.getAllFiles();
                Calendar now = Calendar.getInstance();
                // One timestamp is taken for the whole batch, so all copies share the same date
                // prefix and differ only by their index.
                String date = Convert.dateTimeToStringForP(now);

                for (int i = 0; i  < files.size(); i++) {
                    try
                    {
                        // Target name is folder/date[i].jpg, so the third record becomes
                        // date[2].jpg; the extension is .jpg whatever the source is, and a file
                        // already at that name is overwritten by FileCopyUtils.
                        String pathTo = strings[0] + "/"+date+"["+i+"].jpg";
                        File toFile = new File(pathTo);
                        File fromFile = new File(files.get(i).getFilePath());
                        FileCopyUtils.copy(fromFile, toFile);
                    }catch (Exception e){
                        // A failed copy is only logged and the loop moves on to the next file.
                        e.printStackTrace();
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // The folder is returned even if some or all copies failed, so the final toast does
            // not report failures.
            return strings[0];
        }

        @Override
        public void onPostExecute(String result)
        {
            try {
                // Dismisses only a dialog that is still showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MyPhotosActivity.this, getString(R.string.files_copy_to)+" "+result, Toast.LENGTH_LONG).show();
                super.onPostExecute(result);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        System.gc();
        super.onBackPressed();
    }
}
