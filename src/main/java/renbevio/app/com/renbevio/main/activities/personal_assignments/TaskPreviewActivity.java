/*
 * Same editor as TaskCreateActivity, extended only by a main-looper handler that rebuilds the
 * activity on any message.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.os.Handler;
import android.os.Looper;

/**
 * Opens an assignment, or an alert, that the user only looks at (extras assignmentID, fromStep),
 * on the editor of TaskCreateActivity.
 * handlerSubtasks reloads the screen after one of its subtasks was deleted.
 */
public class TaskPreviewActivity extends TaskCreateActivity {

    /**
     * Any message, whatever its what value, triggers the same rebuild.
     */
    public final Handler handlerSubtasks = new Handler(Looper.getMainLooper(), msg -> {
        recreate();
        return true;
    });
}
