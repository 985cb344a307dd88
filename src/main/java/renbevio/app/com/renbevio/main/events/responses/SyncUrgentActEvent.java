/*
 * Carries a success or failure result: the no-argument constructor marks success, while the
 * two-argument constructor marks failure and stores the given message.
 */
package renbevio.app.com.renbevio.main.events.responses;

public class SyncUrgentActEvent {
    private Object message;
    private boolean success;

    public SyncUrgentActEvent() {
        this.success = true;
    }

    public SyncUrgentActEvent(boolean isError, Object message) {
        this.success = false;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getMessage() {
        return message;
    }
}
