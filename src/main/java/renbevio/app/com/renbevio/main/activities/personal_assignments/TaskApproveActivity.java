package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.os.Handler;
import android.os.Looper;

/**
 * Opens an executed assignment for approval (extras assignmentID, fromStep, forApprove), on the
 * editor of TaskCreateActivity.
 * handlerSubtasks reloads the screen after one of its subtasks was deleted.
 */
public class TaskApproveActivity extends TaskCreateActivity {

    public final Handler handlerSubtasks = new Handler(Looper.getMainLooper(), msg -> {
        recreate();
        return true;
    });
}
