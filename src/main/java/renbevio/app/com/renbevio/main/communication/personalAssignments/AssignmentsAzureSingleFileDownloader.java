/*
 * Downloads one personal-assignment photo from the "persassign-photos" blob container into the
 * app's files directory. It hands the resulting File, or null, to a delegate on the main thread.
 * The SAS token comes from RenbevioContext, where AssignmentsAzureKeysUtils stores it. Any failure
 * clears that token and starts a new token request, so a later download can succeed.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.os.AsyncTask;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.io.File;
import java.io.FileOutputStream;

public class AssignmentsAzureSingleFileDownloader extends AsyncTask<String, Void, File> {

    public interface AsyncResponse {
        void processFinish(File output);
    }
    private final String id;
    private final int type;
    private final AsyncResponse delegate;
    private FilesPersAssignment filePA;

    /**
     * filePA may be null, in which case the record is looked up from paId and typ in the
     * background. response must not be null, because onPostExecute calls it without a check.
     */
    public AssignmentsAzureSingleFileDownloader(FilesPersAssignment filePA, int typ, String paId, AsyncResponse response){
        this.id = paId;
        this.delegate = response;
        this.type = typ;
        this.filePA = filePA;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected File doInBackground(String... params) {
        try {
            if (filePA == null){
                // Takes only the first record; an empty result throws and follows the catch path.
                filePA = FilesPersAssignment.getFilesUrlByIdPA(id, type).get(0);
            }

            StorageCredentialsSharedAccessSignature storageCredentialsSharedAccessSignature =
                    new StorageCredentialsSharedAccessSignature(RenbevioContext.getInstance().getTokenForAzureAssignForBlob());
            CloudStorageAccount storageAccount = new CloudStorageAccount(storageCredentialsSharedAccessSignature, true, "core.windows.net", NetworkURLs.AZURE_Q);

            CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
            blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
            CloudBlobContainer container = blobClient.getContainerReference("persassign-photos");

            String imageName = filePA.getFilePath().substring(filePA.getFilePath().lastIndexOf("/") + 1);
            // The local copy keeps the blob's file name, so "/a/b/p.jpg" is saved as the files dir
            // plus "/.filese/PAFiles/p.jpg".
            String storexPath = App.getApp().getFilesDir() + "/.filese/PAFiles/" + imageName;

            CloudBlockBlob blockBlob = container.getBlockBlobReference(RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/" + imageName);
            if(blockBlob.exists()) {
                File output = new File(storexPath);
                blockBlob.download(new FileOutputStream(output));
                return output;
            }
            // A missing blob yields null and leaves the token untouched.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the token before the refresh means readers see null until the new token
            // arrives, or for good if the refresh fails.
            RenbevioContext.getInstance().setTokenForAzureAssignForBlob(null);
            AssignmentsAzureKeysUtils.refreshAssignmentAzurePhotoKey();
            return null;
        }

    }

    @Override
    protected void onPostExecute(File result) {
        super.onPostExecute(result);
        delegate.processFinish(result);
    }
}
