/*
 * Uploads personal-assignment photos not yet sent, from both the main file table and the reserve
 * table, to the "persassign-photos" blob container using a SAS token given at construction.
 * doInBackground builds the blob client and uploads each pending file under the user's schema
 * folder. It marks each uploaded record sent once its blob is confirmed to be non-empty.
 * onPostExecute then marks the reserve records sent, but only on overall success, and reports to
 * the listener. The reserve list is kept in a field so that both phases see the same list.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.os.AsyncTask;
import android.util.Log;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.BlobProperties;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPAReserve;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

public class AssignmentsAzureSendFilesTask extends AsyncTask<String, Void, Boolean> {
    /**
     * SAS token string; nothing in this class refreshes it, so the caller must pass a valid one.
     */
    private final String tk;
    private RequestCallBackListener callBackListener;
    private ArrayList<FilesPersAssignment> revervePA = new ArrayList<>();
    public AssignmentsAzureSendFilesTask(String token){
        tk = token;
    }

    public void setCallBackListener(RequestCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            StorageCredentialsSharedAccessSignature storageCredentialsSharedAccessSignature =
                    new StorageCredentialsSharedAccessSignature(tk);

            // HTTPS account whose name is NetworkURLs.AZURE_Q, authenticated only by the SAS
            // token.
            CloudStorageAccount storageAccount = new CloudStorageAccount(storageCredentialsSharedAccessSignature, true, "core.windows.net", NetworkURLs.AZURE_Q);

            CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
            // 280000 ms, that is 280 seconds per request, applied as the client's default.
            blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
            CloudBlobContainer container = blobClient.getContainerReference("persassign-photos");

            ArrayList<FilesPersAssignment> toSend = FilesPersAssignment.getNotSendFilesForNewPA();
            revervePA = FilesPAReserve.getNotSendFilesPAReserve();
            if (!revervePA.isEmpty()){
                toSend.addAll(revervePA);
            }
            FilesPersAssignment.sendPhotoLog("Synchronization FilesPersonalAssignment");

            // A failure on any one file stops the loop and returns false; files uploaded earlier
            // keep their sent mark.
            for (int i = 0; i < toSend.size(); i++) {
                try {
                    Log.d("PersonalAssign photo","start sending");
                    // This is checked once per file. If the container is missing, the task
                    // returns false.
                    if (container.exists()) {
                        FilesPersAssignment filesModel = toSend.get(i);
                        // Records already flagged 1 are skipped, so running the task again does
                        // not upload them again.
                        if (filesModel.getSentAzure() != 1){
                            // The blob name is the schema plus the file name, so the path
                            // "/data/p/img1.jpg" under schema "s1" becomes "s1/img1.jpg". A path
                            // without "/" is used whole, because lastIndexOf returns -1.
                            CloudBlockBlob blockBlob = container.getBlockBlobReference(
                                    RenbevioContext.getInstance().getUserRenbevio().getSchemaName()+"/"+ filesModel.getFilePath().substring(filesModel.getFilePath().lastIndexOf("/") + 1)
                            );
                            BlobProperties pro = blockBlob.getProperties();
                            pro.setContentType("image/jpeg");
                            blockBlob.uploadFromFile(filesModel.getFilePath());
                            String blobUri = blockBlob.getStorageUri().getPrimaryUri().toString();

                            if (blockBlob.exists()) {
                                BlobProperties pro2 = blockBlob.getProperties();
                                long length = pro2.getLength();

                                // A zero-length blob is left unmarked, so that file is tried again
                                // on the next run.
                                if (length > 0) {
                                    filesModel.markFileSendToAzure(blobUri);
                                }
                            }
                        }

                    } else {
                        return false;
                    }
                } catch (Exception e) {

                    ErrorHandler.catchError(e);
                    Log.e("Er","Error in as send file-" + (toSend.get(i).getFilePath()));
                    return false;
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
            e.printStackTrace();
            return false;
        }
        return true;
    }
    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Without a listener nothing is reported, and the reserve records stay unmarked even after
        // a successful upload.
        if (callBackListener != null){
            if (result){
                FilesPAReserve.markFilesPAReserveSend(revervePA);
                callBackListener.onSendFinish(0);
            } else {
                callBackListener.onSendError(new Exception("Error send pa photos"));
            }
        }
    }
}
