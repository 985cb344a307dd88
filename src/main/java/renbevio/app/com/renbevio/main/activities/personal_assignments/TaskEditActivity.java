/*
 * Adds to the shared TaskCreateActivity editor only a main-thread handler whose every message
 * rebuilds the screen.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.os.Handler;
import android.os.Looper;

/**
 * Opens an assignment to carry it out or change it (extras assignmentID, fromStep; CreateNew and
 * CreateFromVisit for a new one from a visit), on the editor of TaskCreateActivity.
 * handlerSubtasks reloads the screen after one of its subtasks was deleted.
 */
public class TaskEditActivity extends TaskCreateActivity {

    /**
     * recreate() runs on the main looper whatever thread sent the message; returning true consumes
     * it.
     */
    public final Handler handlerSubtasks = new Handler(Looper.getMainLooper(), msg -> {
        recreate();
        return true;
    });
}
