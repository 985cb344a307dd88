/*
 * Shows a list of personal assignments chosen by boolean flags and a filter string passed as
 * fragment arguments. onCreate reads the arguments and builds a main-thread Handler whose callback
 * runs the query, wraps the result in a TaskRecyclerViewAdapter, shows the item count and swaps
 * the progress wheel for the list. onCreateView finds the views and posts the first message.
 * refresh stores new search and filter text and posts another, so every load goes through the same
 * callback. refresh needs the views from onCreateView to exist.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.personal_assignments.adapters.TaskRecyclerViewAdapter
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment
import renbevio.app.com.renbevio.main.services.RenbevioContext

class TaskListFragment : Fragment() {

    private var routeA = false

    private var forInProgress = false

    private var forApprove = false

    private var getAllForTTid = false
    /**
     * Search text passed to every query; it stays empty until refresh supplies one.
     */
    private var sText = ""

    private var progressWheel: ProgressBar? = null
    private var recyclerViewAs: RecyclerView? = null

    private var text_points_count: TextView? = null

    private var taskRecyclerViewAdapter: TaskRecyclerViewAdapter? = null

    /**
     * Starts from the filtersQuery argument, defaulting to empty, and is replaced on each refresh
     * call.
     */
    private var filtersQuery = ""
    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            routeA = requireArguments().getBoolean("routeA")
            // The pointFilter argument sets getAllForTTid, which goes both to the query and to the
            // adapter.
            getAllForTTid = requireArguments().getBoolean("pointFilter")
            forApprove = requireArguments().getBoolean("forApprove")
            forInProgress = requireArguments().getBoolean("forInProgress")
            filtersQuery = requireArguments().getString("filtersQuery", "")
        }
        // Every message reloads the assignments and rebuilds the list
        handler = Handler {
            try {
                // forInProgress takes precedence over forApprove, so with both true the status
                // query runs. The other two branches differ only in the fourth query argument:
                // false here, true when forApprove is set.
                taskRecyclerViewAdapter = if (forInProgress) {
                    TaskRecyclerViewAdapter(
                        PersonalAssignment.getAssignByStatus(
                            PersonalAssignment.STATUS_IN_PROGRESS,
                            sText, getAllForTTid, filtersQuery
                        ),
                        requireActivity(), getAllForTTid, routeA, false
                    )

                } else if (!forApprove) {
                    TaskRecyclerViewAdapter(
                        PersonalAssignment.getAllMyPersonalAssignment(
                            RenbevioContext.getInstance().userRenbevio!!.employeeID,
                            getAllForTTid,
                            routeA,
                            false,
                            sText,
                            filtersQuery
                        ),
                        requireActivity(), getAllForTTid, routeA, false
                    )
                } else {
                    TaskRecyclerViewAdapter(
                        PersonalAssignment.getAllMyPersonalAssignment(
                            RenbevioContext.getInstance().userRenbevio!!.employeeID,
                            getAllForTTid,
                            routeA,
                            true,
                            sText,
                            filtersQuery
                        ),
                        requireActivity(), getAllForTTid, routeA, false
                    )
                }


                recyclerViewAs!!.removeAllViews()

                if (taskRecyclerViewAdapter != null) {
                    text_points_count!!.text = taskRecyclerViewAdapter!!.itemCount.toString()
                    // reverseLayout draws adapter position 0 at the bottom, so the list reads in
                    // reverse adapter order.
                    val lm = LinearLayoutManager(activity)
                    lm.reverseLayout = true
                    lm.stackFromEnd = true
                    recyclerViewAs!!.layoutManager = lm
                    recyclerViewAs!!.adapter = taskRecyclerViewAdapter
                    text_points_count!!.text = taskRecyclerViewAdapter!!.itemCount.toString()
                    progressWheel!!.visibility = View.GONE
                    if (recyclerViewAs!!.visibility == View.GONE) {
                        recyclerViewAs!!.visibility =
                            View.VISIBLE
                    }
                }


            } catch (e: Exception) {
                // requireActivity() throws when the fragment is detached, and userRenbevio!! throws
                // when no user is set. Either failure is logged and the list is left as it was.
                e.printStackTrace()
            }
            // Returning false lets the Handler's own handleMessage run as well; the default one
            // does nothing.
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_task_list, container, false)

        recyclerViewAs = view.findViewById(R.id.tasks_list)
        text_points_count = view.findViewById(R.id.text_points_count)

        progressWheel = view.findViewById(R.id.progress_wheelList)

        // Posting instead of loading directly lets onCreateView return first. The query then runs
        // on a later main-thread pass, after the views above have been assigned.
        handler!!.sendEmptyMessage(0)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the adapter while the fragment is detached; the next message builds a new one.
        taskRecyclerViewAdapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here the progress wheel is null, so refresh throws until onCreateView runs again.
        progressWheel = null
        taskRecyclerViewAdapter = null
    }

    fun refresh(searchText: String, filters: String) {
        sText = searchText
        this.filtersQuery = filters
        // Shows the wheel and hides the list until the posted message reloads; the callback
        // reverses both.
        progressWheel!!.visibility = View.VISIBLE
        if (recyclerViewAs!!.visibility == View.VISIBLE) recyclerViewAs!!.visibility = View.GONE
        handler!!.sendEmptyMessage(0)
    }


}
