/*
 * Binds a list of PersonalAssignment objects to rows inflated from fragment_list_task and routes
 * row taps to the preview, approve or edit screens. Each bind fills the status, the date range and
 * the point names, then the type. It then colours the indicator strip from the deadline and the
 * status. Subtask mode replaces several sections with a role line, and alert-type rows show a
 * child counter. The context must be an Activity, because click handlers cast it to start screens
 * with request code 3232. A confirmed delete refreshes TasksActivity fragments and messages the
 * host's handlerSubtasks.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskApproveActivity
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskEditActivity
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskPreviewActivity
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AssignmentTypes
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WebRoles
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert

import java.util.Calendar

/**
 * [RecyclerView.Adapter] that displays a list of [PersonalAssignment].
 */
class TaskRecyclerViewAdapter(
    private val pa_list: List<PersonalAssignment>,
    private val context: Context, private val fromStep: Boolean,
    private val myPA: Boolean, private val is_subtasks: Boolean) : RecyclerView.Adapter<TaskRecyclerViewAdapter.ViewHolder>(){

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_list_task, parent, false))
    }

    /**
     * The whole body runs in one try block, so any exception stops binding partway and is only
     * printed. The row then keeps whatever was set before the failure.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {

            val asgnm = pa_list[position]
            holder.textStatus.text = asgnm.translateStatus
            var s = context.getString(R.string.range_date_pa)
            val startDate = asgnm.startDate
            // The range_date_pa format takes two arguments, the formatted start date and the
            // formatted end date.
            s = String.format(s, Convert.getFormattedDateForPersonal(startDate), Convert.getFormattedDateForPersonal(asgnm.endDate))
            holder.id_task_date.text = s
            val tradePointsID = asgnm.tradePointId
            // Point ids are separated by ";;" and blank pieces are dropped, so "a;;;;b;;" gives
            // ["a","b"]. An empty field gives no ids and an empty points text.
            val pointsIDS = tradePointsID.split(";;").filter { it.isNotBlank() }.toTypedArray()
            val names = StringBuilder()
            for (i in pointsIDS.indices) {
                val points = PointsOfSale(pointsIDS[i], true)
                // Entries are separated by two line separators, giving a blank line between them,
                // with none after the last. Two points render as "n1(addr1)", a blank line, then
                // "n2(addr2)".
                names.append(points.name).append("(").append(points.streetAddress).append(")").append(if (i != pointsIDS.size - 1) System.getProperty("line.separator") + System.getProperty("line.separator") else "")
            }
            /**
             * если это мои ПЗ , то включить отображение строки статуса
             */
            if (myPA) {
                // The status row is made visible only for the user's own assignments. Otherwise it
                // keeps the layout's default visibility.
                holder.stus_lay.visibility = View.VISIBLE
                holder.textStatus.text = asgnm.translateStatus
            }
            holder.id_task_point.text = names.toString()
            val typeID = asgnm.type
            // A null or empty type falls back to the generic task label.
            if (typeID != null) {
                if (typeID.isNotEmpty()) {
                    holder.textType.text = AssignmentTypes.getAsTypeByID(typeID)
                } else {
                    holder.textType.text = context.getString(R.string.task_text)
                }
            } else {
                holder.textType.text = context.getString(R.string.task_text)
            }

            /**
             * =-------------------- ставим цвета
             */
            val forma = asgnm.endDate
            // The indicator colour is decided by a chain of checks in which later matches
            // overwrite earlier ones. Overdue is red, otherwise accent, and then the status
            // overrides apply. For example, a processed assignment past its end date ends up
            // green. A null or empty end date skips the deadline colouring.
            if (forma != null) {
                if (forma.isNotEmpty()) {
                    val newDate = Convert.getDateFromString(forma)
                    val currentDate = Calendar.getInstance()
                    // The row counts as overdue when the current moment is after the parsed end
                    // date.
                    if (currentDate.after(newDate)) {
                        holder.view_indictor.setBackgroundResource(R.color.task_red_boy)
                    } else {
                        holder.view_indictor.setBackgroundResource(R.color.accent)
                    }
                }
            }
            // A non-editable executed assignment turns yellow, replacing the deadline colour.
            if (asgnm.editable == 0 && asgnm.status == PersonalAssignment.STATUS_EXECUTED) {
                holder.view_indictor.setBackgroundResource(R.color.task_yellow_boy)
            }
            // Processed overrides both the deadline and executed colours.
            if (asgnm.status == PersonalAssignment.STATUS_PROCESSED) {
                holder.view_indictor.setBackgroundResource(R.color.task_green_boy)
                holder.textStatus.text = asgnm.translateStatus
            }
            // Deleted and skipped come last, so they win over every earlier colour.
            if (asgnm.status == PersonalAssignment.STATUS_DELETED || asgnm.status == PersonalAssignment.STATUS_SKIP) {
                holder.view_indictor.setBackgroundResource(R.color.black_de)
                holder.textStatus.text = asgnm.translateStatus
            }

            // The click listener below reads the assignment from the holder rather than capturing
            // it.
            holder.mItem = asgnm
            holder.assignmentTitle.text = asgnm.title
            // An empty description leaves the description view at its layout default.
            if (asgnm.description.isNotEmpty()) {
                holder.assignmentDesc.text = asgnm.description
                holder.assignmentDesc.visibility = View.VISIBLE
            }

            // The delete icon and its confirmation dialog are offered only when editable equals 1.
            if (asgnm.editable == 1) {
                holder.asgn_delete.visibility = View.VISIBLE
                holder.asgn_delete.setOnClickListener {
                    val dialog = MaterialDialog(context)
                    dialog.setTitle(context.getString(R.string.assign))
                    dialog.setMessage(context.getString(R.string.assign_del))
                    dialog.setPositiveButton(context.getString(R.string.dialog_base_yes)) { v: View? ->
                        dialog.dismiss()
                        try {
                            // Follow-up work runs only when the deletion reports success, and any
                            // exception is just printed.
                            val del = asgnm.deletePersonalAssignment()
                            if (del) {
                                TasksActivity.refreshFragments("")
                                // Hosts that show subtasks get message 0 on their handlerSubtasks;
                                // other hosts get nothing.
                                if (context is TaskEditActivity) {
                                    context.handlerSubtasks.sendEmptyMessage(0)
                                }
                                if (context is TaskPreviewActivity) {
                                    context.handlerSubtasks.sendEmptyMessage(0)
                                }

                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    dialog.setNegativeButton(context.getString(R.string.dialog_base_cancel)) { v: View? -> dialog.dismiss() }
                    dialog.show()
                }
            }
            holder.mView.setOnClickListener {
                // Routing takes the first matching branch. A non-editable new alert opens the
                // preview with fromStep forced to true. Non-editable executed opens approval with
                // forApprove. Non-editable new opens the editor only when fromStep or the
                // assignment-without-visit setting is on. Editable opens the editor. Everything
                // else opens the preview. For example, editable 0, status new, a non-alert type,
                // fromStep false and the setting off ends in the preview.
                if (holder.mItem!!.type != null && !holder.mItem!!.type.isEmpty() && holder.mItem!!.type == PersonalAssignment.ALERT_ENUM && holder.mItem!!.editable == 0 && holder.mItem!!.status == PersonalAssignment.STATUS_NEW) {
                    val intentAlert = Intent(context, TaskPreviewActivity::class.java)
                    intentAlert.putExtra("assignmentID", holder.mItem!!.id)
                    intentAlert.putExtra("fromStep", true)
                    (context as Activity).startActivityForResult(intentAlert, 3232)
                } else if (holder.mItem!!.editable == 0 && holder.mItem!!.status == PersonalAssignment.STATUS_EXECUTED) {
                    // The approval screen also receives the adapter's fromStep flag.
                    val approveIntent = Intent(context, TaskApproveActivity::class.java)
                    approveIntent.putExtra("assignmentID", holder.mItem!!.id)
                    approveIntent.putExtra("fromStep", fromStep)
                    approveIntent.putExtra("forApprove", true)
                    (context as Activity).startActivityForResult(approveIntent, 3232)
                } else if (holder.mItem!!.editable == 0 && holder.mItem!!.status == PersonalAssignment.STATUS_NEW
                    && (fromStep || LocalSettings.isEnableAssignmentWithoutVisitTT())) {
                    val intent = Intent(context, TaskEditActivity::class.java)
                    intent.putExtra("assignmentID", holder.mItem!!.id)
                    intent.putExtra("fromStep", fromStep)
                    (context as Activity).startActivityForResult(intent, 3232)
                } else if (holder.mItem!!.editable == 1) {
                    val intent = Intent(context, TaskEditActivity::class.java)
                    intent.putExtra("assignmentID", holder.mItem!!.id)
                    intent.putExtra("fromStep", fromStep)
                    (context as Activity).startActivityForResult(intent, 3232)
                } else {
                    val intent = Intent(context, TaskPreviewActivity::class.java)
                    intent.putExtra("assignmentID", holder.mItem!!.id)
                    intent.putExtra("fromStep", fromStep)
                    (context as Activity).startActivityForResult(intent, 3232)
                }
            }

            // This runs after the earlier visibility changes, so in subtask mode it hides the
            // status row even when myPA showed it. It also hides the description, type and points
            // sections and shows the role line.
            if (is_subtasks) {
                holder.assignmentDesc.visibility = View.GONE
                holder.type_lay.visibility = View.GONE
                holder.stus_lay.visibility = View.GONE
                holder.point_lay.visibility = View.GONE
                holder.as_role_lay.visibility = View.VISIBLE

                // A null or empty web role id shows the without_role label.
                if (asgnm.webRoleId != null) {
                    if (asgnm.webRoleId.isNotEmpty()) {
                        holder.as_role.text = WebRoles.getWebRoleByID(asgnm.webRoleId)
                    } else {
                        holder.as_role.text = context.getString(R.string.without_role)
                    }
                } else {
                    holder.as_role.text = context.getString(R.string.without_role)
                }

            } else if (asgnm.type == PersonalAssignment.ALERT_ENUM) {
                //расчитываем количество САБТАСКОВ
                val count = asgnm.countOfChilds
                // The counter appears only when the alert has children, and the delete icon is
                // then hidden even if editable set it visible. The text reads total/processed, so
                // 5 children with 3 processed shows "5/3". The text turns green only when every
                // child is processed.
                if (count > 0) {
                    holder.text_counter.visibility = View.VISIBLE
                    holder.asgn_delete.visibility = View.GONE
                    val myStatusTasks = asgnm.getCountOfChildsWithStatus(PersonalAssignment.STATUS_PROCESSED)
                    holder.text_counter.text = java.lang.String.format("%s/%s", count.toString(), myStatusTasks.toString())
                    if (myStatusTasks == count) {
                        holder.text_counter.setTextColor(Color.parseColor("#5BB753"))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position. This is why the visibility changes above are never reset between different items.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The list is read as given and never modified here, so the count follows pa_list directly.
     */
    override fun getItemCount(): Int {
        return pa_list.size
    }

    /**
     * Looks up every child view once at construction so binds do no further view lookups.
     */
    class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val assignmentTitle: TextView = mView.findViewById(R.id.assignmentTitle)
        /**
         * Null until the first bind assigns it. The click handler dereferences it with !!, which
         * relies on that bind having happened.
         */
        var mItem: PersonalAssignment? = null
        val assignmentDesc: TextView = mView.findViewById(R.id.assignmentDesc)
        val id_task_date: TextView = mView.findViewById(R.id.id_task_date)
        val id_task_point: TextView = mView.findViewById(R.id.id_task_point)
        val asgn_delete: ImageView = mView.findViewById(R.id.asgn_delete)
        val stus_lay: RelativeLayout = mView.findViewById(R.id.stus_lay)
        val textType: TextView = mView.findViewById(R.id.textType)
        val view_indictor: View = mView.findViewById(R.id.view_indictor)
        val textStatus: TextView = mView.findViewById(R.id.textStatus)
        val type_lay: RelativeLayout = mView.findViewById(R.id.type_lay)
        val point_lay: RelativeLayout = mView.findViewById(R.id.point_lay)
        val as_role_lay: RelativeLayout = mView.findViewById(R.id.as_role_lay)
        val as_role: TextView = mView.findViewById(R.id.as_role)
        val text_counter: TextView = mView.findViewById(R.id.text_counter)

    }

}
