/*
 * Downloads one StorageFile into app-private storage while a modal dialog shows percentage
 * progress, then refreshes whichever document adapter the given ListView holds. Constructing the
 * object does all the work: it builds and shows the dialog, then starts a DownloadTask. The task's
 * progress callbacks feed publishProg, and its result string decides between error cleanup and
 * finishDownload. The dialog field is state shared between the outer class and the task, and it
 * must exist before the task starts because its cancel listener is attached right after. Local
 * paths come from mediaFile, which both the task and the cancel and error cleanup use, so they
 * agree on which file to write or delete.
 */
package renbevio.app.com.renbevio.main.communication.single_requests;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapter;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForQuestion;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForTT;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFile;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class FilesSingleDownloader {


    private MaterialDialog mProgressDialog;
    private final StorageFile fileToDown;
    private final android.widget.ListView lvFiles;
    private final Context context;

    /**
     * A null file is rejected up front, but the context and list are stored unchecked; a null list
     * only skips the refresh in finishDownload. The dialog is displayed before the download starts
     * so that startDownloadFiles attaches its cancel listener to a non-null dialog.
     */
    public FilesSingleDownloader(StorageFile fileToD,Context cnx, android.widget.ListView lvfiles) {
        if (fileToD == null) {
            throw new IllegalArgumentException("DownloadFilesFromServer::constructor - urlList cant be null");
        }
        context = cnx;
        fileToDown=fileToD;
        lvFiles=lvfiles;
        displayProgressDialog();
        startDownloadFiles();
    }


    /**
     * Update progress of download in progress dialog
     *
     * @param percentage % of download complete
     */
    private void publishProg(final int percentage) {
        // Progress is written only while the bar is visible. A missing dialog or custom view
        // silently drops the update, and any exception is only logged.
        try {
            if (mProgressDialog != null) {
                final View customView = mProgressDialog.getCustomView();
                if (customView == null) return;

                final ProgressBar progressBar = customView.findViewById(R.id.pb);
                if (progressBar != null && progressBar.isShown()) {
                    progressBar.setProgress(percentage);
                    final TextView textTV = customView.findViewById(R.id.textPB);
                    // Shows for example 25 as "25%", because the doubled percent sign is the
                    // format escape for a literal percent.
                    textTV.setText(String.format("%s%%", String.valueOf(percentage)));
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts download of the file
     */
    private void startDownloadFiles() {
        try {
            DownloadTask dt = new DownloadTask(context);
            dt.execute(fileToDown);
            // Cancelling the dialog, which the negative button does through dialog.cancel(), stops
            // the task and deletes the partly written file at the same path the task writes to.
            mProgressDialog.setOnCancelListener(dialogInterface -> {
                dt.cancel(true);
                try {
                    mediaFile(fileToDown).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // If creating or starting the task throws, finishDownload still runs, so the dialog is
            // dismissed and the list refreshed.
            e.printStackTrace();
            finishDownload();
        }
    }

    /**
     * Display progress dialog when downloading file(s)
     */
    private void displayProgressDialog() {
        try {
            // The dialog is built only once, so the second call from onPreExecute just re-shows
            // the existing dialog and resets the label. cancelable(false) blocks back-press and
            // outside-touch dismissal, which leaves the negative button as the way to cancel.
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .customView(R.layout.layout_dialog_sync_file_single, false)
                        .negativeText(R.string.cancelist)
                        .onNegative((dialog, which) -> {
                            dialog.cancel();
                        }).show();
            }
            mProgressDialog.show();
            if (mProgressDialog != null) {
                View customView = mProgressDialog.getCustomView();
                if (customView == null) return;

                final ProgressBar progressBar = customView.findViewById(R.id.pb);
                if (progressBar != null && progressBar.isShown()) {
                    final TextView textTV = customView.findViewById(R.id.textPB);
                    textTV.setText(String.format("%s%%", String.valueOf(0)));
                    try {
                        // The name is URL-decoded for display, so for example "a%20b.pdf" shows as
                        // "a b.pdf"; if decoding throws, the label is left as it is.
                        final String decodedFileName = URLDecoder.decode(fileToDown.getName(), "UTF-8");
                        final TextView fileName = customView.findViewById(R.id.fileName);
                        fileName.setText(decodedFileName);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Downloads the file in the background
     */
    private class DownloadTask extends CoroutinesWorker<StorageFile, Integer, String>{
        private final Context context;


        DownloadTask(Context context) {
            super("DownloadTaskFile");
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            displayProgressDialog();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            publishProg(progress[0]);
        }

        @Override
        public void onPostExecute(String result) {
            // The dialog is dismissed before the result is checked. A non-null result is an error
            // message, which is shown while the partial file is deleted; null means success and
            // runs finishDownload.
            mProgressDialog.dismiss();

            try{
                if (result != null) {
                    Toast.makeText(context, "Download error: " + result, Toast.LENGTH_LONG).show();
                    mediaFile(fileToDown).delete();
                } else {
                    Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
                    finishDownload();
                }

            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(StorageFile... sFile) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                final String fileName = sFile[0].getName().replace(" ", "%20");
                String urll = fileName;
                if (!sFile[0].getName().contains("https://")) {
                    urll = NetworkURLs.FILES_DOWNLOAD_SERVER + sFile[0].getFolderID() + "/" + fileName;
                }

                final URL url = new URL(urll);
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                // FileOutputStream does not create missing parent directories, so they are created
                // first; if opening still fails, the exception comes back as the error string.
                final File outFile = mediaFile(sFile[0]);
                outFile.getParentFile().mkdirs();
                output = new FileOutputStream(outFile);

                // Copies in 4 KB chunks and checks for cancellation before each write, so a
                // cancelled task stops within one chunk and returns null.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    // total is a long, so total * 100 cannot overflow for large files; for example
                    // 2048 of 8192 bytes publishes 25. When no length is reported, no progress is
                    // published at all.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, including the IOException mediaFile throws for a path outside its
                // base, is returned as the exception's text and becomes the error result.
                return e.toString();
            } finally {
                // Streams are closed here on every exit path, including the early returns for
                // non-200 responses and for cancellation. Close errors are ignored so that
                // disconnect still runs.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }
    }

    /**
     * Resolves the local path as filesDir/.filese/MediaFiles/folderName/name. Both paths are
     * canonicalised, and the result must lie under the base directory. A name such as "../../x"
     * that resolves outside it raises IOException instead of returning a path.
     */
    private static File mediaFile(StorageFile storageFile) throws IOException {
        final File baseDir = new File(App.getApp().getFilesDir().getAbsolutePath() + "/.filese/MediaFiles/");
        final File file = new File(baseDir, storageFile.getFolderName() + File.separator + storageFile.getName());
        final String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file path: " + storageFile.getName());
        }
        return file;
    }

    /**
     * Refreshes whichever of the three adapter types the list holds, dismisses the dialog if it is
     * still showing, and shows a success toast. Exceptions are only logged.
     */
    private void finishDownload(){
        try{
            String currentDeleteDirectory = DocHelper.CURRENT_DOCUMENTS_DIRECTORY;
            // When dir string ends with /, the trailing slash is removed
            if (currentDeleteDirectory.endsWith("/")) {
                // For example "docs/sub/" becomes "docs/sub"; only the single last slash is
                // removed.
                currentDeleteDirectory = currentDeleteDirectory.substring(0, currentDeleteDirectory.lastIndexOf("/"));
            }

            // Refresh UI list, only when the ListView shows documents
            if (lvFiles != null && lvFiles.getAdapter() instanceof DocumentsAdapter) {
                ((DocumentsAdapter) lvFiles.getAdapter()).refreshDocumentsList(currentDeleteDirectory);
            }
            if (lvFiles != null && lvFiles.getAdapter() instanceof DocumentsAdapterForTT) {
                ((DocumentsAdapterForTT) lvFiles.getAdapter()).refreshDocumentsList(currentDeleteDirectory);
            }

            // The question adapter takes no directory and is only told that its data changed.
            if (lvFiles != null && lvFiles.getAdapter() instanceof DocumentsAdapterForQuestion) {
                ((DocumentsAdapterForQuestion) lvFiles.getAdapter()).notifyDataSetChanged();
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }
            Toast.makeText(context, context.getString(R.string.file_download_ok), Toast.LENGTH_LONG).show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


}
