/*
 * Supports creating and postponing personal assignments. A list of default assignment names is
 * read from a repository Flow and published to the screen through LiveData. Two helpers handle
 * dates: one checks whether an end date has already passed, and one formats the current time using
 * the time zone rules in LocalSettings. The postpone operations pass their arguments straight to
 * the comment and assignment repositories. The companion function skips the repositories, reads
 * postpone comments with raw SQL through Db, and returns them as dateTime/comment objects.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.assignments

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignmentPostponeComments
import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentPostponeCommentsEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentPostponeCommentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRepository
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class AssignmentCreateViewModel(
    private val assignmentDefaultNamesRepository: AssignmentDefaultNamesRepository,
    private val assignmentPostponeCommentsRepository: AssignmentPostponeCommentsRepository,
    private val assignmentsRepository: PersonalAssignmentsRepository,
) : ViewModel() {

    /**
     * The screen only sees the read-only names property. postValue is used because the value is
     * set from inside a coroutine.
     */
    private val _names = MutableLiveData<List<String>>()
    val names: LiveData<List<String>> = _names

    fun loadNames() {
        // collect suspends for as long as the flow keeps emitting, so each emission replaces the
        // list. The coroutine is cancelled with viewModelScope. Each call to loadNames starts
        // another collector.
        viewModelScope.launch() {
            val namesFlow = assignmentDefaultNamesRepository.getNames()
            namesFlow.collect { _names.postValue(it) }
        }
    }

    /**
     * Returns true when the parsed end date is before the current moment. Any exception during
     * parsing or comparison is printed and also yields true, so a date that cannot be read counts
     * as expired.
     */
    fun isExpiredAssignmentDate(assignmentEndDate: String?): Boolean {
        return try {
            val calendar: Calendar = Calendar.getInstance()
            val assignmentEndDateDate = Convert.getDateFromString(assignmentEndDate)

            assignmentEndDateDate.before(calendar)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * The timezone is set only when isNeedTime() is true. A zone setting of "0" selects UTC, and
     * any other value is used as a zone id. If isNeedTime() is false, the formatter keeps the
     * device's default zone.
     */
    fun getCurrentDateTime(): String {
        val oFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val strTimeZone = LocalSettings.getTimeZone()
        if (strTimeZone == "0" && LocalSettings.isNeedTime()) oFormatter.timeZone = TimeZone.getTimeZone("UTC")
        if (LocalSettings.isNeedTime() && strTimeZone != "0") oFormatter.timeZone = TimeZone.getTimeZone(strTimeZone)
        return oFormatter.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar())
    }

    fun insertPostponeComment(
        personalAssignmentId: String,
        visitId: String,
        dateTime: String,
        comment: String,
    ) {
        // The four values go to the entity constructor by position, so their order must match it.
        assignmentPostponeCommentsRepository.insertItem(
            AssignmentPostponeCommentsEntity(
                personalAssignmentId,
                visitId,
                dateTime,
                comment
            )
        )
    }

    fun deleteByVisitId(
        visitId: String,
        assignmentId: String,
    ) {
        // Only comments that match both the visit id and the assignment id are removed.
        assignmentPostponeCommentsRepository.deleteByVisitId(visitId, assignmentId)
    }

    fun updateByPostpone(
        personalAssignmentId: String,
    ) {
        assignmentsRepository.updateByPostpone(personalAssignmentId)
    }

    companion object {
        /**
         * Rows are read into entities first and then reduced to dateTime and comment. The result
         * keeps the cursor's row order.
         */
        fun getPostponeCommentsById(personalAssignmentId: String): List<PersonalAssignmentPostponeComments> {
            // Single quotes are doubled so the id stays inside the SQL string literal
            val query =
                "SELECT * FROM AssignmentPostponeComments  WHERE personalAssignmentId = '${personalAssignmentId.replace("'", "''")}'"
            val list: MutableList<AssignmentPostponeCommentsEntity> = arrayListOf()

            var c: Cursor? = Db.getInstance().selectSQL(query)
            try {
                // If selectSQL returns null, the NullPointerException from !! is caught below and
                // an empty list is returned. Any failure partway through keeps the rows already
                // read.
                if (c!!.moveToFirst()) {
                    do {
                        val personalAssignmentId: String =
                            c.getString(c.getColumnIndex("personalAssignmentId"))
                        val visitId: String = c.getString(c.getColumnIndex("visitId"))
                        val dateTime: String = c.getString(c.getColumnIndex("dateTime"))
                        val comment: String = c.getString(c.getColumnIndex("comment"))

                        list.add(
                            AssignmentPostponeCommentsEntity(
                                personalAssignmentId,
                                visitId,
                                dateTime,
                                comment
                            )
                        )
                    } while (c.moveToNext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The cursor is closed on every path, including after an exception.
                c?.close()
            }

            return list.map {
                PersonalAssignmentPostponeComments(
                    it.dateTime,
                    it.comment
                )
            }
        }

    }
}
