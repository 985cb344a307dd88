/*
 * Hosts TaskListFragment in container_body and, on a fresh launch, starts a server fetch of
 * assignments, keeping a non-cancelable progress dialog up until finishDialogFromPush closes it
 * and reloads the lists. A static weak reference to the live instance lets refreshFragments be
 * called from anywhere, including worker threads, and it does nothing once the screen is gone. The
 * options menu either starts TaskCreateActivity or stacks a second list of the user's own
 * assignments on the back stack. onPause marks the visit step done when the screen closes with
 * nothing left for the point.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.personal_assignments.fragments.TaskListFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsGetByPoints;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * The personal assignments of the user (extras: pointFilter, only those of the current point;
 * CreateFromVisit, a new one is created from the visit). On opening, the assignments are fetched
 * from the server, for the current point or for all points, while a progress dialog shows. The menu
 * opens the assignments the user created (routeA), where executed ones open for approval.
 */
public class TasksActivity extends SyncActivityClean {

    /**
     * Item IDs for the two items added in code; onOptionsItemSelected compares against them.
     */
    private static final int MENU_CREATE = 1;
    private static final int MENU_MY = 2;

    /**
     * Weak, so the static field never keeps a destroyed activity alive; empty until the first
     * onCreate, and each new instance replaces the previous one.
     */
    private static WeakReference<TasksActivity> current = new WeakReference<>(null);

    private ProgressDialog progressDialogTasks;
    private boolean pointFilter;
    private boolean createFromVisit;

    /**
     * Reloads the lists of the open tasks screen with the given search text.
     */
    public static void refreshFragments(String searchText) {
        TasksActivity activity = current.get();
        // With no instance, or one that is closing, the refresh is dropped.
        if (activity == null || activity.isFinishing()) return;
        // Posted to the UI thread so callers on worker threads can use it; the fragment list is
        // read only when the runnable runs.
        activity.runOnUiThread(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Fragments without a view have nothing to redraw yet and are skipped; the second
                // refresh argument is always empty here.
                if (fragment instanceof TaskListFragment && fragment.getView() != null)
                    ((TaskListFragment) fragment).refresh(searchText, "");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUrgentContentView(R.layout.activity_tasks);
        setSupportActionBar(findViewById(R.id.toolbar));
        current = new WeakReference<>(this);
        setTitle(R.string.pa_name);

        Bundle extras = getIntent().getExtras();
        // Without extras both flags stay false: all points, no visit.
        if (extras != null) {
            pointFilter = extras.getBoolean("pointFilter");
            createFromVisit = extras.getBoolean("CreateFromVisit");
        }

        // On recreation the fragment manager restores the list, and the fetch is not started
        // again.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putBoolean("pointFilter", pointFilter);
            TaskListFragment fragment = new TaskListFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment).commit();
            loadAssignments();
        }
    }

    private void loadAssignments() {
        // Offline, no dialog is shown and the list shows only what is already stored.
        if (!NetworkUtilsKt.isNetworkAvailable(this)) return;

        progressDialogTasks = new ProgressDialog(this);
        progressDialogTasks.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialogTasks.setMessage(getString(R.string.processing_task));
        // Not cancelable, so it stays until finishDialogFromPush or onDestroy dismisses it.
        progressDialogTasks.setCancelable(false);
        progressDialogTasks.show();
        // Set after show(); the bar starts a third of the way along.
        progressDialogTasks.setProgress(33);

        // pointFilter picks the fetch for the current point only; otherwise the fetch covers all
        // points.
        if (pointFilter)
            AssignmentsGetByPoints.runGettingAssignmentsByCurrentPoint(this);
        else
            AssignmentsGetByPoints.runSendAndGetPAInAllPointsFromPush(this);
    }

    /**
     * Null when no fetch was started in this instance.
     */
    public ProgressDialog getProgressDialogTasks() {
        return progressDialogTasks;
    }

    /**
     * The assignments have been fetched: closes the progress dialog and reloads the lists.
     */
    public void finishDialogFromPush() {
        // The dialog may be null after an offline start or a recreation, or may already be closed.
        if (progressDialogTasks != null && progressDialogTasks.isShowing())
            progressDialogTasks.dismiss();
        refreshFragments("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CREATE, Menu.NONE, R.string.create_new_asgn);
        menu.add(Menu.NONE, MENU_MY, Menu.NONE, R.string.pa_my);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_CREATE) {
            Intent intent = new Intent(this, TaskCreateActivity.class);
            intent.putExtra("CreateNew", true);
            // Passes the visit flag on, so a task created here is tied to the visit as well.
            intent.putExtra("CreateFromVisit", createFromVisit);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == MENU_MY) {
            Bundle args = new Bundle();
            args.putBoolean("pointFilter", pointFilter);
            args.putBoolean("routeA", true);
            TaskListFragment fragment = new TaskListFragment();
            fragment.setArguments(args);
            // Put on the back stack, so Back returns to the first list instead of closing the
            // screen.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment).addToBackStack(null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, whatever its codes, reloads the lists with an empty search.
        refreshFragments("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closed from the visit's step with none of the point's NEW assignments left: the step is done (before the start screen resumes).
        if (createFromVisit && isFinishing() && PersonalAssignment.getPaForStep() == 0)
            RenbevioContext.getInstance().setCurrentStepDone();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy().
        if (progressDialogTasks != null && progressDialogTasks.isShowing())
            progressDialogTasks.dismiss();
        super.onDestroy();
    }
}
