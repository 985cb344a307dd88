/*
 * Downloads a list of storage files and reports the progress either as sticky bus events or in a
 * modal progress dialog, depending on showEvents. The constructor checks the list, announces the
 * start, and begins the downloads right away, so a built instance is already running.
 * startDownloadFiles turns each StorageFile into a request, and the library's progress and error
 * callbacks call publishProgress. When the last file is counted, they call finishDownload.
 * finishDownload records downloaded point photos through the DAO, refreshes a documents list if
 * one is attached, and ends with a finish event, a restart dialog or a toast.
 */
package renbevio.app.com.renbevio.main.communication;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.builder.MultiFileDownloader;
import com.krishna.fileloader.listener.MultiFileDownloadListener;
import com.krishna.fileloader.request.MultiFileLoadRequest;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapter;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForTT;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFile;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.communication.apk_sync.FinishSyncLogic;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;

public class FilesDownloader {

    /**
     * Created only in dialog mode. In event mode it stays null, so the dialog updates and the
     * dismiss are skipped.
     */
    private MaterialDialog mProgressDialog;
    private final Activity context;
    private final ArrayList<StorageFile> urlList;
    /**
     * Assigned only when there is at least one request. With an empty list it stays null.
     */
    private MultiFileDownloader multiFileDownloader;
    private final ListView lvFiles;
    private final boolean needRestart;
    /**
     * Chooses the reporting channel for start, progress and finish alike.
     */
    private final boolean showEvents;
    /**
     * Lazy, so the DAO is resolved only when point photos are recorded after the downloads.
     */
    private final Lazy<PointsOfSalePhotoDao> pointsPhotoDao;

