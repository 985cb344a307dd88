/*
 * Records online recognition progress in the local file and result tables and reports the outcome
 * to the UI. The two status setters write one status per photo name and, for statuses 3, 4 and 7,
 * end the session through clearRecognitionSession. processResults stores each returned product
 * result against the photo's JPG file name, advances each photo's status and closes the session.
 * It then posts event type 9 when any result arrived, or sets file status 5 and posts type 10 when
 * none did.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ResultOnlineRecognition;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecognitionOnlineResponse;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.Result;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.model.PrevPhotoEventHandler;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.List;

public class ResultOnlineRecognitionHandler {

    /**
     * Exceptions are printed and swallowed, so a failure partway leaves the remaining photos
     * unchanged and the session not cleared. An empty list still clears the session for statuses
     * 3, 4 and 7.
     */
    public static void setStatusOnlineRecognition(Context context, List<CameraResult> listPhoto, int statusToRecognition) {

        try {
            for (CameraResult curFile : listPhoto) {
                Files.updateFileStatusRecognitionFromDbByUrl(false, curFile.getPhotoName(), statusToRecognition);
            }
            if(statusToRecognition == 3 || statusToRecognition == 7 || statusToRecognition == 4) {
                clearRecognitionSession(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the list variant but for one photo, and without the try, so exceptions reach the
     * caller.
     */
    public static void setStatusOnlineRecognitionForOnePhoto(Context context, CameraResult cameraResult, int statusToRecognition) {

        Files.updateFileStatusRecognitionFromDbByUrl(false, cameraResult.getPhotoName(), statusToRecognition);
        if(statusToRecognition == 3 || statusToRecognition == 7 || statusToRecognition == 4) {
            clearRecognitionSession(context);
        }
    }

    /**
     * Must run on the main thread, because MutableLiveData.setValue requires it.
     * newRecognitionResult becomes true only if some item has at least one Result; an item with an
     * empty result list still gets its two status writes.
     */
    public static void processResults(List<RecognitionOnlineResponse> response, MutableLiveData<PrevPhotoEventHandler> resultEvent) {
        boolean newRecognitionResult = false;
        for (int i = 0; i < response.size(); i++) {
            RecognitionOnlineResponse item = response.get(i);
            String photoPath = FileUtils.getFileNameJPGFromURL(item.getPhotoPath());

            for (Result r : item.getResult()) {
                ResultOnlineRecognition.insertNewResultOnlineRecognition(photoPath, new ResultOnlineRecognition(photoPath, r.getProductId(), r.getProductId(), r.getQuantity()));
                newRecognitionResult = true;
            }

            // Each photo gets two writes, status 2 and then status 6, in this order.
            Files.updateFileStatusRecognitionFromDbByUrl(true, photoPath, 2);
            Files.updateFileStatusRecognitionFromDbByUrl(true, photoPath, 6);
        }
        Files.closeFilesNewRecognitionSession();    //все фото отмечаем, что текущая сессия завершена


        if (newRecognitionResult) {
            SharedStorage.setLong(App.getApp(), "online_recognition_need_set_results", 1);
            SharedStorage.setLong(App.getApp(), "time_finish_wait_online_recognition", 0);
            SharedStorage.setInteger(App.getApp(), "online_recognition_need_preview_result", 0);

            resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(9).build());
        }
        else {
            // With no results at all, updateFileStatuses is called with 5 and the dialog
            // preference is set to 3 before event type 10 is posted.
            Files.updateFileStatuses(5);
            SharedStorage.setLong(App.getApp(), "online_recognition_need_preview_result_dialog", 3L);

            resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(10).build());
        }

    }

    /**
     * Deletes the stored new recognition products, closes the files' session and sets the
     * scheduler preference to false, in that order.
     */
    public static void clearRecognitionSession(Context context) {
        ResultOnlineRecognition.deleteNewRecognitionProducts();
        Files.closeFilesNewRecognitionSession();
        SharedStorage.setBoolean(context, "online_recognition_get_result_state_scheduler", false);
    }
}
