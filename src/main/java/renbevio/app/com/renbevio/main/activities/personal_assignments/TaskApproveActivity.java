/*
 * Replaces what happens after a valid save in the TaskCreateActivity editor: the assignment named
 * in the Intent is closed and the screen ends with a result.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;

/**
 * Opens an executed assignment for approval (extras assignmentID, fromStep, forApprove), on the
 * editor of TaskCreateActivity; saving approves it (closed as processed).
 * handlerSubtasks reloads the screen after one of its subtasks was deleted.
 */
public class TaskApproveActivity extends TaskCreateActivity {

    /**
     * Messages sent from any thread run here on the main thread, where recreate() must be called;
     * returning true marks the message handled.
     */
    public final Handler handlerSubtasks = new Handler(Looper.getMainLooper(), msg -> {
        recreate();
        return true;
    });

    @Override
    public void onValidationSucceeded() {
        // The assignment is looked up by its ID extra; fromStep defaults to false when the extra
        // is absent.
        PersonalAssignment.getPersonalAssignmentByID(getIntent().getStringExtra("assignmentID"))
                .persClose(getIntent().getBooleanExtra("fromStep", false));
        // The result carries no data; only the OK code tells the caller that the close went
        // through.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