    public FilesDownloader(Lazy<PointsOfSalePhotoDao> pointsPhotoDao,
                           final ArrayList<StorageFile> urlList,
                           final Activity context,
                           final ListView listViewFiles,
                           final boolean needRestart,
                           final boolean showEvents) {
        // A null list fails at once. An empty list is allowed and finishes immediately.
        if (urlList == null) throw new IllegalArgumentException("DownloadFilesFromServer::constructor - urlList cant be null");
        this.pointsPhotoDao = pointsPhotoDao;

        this.context    = context;
        this.urlList    = urlList;
        this.lvFiles = listViewFiles;
        this.needRestart = needRestart;
        this.showEvents = showEvents;

        if(showEvents) {
            // postSticky keeps this start event so that a subscriber registering later still
            // receives it.
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_STARTED).percentage(0).build());
        } else {
            displayProgressDialog();
        }

        // Called last, after the fields and the dialog are ready, because an empty list reaches
        // finishDownload inside this call.
        startDownloadFiles();
    }

    /**
     * In dialog mode the views are updated on the UI thread, and only when the progress bar exists
     * and is shown.
     */
    private void publishProgress(final int percentage, final String fileName, Context context) {

        if(showEvents){
            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                    .typeResult(LoadEventHandler.LOAD_STARTED)
                    .message(fileName)
                    .percentage(percentage)
                    .build());
        } else {
            ((Activity) context).runOnUiThread(() -> {

                if (mProgressDialog != null) {
                    final View view = mProgressDialog.getCustomView();
                    if (view != null) {
                        ProgressBar pb = view.findViewById(R.id.pb);
                        if (pb != null && pb.isShown()) {
                            pb.setProgress(percentage);
                            ((TextView)view.findViewById(R.id.textPB)).setText(String.format("%s%%", String.valueOf(percentage)));
                            ((TextView)view.findViewById(R.id.fileName)).setText(fileName);
                        }
                    }
                }

            });
        }
    }

    /**
     * Builds one request per StorageFile, in list order. The error callback relies on that order
     * when it maps progress back to a file.
     */
    private void startDownloadFiles() {

        List<MultiFileLoadRequest> fileUrls = new ArrayList<>();

        for(int i = 0; i < urlList.size(); i++) {
            String serverPath    = urlList.get(i).getName().contains("https://")
                    ?urlList.get(i).getName()
                    :NetworkURLs.FILES_DOWNLOAD_SERVER + urlList.get(i).getFolderID() + "/" + urlList.get(i).getName();
            // Non-photo files go into a subfolder named after their folder. Point photos share one
            // flat directory instead.
            String localPath = "/.filese/MediaFiles/"+urlList.get(i).getFolderName()+File.separator;
            if (urlList.get(i).getFileType() == DocHelper.FileType.POINT_PHOTO)
                localPath = "/.filese/pointsPhoto/";
            fileUrls.add(new MultiFileLoadRequest(serverPath, localPath, 1, true));
        }

        // With no requests, the finish step runs directly, because no callback would ever fire.
        if(fileUrls.size() > 0) {
            multiFileDownloader = FileLoader.multiFileDownload(context); // pass activity context

            multiFileDownloader.fromDirectory(Environment.DIRECTORY_DOWNLOADS, 1).progressListener(
                    new MultiFileDownloadListener() {
                        @Override
                        public void onProgress(File downloadedFile, int progress, int totalFiles) {
                            try {
                                // progress counts finished files, so 3 of 4 gives 75.0, which is
                                // cast down to 75.
                                float uploadPercent = progress * 100f / totalFiles;
                                // The file name is URL-decoded for display, so "my%20doc.pdf"
                                // becomes "my doc.pdf". A malformed escape is caught below, and
                                // the finish step still runs.
                                publishProgress((int) uploadPercent, context.getString(R.string.file) + URLDecoder.decode(downloadedFile.getName(), "UTF-8"), context);

                                // The finish step runs only when the last file has been counted.
                                if (progress == totalFiles) finishDownload();

                            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                e.printStackTrace();
                                // A failure in name decoding must not block the final finish step,
                                // so the check is repeated here.
                                if (progress == totalFiles) finishDownload();
                            }
                        }

                        @Override
                        public void onError(Exception e, final int progress) {
                            e.printStackTrace();
                            // Here the percentage uses the request list size rather than a library
                            // total, and progress is treated as a one-based position in urlList.
                            context.runOnUiThread(() -> {
                                try {
                                    float uploadPercent = progress * 100f / urlList.size();
                                    publishProgress((int) uploadPercent, urlList.get(progress-1).getName().substring(urlList.get(progress-1).getName().lastIndexOf("/")+1), context);
                                    if (progress == urlList.size()) finishDownload();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            });
                            super.onError(e, progress);
                        }
                    }
            ).loadMultiple(fileUrls);
        }
        else {
            finishDownload();
        }
    }

    /**
     * The dialog is created once, cannot be dismissed by the user, and its negative button cancels
     * the downloads.
     */
    private void displayProgressDialog() {
        try {

            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .customView(R.layout.layout_dialog_sync_files, false)
                        .negativeText(R.string.cancelist)
                        .onNegative((dialog, which) -> cancelLoad())
                        .show();
            }

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the downloader built in startDownloadFiles.
     */
    public void cancelLoad() {
        multiFileDownloader.cancelLoad();
    }

    // Once the file is downloaded, run this method
    private void finishDownload() {
        try {

            // Point photos are recorded only when a DAO was supplied.
            if (pointsPhotoDao != null)
                setPointPhotosDownloaded();

            // Resets the shared current documents directory to the root before the list below is
            // refreshed.
            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = DocHelper.DOCUMENTS_ROOT_DIRECTORY;

            if(lvFiles != null) {
                if(lvFiles.getAdapter() instanceof DocumentsAdapter) {
                    DocumentsAdapter adapter = (DocumentsAdapter) lvFiles.getAdapter();
                    adapter.refreshDocumentsList(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
                }
            }

            // This check has its own try, so a failure here still lets the dialog close and the
            // finish notice appear.
            try {
                if(lvFiles != null && lvFiles.getAdapter() instanceof DocumentsAdapterForTT){
                    DocumentsAdapterForTT adapter = (DocumentsAdapterForTT) lvFiles.getAdapter();
                    adapter.refreshDocumentsList(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // In event mode the finish is reported only by events, and no dialog or toast is
            // shown.
            if(showEvents) {
                setFinishDownloadState();
            } else {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                // The restart dialog can only be closed with its OK button, which runs the
                // finish-sync logic. Without a restart, a toast is shown instead.
                if(needRestart) {
                    new MaterialDialog.Builder(context)
                            .customView(R.layout.layout_dialog_sync_finish_recive, false)
                            .positiveText(context.getResources().getString(R.string.dialog_base_ok))
                            .cancelable(false)
                            .onPositive((dialog, which) -> onPressFinishLoad())
                            .show();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.sync_done), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes one DAO update for each point-photo entry. All other file types are skipped.
     */
    private void setPointPhotosDownloaded() {
        for(int i = 0; i < urlList.size(); i++) {
            StorageFile file = urlList.get(i);
            if (file.getFileType() == DocHelper.FileType.POINT_PHOTO) {
                // Keeps the part after the last "/", so "x/y/p.jpg" gives "p.jpg". A name without
                // "/" is kept whole.
                String fileName = file.getName().substring(file.getName().lastIndexOf("/")+1);
                // A negative attribute number selects the attribute-photo update, which also gets
                // the full name and that number.
                if(file.getAttributeNumber() < 0) {
                    pointsPhotoDao.getValue().setAttributePhotoDownloaded(file.getId(), file.getName(), DocHelper.POINT_PHOTOS_DIRECTORY + fileName, file.getAttributeNumber());
                } else {
                    pointsPhotoDao.getValue().setPhotoDownloaded(file.getId(), DocHelper.POINT_PHOTOS_DIRECTORY + fileName);
                }
            }
        }
    }

    private void onPressFinishLoad() {
        FinishSyncLogic.onFinishSync();

    }
    private void setFinishDownloadState() {
        // With additional sync enabled, a dialog request is posted instead of the finish event,
        // and needRestart is not passed on.
        if(LocalSettings.isEnableAdditionalTTSync()) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.SHOW_DIALOG_LOAD_OTHER_POINTS).build());
        } else  {
            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                    .typeResult(LoadEventHandler.LOAD_FINISH)
                    .needRestart(needRestart)
                    .build());
        }
    }
}
