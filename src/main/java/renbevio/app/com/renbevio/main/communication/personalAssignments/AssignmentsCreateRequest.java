/*
 * Collects the current employee's locally created personal assignments and expands each into one
 * entry per trade point, with its attached file lists. It POSTs the whole list to the assignments
 * create URL through the StartActivity's spice manager. Exec and create file names come from
 * FilesPersAssignment first, and from FilesPAReserve only when the first source has none. Results
 * go to the RequestCallBackListener: onSendFinish gets the returned list size, or 0 when there is
 * nothing to send, and onSendError is called on request failure.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPAReserve;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignmentToCreate;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class AssignmentsCreateRequest {

    private final RequestCallBackListener callBackListener;
    /**
     * The listener must not be null, because the empty case and the success callback call it
     * without a check.
     */
    public AssignmentsCreateRequest(RequestCallBackListener callBackListener){
        this.callBackListener = callBackListener;
    }

    public void assignmentsSendToCreate(){
        List<PersonalAssignmentToCreate> toSend =
                PersonalAssignmentToCreate.getAllMyPersonalAssignment(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
        PersonalAssignmentToCreate.PersonalAssignmentsList createList = new PersonalAssignmentToCreate.PersonalAssignmentsList();
        if (toSend.isEmpty()){
            callBackListener.onSendFinish(0);
            return;
        }
        for (int i = 0; i < toSend.size(); i++) {
            try {
                PersonalAssignmentToCreate model = toSend.get(i);
                // Trade point ids are joined by ";;", so "T1;;T2" gives two entries; an empty
                // string still gives one entry with an empty id.
                String[] outlets = model.getTradePointId().split(";;");
                int count = 0;
                String currPA = model.getId();
                // Exec files are looked up once per model, and each copy below gets its own
                // ArrayList of them so that the entries do not share one list.
                ArrayList<String> dataExec = FilesPersAssignment.getFilesExecToReopen(model.getId());
                if (!dataExec.isEmpty()) {
                    model.setExecFilesList(dataExec);
                } else {
                    ArrayList<String> revervePA = FilesPAReserve.getFilesReserveExecToPA(model.getId());
                    if (!revervePA.isEmpty()){
                        model.setExecFilesList(revervePA);
                    }
                }
                for (String outlet : outlets) {
                    PersonalAssignmentToCreate nextPAToCreate = new PersonalAssignmentToCreate(model);
                    if (model.getExecFilesList() != null) {
                        nextPAToCreate.setExecFilesList(new ArrayList<String>(model.getExecFilesList()));
                    }
                    // The first entry keeps the stored id and later ones get a random UUID, so
                    // "T1;;T2" yields the original id for T1 and a new id for T2.
                    if (count > 0) {
                        nextPAToCreate.setId(UUID.randomUUID().toString());
                    }
                    nextPAToCreate.setTradePointId(outlet);
                    // Create files are fetched by the original id for every outlet, so each copy
                    // carries the same file names.
                    ArrayList<String> dataCreate = FilesPersAssignment.getFilesAddToPA(currPA);
                    if (!dataCreate.isEmpty()) {
                        nextPAToCreate.setCreateFilesList(dataCreate);
                    } else {
                        ArrayList<String> revervePA = FilesPAReserve.getFilesReserveAddToPA(currPA);
                        if (!revervePA.isEmpty()){
                            nextPAToCreate.setCreateFilesList(revervePA);
                        }
                    }
                    createList.add(nextPAToCreate);
                    count++;
                }
            }catch (Exception e){
                // A failing model is passed to ErrorHandler and skipped, but any entries it
                // already added stay in createList. The request is sent even if every model
                // failed.
                ErrorHandler.catchError(e);
            }

        }
        SuperRequest<PersonalAssignmentToCreate.PersonalAssignmentsList> request =
                new SuperRequest<>
                        (null, HttpMethod.POST, PersonalAssignmentToCreate.PersonalAssignmentsList.class, AssignmentsSQLUtils.urlAssignments_create(),
                                new MappingJacksonHttpMessageConverter(), createList);
        ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(
                request,
                String.valueOf(Convert.getLongTimeWithSettingsTrueTime()),
                -1L,
                new SpiceResponse<PersonalAssignmentToCreate.PersonalAssignmentsList>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        // Only this callback checks the listener for null.
                        if (callBackListener != null)
                            callBackListener.onSendError(spiceException);
                    }

                    @Override
                    public void onRequestSuccess(final PersonalAssignmentToCreate.PersonalAssignmentsList result) {
                        callBackListener.onSendFinish(result.size());
                    }
                });

    }
}
