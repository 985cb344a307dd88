/*
 * Shows the documents stored on the device in one of three modes chosen by an intent extra, and
 * opens or downloads the entry the user taps. onCreate sets the layout and creates one directory
 * per server folder. filldata then builds the adapter for the current mode and search text on a
 * worker thread. A main-thread Handler attaches that adapter, installs the click listener once and
 * closes the loading dialog. Menu actions either sort the shown paths or sync the server file list
 * through the inherited view model, then compare it with the files on disk. The mode, the search
 * text and the static current directory in DocHelper are shared by adapter choice, clicks and
 * sorting.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapter;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForQuestion;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForTT;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFile;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFolders;
import renbevio.app.com.renbevio.main.clean.presentation.activity.myfiles.StorageFilesCleanActivity;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.FilesDownloader;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.single_requests.FilesSingleDownloader;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFilesActivity extends StorageFilesCleanActivity implements SearchView.OnQueryTextListener{

    /**
     * Intent extra keys, plus the three accepted values of the hierarchy type extra; onCreate
     * falls back to the default mode when the type is missing.
     */
    public static final String ARG_QUEST_ITEM_ID = "quest_item_id",
            ARG_POINT_OF_SALE_EXT_ID = "point_of_sale_ext_id",
            ARG_FILES_HIERARCHY_TYPE = "files_hierarchy_type",
            TYPE_FILES_HIERARCHY_DEFAULT = "default",
            TYPE_FILES_HIERARCHY_QUESTION = "for_quest_item_id",
            TYPE_FILES_HIERARCHY_ANK = "from_ank";

    /**
     * Only the adapter matching argHierarchyType is built by filldata and attached to the list;
     * the other two fields stay null.
     */
    private DocumentsAdapter adapterDoc;
    private DocumentsAdapterForTT adapterDocTT;
    private DocumentsAdapterForQuestion adapterDocQuestion;
    private ListView filesVi;
    /**
     * Action codes for documentAction; onContextItemSelected passes a menu item id straight
     * through, so those ids are compared against these values.
     */
    private static final int
            OPEN = 0,
            RENAME = 1,
            DELETE = 2;
    /**
     * Loading dialog shown by showPD on each filldata call and cancelled by the Handler callback
     * after the adapter is attached.
     */
    private ProgressDialog pd;
    private SearchView searchView;
    /**
     * Full path of the tapped entry, read from the attached adapter's names array by list
     * position.
     */
    private String selectedDocument;
    /**
     * Flipped on every sort action: the first press sorts descending, the next ascending, and so
     * on.
     */
    private boolean sortRevers = false;
    /**
     * Spinner shown while the server sync runs; dismissed when the sync result arrives, or by
     * disPD after the file check.
     */
    private SpotsDialog progressDialog;
    /**
     * Search text passed to the default and ANK adapters; the question-mode adapter is built
     * without it.
     */
    private String searText = "";
    private Handler h;
    /**
     * The Handler runs after every filldata call, so this flag keeps the item click listener from
     * being installed more than once.
     */
    private boolean haveClickList = false;
    private String argHierarchyType = TYPE_FILES_HIERARCHY_DEFAULT, argQuestItemId = null, pointOfSaleExtId = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            Bundle bundle = getIntent().getExtras();


            if (bundle != null) {
                argQuestItemId = bundle.getString(ARG_QUEST_ITEM_ID);
                argHierarchyType = bundle.getString(ARG_FILES_HIERARCHY_TYPE);
                pointOfSaleExtId = bundle.getString(ARG_POINT_OF_SALE_EXT_ID, null);

                // getString returns null when the key is absent, and switching on a null String
                // throws NullPointerException, so the default mode is substituted.
                if (argHierarchyType == null){
                    argHierarchyType = TYPE_FILES_HIERARCHY_DEFAULT;
                }
            }


            // Question mode uses setBaseContentView and the other modes use setUrgentContentView;
            // both methods belong to the parent activity.
            switch (argHierarchyType) {

                case TYPE_FILES_HIERARCHY_QUESTION:

                    setTitle(getString(R.string.files_title_question));
                    setBaseContentView(R.layout.activity_my_files);

                    break;

                case TYPE_FILES_HIERARCHY_ANK:
                case TYPE_FILES_HIERARCHY_DEFAULT:
                default:

                    setTitle(getString(R.string.files_title));
                    setUrgentContentView(R.layout.activity_my_files);

                    break;
            }

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The current directory is a static field that outlives this activity, so it is reset
            // to the root each time the screen is created.
            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = DocHelper.DOCUMENTS_ROOT_DIRECTORY;
            filesVi = (ListView) findViewById(R.id.RAMSlist_list);


            // Makes sure every folder known from stored server data exists locally; for example, a
            // folder named A becomes DOCUMENTS_ROOT_DIRECTORY + "A/".
            StorageFolders.StorageFoldersList foldersWithFiles = StorageFolders.getFoldersWithFiles();
            String[] folders = new String[foldersWithFiles.size()];

            for (int i = 0; i < foldersWithFiles.size(); i++) {

                folders[i] = DocHelper.DOCUMENTS_ROOT_DIRECTORY+foldersWithFiles.get(i).getFolderName();
                File d = new File(folders[i]+"/");
                if (!d.exists()){
                    d.mkdirs();
                }
            }


        }catch (Exception e){
            // Any setup failure is only logged; the Handler is still created and filldata still
            // runs.
            e.printStackTrace();
        }

        // Created on the main thread without an explicit Looper, so the callback runs on the main
        // thread even though filldata posts from a worker thread.
        h = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
                try {

                    // Picks the adapter field for the current mode; filldata assigns that field
                    // before it sends the message.
                    switch (argHierarchyType){
                        case TYPE_FILES_HIERARCHY_ANK: filesVi.setAdapter(adapterDocTT);break;
                        case TYPE_FILES_HIERARCHY_QUESTION: filesVi.setAdapter(adapterDocQuestion);break;
                        default: filesVi.setAdapter(adapterDoc);break;
                    }

                    filesVi.setClickable(true);

                    if (!haveClickList){
                        filesVi
                                .setOnItemClickListener((parent, view, position, id) -> {

                                    // The names array is read from whichever adapter is attached
                                    // at click time, not from the fields, so it follows the latest
                                    // filldata and any sort.
                                    DocumentsAdapter adapterDocL;
                                    DocumentsAdapterForTT adapterDocTTL;
                                    DocumentsAdapterForQuestion adapterDocQuestionL;
                                    String[] documentsNamesListL = null;

                                    switch (argHierarchyType) {
                                        case TYPE_FILES_HIERARCHY_ANK:
                                            adapterDocTTL =  ((DocumentsAdapterForTT) filesVi.getAdapter());
                                            documentsNamesListL = adapterDocTTL.getDocumentsNamesList();
                                            break;
                                        case TYPE_FILES_HIERARCHY_QUESTION:
                                            adapterDocQuestionL =  ((DocumentsAdapterForQuestion) filesVi.getAdapter());
                                            documentsNamesListL = adapterDocQuestionL.getDocumentsNamesList();
                                            break;
                                        default:
                                            adapterDocL =  ((DocumentsAdapter) filesVi.getAdapter());
                                            documentsNamesListL = adapterDocL.getDocumentsNamesList();
                                            break;
                                    }

                                    if (documentsNamesListL != null) {
                                        try {
                                            // An out-of-range position or a failure while opening
                                            // is caught below and only logged.
                                            selectedDocument = documentsNamesListL[position];
                                            documentAction(OPEN);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                });
                        haveClickList = true;
                    }

			 } catch (Exception e) {
				 e.printStackTrace();
			 }
				// Runs even if attaching the adapter failed, so the non-cancelable dialog is still
				// closed.
				try {
					if (pd != null && pd.isShowing()) {
						pd.cancel();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returning false lets Handler also call its own handleMessage, which does nothing
				// in a plain Handler.
				return false;
			}
		});

        filldata();

    }


    /**
     * Each call shows the loading dialog, starts a new thread that constructs a fresh adapter for
     * the current mode, and replaces the matching field. The thread then signals the Handler.
     */
    private void filldata() {
        showPD();
        Thread personLoaderThread = new Thread(() -> {

            try {
                switch (argHierarchyType) {
                    case TYPE_FILES_HIERARCHY_ANK:
                        // The ANK adapter is built from the point of sale currently held by
                        // RenbevioContext and the search text.
                        adapterDocTT = new DocumentsAdapterForTT(MyFilesActivity.this, RenbevioContext.getInstance().getCurrentPointOfSale(), searText);
                        break;
                    case TYPE_FILES_HIERARCHY_QUESTION:
                        // The question adapter receives the quest item id and point-of-sale id
                        // from the intent extras; the search text is not passed.
                        adapterDocQuestion = new DocumentsAdapterForQuestion(this, argQuestItemId, pointOfSaleExtId);
                        break;
                    default:
                        adapterDoc = new DocumentsAdapter(MyFilesActivity.this, searText);
                        break;
                }


                // The message's what value is not read by the callback; only its arrival matters.
                if (h != null) {
                    h.sendEmptyMessage(1);
                }

            }catch (Exception e){
                // If an adapter constructor throws, no message is sent, so the Handler does not
                // run and does not cancel the loading dialog.
                e.printStackTrace();
            }

        });
        personLoaderThread.start();

    }


    /**
     * Reuses one dialog instance across calls; it is not cancelable, so the user cannot dismiss it
     * while a load is in progress.
     */
    private void showPD() {
        try{
            if (pd == null) {
                pd = new ProgressDialog(MyFilesActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
                pd.setMessage(getString(R.string.data_loading));
                pd.setTitle(R.string.finding);
                pd.setCancelable(false);
                pd.show();
            }else{
                pd.show();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_sort_files:
                // Sorts the names array returned by the attached adapter in String order, then
                // notifies the adapter. The entries are full paths, so "/root/B" comes before
                // "/root/a", because uppercase letters sort before lowercase.
                sortRevers = !sortRevers;

                switch (argHierarchyType) {

                    case TYPE_FILES_HIERARCHY_ANK:

                        if(((DocumentsAdapterForTT) filesVi.getAdapter()).getDocumentsNamesList() != null) {
                            if (sortRevers) {
                                Arrays.sort(((DocumentsAdapterForTT) filesVi.getAdapter()).getDocumentsNamesList(), Collections.reverseOrder());

                            } else {
                                Arrays.sort(((DocumentsAdapterForTT) filesVi.getAdapter()).getDocumentsNamesList());
                            }
                            ((DocumentsAdapterForTT) filesVi.getAdapter()).notifyDataSetChanged();
                        }

                        break;

                    case TYPE_FILES_HIERARCHY_QUESTION:

                        if(((DocumentsAdapterForQuestion) filesVi.getAdapter()).getDocumentsNamesList() != null) {

                            if (sortRevers) {
                                Arrays.sort(((DocumentsAdapterForQuestion) filesVi.getAdapter()).getDocumentsNamesList(), Collections.reverseOrder());
                            } else {
                                Arrays.sort(((DocumentsAdapterForQuestion) filesVi.getAdapter()).getDocumentsNamesList());
                            }
                            ((DocumentsAdapterForQuestion) filesVi.getAdapter()).notifyDataSetChanged();
                        }

                        break;

                    default:

                        if(((DocumentsAdapter) filesVi.getAdapter()).getDocumentsNamesList() != null) {
                            if (sortRevers) {
                                Arrays.sort(((DocumentsAdapter) filesVi.getAdapter()).getDocumentsNamesList(), Collections.reverseOrder());

                            } else {
                                Arrays.sort(((DocumentsAdapter) filesVi.getAdapter()).getDocumentsNamesList());
                            }
                            ((DocumentsAdapter) filesVi.getAdapter()).notifyDataSetChanged();
                        }

                        break;
                }

                return true;
            case R.id.action_check_server_files:

                // Syncing requires a network connection and a confirmation from the user; offline,
                // only a toast is shown.
                if (NetworkUtilsKt.isNetworkAvailable(this)) {
                    MaterialDialog materialDialog = new MaterialDialog(this);
                    materialDialog.setTitle(getString(R.string.files_sync));
                    materialDialog.setMessage(getString(R.string.files_sync_files));
                    materialDialog.setPositiveButton(getString(R.string.dialog_base_yes), view -> {
                        syncStorageFilesFromServer();
                        materialDialog.dismiss();
                    });
                    materialDialog.setNegativeButton(getString(R.string.dialog_base_cancel), view -> materialDialog.dismiss());
                    materialDialog.show();
                } else {
                    Toast.makeText(MyFilesActivity.this, getResources().getString(R.string.sync_not_online), Toast.LENGTH_LONG).show();
                }

                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The one-shot observer is attached before super.syncStorageFiles starts the request. On
     * success, FilesCheck compares the server list with local files; on failure, an error toast is
     * shown.
     */
    private void syncStorageFilesFromServer() {


        progressDialog = new SpotsDialog(this, getString(R.string.check_files));
        progressDialog.show();

        getStorageFilesViewModel().reobserve();
        getStorageFilesViewModel().observeOnce(getStorageFilesViewModel().getOnSyncReady(), info -> {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (info.isOk()) {
                new FilesCheck(FilesCheck.class.getSimpleName()).execute();

            } else {
                Toast.makeText(this, R.string.sync_error, Toast.LENGTH_LONG).show();
            }
        });

        ArrayList<String> pointsIds = SalerRoutes.getAllPointsRouteIdsByCurrentDay();

        // An empty route list is replaced with a single "0" entry, so the list handed to
        // syncStorageFiles is never empty.
        if (pointsIds.isEmpty()){
            pointsIds.add("0");
        }

        super.syncStorageFiles(pointsIds);
    }

    /**
     * Dismisses the sync spinner if it is still showing; errors are logged and ignored.
     */
    private void disPD(){
        try{
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }




    // Collects server files that are missing locally, newer than the local copy, or differ in size.
    private class FilesCheck extends CoroutinesWorker<Void, Void, ArrayList<StorageFile>> {

        public FilesCheck(String taskId) {
            // The task id comes from FilesCheck.class.getSimpleName() at the call site.
            super(taskId);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public ArrayList<StorageFile> doInBackground(Void... voids) {

            ArrayList<StorageFile> filesFromApi = new ArrayList<>();
            try {
                // Creates the documents root if needed before listing it, so the listing has a
                // directory to walk.
                File file = new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY);

                if (!file.exists()){
                    file.mkdirs();
                }

                List<File> previouslyDownloadedFiles = FileUtils.getListFiles(new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY));
                Map<String, File> previouslyDownloadedFilesMap = new HashMap<>();

                if (previouslyDownloadedFiles != null) {
                    for (File fileFromList : previouslyDownloadedFiles) {
                        // Keys local files by parent folder name plus file name; for example,
                        // /root/Docs/a.pdf becomes "Docs/a.pdf". Files whose parent folders share
                        // a name map to the same key, and the last one listed is kept.
                        previouslyDownloadedFilesMap.put(fileFromList.getParentFile().getName() + File.separator + fileFromList.getPath().substring(fileFromList.getPath().lastIndexOf("/") + 1), fileFromList);
                    }
                }
                ArrayList<StorageFile> allFileFromApi = StorageFilesFromApi2.getAllFiles();

                for (int i = 0; i < allFileFromApi.size(); i++) {
                    // Builds the server key in the same folder/name form, keeping only the text
                    // after the last "/" of the server name so that URL-style names still match
                    // local files.
                    String fileKey = allFileFromApi.get(i).getFolderName() + File.separator + allFileFromApi.get(i).getName().substring(allFileFromApi.get(i).getName().lastIndexOf("/") + 1);

                    if (previouslyDownloadedFilesMap.containsKey(fileKey)) {
                        File file0 = previouslyDownloadedFilesMap.get(fileKey);
                        // Defaults to the current time, so when the local file no longer exists,
                        // only a server change time later than now counts as newer.
                        Date previousDate = new Date();

                        if (file0 != null && file0.exists()) {
                            previousDate = new Date(file0.lastModified());
                        }
                        if (new Date(Convert.getDateLong(allFileFromApi.get(i).getChangeDateTime())).after(previousDate)) {
                            filesFromApi.add(allFileFromApi.get(i));

                        }
                        if (file0 != null) {
                            String fileLink = !allFileFromApi.get(i).getName().contains("https://") ? NetworkURLs.FILES_DOWNLOAD_SERVER + allFileFromApi.get(i).getFolderID() + "/" + allFileFromApi.get(i).getName() : allFileFromApi.get(i).getName();
                            long downloadedFileSize = file0.length();
                            try {

                                URL url = new URL(fileLink);

                                // Opens one connection per matching local file, wrapped by
                                // Firebase Performance monitoring, only to read the server's
                                // content length.
                                URLConnection ucon = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                                if (ucon != null) {
                                    ucon.connect();
                                }

                                if (ucon != null) {
                                    // getContentLength returns -1 when the length is unknown,
                                    // which never equals a file length, so such a file is queued
                                    // again.
                                    if (downloadedFileSize != ucon.getContentLength()) {
                                        filesFromApi.add(allFileFromApi.get(i));
                                    }
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A server file with no local match is always queued for download.
                        filesFromApi.add(allFileFromApi.get(i));
                    }

                }
            }catch (Exception ex){
                // Any exception ends the loop; the files collected up to that point are still
                // returned.
                ex.printStackTrace();
            }

            return filesFromApi;

        }

        @Override
        public void onPostExecute(ArrayList<StorageFile> filesFromApi) {

            try {
                // Closes the sync spinner first. A non-empty list is handed to FilesDownloader;
                // otherwise a done toast is shown and the attached adapter, cast to
                // DocumentsAdapter, is refreshed from the root.
                super.onPostExecute(filesFromApi);
                disPD();
                if (!filesFromApi.isEmpty()) {
                    new FilesDownloader(null, filesFromApi, MyFilesActivity.this, filesVi, false, false);
                } else {
                    Toast.makeText(MyFilesActivity.this, getResources().getString(R.string.sync_done), Toast.LENGTH_LONG).show();
                    if (filesVi != null) {
                        DocumentsAdapter adapter = ((DocumentsAdapter) filesVi.getAdapter());

                        adapter.refreshDocumentsList(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }



    @Override
    public void onBackPressed() {
        // When the search field holds text, back collapses the search view instead of leaving the
        // screen.
        if (searchView != null) {
            if (!searchView.getQuery().toString().isEmpty()) {
                searchView.onActionViewCollapsed();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * For a directory, this stores it (with a trailing separator) as the current directory and
     * refreshes the attached adapter with that path; question mode also passes the quest item id.
     * Any other path goes to openOrDownloadFile.
     */
    private void documentAction(final int action)
    {
        switch(action)
        {
            case OPEN:
                File file = new File(selectedDocument);
                if(file.isDirectory())
                {
                    switch (argHierarchyType) {
                        case TYPE_FILES_HIERARCHY_ANK:
                            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = selectedDocument + File.separator;
                            ((DocumentsAdapterForTT) filesVi.getAdapter()).refreshDocumentsList(selectedDocument);
                            break;
                        case TYPE_FILES_HIERARCHY_QUESTION:
                            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = selectedDocument + File.separator;
                                ((DocumentsAdapterForQuestion) filesVi.getAdapter()).refreshDocumentsList(selectedDocument, argQuestItemId);
                            break;

                        default:
                            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = selectedDocument + File.separator;
                            ((DocumentsAdapter) filesVi.getAdapter()).refreshDocumentsList(selectedDocument);
                            break;
                    }
                }
                else
                {
                    openOrDownloadFile(selectedDocument);
                }
                break;
        }
    }

    /**
     * Opens the file if it is on disk. Otherwise, when online, it looks up the server record by
     * file name and last folder; for /root/Docs/a.pdf, that is name "a.pdf" plus the folder
     * DocHelper.getLastFolder returns. The record is then passed to FilesSingleDownloader.
     */
    public void openOrDownloadFile(final String filePath)
    {
    	
    	try{
    	
        	File file = new File(filePath);
            if(file.exists())
            {
                openDocument(filePath);
            }
            else if(NetworkUtilsKt.isNetworkAvailable(this))
            {
                String fileNamee = filePath.substring(filePath.lastIndexOf("/") + 1);
                String folderNamee = DocHelper.getLastFolder(filePath);
                StorageFile fileFromApi = StorageFilesFromApi2.getFileByName(fileNamee, folderNamee);
                new FilesSingleDownloader(fileFromApi, MyFilesActivity.this, filesVi);

            }
            else
            {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
            }
        
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    	}
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu item id is used directly as an action code for documentAction.
        documentAction(item.getItemId());
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_files, menu);

        final MenuItem item = menu.findItem(R.id.search_item);
        final MenuItem itemSort = menu.findItem(R.id.action_sort_files);
        final MenuItem itemSync = menu.findItem(R.id.action_check_server_files);

        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        // Integer.MAX_VALUE lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // In question mode the search, sort and sync actions are hidden, so their handlers never
        // run for that adapter type.
        if (argHierarchyType.equals(TYPE_FILES_HIERARCHY_QUESTION)){
            item.setVisible(false);
            itemSort.setVisible(false);
            itemSync.setVisible(false);
        }

        return true;
    }

    private void openDocument(final String path)
    {

        String extension;
        String type = "";
        try
        {
            // Takes the extension from the last dot, including the dot. For a path with no dot,
            // lastIndexOf gives -1, substring throws, and the extension becomes empty, so no MIME
            // type matches below.
            extension = path.substring(path.lastIndexOf("."));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            extension = "";
        }
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // Extensions are compared case-insensitively, so "/root/a.PDF" yields ".PDF" and the
            // type application/pdf; unknown extensions keep the empty type.
            if (".doc".equalsIgnoreCase(extension) || ".docx".equalsIgnoreCase(extension) || ".txt".equalsIgnoreCase(extension) || ".rtf".equalsIgnoreCase(extension)){
                type = "application/msword";
            }
            if (".pdf".equalsIgnoreCase(extension)){
                type = "application/pdf";
            }
            if (".xls".equalsIgnoreCase(extension) || ".xlsx".equalsIgnoreCase(extension)){
                type = "application/vnd.ms-excel";
            }
            if (".jpeg".equalsIgnoreCase(extension) || ".jpg".equalsIgnoreCase(extension) || ".png".equalsIgnoreCase(extension) ||
            		".gif".equalsIgnoreCase(extension)|| ".bmp".equalsIgnoreCase(extension)){
                type = "image/*";
            }
            if (Build.VERSION.SDK_INT >= 24) {
                Uri pathPU = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProv", new File(path));

                intent.setDataAndType(pathPU, type);
            }else{
                Uri pathU = Uri.fromFile(new File(path));

                intent.setDataAndType(pathU, type);
            }

            // Gives the viewing app read access to the content URI for this intent.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);
        }
        catch (Exception e)
        {
            // Failures, including the ActivityNotFoundException thrown when no app handles the
            // type, end in a toast naming the extension.
            e.printStackTrace();
            Toast.makeText(this, "no programs for " + extension, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting stores the query and rebuilds the adapter with it; the list is filtered only
        // on submit.
        searText = query;

        filldata();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Reloading happens only when the field is cleared, which brings back the unfiltered list;
        // other edits do not trigger a reload.
        if (newText.equals("")) {
            searText = newText;

            filldata();
        }
        return false;
    }
}
