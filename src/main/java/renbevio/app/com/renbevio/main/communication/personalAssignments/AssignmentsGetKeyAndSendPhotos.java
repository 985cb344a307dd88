/*
 * Obtains a SAS token for assignment photos from the tokens server, then starts the task that
 * uploads the files with it. sendFilesAssignments posts a request for the "persassign-photo"
 * entity type through StartActivity's SpiceManager. On success it stores the first returned token
 * in RenbevioContext and builds an AssignmentsAzureSendFilesTask with it. That task's finish and
 * error events are forwarded to the caller's listener. The task is kept in a field so callers can
 * cancel it through getQueueAzureSendFilesTask; the field stays null until a token has arrived.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class AssignmentsGetKeyAndSendPhotos {

    /**
     * Null until onRequestSuccess builds it, and replaced by each later successful token request.
     */
    private AssignmentsAzureSendFilesTask queueAzureSendFilesTask;

    public AssignmentsGetKeyAndSendPhotos() {
    }

    public AssignmentsAzureSendFilesTask getQueueAzureSendFilesTask() {
        return queueAzureSendFilesTask;
    }

    public void sendFilesAssignments(final RequestCallBackListener callBackListener) {
        try {

            // Body of the token request: a list holding one entity type.
            List<String> entityType = new ArrayList<>();
            entityType.add("persassign-photo");

            // The request is executed through the context cast to StartActivity, so this works
            // only while RenbevioContext holds a StartActivity; a failed cast falls to the outer
            // catch and reaches onSendError.
            SuperRequest<GenerateSasTokens.GenerateSasTokensList> request = new SuperRequest<>(null,
                    HttpMethod.POST, GenerateSasTokens.GenerateSasTokensList.class,
                    ServiceSearcherForURL.getTokensServer(), new MappingJacksonHttpMessageConverter(),
                    entityType);

            //noinspection unchecked
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(request,
                    String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L,
                    new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {
                        // On failure the error is logged and reported, and no upload task is
                        // created.
                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            super.onRequestFailure(spiceException);
                            Log.e("Error Request", spiceException.toString());
                            if (callBackListener != null) {
                                callBackListener.onSendError(spiceException);
                            }
                        }

                        @Override
                        public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList gsListWrapper) {
                            try {
                                // Only the first token in the list is used; an empty list throws
                                // here, and the catch below reports it.
                                RenbevioContext.getInstance().setTokenForAzureAssignForBlob(gsListWrapper.get(0).getSasToken());

                                queueAzureSendFilesTask = new AssignmentsAzureSendFilesTask(
                                        RenbevioContext.getInstance().getTokenForAzureAssignForBlob());
                                // Wraps the caller's listener so that a null listener is tolerated
                                // and an upload error also cancels the task.
                                queueAzureSendFilesTask.setCallBackListener(new RequestCallBackListener() {
                                    @Override
                                    public void onSendFinish(int orderID) {
                                        if (callBackListener != null) {
                                            callBackListener.onSendFinish(orderID);
                                        }
                                    }

                                    @Override
                                    public void onSendError(Exception ex) {
                                        if (callBackListener != null) {
                                            callBackListener.onSendError(ex);
                                        }
                                        // The caller is told about the error first, and then the
                                        // task is cancelled with interruption.
                                        queueAzureSendFilesTask.cancel(true);
                                    }
                                });
                                // Starts the upload asynchronously; results come back through the
                                // listener set above.
                                queueAzureSendFilesTask.execute();

                            } catch (Exception e) {
                                if (callBackListener != null) {
                                    callBackListener.onSendError(e);
                                }
                            }

                        }
                    });
        } catch (Exception e) {
            // Errors thrown while building or submitting the request are reported the same way as
            // request failures.
            if (callBackListener != null) {
                callBackListener.onSendError(e);
            }
        }

    }
}
