/*
 * Carries execution updates for personal assignments, read from PersonalAssignments and shaped as
 * JSON with keys such as execComment, execTime and postponeComments.
 * getAllMyPersonalAssignmentToExec collects rows still unsent with toExec = 1 and turns empty
 * validateTime and visitId into null. When the postpone-to-next-visit setting is on, it also
 * attaches the postpone comments looked up by each assignment id. After an update is delivered,
 * setSentByID sets sent = 1 and editable = 0 on that row. The next query requires sent = 0, so
 * that row is no longer returned.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.clean.presentation.activity.assignments.AssignmentCreateViewModel;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalAssignmentToUpdate {

    @JsonProperty("id")
    private String id;

    @JsonProperty("description")
    private String description;

    @JsonProperty("status")
    public String status;

    /**
     * Sent as execComment in JSON but filled from the database column named comment.
     */
    @JsonProperty("execComment")
    private String comment;

    /**
     * Sent as execTime in JSON and filled from the executedTime column.
     */
    @JsonProperty("execTime")
    private String executedTime;

    @JsonProperty("validateTime")
    private String validateTime;

    @JsonProperty("execFiles")
    private ArrayList<String> execFilesList;

    @JsonProperty("visitId")
    private String visitId;

    @JsonProperty("questAnswerId")
    private String questAnswerId;

    @JsonProperty("questItemId")
    private String questItemId;

    /**
     * Starts as an empty list so the query method can addAll into it, and a new instance never
     * holds null here.
     */
    @JsonProperty("postponeComments")
    private List<PersonalAssignmentPostponeComments> postponeComments = new ArrayList<>();

    private int sent;


    public static List<PersonalAssignmentToUpdate> getAllMyPersonalAssignmentToExec() {
        Db db = Db.getInstance();
        List<PersonalAssignmentToUpdate> assignments = new PersonalAssignmentsList();
        String selectSQL;
        Cursor cursor;

        // Only rows not yet sent and flagged for execution are picked; rows from the create flow
        // use toExec = 0 and are handled by PersonalAssignmentToCreate.
        selectSQL = "SELECT * FROM PersonalAssignments ps  WHERE sent = 0 AND toExec = 1;";

        cursor = db.selectSQL(selectSQL);
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                PersonalAssignmentToUpdate assignment = new PersonalAssignmentToUpdate();
                assignment.id = cursor.getString(cursor.getColumnIndex("id"));
                assignment.description = cursor.getString(cursor.getColumnIndex("description"));
                assignment.comment = cursor.getString(cursor.getColumnIndex("comment"));
                assignment.status = cursor.getString(cursor.getColumnIndex("status"));
                assignment.comment = cursor.getString(cursor.getColumnIndex("comment"));
                assignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                assignment.validateTime = cursor.getString(cursor.getColumnIndex("validateTime"));
                assignment.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
                assignment.questAnswerId = cursor.getString(cursor.getColumnIndex("questAnswerId"));
                assignment.questItemId = cursor.getString(cursor.getColumnIndex("questItemId"));
                assignment.questItemId = cursor.getString(cursor.getColumnIndex("questItemId"));

                // Empty strings become null, so an empty validateTime or visitId column reads the
                // same as a missing one.
                if (assignment.validateTime != null && assignment.validateTime.isEmpty()) {
                    assignment.validateTime = null;
                }
                if (assignment.visitId != null && assignment.visitId.isEmpty()) {
                    assignment.visitId = null;
                }

                // Postpone comments are attached only while the setting is enabled; otherwise the
                // list stays empty.
                if (LocalSettings.isEnablePostponeAssignmentNextVisit()) {
                    assignment.postponeComments.addAll(AssignmentCreateViewModel.Companion.getPostponeCommentsById(assignment.id));
                }

                assignments.add(assignment);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return assignments;
    }

    /**
     * Marks this assignment as sent and no longer editable.
     */
    public void setSentByID() {
        Db db = Db.getInstance();
        // The id goes through String.valueOf and sqlEscapeString, so it is quoted and escaped; a
        // null id becomes the quoted text null and updates no real row.
        String updateSQL = "UPDATE PersonalAssignments SET sent = 1 , editable = 0 WHERE id =  "
                + DatabaseUtils.sqlEscapeString(String.valueOf(this.getId()));
        // Clearing editable together with setting sent keeps the row from being edited after it
        // has been sent.
        db.execSQL(updateSQL);
    }

    public void setExecFilesList(ArrayList<String> execFilesList) {
        this.execFilesList = execFilesList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<PersonalAssignmentPostponeComments> getPostponeComments() {
        return postponeComments;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PersonalAssignmentsList extends ArrayList<PersonalAssignmentToUpdate> {
    }

}
