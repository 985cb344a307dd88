/*
 * Carries personal assignments created on this device, read from the PersonalAssignments table and
 * shaped for JSON through Jackson property names. getAllMyPersonalAssignment selects the rows
 * created by a given employee that are neither sent (sent = 0) nor marked for execution (toExec =
 * 0). It copies each row's columns into a new instance and collects the instances in a
 * PersonalAssignmentsList. Empty webRoleId and extID strings become null, so an empty column reads
 * as absent rather than as empty text. The createFiles and execFiles lists are not filled from the
 * database; they come only from their setters or the copy constructor.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalAssignmentToCreate {

    @JsonProperty("id")
    private String id;

    @JsonProperty("tradePointId")
    private String tradePointId;

    @JsonProperty("title")
    private String title;

    @JsonProperty("description")
    private String description;

    @JsonProperty("startDate")
    private String startDate;

    @JsonProperty("endDate")
    private String endDate;

    /**
     * Kept as an int because the query reads it with getInt from the needPhotoReport column.
     */
    @JsonProperty("needPhotoReport")
    private int needPhotoReport;

    /**
     * Exposed in JSON under the key createFiles; only a setter is shown, and the database query
     * leaves it null.
     */
    @JsonProperty("createFiles")
    private ArrayList<String> createFilesList;

    @JsonProperty("execFiles")
    private ArrayList<String> execFiles;

    @JsonProperty("type")
    private String type;

    @JsonProperty("parentId")
    private String parentId;

    /**
     * Empty strings read from the database are turned into null by getAllMyPersonalAssignment.
     */
    @JsonProperty("extID")
    private String extID;

    @JsonProperty("webRoleId")
    private String webRoleId;

    @JsonProperty("visitId")
    private String visitId;

    @JsonProperty("questItemId")
    private String questItemId;

    @JsonProperty("questAnswerId")
    private String questAnswerId;

    @JsonProperty("source")
    private String source;

    /**
     * Filled from the createdAt column, not from a column named createTime.
     */
    @JsonProperty("createTime")
    private String createTime;


    /**
     * copy constructor.
     *
     * @param copyView the assignment to copy
     */
    public PersonalAssignmentToCreate(final PersonalAssignmentToCreate copyView) {
        // Copies every field one by one, so a field added to the class must also be added here or
        // copies will lose it.
        id = copyView.id;
        tradePointId = copyView.tradePointId;
        title = copyView.title;
        source = copyView.source;
        description = copyView.description;
        startDate = copyView.startDate;
        endDate = copyView.endDate;
        needPhotoReport = copyView.needPhotoReport;
        // The two ArrayList fields are assigned by reference, so the copy and the original share
        // the same list objects and a change to one list's contents shows in the other.
        createFilesList = copyView.createFilesList;
        type = copyView.type;
        parentId = copyView.parentId;
        webRoleId = copyView.webRoleId;
        visitId = copyView.visitId;
        questAnswerId = copyView.questAnswerId;
        extID = copyView.extID;
        questItemId = copyView.questItemId;
        execFiles = copyView.execFiles;
        createTime = copyView.createTime;
    }

    /**
     * Used by getAllMyPersonalAssignment to build each row; Jackson also needs a no-argument
     * constructor to create instances when reading JSON.
     */
    public PersonalAssignmentToCreate() {
    }


    public static List<PersonalAssignmentToCreate> getAllMyPersonalAssignment(final String employeeExtID) {

        // The typed list subclass is returned even though the declared type is List.
        List<PersonalAssignmentToCreate> assignments = new PersonalAssignmentsList();
        Cursor cursor;

        // String.valueOf turns a null employeeExtID into the text null, and sqlEscapeString quotes
        // and escapes the value before it is matched against createdBy.
        String selectSQL = "SELECT * FROM PersonalAssignments ps  WHERE createdBy = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(employeeExtID))
                + " AND sent = 0 AND toExec = 0;";

        cursor = Db.getInstance().selectSQL(selectSQL);
        // Positions 0 to count minus 1 are visited in order; a null or empty cursor leaves the
        // list empty.
        if (cursor != null && cursor.getCount() > 0) for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);

            PersonalAssignmentToCreate assignment = new PersonalAssignmentToCreate();
            assignment.id = cursor.getString(cursor.getColumnIndex("id"));
            assignment.tradePointId = cursor.getString(cursor.getColumnIndex("tradePointId"));
            assignment.title = cursor.getString(cursor.getColumnIndex("title"));
            assignment.description = cursor.getString(cursor.getColumnIndex("description"));
            assignment.startDate = cursor.getString(cursor.getColumnIndex("startDate"));
            assignment.endDate = cursor.getString(cursor.getColumnIndex("endDate"));
            assignment.needPhotoReport = cursor.getInt(cursor.getColumnIndex("needPhotoReport"));
            assignment.extID = cursor.getString(cursor.getColumnIndex("extID"));
            assignment.type = cursor.getString(cursor.getColumnIndex("type"));
            assignment.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
            assignment.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
            assignment.questAnswerId = cursor.getString(cursor.getColumnIndex("questAnswerId"));
            assignment.source = cursor.getString(cursor.getColumnIndex("source"));
            assignment.webRoleId = cursor.getString(cursor.getColumnIndex("webRoleId"));
            assignment.questItemId = cursor.getString(cursor.getColumnIndex("questItemId"));
            // The database column createdAt feeds the createTime field, which is sent as
            // createTime in JSON.
            assignment.createTime = cursor.getString(cursor.getColumnIndex("createdAt"));

            // Normalises empty text to null; for example, a webRoleId column holding an empty
            // string ends up as null, while a null column stays null.
            if (assignment.webRoleId != null && assignment.webRoleId.isEmpty()) {
                assignment.webRoleId = null;
            }
            if (assignment.extID != null && assignment.extID.isEmpty()) {
                assignment.extID = null;
            }
            assignments.add(assignment);
        }
        // The cursor is closed once all rows are copied, since the instances hold plain strings
        // and no longer need it.
        if (cursor != null) {
            cursor.close();
        }

        return assignments;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTradePointId() {
        return tradePointId;
    }

    public void setTradePointId(String tradePointId) {
        this.tradePointId = tradePointId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCreateFilesList(ArrayList<String> createFilesList) {
        this.createFilesList = createFilesList;
    }

    public String getQuestItemId() {
        return questItemId;
    }

    public void setQuestItemId(String questItemId) {
        this.questItemId = questItemId;
    }

    public ArrayList<String> getExecFilesList() {
        return execFiles;
    }

    public void setExecFilesList(ArrayList<String> execFilesList) {
        this.execFiles = execFilesList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * A named subclass fixes the element type, so it can be passed as a concrete class where a
     * generic List type would be erased.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PersonalAssignmentsList extends ArrayList<PersonalAssignmentToCreate> {
    }


}
