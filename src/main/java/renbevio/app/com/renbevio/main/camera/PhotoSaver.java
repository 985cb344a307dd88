/*
 * Turns a captured photo path into a stored file record for a question, answer, scene and visit,
 * with a progress dialog shown around the work. onPreExecute shows the dialog. doInBackground
 * compresses and rotates the image, then records the resulting file with its MD5 checksum.
 * onPostExecute hides the dialog and calls the listener. The photoURL field carries the path
 * between these steps and is replaced by the processed path during the background step.
 */
package renbevio.app.com.renbevio.main.camera;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.files.PhotoEditorWorker;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.utils.MD5Checksum;

import java.io.File;

public class PhotoSaver extends PhotoEditorWorker<Void, Void, Void> {

    private final QuestItems processedQuestion;
    private final QuestAnswers processedQuestionAnswer;
    private final String sceneId;
    private final CameraResult cameraResult;
    private final Visits currentVisit;
    private final SavePhotoCallBackListener savePhotoCallBackListener;
    private String photoURL;
    private ProgressDialog pd;

    public PhotoSaver(String taskName, String photo, QuestItems processedQuestItem, QuestAnswers processedQuestAnswer, String sceneId,
                      Visits currentVisit, CameraResult cameraRes, SavePhotoCallBackListener savePhotoCallBack) {
        super(taskName);
        this.photoURL = photo;
        this.processedQuestion = processedQuestItem;
        this.processedQuestionAnswer = processedQuestAnswer;
        this.sceneId = sceneId;
        this.cameraResult = cameraRes;
        this.savePhotoCallBackListener = savePhotoCallBack;
        this.currentVisit = currentVisit;

    }

    @Override
    public void onPreExecute() {
        showProgressDialog();
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... params) {

        // An empty or null path only logs an error, and no record is created.
        if (!TextUtils.isEmpty(photoURL)) {

            // The PyTorch results are passed only when a camera result exists; otherwise the
            // helper receives null.
            photoURL = PhotoDrawHelper.compressAndRotatePhoto(photoURL, processedQuestion, cameraResult != null ? cameraResult.getPyTorchResults() : null);

            File file = new File(photoURL);

            // If the processed file is missing, nothing is recorded and nothing is logged.
            if (file.exists()) {
                Files files = new Files("quest photo", photoURL);
                // Any exception from the checksum read or from addNewFile is printed and
                // swallowed, so onSave cannot tell a failed save from a successful one.
                try {
                    files.addNewFile(processedQuestion, processedQuestionAnswer.getID(), sceneId, currentVisit, MD5Checksum.getMD5Checksum(file), cameraResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            Log.e("RENBEVIO_save_photo", "Path photo is empty");
        }
        return null;
    }

    private void hideProgressDialog() {
        try {
            // Dismisses only a dialog that exists and is showing, so this does nothing when
            // showProgressDialog never managed to create one.
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        // The dialog is built once from the activity App reports as current, and it cannot be
        // cancelled by the user. Any failure here, such as having no current activity, is printed
        // and ignored, so the save still proceeds without a dialog.
        try {
            if (pd == null) {
                pd = new ProgressDialog(App.getCurrentActivity());
                pd.setMessage(App.getCurrentActivity().getResources().
                        getString(R.string.dialog_load));

                pd.setCancelable(false);
            }
            pd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // The dialog is hidden before onSave runs, and a null listener is allowed.
        hideProgressDialog();
        if (savePhotoCallBackListener != null) {
            savePhotoCallBackListener.onSave();
        }
        super.onPostExecute(aVoid);
    }

    public static void savePhotoFile(String photoURL, QuestItems processedQuestion, QuestAnswers processedQuestionAnswer,
                                     String sceneId, Visits currentVisit, CameraResult cameraResult, SavePhotoCallBackListener savePhotoCallBackListener) {
        new PhotoSaver("savePhotoFile", photoURL, processedQuestion, processedQuestionAnswer, sceneId, currentVisit, cameraResult, savePhotoCallBackListener).execute();
    }

    /**
     * onSave carries no result and is called whether or not a file record was created.
     */
    public interface SavePhotoCallBackListener {
        void onSave();
    }
}
