/*
 * Two callbacks for a send step: a count or id on success, or the exception on failure.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

/**
 * Result of one step of sending the personal assignments: finished (with a count or id) or
 * failed.
 */
public interface RequestCallBackListener {

    void onSendFinish(int countSend);

    void onSendError(Exception e);
}
