/*
 * Runs the whole personal-assignment upload as a chain of callbacks: photos first, then creation
 * of new assignments, then updates, and finally all rows are marked sent. Each stage starts only
 * from the previous stage's onSendFinish. An error in any stage goes straight to the caller's
 * listener and the error log. The isCancelByUser flag is checked between stages, and
 * setCancelByUser also stops the running photo task and reports the cancellation at once.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;

public class AssignmentsSendAllWithFiles {

    /**
     * A single logger per instance, so one send's start, finish, error and cancel entries all pass
     * through the same object.
     */
    private final AssignmentsSyncLogs assignmentsSyncLogs = new AssignmentsSyncLogs();
    private AssignmentsGetKeyAndSendPhotos assignmentsGetKeyAndSendPhotos;
    private RequestCallBackListener callBackListener;
    /**
     * Read at each boundary between stages and set through setCancelByUser.
     */
    private boolean isCancelByUser = false;

    /**
     * The listener must be non-null because the early exit calls it directly; needNowSendLog is
     * used only by the finish log.
     */
    public void sendNewAndEditedAssignments(RequestCallBackListener reqCallBackListener, boolean needNowSendLog) {
        try {
            this.callBackListener = reqCallBackListener;
            // When nothing is unsent, for example 0 unsent files and 0 unsent assignments, it
            // reports finish with 0 and writes no sync log at all.
            if (FilesPersAssignment.getCountOfNotSendFiles() == 0 && PersonalAssignment.getCountOfNotSendPA() == 0) {
                callBackListener.onSendFinish(0);
                return;
            }
            // The start entry is written before any network call, so every later finish, error or
            // cancel entry has a matching start.
            assignmentsSyncLogs.sendStartLog();
            assignmentsGetKeyAndSendPhotos = new AssignmentsGetKeyAndSendPhotos();
            assignmentsGetKeyAndSendPhotos.sendFilesAssignments(new RequestCallBackListener() {
                @Override
                public void onSendFinish(int orderID) {

                    // Checked after the photo stage, so a cancel made during the upload stops the
                    // create request from being sent.
                    if (isCancelByUser) {
                        callBackListener.onSendError(new Exception("cancel"));
                        assignmentsSyncLogs.setUserCancelFinishLog();
                    } else {

                        AssignmentsCreateRequest assignmentsCreateRequest = new AssignmentsCreateRequest(new RequestCallBackListener() {

                            @Override
                            public void onSendFinish(int orderID) {

                                // Checked again after the create stage, so a cancel stops the
                                // update request from being sent.
                                if (isCancelByUser) {
                                    callBackListener.onSendError(new Exception("cancel"));
                                    assignmentsSyncLogs.setUserCancelFinishLog();
                                } else {

                                    AssignmentsUpdateRequest assignmentsUpdateRequest = new AssignmentsUpdateRequest(new RequestCallBackListener() {
                                        @Override
                                        public void onSendFinish(int orderID) {
                                            // Rows are marked sent only after both create and
                                            // update have succeeded; the caller then receives the
                                            // update stage's count, for example 3 when three
                                            // assignments were updated.
                                            AssignmentsSQLUtils.setAllPersonalAssignmentsSent();
                                            assignmentsSyncLogs.sendFinishLog(needNowSendLog);
                                            callBackListener.onSendFinish(orderID);
                                        }

                                        @Override
                                        public void onSendError(Exception ex) {
                                            if (callBackListener != null) {
                                                callBackListener.onSendError(ex);
                                                assignmentsSyncLogs.sendErrorLog(ex);
                                            }
                                        }
                                    });
                                    assignmentsUpdateRequest.assignmentsSendToUpdate();
                                }
                            }

                            @Override
                            public void onSendError(Exception ex) {

                                // A create error ends the chain, and no update request is made.
                                callBackListener.onSendError(ex);

                                assignmentsSyncLogs.sendErrorLog(ex);
                            }
                        });
                        assignmentsCreateRequest.assignmentsSendToCreate();
                    }
                }

                @Override
                public void onSendError(Exception ex) {
                    callBackListener.onSendError(ex);
                    assignmentsSyncLogs.sendErrorLog(ex);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callBackListener != null) {
                callBackListener.onSendError(e);
            }
        }
    }

    public boolean isCancelByUser() {
        return isCancelByUser;
    }

    /**
     * Cancelling reports "cancel" to the listener immediately, so sendNewAndEditedAssignments must
     * have set callBackListener first; any stage that finishes afterwards sees the flag and
     * reports "cancel" as well.
     */
    public void setCancelByUser(boolean cancel) {
        this.isCancelByUser = cancel;
        if (cancel) {
            interruptSendingPhotos();
            callBackListener.onSendError(new Exception("cancel"));
            assignmentsSyncLogs.setUserCancelFinishLog();
        }
    }

    /**
     * Does nothing when the photo stage has not started or its upload task does not exist yet.
     */
    public void interruptSendingPhotos() {
        if (assignmentsGetKeyAndSendPhotos == null) return;
        AssignmentsAzureSendFilesTask que = assignmentsGetKeyAndSendPhotos.getQueueAzureSendFilesTask();
        if (que == null) return;
        que.cancel(true);
    }

}
