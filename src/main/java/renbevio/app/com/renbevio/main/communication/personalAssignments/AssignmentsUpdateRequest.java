/*
 * Sends the local personal assignments from getAllMyPersonalAssignmentToExec to the update service
 * in one POST, then reports the outcome to the listener given at construction. Before sending,
 * each assignment gets its list of execution files. That list comes from FilesPersAssignment by id
 * and status, or from FilesPAReserve when the first source is empty. On success the reopen files
 * of assignments with STATUS_NEW are deleted, and the listener receives the number of assignments
 * sent. When there is nothing to send, the listener receives 0 and no request is made.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPAReserve;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignmentToUpdate;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class AssignmentsUpdateRequest {
    private final RequestCallBackListener callBackListener;

    public AssignmentsUpdateRequest(RequestCallBackListener callListener) {
        callBackListener = callListener;
    }


    public void assignmentsSendToUpdate() {

        final List<PersonalAssignmentToUpdate> personalAssignmentsToUpdate = PersonalAssignmentToUpdate.getAllMyPersonalAssignmentToExec();
        for (int i = 0; i < personalAssignmentsToUpdate.size(); i++) {
            PersonalAssignmentToUpdate paToUpd = personalAssignmentsToUpdate.get(i);
            // The reserve source is checked only when this list is empty; if both are empty, the
            // assignment's file list is left untouched.
            ArrayList<String> execFilesTextToPA = FilesPersAssignment.getFilesExecToPA(paToUpd.getId(), paToUpd.status);

            if (!execFilesTextToPA.isEmpty()) {
                paToUpd.setExecFilesList(execFilesTextToPA);
            } else {
                ArrayList<String> execFilesTextToPAReserve = FilesPAReserve.getFilesReserveExecToPA(paToUpd.getId());
                if (!execFilesTextToPAReserve.isEmpty()) {
                    paToUpd.setExecFilesList(execFilesTextToPAReserve);
                }
            }

        }
        // An empty list skips the network call, but the listener still gets onSendFinish so the
        // caller's chain goes on.
        if (personalAssignmentsToUpdate.isEmpty()) callBackListener.onSendFinish(0);//нет дел к отправке
        else {
            // The whole list is sent as the request body; the returned Message is not examined.
            SuperRequest<Message> request = new SuperRequest<>(null,
                    HttpMethod.POST, Message.class,
                    AssignmentsSQLUtils.urlAssignments_update(),
                    new MappingJacksonHttpMessageConverter(), personalAssignmentsToUpdate);

            //noinspection unchecked
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(request,
                    String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L,
                    new SpiceResponse<Message>() {

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            // Failures reach the listener only when one was given.
                            super.onRequestFailure(spiceException);
                            if (callBackListener != null) {
                                callBackListener.onSendError(spiceException);
                            }
                        }

                        @Override
                        public void onRequestSuccess(Message message) {

                            // Only assignments whose status equals STATUS_NEW have their reopen
                            // files deleted; a null status would throw on equals.
                            for(int i = 0; i < personalAssignmentsToUpdate.size(); i++) {

                                if(personalAssignmentsToUpdate.get(i).status.equals(PersonalAssignment.STATUS_NEW)) {

                                    FilesPersAssignment.deletePersonalAssignmentReopenFiles(personalAssignmentsToUpdate.get(i).getId());
                                }

                            }

                            // Reports how many assignments were sent, for example onSendFinish(3)
                            // for three, and AssignmentsSendAllWithFiles passes that number on as
                            // its result.
                            callBackListener.onSendFinish(personalAssignmentsToUpdate.size());
                        }

                    });

        }

    }

}
