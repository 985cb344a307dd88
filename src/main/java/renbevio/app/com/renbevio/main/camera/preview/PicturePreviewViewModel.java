/*
 * Turns a captured camera picture into preview, saved-file, panorama and online-recognition
 * outcomes, and reports each one as a PrevPhotoEventHandler whose numeric typeResult goes to the
 * single resultEvent LiveData. A new picture is first checked for empty data and, if the setting
 * is on, for blur on a worker thread, with the result posted back to the main looper. Saving
 * writes the picture to the CameraResult's photo path and then either emits a saved event, runs
 * the Stitch worker whose output goes to onPanoramaCreate, or starts recognition. Recognition
 * fetches a SAS token, uploads each photo to an Azure blob container, and then asks the injected
 * use case for results. The final outcome arrives through that use case's LiveData or through a
 * broadcast to ResultRecognitionBroadcastReceiver, so registerRecognitionBroadcastReceiver should
 * run before waiting starts for broadcast outcomes to reach resultEvent.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.otaliastudios.cameraview.PictureResult;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ResultOnlineRecognition;
import renbevio.app.com.renbevio.main.camera.PhotoDrawHelper;
import renbevio.app.com.renbevio.main.camera.stitcher.ImageBlender;
import renbevio.app.com.renbevio.main.camera.stitcher.ImageStitcher;
import renbevio.app.com.renbevio.main.camera.stitcher.PanoramaType;
import renbevio.app.com.renbevio.main.camera.stitcher.StitcherOutput;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.PhotoToRecognition;
import renbevio.app.com.renbevio.main.clean.domain.usecase.recognition.SendPhotosRecognitionOnlineUseCase;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.apk_sync.files.PhotoEditorWorker;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.model.PrevPhotoEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.MD5Checksum;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class PicturePreviewViewModel extends AndroidViewModel {

    /**
     * Koin resolves the use case lazily, on the first getValue() call in
     * initWaitingOnlineRecognition, and the same instance is reused after that.
     */
    private final Lazy<SendPhotosRecognitionOnlineUseCase> sendPhotosRecognitionOnlineUseCase =
            KoinJavaComponent.inject(SendPhotosRecognitionOnlineUseCase.class);
    /**
     * Holds only the most recently started send task, so cancelSendOnlineRecognition can cancel at
     * most that one; each new send overwrites it.
     */
    private AsyncTask asyncTaskSendRecognition;
    /**
     * Every event uses setValue, which LiveData only allows on the main thread; background work
     * here reaches it through a main-looper Handler or AsyncTask's main-thread callbacks.
     */
    private final MutableLiveData<PrevPhotoEventHandler> resultEvent = new MutableLiveData<>();
    private ResultRecognitionBroadcastReceiver recognitionBroadcastReceiver;
    /**
     * The use case writes its response here; initWaitingOnlineRecognition attaches a one-shot
     * observer to it before each request.
     */
    private final MutableLiveData<NetworkResponseInfo> onResultFromNewApiReceive = new MutableLiveData<>();
    /**
     * Set only by Stitch.onPostExecute, with whatever the blender or stitcher returned.
     */
    private final MutableLiveData<StitcherOutput> onPanoramaCreate = new MutableLiveData<>();

    public PicturePreviewViewModel(Application application) {
        super(application);
    }

    public LiveData<PrevPhotoEventHandler> getEventResult(){
        return resultEvent;
    }

    /**
     * Emits typeResult 3 with the decoded bitmap when the picture is usable, and typeResult 2 with
     * the processing-error text when it is not.
     */
    public void initPicture(PictureResult picture, boolean isCamera2, boolean photoQualityCheck) {
        // A null data array makes the length check throw, and the catch then sends the same
        // typeResult 2 event as an empty array.
        try {
            if (picture.getData().length == 0) {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(2)
                        .error(getApplication().getString(R.string.photo_processing_error)).build());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(2)
                    .error(getApplication().getString(R.string.photo_processing_error)).build());
            return;
        }

        // toBitmap decodes asynchronously, and a null bitmap means decoding failed.
        picture.toBitmap(bitmap -> {
            if (bitmap == null) {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(2)
                        .error(getApplication().getString(R.string.photo_processing_error)).build());
                return;
            }

            // Atomic holders let the worker lambda write results that the main-looper lambda later
            // reads, since captured locals must be effectively final.
            AtomicBoolean initPictureError = new AtomicBoolean(false);
            //Проверка на размытость фото
            final AtomicReference<PicturePreviewUtils.CheckPhotoResult> blurPhotoResult = new AtomicReference<>();
            Handler handler = new Handler(Looper.getMainLooper());

            // The blur check runs off the main thread, and its outcome is posted back through the
            // main-looper handler so setValue stays legal.
            Executors.newSingleThreadExecutor().execute(() -> {
                if (LocalSettings.isCheckPhotoLight()) {
                    try {
                        // The third argument is 4_000_000 for Camera2 captures and 2_000_000
                        // otherwise; if checkBlurPhoto throws, the error flag is set instead of a
                        // result.
                        blurPhotoResult.set(PicturePreviewUtils.checkBlurPhoto(getApplication(),bitmap, isCamera2 ? 4_000_000 : 2_000_000, true));
                    } catch (Exception e) {
                        e.printStackTrace();
                        initPictureError.set(true);
                    }
                }
                handler.post(() -> {
                    // A non-empty blur error emits typeResult 2 with the bitmap, but the next
                    // block still runs, so without an exception observers receive the error event
                    // and then a typeResult 3 event. When the setting is off, the reference stays
                    // null and only typeResult 3 is sent.
                    if (blurPhotoResult.get() != null && !TextUtils.isEmpty(blurPhotoResult.get().getError())) {
                        resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(2)
                                .bitmap(bitmap)
                                .error(blurPhotoResult.get().getError()).build());
                    }
                    if (!initPictureError.get()) {
                        resultEvent.setValue(PrevPhotoEventHandler.builder()
                                .typeResult(3)
                                .bitmap(bitmap)
                                .build());
                    } else {
                        resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(2)
                                .error(getApplication().getString(R.string.photo_processing_error)).build());
                    }
                });
            });
        });
    }

    /**
     * Emits typeResult 1 and saves the file. On success, the new photo is appended after the
     * earlier ones and stitching starts; a write failure emits typeResult 5.
     */
    public void savePhotoForPanorama(PictureResult pictureResult, CameraResult cameraResult, List<CameraResult> photosFromCamera, int modePhotoDirection) {
        resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(1).build());
        saveFile(pictureResult, cameraResult.getPhotoName(), new SaveFileCallBackListener() {
            @Override
            public void onErrorSave() {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(5)
                        .error(getApplication().getString(R.string.error_write_file)).build());
            }

            @Override
            public void onSave() {
                // Copies the list so the caller's list is not changed when the current photo is
                // added.
                List<CameraResult> photo = new ArrayList<>(photosFromCamera);
                photo.add(cameraResult);
                createPanorama(photo, modePhotoDirection);
            }
        });
    }

    /**
     * Emits typeResult 1, then after the file is written emits typeResult 4 with the photo and the
     * needContinuePhoto flag for the observer to act on; a write failure emits typeResult 5.
     */
    public void savePhoto(PictureResult pictureResult, CameraResult cameraResult, boolean needContinuePhoto) {
        resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(1).build());
        saveFile(pictureResult, cameraResult.getPhotoName(), new SaveFileCallBackListener() {
            @Override
            public void onErrorSave() {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(5)
                        .error(getApplication().getString(R.string.error_write_file)).build());
            }

            @Override
            public void onSave() {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(4)
                        .cameraResult(cameraResult).needContinuePhoto(needContinuePhoto).build());
            }
        });
    }

    /**
     * Emits no events of its own; the caller's listener alone learns whether the write succeeded.
     */
    public void saveOnePhoto(PictureResult pictureResult, SaveFileCallBackListener callBackListener, CameraResult cameraResult) {
        saveFile(pictureResult, cameraResult.getPhotoName(), callBackListener);
    }


    /**
     * Runs the stitcher on a PhotoEditorWorker, and the result arrives later through
     * onPanoramaCreate rather than resultEvent.
     */
    public void createPanorama(List<CameraResult> photosFromCamera, int modePhotoDirection) {
        new Stitch(Stitch.class.getName(), modePhotoDirection, photosFromCamera).execute();
    }

    /**
     * Skips the save step and goes straight to the send task, which compresses and registers any
     * entries of photoUrlTemp that are not yet processed before uploading.
     */
    public void sendRecognitionSavedFile(CameraResult cameraResult, List<CameraResult> photoUrlTemp, QuestItems questItem, String questionAnswerItemId) {
        resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(6).cameraResult(cameraResult).build());
        asyncTaskSendRecognition = new AsyncTaskSendRecognition(cameraResult, photoUrlTemp, questItem, questionAnswerItemId).execute();
    }

    public void sendRecognition(PictureResult pictureResult, CameraResult cameraResult, List<CameraResult> photoUrlTemp, QuestItems questItem, String questionAnswerItemId) {
        resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(6).cameraResult(cameraResult).build());
        // Saving is skipped when photoUrlTemp already holds a processed entry with the same old
        // photo name. For example, an entry named "a" with processed true, matching a cameraResult
        // whose old name is "a", makes needSave false, so the upload starts without rewriting the
        // file.
        boolean needSave = true;
        for (CameraResult p : photoUrlTemp) {
            if (p.getOldPhotoName().equals(cameraResult.getOldPhotoName())) {
                if (p.isProcessed()) {
                    needSave = false;
                }
            }
        }
        if (needSave) {
            saveFile(pictureResult, cameraResult.getPhotoName(), new SaveFileCallBackListener() {
                @Override
                public void onErrorSave() {
                    resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(7)
                            .error(getApplication().getString(R.string.error_write_file)).build());
                }

                @Override
                public void onSave() {
                    // Records the photo answer in the database before the send task runs, only
                    // after the file is on disk.
                    QuestAnswers.updateAnswerTypePhotoInDb(questItem, questionAnswerItemId);
                    asyncTaskSendRecognition = new AsyncTaskSendRecognition(cameraResult, photoUrlTemp, questItem, questionAnswerItemId).execute();
                }
            });
        } else {
            // Already-processed photos go straight to upload, bypassing the compression and
            // file-registration steps of the send task.
            sendToOnlineRecognition(cameraResult, photoUrlTemp, questItem.iD);
        }
    }

    /**
     * On upload failure, every photo in the list gets recognition status 3 and typeResult 7
     * carries the error title and message; on success, waiting for results begins.
     */
    public void sendToOnlineRecognition(CameraResult cameraResult, List<CameraResult> photoUrlTemp, String questItemId) {
        sendFilesToRecognition(photoUrlTemp, questItemId, new SendImageRecognitionCallBackListener() {
            @Override
            public void onError(String error, String message) {
                ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), photoUrlTemp, 3);
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(7)
                        .error(error)
                        .message(message)
                        .build());
            }

            @Override
            public void onFinishSend() {
                initWaitingOnlineRecognition(questItemId, cameraResult, photoUrlTemp);
            }

        });
    }

    /**
     * Maps each broadcast outcome to an event: empty result to 10, one step done to 11, finish to
     * 9, and both download errors and time limits to 7. errorLimitRecognition tells those last two
     * apart.
     */
    public void registerRecognitionBroadcastReceiver(Context context) {
        recognitionBroadcastReceiver = new ResultRecognitionBroadcastReceiver(new RecognitionBroadcastReceiverCallBackListener() {

            @Override
            public void onFinishEmptyResult() {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(10).build());
            }

            @Override
            public void onFinishOneStep() {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(11).build());
            }

            @Override
            public void onError() {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(7)
                        .error(getApplication().getString(R.string.error_download_json_recognition_title))
                        .message(getApplication().getString(R.string.error_download_json_recognition_results))
                        .errorLimitRecognition(false).build());
            }

            @Override
            public void onLimitTime() {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(7)
                        .error(getApplication().getString(R.string.error_send_photo_info))
                        .errorLimitRecognition(true).build());
            }

            @Override
            public void onFinish() {
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(9).build());
            }
        });
        // From API 33 the not-exported flag is passed so only broadcasts from this app's own
        // process reach the receiver; older platforms have only the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(recognitionBroadcastReceiver, new IntentFilter(ResultRecognitionBroadcastReceiver.RESULT_RECOGNITION_FILTER), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(recognitionBroadcastReceiver, new IntentFilter(ResultRecognitionBroadcastReceiver.RESULT_RECOGNITION_FILTER));
        }
    }

    public void unregisterRecognitionBroadcastReceiver(Context context) {
        // unregisterReceiver throws for a receiver that is not registered; that exception is
        // caught, and clearing the field makes a repeat call do nothing.
        try {
            if (recognitionBroadcastReceiver != null) {
                context.unregisterReceiver(recognitionBroadcastReceiver);
            }
            recognitionBroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops listening first so no late broadcast emits after the cancel, sets status 3 on error or
     * 4 otherwise, emits typeResult 4, resets the stored wait-finish time to 0, and clears the
     * recognition session.
     */
    public void cancelWaitOnlineRecognition(Context context, List<CameraResult> photoUrlTemp, boolean isError) {
        unregisterRecognitionBroadcastReceiver(context);
        ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), photoUrlTemp, isError ? 3 :
                4);
        resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(4).build());
        SharedStorage.setLong(getApplication(), "time_finish_wait_online_recognition", 0);
        ResultOnlineRecognitionHandler.clearRecognitionSession(context);
    }

    public void cancelSendOnlineRecognition() {
        if (asyncTaskSendRecognition != null) {
            // cancel(true) may interrupt the worker; doInBackground also checks isCancelled after
            // each photo and inside the upload callbacks.
            asyncTaskSendRecognition.cancel(true);
        }
        SharedStorage.setLong(getApplication(), "time_finish_wait_online_recognition", 0);
        ResultOnlineRecognitionHandler.clearRecognitionSession(getApplication());
    }

    /**
     * Null data and an empty list both emit typeResult 10; a non-empty list is handed to
     * ResultOnlineRecognitionHandler, which writes to resultEvent itself.
     */
    private void processNewOnlineRecognitionResults(NetworkResponseInfo response) {
        if (response.getData() != null) {
            try {
                // If the data is not a List, the cast throws and the catch emits a bare typeResult
                // 7.
                List results = (List) response.getData();
                if (results.isEmpty()) {
                    resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(10).build());
                } else {
                    ResultOnlineRecognitionHandler.processResults(results, resultEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(7).build());
            }
        } else {
            resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(10).build());
        }
    }

    /**
     * Emits typeResult 8 with the waiting message formatted with the number 1, then requests
     * results for the current visit.
     */
    public void initWaitingOnlineRecognition(String questId, CameraResult cameraResult, List<CameraResult> photosCamera) {
        resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(8)
                .message(String.format(getApplication().getString(R.string.perion_online_recognition),
                        Integer.valueOf(1)))
                .cameraResult(cameraResult).build());
        // The one-shot observer is attached before the request starts so the response is not
        // missed. A failed response is turned into an error broadcast, which reaches resultEvent
        // only through a registered receiver.
        sendPhotosRecognitionOnlineUseCase.getValue().observeOnce(onResultFromNewApiReceive, response -> {
            if (response.isOk()) {
                processNewOnlineRecognitionResults(response);
            } else {
                App.getApp().sendBroadcast(new Intent(ResultRecognitionBroadcastReceiver.RESULT_RECOGNITION_FILTER)
                        .putExtra(ResultRecognitionBroadcastReceiver.TYPE_RESULT, ResultRecognitionBroadcastReceiver.TYPE_RESULT_ERROR));
            }
        });
        sendPhotosRecognitionOnlineUseCase.getValue().sendPhotosRecognitionOnlineAndGetResult(questId,
                RenbevioContext.getInstance().getCurrentVisit().getTtExtId(),
                photosCamera,
                EncryptedPreferences.INSTANCE.getNetworkToken(), onResultFromNewApiReceive);
    }

    /**
     * A null picture reports failure at once. If onSave itself throws, the catch reports
     * onErrorSave, so a failure in the follow-up step appears to the caller as a write error.
     */
    private void saveFile(PictureResult pictureResult, String photoPath, SaveFileCallBackListener callBackListener) {
        if (pictureResult == null) {
            callBackListener.onErrorSave();
        } else {
            pictureResult.toFile(new File(photoPath), file -> {
                if (file != null) {
                    if (callBackListener != null) {
                        try {
                            callBackListener.onSave();
                        } catch (Exception e) {
                            callBackListener.onErrorSave();
                        }
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onErrorSave();
                    }
                }
            });
        }
    }

    /**
     * Метод для отсылки фотографий на рекогнишн
     */
    private void sendFilesToRecognition(List<CameraResult> photoUrlTemp, String questItemID, SendImageRecognitionCallBackListener callBackListener) {
        try {
            // The server is asked for tokens for this single container name, and only the first
            // token in the reply is used.
            List<String> containers = new ArrayList<>();
            containers.add("ml-photos");

            SuperRequest<GenerateSasTokens.GenerateSasTokensList> request = new SuperRequest<>(null, HttpMethod.POST,
                    GenerateSasTokens.GenerateSasTokensList.class, ServiceSearcherForURL.getTokensServer(),
                    new MappingJacksonHttpMessageConverter(), containers);

            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(request,
                    String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L,
                    new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {
                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            super.onRequestFailure(spiceException);
                            Log.e("RENBEVIO_online_IR", spiceException.toString());
                            if (callBackListener != null) {
                                callBackListener.onError(getApplication().getString(R.string.error_send_photo), getApplication().getString(R.string.failed_access_recognition_service));
                            }
                        }

                        @Override
                        public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList generateSasTokenList) {
                            try {
                                // An empty token list makes get(0) throw, which the catch reports
                                // through onError with the same texts as a request failure.
                                RenbevioContext.getInstance().setTokenForAzureOnlineRecogForBlob(generateSasTokenList.get(0).getSasToken());
                                sendPhotoToRecognition(RenbevioContext.getInstance().getTokenForAzureOnlineRecogForBlob(),
                                        photoUrlTemp,
                                        questItemID,
                                        callBackListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callBackListener != null) {
                                    callBackListener.onError(getApplication().getString(R.string.error_send_photo), getApplication().getString(R.string.failed_access_recognition_service));
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callBackListener != null) {
                callBackListener.onError(getApplication().getString(R.string.error_send_photo), getApplication().getString(R.string.failed_access_recognition_service));
            }
        }
    }

    /**
     * Builds the blob path from schema, subject, date string and file name. For example, schema
     * "s", subject 5, date string "d" and photo "/data/img1.enc" give
     * "RecognitionOnline/s/5/d/img1.enc".
     */
    private String getUrlForPhoto(CameraResult cameraResult) {
        return "RecognitionOnline/" +
                RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/" +
                RenbevioContext.getInstance().getUserRenbevio().getSubjectId() + "/" +
                Convert.getStringDateForOnlineRec() + "/" +
                cameraResult.getPhotoName().substring(cameraResult.getPhotoName().lastIndexOf("/") + 1);
    }


    /**
     * Uploads every photo on one worker thread, then reports once on the main thread. errorSend
     * stays empty on full success; a failing photo does not stop the loop, and only the last error
     * text is kept.
     */
    private void sendPhotoToRecognition(String sasToken, List<CameraResult> photoUrlTemp, String questItemID, SendImageRecognitionCallBackListener callBackListener) {
        ExecutorService executors = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        AtomicReference<String> errorSend = new AtomicReference<>("");

        executors.execute(() -> {
            try {
                StorageCredentialsSharedAccessSignature credentials = new StorageCredentialsSharedAccessSignature(sasToken);
                // The second argument turns on HTTPS; the account name comes from NetworkURLs and
                // the endpoint suffix is the public Azure one.
                CloudStorageAccount storageAccount = new CloudStorageAccount(credentials, true, "core.windows.net",
                        NetworkURLs.AZURE_ONLINE_RECOGNITION);
                CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
                // Sets each storage request's timeout to 280000 ms, which is 280 seconds.
                blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
                CloudBlobContainer container = blobClient.getContainerReference("photos");

                // Drops products and session files from any earlier recognition session before the
                // new uploads begin.
                ResultOnlineRecognition.deleteNewRecognitionProducts();
                Files.closeFilesNewRecognitionSession();

                for (CameraResult cameraResult : photoUrlTemp) {
                    CloudBlockBlob blob;
                    try {
                        // Checks that the container exists with a separate network call for each
                        // photo; if it does not, that photo is skipped and an error is recorded.
                        if (container.exists()) {
                            String photoUrl = getUrlForPhoto(cameraResult);
                            // Renames an encrypted file's blob path to a .jpg name, so "img1.enc"
                            // is stored as "img1.jpg", matching the image/jpeg content type set
                            // next.
                            if (photoUrl.endsWith(".enc")) {
                                photoUrl = photoUrl.replace(".enc", ".jpg");
                            }
                            blob = container.getBlockBlobReference(photoUrl);
                            blob.getProperties().setContentType("image/jpeg");
                            blob.uploadFromFile(cameraResult.getPhotoName());
                            Log.d("nameFile", photoUrl);
                            // Decodes the uploaded file only to get its size, passed as height
                            // then width. A file that cannot be decoded gives null, and the
                            // resulting exception is recorded as a send error.
                            Bitmap captureBmp = BitmapFactory.decodeFile(cameraResult.getPhotoName());
                            cameraResult.setDataToSendOnlineRecognition(new PhotoToRecognition(photoUrl,
                                    captureBmp.getHeight(), captureBmp.getWidth()));

                            // Status 1 and the session-file update are applied only after that
                            // photo's upload and size read have succeeded.
                            ResultOnlineRecognitionHandler.setStatusOnlineRecognitionForOnePhoto(getApplication(),
                                    cameraResult, 1);
                            Files.updateFileNewRecognitionSession(cameraResult.getPhotoName());
                        } else {
                            errorSend.set(getApplication().getString(R.string.error_send_photo_info));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any upload failure clears the Azure keys held in RenbevioContext as well
                        // as recording the error.
                        RenbevioContext.getInstance().clearAzureKeys();
                        errorSend.set(getApplication().getString(R.string.error_send_photo_info));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                RenbevioContext.getInstance().clearAzureKeys();
                errorSend.set(getApplication().getString(R.string.error_send_photo_info));
            }

            // Callbacks run on the main looper so listeners can call setValue directly.
            handler.post(() -> {
                if (callBackListener != null) {
                    if (TextUtils.isEmpty(errorSend.get())) {
                        callBackListener.onFinishSend();
                    } else {
                        callBackListener.onError(getApplication().getString(R.string.error_send_photo), errorSend.get());
                    }
                }
            });
        });

    }

    public MutableLiveData<StitcherOutput> getOnPanoramaCreate() {
        return onPanoramaCreate;
    }

    /**
     * Package-private so callers of saveOnePhoto can pass their own listener.
     */
    interface SaveFileCallBackListener {
        void onSave();

        void onErrorSave();
    }

    private interface SendImageRecognitionCallBackListener {
        void onError(String error, String message);

        void onFinishSend();
    }

    private interface RecognitionBroadcastReceiverCallBackListener {
        void onError();

        void onFinish();

        void onFinishEmptyResult();

        void onFinishOneStep();

        void onLimitTime();
    }

    /**
     * Static so it holds no reference to the ViewModel; its only link back is the callback passed
     * in.
     */
    public static class ResultRecognitionBroadcastReceiver extends BroadcastReceiver {

        public static final String RESULT_RECOGNITION_FILTER = "renbevio.com.renbevio.main.ResultRecognitionBroadcastReceiver";
        public static final String TYPE_RESULT = "type_result";
        public static final int TYPE_RESULT_FINISH = 0;
        public static final int TYPE_RESULT_ERROR = 1;
        public static final int TYPE_RESULT_LIMIT_TIME = 2;
        public static final int TYPE_RESULT_EMPTY = 3;
        public static final int TYPE_RESULT_FINISH_ONE_STEP = 4;
        private final RecognitionBroadcastReceiverCallBackListener callBackListener;

        public ResultRecognitionBroadcastReceiver(RecognitionBroadcastReceiverCallBackListener callBackListener) {
            this.callBackListener = callBackListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each matching broadcast first sets both pending-preview values in SharedStorage to
            // -1, even when no callback is set.
            if (intent.getAction().equals(RESULT_RECOGNITION_FILTER)) {
                SharedStorage.setInteger(context, "online_recognition_need_preview_result", -1);
                SharedStorage.setLong(context, "online_recognition_need_preview_result_dialog", -1);
                if (callBackListener != null) {
                    // A missing extra defaults to finish, and an unknown value also falls through
                    // to finish.
                    int typeResult = intent.getIntExtra(TYPE_RESULT, TYPE_RESULT_FINISH);
                    switch (typeResult) {
                        case TYPE_RESULT_ERROR:
                            callBackListener.onError();
                            break;
                        case TYPE_RESULT_LIMIT_TIME:
                            callBackListener.onLimitTime();
                            break;
                        case TYPE_RESULT_EMPTY:
                            callBackListener.onFinishEmptyResult();
                            break;
                        case TYPE_RESULT_FINISH_ONE_STEP:
                            callBackListener.onFinishOneStep();
                            break;
                        case TYPE_RESULT_FINISH:
                        default:
                            callBackListener.onFinish();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Inner class so it can post to the ViewModel's resultEvent. Its result, progress and cancel
     * hooks all forward the event they receive unchanged.
     */
    public class AsyncTaskSendRecognition extends AsyncTask<Void, PrevPhotoEventHandler, PrevPhotoEventHandler> {

        private CameraResult cameraResult;
        private List<CameraResult> photoUrlTemp;
        private QuestItems questItem;
        private String questionAnswerItemId;


        public AsyncTaskSendRecognition(CameraResult cameraResult, List<CameraResult> photoUrl, QuestItems questItem, String questionAnswerItemId) {
            this.cameraResult = cameraResult;
            this.photoUrlTemp = photoUrl;
            this.questItem = questItem;
            this.questionAnswerItemId = questionAnswerItemId;
        }

        @Override
        protected void onPostExecute(PrevPhotoEventHandler prevPhotoEventHandler) {
            super.onPostExecute(prevPhotoEventHandler);
            resultEvent.setValue(prevPhotoEventHandler);
        }

        @Override
        protected void onProgressUpdate(PrevPhotoEventHandler... values) {
            super.onProgressUpdate(values);
            resultEvent.setValue(values[0]);
        }

        @Override
        protected void onCancelled(PrevPhotoEventHandler prevPhotoEventHandler) {
            super.onCancelled(prevPhotoEventHandler);
            resultEvent.setValue(prevPhotoEventHandler);
        }

        /**
         * For each photo not yet processed, compresses and rotates it, then registers the new file
         * with its MD5 checksum and marks it processed. The first photo that fails stops the task
         * with typeResult 7.
         */
        @Override
        protected PrevPhotoEventHandler doInBackground(Void... voids) {
            for (CameraResult photo : photoUrlTemp) {
                cameraResult = photo;
                // Stays true unless the compressed file exists or the photo was already processed,
                // so a blank name or a missing output counts as a write error.
                boolean errorSaveFile = true;
                try {
                    if (!cameraResult.isProcessed()) {
                        if (!TextUtils.isEmpty(cameraResult.getPhotoName())) {
                            String newFileName = PhotoDrawHelper.compressAndRotatePhoto(cameraResult.getPhotoName(), questItem, cameraResult.getPyTorchResults());
                            cameraResult.setPhotoName(newFileName);
                            File f = new File(newFileName);
                            if (f.exists()) {
                                new Files("quest photo", newFileName).
                                        addNewFile(questItem, questionAnswerItemId, null,
                                                RenbevioContext.getInstance().getCurrentVisit(), MD5Checksum.getMD5Checksum(f), cameraResult);
                                cameraResult.setProcessed(true);
                                errorSaveFile = false;
                            }
                        }
                    } else {
                        errorSaveFile = false;
                    }
                } catch (Exception e) {
                    // errorSaveFile stays set and is reported below
                }
                if (errorSaveFile) {
                    return PrevPhotoEventHandler.builder().typeResult(7)
                            .error(getApplication().getString(R.string.error_write_file)).build();
                }
                // Checked after each photo. A cancelled run marks that photo's file status 4 and
                // returns typeResult 4, which AsyncTask delivers to onCancelled instead of
                // onPostExecute.
                if (isCancelled()) {
                    Files.updateFileStatusRecognitionFromDbByUrl(false, cameraResult.getPhotoName(), 4);
                    return PrevPhotoEventHandler.builder().typeResult(4).cameraResult(cameraResult).build();
                }
                if (!photoUrlTemp.contains(cameraResult)) {
                    photoUrlTemp.add(cameraResult);
                }
            }
            // With an empty list, the loop is skipped and the upload runs with nothing to send,
            // which still reaches onFinishSend. Waiting then starts with the cameraResult passed
            // to the constructor.
            sendFilesToRecognition(photoUrlTemp, questItem.iD, new SendImageRecognitionCallBackListener() {
                @Override
                public void onError(String error, String message) {
                    // If the task was cancelled while uploading, all photos get status 4 and
                    // onCancelled is called directly to emit typeResult 4; otherwise they get
                    // status 3 and typeResult 7 is published.
                    if (AsyncTaskSendRecognition.this.isCancelled()) {
                        ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), photoUrlTemp, 4);
                        AsyncTaskSendRecognition.this.onCancelled(PrevPhotoEventHandler.builder().typeResult(4).cameraResult(cameraResult).build());
                    } else {
                        ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), photoUrlTemp, 3);
                        publishProgress(PrevPhotoEventHandler.builder().typeResult(7)
                                .error(error)
                                .message(message)
                                .build());
                    }
                }


                @Override
                public void onFinishSend() {
                    // Waiting for results starts only if the task was not cancelled during the
                    // upload.
                    if (AsyncTaskSendRecognition.this.isCancelled()) {
                        ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), photoUrlTemp, 4);
                        AsyncTaskSendRecognition.this.onCancelled(PrevPhotoEventHandler.builder().typeResult(4).cameraResult(cameraResult).build());
                    } else {
                        initWaitingOnlineRecognition(questItem.iD, cameraResult, photoUrlTemp);
                    }
                }
            });
            // The return value reaches onPostExecute, which sets it as the next event; the real
            // recognition outcome comes later through the callbacks above.
            return null;
        }
    }

    /**
     * Combines the saved photos, in list order, into one output using either blending or full
     * stitching, chosen by a stored preference.
     */
    private class Stitch extends PhotoEditorWorker<Void, Void, StitcherOutput> {
        private final int modePhotoDirection;
        private final List<CameraResult> photoFromCamera;

        public Stitch(String name, int modePhotoDirection, List<CameraResult> photoFromCamera) {
            super(name);
            this.modePhotoDirection = modePhotoDirection;
            this.photoFromCamera = photoFromCamera;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public StitcherOutput doInBackground(Void... params) {
            StitcherOutput stitcherOutput;
            List<File> photosFile = new ArrayList<>();
            for (CameraResult photo : photoFromCamera) {
                photosFile.add(new File(photo.getPhotoName()));
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getApp());
            // The setting is stored as a string with default "1"; a non-numeric value makes
            // parseInt throw.
            String panoramaMode = prefs.getString("panorama_mode", "1");
            // The stored id matching PANORAMA_WITHOUT_PROCESSING selects the simpler blender; any
            // other id uses ImageStitcher with first argument 1 and last argument false.
            if (Integer.parseInt(panoramaMode) == PanoramaType.PANORAMA_WITHOUT_PROCESSING.getId()) {
                stitcherOutput = new ImageBlender(photosFile).stitchImages(modePhotoDirection);
            } else {
                ImageStitcher imageStitcher = new ImageStitcher(photosFile);
                stitcherOutput = imageStitcher.stitchImages(1, modePhotoDirection, false);
            }
            return stitcherOutput;
        }

        @Override
        public void onPostExecute(StitcherOutput stitcherOutput) {
            // Runs as the worker's completion step and hands the output, even a null one, to
            // onPanoramaCreate observers.
            onPanoramaCreate.setValue(stitcherOutput);
        }
    }
}
