/*
 * Maps a work assignment between JSON and the local PersonalAssignments SQLite table, and supplies
 * the queries and writes the app runs on that table. Static methods list, count and search
 * assignments by creator, role, point of sale, route day, parent or status. Each of them builds
 * SQL with bound arguments, reads a cursor and copies each row into a new object whose version is
 * set to 1. Instance methods insert a row, change its status, comment or fields, and delete it
 * together with its stored files. Most writes set toExec to 1 and sent to 0, which the unsent
 * counters then pick up. The current user's roles and ids, point of sale, visit and step code all
 * come from the RenbevioContext singleton, so those must be set before the dependent methods are
 * called.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Assignment as mapped from JSON and stored in the PersonalAssignments table. Unknown JSON
 * properties are ignored, so extra fields do not fail mapping. The static methods read the table
 * for the current user, point of sale and visit held by RenbevioContext.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalAssignment {

    /**
     * Status values kept in the status column. The SQL below also writes 'NEW', 'EXECUTED' and
     * 'IN_PROGRESS' as literals, so changing a value here without changing that SQL text would
     * split the two. getTranslateStatus turns each of the six status values into a display string.
     */
    public static String STATUS_NEW = "NEW";
    public static String STATUS_PROCESSED = "PROCESSED";
    public static String STATUS_SKIP = "SKIP";
    public static String STATUS_DELETED = "DELETED";
    /**
     * Both insert methods store SOURCE_ANDROID joined by ";" to one of the next two values, giving
     * either "android;visit" or "android;sideMenu" in the source column.
     */
    public static String SOURCE_ANDROID = "android";
    public static String SOURCE_FROM_SIDEBAR = "sideMenu";
    public static String SOURCE_FROM_VISIT = "visit";
    public static String STATUS_EXECUTED = "EXECUTED";
    public static String STATUS_IN_PROGRESS = "IN_PROGRESS";

    /**
     * Values of the type column. updatePersonalAssignment moves info and report types straight to
     * PROCESSED and every other type to EXECUTED. The search adds a localized task label for an
     * empty or task type and an alert label for alert.
     */
    public static String ALERT_ENUM = "alert";
    public static String TASK_ENUM = "task";
    public static String INFO_ENUM = "info";
    public static String REPORT_ENUM = "report";
    public static String COMMUNICATION_ENUM = "communication";

    /**
     * Key for every update and delete here ("id=?"). insertNewPersonalAssignment overwrites it
     * with a new random UUID, while insertNewPersonalAssignCopy stores it as it is.
     */
    @JsonProperty("id")
    private String id;
    private String clientId;

    /**
     * ExtID of a point of sale, joined to PointsOfSale.ExtID and SalerRoutes.TTExtID.
     * getCountOfNotSendPACalcByIDs reads it as a list of ids separated by ";;".
     */
    @JsonProperty("tradePointId")
    private String tradePointId;

    @JsonProperty("title")
    private String title;

    @JsonProperty("description")
    public String description;

    @JsonProperty("startDate")
    private String startDate;

    @JsonProperty("endDate")
    private String endDate;

    @JsonProperty("createdBy")
    private String createdBy;

    @JsonProperty("createdByFio")
    private String createdByFio;
    private String assignedTo;

    /**
     * Filled from the JSON createTime. Both insert methods ignore it and store the current UTC
     * time instead, and most lists sort by this column.
     */
    @JsonProperty("createTime")
    private String createdAt;

    @JsonProperty("status")
    private String status;

    /**
     * Filled from the JSON execComment and stored in the comment column, which
     * updatePersonalAssignment and setPAStatusAndComment both write.
     */
    @JsonProperty("execComment")
    private String comment;

    @JsonProperty("execTime")
    private String executedTime;
    /**
     * sent is 0 for rows changed on this device; getCountOfNotSendPA counts those rows, and
     * getPaForStep shows only rows where sent is 1.
     */
    private int sent;
    /**
     * Every object built from a table row gets 1 here; the insert and update statements never
     * write it.
     */
    private int version;
    /**
     * Both inserts store 1, and updatePersonalAssignment changes tradePointId only while this is
     * 1. getPaForStep counts only rows where it is 0.
     */
    private int editable;

    @JsonProperty("execUserFIO")
    private String execUserFIO;

    /**
     * Integer flag copied unchanged between JSON, the object and the needPhotoReport column.
     */
    @JsonProperty("needPhotoReport")
    private int needPhotoReport;
    @JsonProperty("execUserId")
    private String execUserId;

    @JsonProperty("type")
    private String type;

    @JsonProperty("parentId")
    private String parentId;

    @JsonProperty("webRoleId")
    private String webRoleId;

    /**
     * The row readers parse this from the column's text. A null or non-numeric value is swallowed
     * and leaves 0.
     */
    @JsonProperty("subjectId")
    private int subjectId;

    /**
     * Lower-cased search text for one row. It is set only during a search, and only on rows whose
     * first search word matched, because the later pass for the other words reads it.
     */
    private String nameScreenForFind;

    @JsonProperty("visitId")
    private String visitId;

    @JsonProperty("questItemId")
    private String questItemId;

    @JsonProperty("questAnswerId")
    private String questAnswerId;

    @JsonProperty("source")
    private String source;

    @JsonProperty("extID")
    private String extID;

    @JsonProperty("validateTime")
    private String validateTime;

    /**
     * File entries created with the assignment. In the table this is JSON array text, which
     * getAllAssignmentsWithFiles parses back into this list.
     */
    @JsonProperty("createFiles")
    public ArrayList<String> createFilesList;

    /**
     * File entries from the execution. They are stored and parsed the same way as createFilesList.
     */
    @JsonProperty("execFiles")
    public ArrayList<String> execFilesList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedByFio() {
        return createdByFio;
    }

    public void setCreatedByFio(String createdByFio) {
        this.createdByFio = createdByFio;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExecutedTime() {
        return executedTime;
    }

    public void setExecutedTime(String executedTime) {
        this.executedTime = executedTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public int getVersion() {
        return version;
    }

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public String getExecUserFIO() {
        return execUserFIO;
    }

    public int getNeedPhotoReport() {
        return needPhotoReport;
    }

    public void setNeedPhotoReport(int needPhotoReport) {
        this.needPhotoReport = needPhotoReport;
    }

    public void setExecUserFIO(String execUserFIO) {
        this.execUserFIO = execUserFIO;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getWebRoleId() {
        return webRoleId;
    }

    public void setWebRoleId(String webRoleId) {
        this.webRoleId = webRoleId;
    }

    /**
     * Concrete list type the queries build their results in. It adds nothing to ArrayList.
     */
    public static class PersonalAssignmentsList extends ArrayList<PersonalAssignment> {
    }

    /**
     * Builds an OR condition that accepts assignments with an empty or null webRoleId, plus one
     * match for each role of the current user. It appends one bound argument per role to
     * queryArgs. Because it appends, the caller must call it exactly where its placeholders fall
     * among the other ones. Example: role ID "r1;r2" with alias "pa" gives "pa.webRoleId = '' OR
     * pa.webRoleId is null  OR pa.webRoleId = ? OR pa.webRoleId = ?" and adds r1, then r2. Callers
     * wrap the result in parentheses so that its ORs stay inside the surrounding ANDs.
     */
    private static String roleCondition(String alias, List<String> queryArgs) {
        String condition = alias + ".webRoleId = '' OR " + alias + ".webRoleId is null ";
        // Splitting a role ID with no ";" gives one element. An empty role ID gives the single
        // element "", so one "= ?" is bound to the empty string.
        for(String roleId:RenbevioContext.getInstance().getUserRenbevio().getRoleID().split(";")){
            condition += " OR " + alias + ".webRoleId = ?";
            queryArgs.add(roleId);
        }
        return condition;
    }

    /**
     * Runs a query with bound arguments and moves the cursor to its first row, so a COUNT(*)
     * caller can read getInt(0) at once. The caller owns the returned cursor and must close it. If
     * the query throws, ErrorHandler gets the exception and null is returned, so every caller
     * checks for null.
     */
    private static Cursor selectWithArgs(String sqlQuery, String... args) {
        Cursor cursor = null;
        try {
            cursor = Db.getInstance().getWritableDatabase().rawQuery(sqlQuery, args);
            if (cursor != null) {
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return cursor;
    }

    /**
     * Counts NEW assignments at the current point of sale that the user's roles can see. Only rows
     * with editable 0 and sent 1 are counted, so rows inserted on this device, which store
     * editable 1, are left out. Any failure, for example no current point of sale, is passed to
     * ErrorHandler and gives 0.
     */
    public static int getPaForStep() {
        int countOfPa = 0;
        try {
            List<String> queryArgs = new ArrayList<>();
            String querySelectRoles = roleCondition("ps", queryArgs);
            // The point's ExtID goes in after the role arguments because "tradePointId = ?" comes
            // after the role condition in the SQL.
            queryArgs.add(String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()));
            // skip assignments already postponed during the current visit
            String postponeFilter = "";
            // The visit id is added last because this subquery's placeholder is the last one in
            // the statement. With the setting off, neither the clause nor the argument is added,
            // so the placeholder count still matches.
            if(LocalSettings.isEnablePostponeAssignmentNextVisit()){
                postponeFilter = " AND (SELECT COUNT(apc.personalAssignmentId) " +
                        "      FROM AssignmentPostponeComments apc " +
                        "      WHERE apc.personalAssignmentId = ps.id " +
                        "         AND visitId = ?" +
                        "      ) = 0 ";
                queryArgs.add(String.valueOf(RenbevioContext.getInstance().getCurrentVisit().getId()));
            }
            // Selects all columns, but only the row count is used.
            String sqlQuery = "SELECT * FROM PersonalAssignments ps WHERE status = 'NEW' AND (" + querySelectRoles + ") " +
                    " AND ps.editable = 0 AND ps.sent = 1 AND tradePointId = ?  " +
                    postponeFilter +
                    " ORDER BY ps.createdAt;";
            Cursor cursor = selectWithArgs(sqlQuery, queryArgs.toArray(new String[0]));
            if (cursor != null && cursor.getCount() > 0) {
                countOfPa = cursor.getCount();
            }
            // The cursor is closed even when there are no rows; a null cursor means the query
            // failed and the count stays 0.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return countOfPa;
    }

    /**
     * Picks one query from isAll and isByMy, lets isForExecute replace it when isByMy is true,
     * then maps the rows and applies the optional search. isByMy selects rows created by
     * currentEmpId, and otherwise rows visible to the user's roles. isAll limits the rows to the
     * current point of sale, and isForExecute keeps only EXECUTED ones. filterData is pasted into
     * the SQL text after the WHERE conditions, so it must be empty or begin with a connector such
     * as AND. It may refer to the aliases pa, pos, cs, wr and at.
     */
    public static List<PersonalAssignment> getAllMyPersonalAssignment(
            String currentEmpId,
            boolean isAll,
            boolean isByMy,
            boolean isForExecute,
            String searchText,
            String filterData) {

        PersonalAssignmentsList resultAssignments = new PersonalAssignmentsList();
        // Search words are split on single spaces; "milk shelf" gives ["milk", "shelf"]. An empty
        // searchText gives [""], but then the search is skipped.
        List<String> searchMasRusWords = Arrays.asList(searchText.split(" "));


        String sqlQuery = "";
        List<String> queryArgs = new ArrayList<>();
        // Created by the given employee at any point and in any status. currentEmpId is the only
        // argument.
        if (!isAll && isByMy) { //to exec only by my , enable from any points
            queryArgs.clear();
            queryArgs.add(String.valueOf(currentEmpId));
            sqlQuery = "SELECT pa.*, astype.name as typeName, pos.Name as TTname, " +
                    "     pos.Address_1, pos.Address_2, pos.Address_3, pos.Address_4, pos.StreetAddress " +
                    " FROM PersonalAssignments pa " +
                    " LEFT JOIN AssignmentTypes astype ON  astype.id = pa.type\n" +
                    " LEFT JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " WHERE createdBy = ? " +
                    filterData +
                    "  ORDER BY pa.createdAt;" ;

        }

        // Role-visible NEW assignments. Which points count depends on two settings, tested in
        // order: all points, then all route points, then today's route only.
        if (!isAll && !isByMy) { //to exec all , enable from any points
            // The INNER JOIN on PointsOfSale keeps only assignments whose point exists locally.
            // This variant alone sorts by endDate, newest first.
            if(LocalSettings.isEnablePaFromAllPoints()){
                queryArgs.clear();
                String querySelectRoles = roleCondition("pa", queryArgs);
                sqlQuery = "SELECT DISTINCT pa.*, astype.name as typeName, pos.Name as TTname, " +
                    "    pos.Address_1, pos.Address_2, pos.Address_3, pos.Address_4, pos.StreetAddress " +
                    " FROM PersonalAssignments pa " +
                    " LEFT JOIN AssignmentTypes astype ON  astype.id = pa.type " +
                    " INNER JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " WHERE status = 'NEW' " +
                    "      AND (" + querySelectRoles + ") " +
                        filterData +" ORDER BY pa.endDate DESC;";
            }else if(LocalSettings.isLoadForAllRoutes()){
                // The INNER JOIN on SalerRoutes keeps assignments for any point that appears on a
                // route, on any date. DISTINCT collapses the copies that arise when a point has
                // several route rows.
                queryArgs.clear();
                String querySelectRoles = roleCondition("pa", queryArgs);
                sqlQuery = "SELECT DISTINCT pa.*, astype.name as typeName, pos.Name as TTname, pos.Address_1, pos.Address_2, " +
                    "     pos.Address_3, pos.Address_4, pos.StreetAddress " +
                    " FROM PersonalAssignments pa " +
                    " INNER JOIN SalerRoutes sr ON pa.tradePointId = sr.TTExtID " +
                    " LEFT JOIN AssignmentTypes astype ON  astype.id = pa.type " +
                    " LEFT JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " WHERE status = 'NEW'"+
                    "   AND (" + querySelectRoles + ") " +
                        filterData +" ORDER BY pa.createdAt; ";
            }else{
                // As the route variant, but the Q helper's text is appended right after
                // sr.RouteDate to limit the rows to the route day from Convert's time. That text
                // adds no bound arguments, so only the role arguments are needed.
                queryArgs.clear();
                String querySelectRoles = roleCondition("pa", queryArgs);
                sqlQuery = "SELECT DISTINCT pa.*, astype.name as typeName, pos.Name as TTname, pos.Address_1, pos.Address_2, " +
                    "     pos.Address_3, pos.Address_4, pos.StreetAddress " +
                    " FROM PersonalAssignments pa " +
                        " INNER JOIN SalerRoutes sr ON pa.tradePointId = sr.TTExtID " +
                        " LEFT JOIN AssignmentTypes astype ON  astype.id = pa.type " +
                    " LEFT JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " WHERE status = 'NEW' "+
                    "     AND (" + querySelectRoles + ") " +
                    "     AND sr.RouteDate "+ Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar()) +
                        filterData +" ORDER BY pa.createdAt; ";
            }

        }

        // Created by the employee at the current point, in any status. The arguments are the point
        // first, then the employee, matching the order of the placeholders.
        if (isAll && isByMy) { //to exec only by my , TOLKO for current TT
            queryArgs.clear();
            queryArgs.add(String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()));
            queryArgs.add(String.valueOf(currentEmpId));
            sqlQuery = "SELECT pa.*, astype.name as typeName, pos.Name as TTname, pos.Address_1, pos.Address_2, pos.Address_3, " +
                    "   pos.Address_4, pos.StreetAddress " +
                    " FROM PersonalAssignments pa " +
                    " LEFT JOIN AssignmentTypes astype ON  astype.id = pa.type " +
                    " LEFT JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " WHERE tradePointId = ? " +
                    " AND createdBy = ? " +
                    filterData +
                    " ORDER BY pa.createdAt;";
        }

        // Role-visible NEW assignments at the current point. roleCondition fills its arguments
        // first, then the point is added, because the role condition comes before "tradePointId =
        // ?" in the SQL.
        if (isAll && !isByMy) { //to execut all for current TT
            queryArgs.clear();
            String querySelectRoles = roleCondition("pa", queryArgs);
            queryArgs.add(String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()));
            sqlQuery = "SELECT pa.*, astype.name as typeName, pos.Name as TTname , pos.Address_1, pos.Address_2, pos.Address_3, " +
                    "   pos.Address_4, pos.StreetAddress " +
                    " FROM PersonalAssignments pa " +
                    " LEFT JOIN AssignmentTypes astype ON  astype.id = pa.type " +
                    " LEFT JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " WHERE status = 'NEW' " +
                    "     AND (" + querySelectRoles + ") " +
                    "     AND tradePointId = ?  " +
                    filterData +
                    " ORDER BY pa.createdAt;";
        }
        //to approve
        if (!isAll && isByMy && isForExecute) { //to exec only by my , enable from any points
            // Runs after the first block and, when isForExecute is true, clears its arguments and
            // replaces its query. The result is EXECUTED assignments created by the employee, at
            // any point.
            queryArgs.clear();
            queryArgs.add(String.valueOf(currentEmpId));
            sqlQuery = "SELECT pa.*, astype.name as typeName, pos.Name as TTname , pos.Address_1, pos.Address_2, pos.Address_3, " +
                    "     pos.Address_4, pos.StreetAddress " +
                    " FROM PersonalAssignments pa " +
                    " LEFT JOIN AssignmentTypes astype ON  astype.id = pa.type " +
                    " LEFT JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " WHERE createdBy = ?" +
                    " AND status = 'EXECUTED' " +
                    filterData +
                    "  ORDER BY pa.createdAt;";
        }
        //to approve
        if (isAll && isByMy && isForExecute) { //to exec only by my , TOLKO for current TT
            // Replaces the isAll && isByMy query when isForExecute is true. The arguments are the
            // employee, then the point, matching "createdBy = ? AND tradePointId = ?".
            queryArgs.clear();
            queryArgs.add(String.valueOf(currentEmpId));
            queryArgs.add(String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()));
            sqlQuery = "SELECT pa.*, astype.name as typeName, pos.Name as TTname , pos.Address_1, pos.Address_2, pos.Address_3, " +
                    "     pos.Address_4, pos.StreetAddress " +
                    " FROM PersonalAssignments pa " +
                    " LEFT JOIN AssignmentTypes astype ON  astype.id = pa.type\n" +
                    " LEFT JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " WHERE createdBy = ? "
                    + "     AND tradePointId  = ? " +
                    "     AND status = 'EXECUTED' " +
                    filterData + " ORDER BY pa.createdAt;";
        }
        // Every combination of isAll and isByMy sets sqlQuery above, so a query always reaches
        // here. queryArgs holds only the arguments of the block that ran last.
        Cursor cursor = selectWithArgs(sqlQuery, queryArgs.toArray(new String[0]));
        if (cursor != null && cursor.getCount() > 0) {
            // Each row becomes a new object. Columns are looked up by name, so the columns the
            // joins add do not shift the indexes.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                PersonalAssignment personalAssignment = new PersonalAssignment();
                personalAssignment.id = cursor.getString(cursor.getColumnIndex("id"));
                personalAssignment.clientId = cursor.getString(cursor.getColumnIndex("clientId"));
                personalAssignment.tradePointId = cursor.getString(cursor.getColumnIndex("tradePointId"));
                personalAssignment.title = cursor.getString(cursor.getColumnIndex("title"));
                personalAssignment.description = cursor.getString(cursor.getColumnIndex("description"));
                personalAssignment.startDate = cursor.getString(cursor.getColumnIndex("startDate"));
                personalAssignment.endDate = cursor.getString(cursor.getColumnIndex("endDate"));
                personalAssignment.createdBy = cursor.getString(cursor.getColumnIndex("createdBy"));
                personalAssignment.assignedTo = cursor.getString(cursor.getColumnIndex("assignedTo"));
                personalAssignment.createdAt = cursor.getString(cursor.getColumnIndex("createdAt"));
                personalAssignment.status = cursor.getString(cursor.getColumnIndex("status"));
                personalAssignment.comment = cursor.getString(cursor.getColumnIndex("comment"));
                personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                personalAssignment.sent = cursor.getInt(cursor.getColumnIndex("sent"));
                personalAssignment.editable = cursor.getInt(cursor.getColumnIndex("editable"));
                personalAssignment.createdByFio = cursor.getString(cursor.getColumnIndex("createdByFio"));
                personalAssignment.execUserFIO = cursor.getString(cursor.getColumnIndex("execUserFIO"));
                personalAssignment.needPhotoReport = cursor.getInt(cursor.getColumnIndex("needPhotoReport"));
                personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                personalAssignment.execUserId = cursor.getString(cursor.getColumnIndex("execUserId"));
                // subjectId is parsed from text. A null or non-numeric value throws, the exception
                // is swallowed, and the field stays 0.
                try {
                    personalAssignment.subjectId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("subjectId")));
                } catch (Exception e) {

                }
                personalAssignment.webRoleId = cursor.getString(cursor.getColumnIndex("webRoleId"));
                // These optional columns are read only when the cursor has them, since
                // getColumnIndex returns -1 for a missing column. The unguarded reads above need
                // their columns to exist.
                int indexType = cursor.getColumnIndex("type");
                if (indexType != (-1)) {
                    personalAssignment.type = cursor.getString(cursor.getColumnIndex("type"));
                }
                int indexParentID = cursor.getColumnIndex("parentId");
                if (indexParentID != (-1)) {
                    personalAssignment.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                }
                int indexSource = cursor.getColumnIndex("source");
                if (indexSource != (-1)) {
                    personalAssignment.source = cursor.getString(cursor.getColumnIndex("source"));
                }
                int indexVisitID = cursor.getColumnIndex("visitId");
                if (indexVisitID != (-1)) {
                    personalAssignment.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
                }
                int indexQueistAnswer = cursor.getColumnIndex("questAnswerId");
                if (indexQueistAnswer != (-1)) {
                    personalAssignment.questAnswerId = cursor.getString(cursor.getColumnIndex("questAnswerId"));
                }
                // Marks the object as loaded from the table.
                personalAssignment.version = 1;
                // The search text for a row joins, in lower case and with no separators, the
                // title, description, translated status, type name, point name, the four address
                // fields and the street address. Null join columns are skipped. Because there are
                // no separators, a word can match across two fields; title "ab" followed by
                // description "cd" contains "bc".
                if(!searchText.isEmpty()){
                    String nameScreenForFind = personalAssignment.title.toLowerCase() + personalAssignment.description.toLowerCase() + personalAssignment.getTranslateStatus().toLowerCase();
                    String name_type = cursor.getString(cursor.getColumnIndex("typeName"));
                    String name_TT  = cursor.getString(cursor.getColumnIndex("TTname"));
                    String name_Adress1  = cursor.getString(cursor.getColumnIndex("Address_1"));
                    String name_Adress2  = cursor.getString(cursor.getColumnIndex("Address_2"));
                    String name_Adress3  = cursor.getString(cursor.getColumnIndex("Address_3"));
                    String name_Adress4  = cursor.getString(cursor.getColumnIndex("Address_4"));
                    String name_StreetAdress  = cursor.getString(cursor.getColumnIndex("StreetAddress"));
                    if(name_type != null){
                        nameScreenForFind = nameScreenForFind + name_type.toLowerCase();
                    }
                    if(name_TT != null){
                        nameScreenForFind = nameScreenForFind + name_TT.toLowerCase();
                    }
                    if(name_Adress1 != null){
                        nameScreenForFind = nameScreenForFind + name_Adress1.toLowerCase();
                    }
                    if(name_Adress2 != null){
                        nameScreenForFind = nameScreenForFind + name_Adress2.toLowerCase();
                    }
                    if(name_Adress3 != null){
                        nameScreenForFind = nameScreenForFind + name_Adress3.toLowerCase();
                    }
                    if(name_Adress4 != null){
                        nameScreenForFind = nameScreenForFind + name_Adress4.toLowerCase();
                    }
                    if(name_StreetAdress != null){
                        nameScreenForFind = nameScreenForFind + name_StreetAdress.toLowerCase();
                    }
                    // Adds the localized word the user sees for the type, so it can be searched.
                    // An empty or task type adds the task text, and alert adds the alert label.
                    // Other types add only their AssignmentTypes name from the join above.
                    if(personalAssignment.getType() != null) {
                        if (personalAssignment.getType().isEmpty() || personalAssignment.getType().equals(PersonalAssignment.TASK_ENUM)) {
                            nameScreenForFind += RenbevioContext.getInstance().getContext().getString(R.string.task_text).toLowerCase();
                        }
                        if (personalAssignment.getType().equals(PersonalAssignment.ALERT_ENUM)) {
                            nameScreenForFind +=   RenbevioContext.getInstance().getContext().getString(R.string.pa_type_alert).toLowerCase();
                        }
                    }

                    // Only the first word decides here, and a matching row keeps its search text
                    // for the next pass. Example: for "milk shelf", a row titled "Milk promo" at a
                    // point named "Shelf Co" passes on "milk".
                    if(searchMasRusWords != null){
                        if(nameScreenForFind.toLowerCase().contains(searchMasRusWords.get(0).toLowerCase())){
                            personalAssignment.nameScreenForFind = nameScreenForFind.toLowerCase();
                            resultAssignments.add(personalAssignment);
                        }
                    }else{
                        if(nameScreenForFind.contains(searchText.toLowerCase())){
                            resultAssignments.add(personalAssignment);
                        }
                    }
                }else {
                    resultAssignments.add(personalAssignment);
                }
            }
            // every further search word must also be found
            if(!searchText.isEmpty() && searchMasRusWords != null && searchMasRusWords.size() > 1 && resultAssignments.size() > 0){
                ArrayList<PersonalAssignment> paBackUp = new ArrayList<PersonalAssignment>(resultAssignments);
                for(int icorr = 1 ; icorr < searchMasRusWords.size(); icorr++){
                    for(int i = 0; i < resultAssignments.size(); i++){
                        if(!resultAssignments.get(i).nameScreenForFind.contains(searchMasRusWords.get(icorr).toLowerCase())){
                            paBackUp.remove(resultAssignments.get(i));
                        }
                    }
                }
                // The cursor is closed before this early return, which gives back the filtered
                // copy in place of resultAssignments.
                cursor.close();
                return paBackUp;
            }
        }
        // Reached with no search, a single word or no rows. A null cursor gives an empty list.
        if (cursor != null) {
            cursor.close();
        }
        return resultAssignments;
    }

    /**
     * Lists assignments with the given status, and only those at the current point of sale when
     * isForPointSale is true. The search here uses a shorter text than getAllMyPersonalAssignment:
     * title, description, translated status and the type label, but no point names or addresses.
     * The joins are there only so that filterData can refer to pos, cs, wr and at; just pa columns
     * are selected.
     */
    public static List<PersonalAssignment> getAssignByStatus(String status, String searchText, boolean isForPointSale,
                                                             String filterData) {
        PersonalAssignmentsList resultAssignments = new PersonalAssignmentsList();
        List<String> searchMasRusWords = Arrays.asList(searchText.split(" "));

        Cursor cursor = null;
        String sqlQuery = "";
        if(isForPointSale){
            sqlQuery = "SELECT pa.* FROM PersonalAssignments pa " +
                    " LEFT JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " WHERE pa.status = ? " +
                    "     AND pa.tradePointId = ? " +
                    filterData +
                    " ORDER BY pa.createdAt;";
            // The arguments are the status, then the point's ExtID, in placeholder order.
            cursor = selectWithArgs(sqlQuery, String.valueOf(status),
                    String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()));
        }else {
            sqlQuery = "SELECT pa.* FROM PersonalAssignments pa " +
                    " LEFT JOIN PointsOfSale pos ON pa.tradePointId = pos.ExtID " +
                    " LEFT JOIN ChannelSales cs ON pos.ChannelSaleID = cs.ID " +
                    " LEFT JOIN WebRoles wr ON pa.webRoleId = wr.id " +
                    " LEFT JOIN AssignmentTypes at ON pa.type = at.id " +
                    " WHERE pa.status = ? " +
                    filterData +
                    " ORDER BY pa.createdAt;";
            // Without the point filter, the status is the only bound argument.
            cursor = selectWithArgs(sqlQuery, String.valueOf(status));
        }

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    PersonalAssignment personalAssignment = new PersonalAssignment();
                    personalAssignment.id = cursor.getString(cursor.getColumnIndex("id"));
                    personalAssignment.clientId = cursor.getString(cursor.getColumnIndex("clientId"));
                    personalAssignment.tradePointId = cursor.getString(cursor.getColumnIndex("tradePointId"));
                    personalAssignment.title = cursor.getString(cursor.getColumnIndex("title"));
                    personalAssignment.description = cursor.getString(cursor.getColumnIndex("description"));
                    personalAssignment.startDate = cursor.getString(cursor.getColumnIndex("startDate"));
                    personalAssignment.endDate = cursor.getString(cursor.getColumnIndex("endDate"));
                    personalAssignment.createdBy = cursor.getString(cursor.getColumnIndex("createdBy"));
                    personalAssignment.assignedTo = cursor.getString(cursor.getColumnIndex("assignedTo"));
                    personalAssignment.createdAt = cursor.getString(cursor.getColumnIndex("createdAt"));
                    personalAssignment.status = cursor.getString(cursor.getColumnIndex("status"));
                    personalAssignment.comment = cursor.getString(cursor.getColumnIndex("comment"));
                    personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                    personalAssignment.sent = cursor.getInt(cursor.getColumnIndex("sent"));
                    personalAssignment.editable = cursor.getInt(cursor.getColumnIndex("editable"));
                    personalAssignment.createdByFio = cursor.getString(cursor.getColumnIndex("createdByFio"));
                    personalAssignment.execUserFIO = cursor.getString(cursor.getColumnIndex("execUserFIO"));
                    personalAssignment.needPhotoReport = cursor.getInt(cursor.getColumnIndex("needPhotoReport"));
                    personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                    personalAssignment.execUserId = cursor.getString(cursor.getColumnIndex("execUserId"));
                    try {
                        personalAssignment.subjectId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("subjectId")));
                    } catch (Exception e) {

                    }
                    // Optional columns are read only when the cursor has them; here webRoleId is
                    // guarded too.
                    int indexType = cursor.getColumnIndex("type");
                    if (indexType != (-1)) {
                        personalAssignment.type = cursor.getString(cursor.getColumnIndex("type"));
                    }
                    int indexSource = cursor.getColumnIndex("source");
                    if (indexSource != (-1)) {
                        personalAssignment.source = cursor.getString(cursor.getColumnIndex("source"));
                    }
                    int indexParentID = cursor.getColumnIndex("parentId");
                    if (indexParentID != (-1)) {
                        personalAssignment.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                    }
                    int indexWebRoleID = cursor.getColumnIndex("webRoleId");
                    if (indexWebRoleID != (-1)) {
                        personalAssignment.webRoleId = cursor.getString(cursor.getColumnIndex("webRoleId"));
                    }
                    int indexVisitID = cursor.getColumnIndex("visitId");
                    if (indexVisitID != (-1)) {
                        personalAssignment.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
                    }
                    int indexQueistAnswer = cursor.getColumnIndex("questAnswerId");
                    if (indexQueistAnswer != (-1)) {
                        personalAssignment.questAnswerId = cursor.getString(cursor.getColumnIndex("questAnswerId"));
                    }
                    personalAssignment.version = 1;
                    // When searchText is empty, every row is kept.
                    if(!searchText.isEmpty()){
                        // The search text is built from the title, description and translated
                        // status, all lower-cased and joined with no separators.
                        String nameScreenForFind = personalAssignment.title.toLowerCase() + personalAssignment.description.toLowerCase() + personalAssignment.getTranslateStatus().toLowerCase();
                        if(personalAssignment.getType() != null) {
                            if (personalAssignment.getType().isEmpty() || personalAssignment.getType().equals(PersonalAssignment.TASK_ENUM)) {
                                nameScreenForFind += RenbevioContext.getInstance().getContext().getString(R.string.task_text).toLowerCase();
                            }
                            if (personalAssignment.getType().equals(PersonalAssignment.ALERT_ENUM)) {
                                nameScreenForFind +=   RenbevioContext.getInstance().getContext().getString(R.string.pa_type_alert).toLowerCase();
                            }
                        }

                        // As in getAllMyPersonalAssignment, the first word filters here and the
                        // row stores its search text for the pass over the other words.
                        if(searchMasRusWords != null){
                            if(nameScreenForFind.toLowerCase().contains(searchMasRusWords.get(0).toLowerCase())){
                                personalAssignment.nameScreenForFind = nameScreenForFind.toLowerCase();
                                resultAssignments.add(personalAssignment);
                            }
                        }else{
                            if(nameScreenForFind.contains(searchText.toLowerCase())){
                                resultAssignments.add(personalAssignment);
                            }
                        }
                    }else {
                        resultAssignments.add(personalAssignment);
                    }
                }
            }
            // every further search word must also be found
            if(!searchText.isEmpty() && searchMasRusWords != null && searchMasRusWords.size() > 1 && resultAssignments.size() > 0){
                ArrayList<PersonalAssignment> paBackUp = new ArrayList<PersonalAssignment>(resultAssignments);
                for(int icorr = 1 ; icorr < searchMasRusWords.size(); icorr++){
                    for(int i = 0; i < resultAssignments.size(); i++){
                        if(!resultAssignments.get(i).nameScreenForFind.contains(searchMasRusWords.get(icorr).toLowerCase())){
                            paBackUp.remove(resultAssignments.get(i));
                        }
                    }
                }
                // The cursor is closed before returning the filtered copy.
                cursor.close();
                return paBackUp;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return resultAssignments;
    }

    /**
     * Returns every assignment whose parentId equals the given id, in any status, so DELETED
     * children are included. With no match the list is empty, never null. A null parentId is bound
     * as the text "null" by String.valueOf, so it matches only rows holding that literal text.
     */
    public static List<PersonalAssignment> getAssignByParent(String parentId) {
        PersonalAssignmentsList resultAssignments = new PersonalAssignmentsList();
        Cursor cursor = null;
        String sqlQuery = "SELECT * FROM PersonalAssignments "+
                " WHERE parentId = ?;" ;
        // selectWithArgs has already moved to the first row; the loop below positions the cursor
        // itself anyway.
        cursor = selectWithArgs(sqlQuery, String.valueOf(parentId));

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    PersonalAssignment personalAssignment = new PersonalAssignment();
                    personalAssignment.id = cursor.getString(cursor.getColumnIndex("id"));
                    personalAssignment.clientId = cursor.getString(cursor.getColumnIndex("clientId"));
                    personalAssignment.tradePointId = cursor.getString(cursor.getColumnIndex("tradePointId"));
                    personalAssignment.title = cursor.getString(cursor.getColumnIndex("title"));
                    personalAssignment.description = cursor.getString(cursor.getColumnIndex("description"));
                    personalAssignment.startDate = cursor.getString(cursor.getColumnIndex("startDate"));
                    personalAssignment.endDate = cursor.getString(cursor.getColumnIndex("endDate"));
                    personalAssignment.createdBy = cursor.getString(cursor.getColumnIndex("createdBy"));
                    personalAssignment.assignedTo = cursor.getString(cursor.getColumnIndex("assignedTo"));
                    personalAssignment.createdAt = cursor.getString(cursor.getColumnIndex("createdAt"));
                    personalAssignment.status = cursor.getString(cursor.getColumnIndex("status"));
                    personalAssignment.comment = cursor.getString(cursor.getColumnIndex("comment"));
                    personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                    personalAssignment.sent = cursor.getInt(cursor.getColumnIndex("sent"));
                    personalAssignment.editable = cursor.getInt(cursor.getColumnIndex("editable"));
                    personalAssignment.createdByFio = cursor.getString(cursor.getColumnIndex("createdByFio"));
                    personalAssignment.execUserFIO = cursor.getString(cursor.getColumnIndex("execUserFIO"));
                    personalAssignment.needPhotoReport = cursor.getInt(cursor.getColumnIndex("needPhotoReport"));
                    personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                    personalAssignment.execUserId = cursor.getString(cursor.getColumnIndex("execUserId"));
                    try {
                        personalAssignment.subjectId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("subjectId")));
                    } catch (Exception e) {

                    }
                    int indexType = cursor.getColumnIndex("type");
                    if (indexType != (-1)) {
                        personalAssignment.type = cursor.getString(cursor.getColumnIndex("type"));
                    }
                    int indexParentID = cursor.getColumnIndex("parentId");
                    if (indexParentID != (-1)) {
                        personalAssignment.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                    }
                    int indexWebRoleID = cursor.getColumnIndex("webRoleId");
                    if (indexWebRoleID != (-1)) {
                        personalAssignment.webRoleId = cursor.getString(cursor.getColumnIndex("webRoleId"));
                    }
                    int indexSource = cursor.getColumnIndex("source");
                    if (indexSource != (-1)) {
                        personalAssignment.source = cursor.getString(cursor.getColumnIndex("source"));
                    }
                    int indexVisitID = cursor.getColumnIndex("visitId");
                    if (indexVisitID != (-1)) {
                        personalAssignment.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
                    }
                    int indexQueistAnswer = cursor.getColumnIndex("questAnswerId");
                    if (indexQueistAnswer != (-1)) {
                        personalAssignment.questAnswerId = cursor.getString(cursor.getColumnIndex("questAnswerId"));
                    }
                    // Marks the object as loaded from the table; unlike the searching queries,
                    // every row is added with no filter.
                    personalAssignment.version = 1;

                    resultAssignments.add(personalAssignment);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return resultAssignments;
    }

    /**
     * Marks each child of parentId as DELETED through the instance setPAStatus. Each child is a
     * separate UPDATE that also flags the row for upload and records the current user as executor.
     * With no children nothing happens.
     */
    public static void setChildTaskDeleted(String parentId){
        List<PersonalAssignment> childTaskList = PersonalAssignment.getAssignByParent(parentId);
        if(childTaskList.size() > 0) {
            for (int i = 0; i < childTaskList.size(); i++) {
                childTaskList.get(i).setPAStatus(STATUS_DELETED);
            }
        }
    }
    /**
     * Returns true when the parent has no children or when every child is PROCESSED. Any other
     * status, DELETED included, makes it false. Example: three children, two of them PROCESSED,
     * leave countOfNotZero at 1, so the result is false.
     */
    public static boolean isAllChildProcessed(String parentId){
        List<PersonalAssignment> childTaskList = PersonalAssignment.getAssignByParent(parentId);
        boolean isAllProcessed = true;
        if(childTaskList.size() > 0) {
            int countOfNotZero = childTaskList.size();
            for (int i = 0; i < childTaskList.size(); i++) {
                // getStatus() must not be null here, since equals is called on it.
                if(childTaskList.get(i).getStatus().equals(PersonalAssignment.STATUS_PROCESSED)){
                    countOfNotZero -= 1;
                }
            }
            if(countOfNotZero > 0){
                isAllProcessed = false;
            }
        }
        return isAllProcessed;
    }

    /**
     * Returns whether any IN_PROGRESS assignment exists, at the current point of sale only when
     * isForTTAnly is true. The point argument is added only together with its clause, so the
     * argument list matches the placeholders.
     */
    public static boolean isHaveInProgressTasks(boolean isForTTAnly){
        boolean result = false;
        String query = "SELECT COUNT(*) FROM PersonalAssignments" +
                " WHERE Status = 'IN_PROGRESS'";
        List<String> queryArgs = new ArrayList<>();
        if(isForTTAnly){
            query += " AND  tradePointId = ?";
            queryArgs.add(String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()));
        }
        query += ";";

        Integer quantity = 0;
        Cursor cursor = selectWithArgs(query, queryArgs.toArray(new String[0]));

        if (cursor != null) {
            // COUNT(*) always returns one row and selectWithArgs has moved to it, so column 0
            // holds the count.
            quantity = cursor.getInt(0);
            cursor.close();
        }

        if (quantity > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Counts the rows whose parentId equals this object's id, in any status. It needs id to be
     * set; String.valueOf turns a null id into the text "null".
     */
    public int getCountOfChilds() {
        String query = "SELECT COUNT(*) FROM PersonalAssignments" +
                " WHERE parentId" +
                " = ?;";
        Integer quantity = 0;
        Cursor cursor = selectWithArgs(query, String.valueOf(id));
        if (cursor != null) {
            quantity = cursor.getInt(0);
            cursor.close();
        }
        return quantity;
    }

    /**
     * Counts this assignment's children in the given status. The arguments are bound in
     * placeholder order, this id first, then the status.
     */
    public int getCountOfChildsWithStatus(String status) {
        String query = "SELECT COUNT(*) FROM PersonalAssignments" +
                " WHERE parentId" +
                " = ?" +
                " AND status = ?"+
                ";";
        Integer quantity = 0;
        Cursor cursor = selectWithArgs(query, String.valueOf(id), String.valueOf(status));
        if (cursor != null) {
            quantity = cursor.getInt(0);
            cursor.close();
        }
        return quantity;
    }

    /**
     * Loads every assignment whose createFilesList or execFilesList column is anything other than
     * the empty string, in any status and at any point. It also parses both JSON file lists into
     * the objects.
     */
    public static List<PersonalAssignment> getAllAssignmentsWithFiles() {
        PersonalAssignmentsList resultAssignments = new PersonalAssignmentsList();
        Cursor cursor = null;
        String sqlQuery = "SELECT * FROM PersonalAssignments ps "+
                "WHERE ps.createFilesList IS NOT '' OR ps.execFilesList IS NOT '' ";

        // Runs without bound arguments through Db.selectSQL. The loop positions each row with
        // moveToPosition, so it does not rely on where the cursor starts.
        cursor = Db.getInstance().selectSQL(sqlQuery);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    PersonalAssignment personalAssignment = new PersonalAssignment();
                    personalAssignment.id = cursor.getString(cursor.getColumnIndex("id"));
                    personalAssignment.clientId = cursor.getString(cursor.getColumnIndex("clientId"));
                    personalAssignment.tradePointId = cursor.getString(cursor.getColumnIndex("tradePointId"));
                    personalAssignment.title = cursor.getString(cursor.getColumnIndex("title"));
                    personalAssignment.description = cursor.getString(cursor.getColumnIndex("description"));
                    personalAssignment.startDate = cursor.getString(cursor.getColumnIndex("startDate"));
                    personalAssignment.endDate = cursor.getString(cursor.getColumnIndex("endDate"));
                    personalAssignment.createdBy = cursor.getString(cursor.getColumnIndex("createdBy"));
                    personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                    personalAssignment.assignedTo = cursor.getString(cursor.getColumnIndex("assignedTo"));
                    personalAssignment.createdAt = cursor.getString(cursor.getColumnIndex("createdAt"));
                    personalAssignment.status = cursor.getString(cursor.getColumnIndex("status"));
                    personalAssignment.comment = cursor.getString(cursor.getColumnIndex("comment"));
                    personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                    personalAssignment.sent = cursor.getInt(cursor.getColumnIndex("sent"));
                    personalAssignment.editable = cursor.getInt(cursor.getColumnIndex("editable"));
                    personalAssignment.needPhotoReport = cursor.getInt(cursor.getColumnIndex("needPhotoReport"));

                    try {
                        personalAssignment.subjectId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("subjectId")));
                    } catch (Exception e) {

                    }
                    int indexSource = cursor.getColumnIndex("source");
                    if (indexSource != (-1)) {
                        personalAssignment.source = cursor.getString(cursor.getColumnIndex("source"));
                    }
                    int indexType = cursor.getColumnIndex("type");
                    if (indexType != (-1)) {
                        personalAssignment.type = cursor.getString(cursor.getColumnIndex("type"));
                    }
                    int indexParentID = cursor.getColumnIndex("parentId");
                    if (indexParentID != (-1)) {
                        personalAssignment.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                    }
                    int indexWebRoleID = cursor.getColumnIndex("webRoleId");
                    if (indexWebRoleID != (-1)) {
                        personalAssignment.webRoleId = cursor.getString(cursor.getColumnIndex("webRoleId"));
                    }
                    int indexVisitID = cursor.getColumnIndex("visitId");
                    if (indexVisitID != (-1)) {
                        personalAssignment.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
                    }
                    int indexQueistAnswer = cursor.getColumnIndex("questAnswerId");
                    if (indexQueistAnswer != (-1)) {
                        personalAssignment.questAnswerId = cursor.getString(cursor.getColumnIndex("questAnswerId"));
                    }
                    // The column holds JSON array text; each element is kept through its toString,
                    // so ["a.jpg","b.jpg"] becomes two strings. An empty string leaves the list
                    // null. Text that is not a JSON array throws JSONException, which is
                    // swallowed, and the list again stays null.
                    try {
                        String createFilesString = cursor.getString(cursor.getColumnIndex("createFilesList"));
                        if (!createFilesString.isEmpty()) {
                            JSONArray createFilesJson = new JSONArray(createFilesString);
                            personalAssignment.createFilesList = new ArrayList<>();
                            for (int z = 0; z < createFilesJson.length(); z++) {
                                personalAssignment.createFilesList.add(createFilesJson.get(z).toString());
                            }
                        }
                    } catch (JSONException ex) {

                    }

                    // The execution file list is parsed the same way and on its own, so a bad
                    // value in one column does not stop the other from loading.
                    try {
                        String execFilesString = cursor.getString(cursor.getColumnIndex("execFilesList"));
                        if (!execFilesString.isEmpty()) {
                            JSONArray execFilesJson = new JSONArray(execFilesString);
                            personalAssignment.execFilesList = new ArrayList<>();
                            for (int z = 0; z < execFilesJson.length(); z++) {
                                personalAssignment.execFilesList.add(execFilesJson.get(z).toString());
                            }
                        }
                    } catch (JSONException ex) {

                    }

                    personalAssignment.createdByFio = cursor.getString(cursor.getColumnIndex("createdByFio"));
                    personalAssignment.execUserFIO = cursor.getString(cursor.getColumnIndex("execUserFIO"));
                    // Marks the object as loaded from the table and adds every row found.
                    personalAssignment.version = 1;
                    resultAssignments.add(personalAssignment);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return resultAssignments;
    }

    /**
     * Counts the assignments for the given point's ExtID, in any status. Any failure, a null point
     * among them, is printed and gives 0.
     */
    public static int getCountOfAsByPointOfSale(PointsOfSale newPointsOfSale) {
        int counOfPa = 0;
        try {
            String query = "SELECT COUNT(*) FROM PersonalAssignments ps " +
                    "WHERE tradePointId = ?";

            Cursor cursor = selectWithArgs(query, String.valueOf(newPointsOfSale.getExtID()));
            if (cursor != null) {
                counOfPa = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return counOfPa;
    }

    /**
     * Reloads only the status column of this assignment from the table into the object. The cursor
     * comes back on the first row. If no row has this id, the read throws, the exception is
     * printed and status keeps its old value.
     */
    public void refreshStatus(){
        try {
            String query = "SELECT status FROM PersonalAssignments ps " +
                    "WHERE id = ?";
            Cursor cursor = selectWithArgs(query, String.valueOf(id));
            if (cursor != null) {
                 status = cursor.getString(cursor.getColumnIndex("status"));
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the assignments, in any status, whose point is on the route for the day from
     * Convert's time. GROUP BY ps.id turns several route rows for one point into one group per
     * assignment, and the outer count counts the groups. Failures are printed and give 0.
     */
    public static int getCountPAinRoute() {
        int counOfPa = 0;
        try {
            String query = "select count(*) from(SELECT * FROM PersonalAssignments ps \n" +
                    "          JOIN SalerRoutes points ON  points.TTExtID = ps.tradePointId WHERE " +
                           " points.RouteDate "+ Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar()) +
        " GROUP by ps.id)";
            Cursor cursor = Db.getInstance().selectSQL(query);
            if (cursor != null) {
                // Column 0 of the current row is read at once, so this relies on the cursor from
                // Db.selectSQL already being on its single row.
                counOfPa = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return counOfPa;
    }

    /**
     * Counts the NEW assignments on the day's route. DISTINCT over the ps columns alone merges the
     * copies made by several route rows for one point.
     */
    public static int getCountPANewinRoute() {
        int counOfPa = 0;
        try {
            String query = "select count(*) from( SELECT DISTINCT ps.* FROM PersonalAssignments ps " +
                    " JOIN SalerRoutes points \n" +
                    "                    ON  points.TTExtID = ps.tradePointId WHERE " +
                    "status = 'NEW' "+
                    " AND  points.RouteDate "+ Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar()) +
                       "); ";

            Cursor cursor = Db.getInstance().selectSQL(query);
            if (cursor != null) {
                counOfPa = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return counOfPa;
    }

    /**
     * Counts the rows still flagged sent = 0, whatever their toExec value.
     */
    public static int getCountOfNotSendPA(){
        int result = 0;
        String sqlQuery = "SELECT COUNT(*) FROM PersonalAssignments WHERE Sent = 0;";

        Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
        if (cursor != null) {
            result = cursor.getInt(0);
            cursor.close();
        }
        return result;
    }
    /**
     * Adds up, over unsent rows with toExec = 0, how many point ids each row's tradePointId holds.
     * Replacing each ";;" with "_" shortens the text by one per separator, so the length
     * difference is the number of separators, and 1 is added for non-empty text. Example:
     * "A;;B;;C" has length 7, "A_B_C" has length 5, so 2 + 1 = 3. An empty string gives 0. A NULL
     * gives NULL, which SUM skips. With no matching rows SUM returns NULL, which getInt reads as
     * 0.
     */
    public static int getCountOfNotSendPACalcByIDs(){
        int result = 0;

        try {
            String sqlQuery = "SELECT SUM(countPersA) from (\n" +
                    "SELECT tradePointId,\n" +
                    "  CASE WHEN length(tradePointId) >= 1\n" +
                    "  THEN\n" +
                    "    (length(tradePointId) - length(REPLACE(tradePointId, ';;', '_'))) + 1\n" +
                    "  ELSE\n" +
                    "    (length(tradePointId) - length(REPLACE(tradePointId, ';;', '_')))\n" +
                    "  END as countPersA\n" +
                    "FROM PersonalAssignments WHERE Sent = 0 and toExec = 0);\n";

            Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
            if (cursor != null) {
                result = cursor.getInt(0);

                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Counts all rows with toExec = 1, whether or not they have been sent.
     */
    public static int getCountToexec(){
        int result = 0;

        try {
            String sqlQuery = "select count(*) FROM PersonalAssignments where toExec = 1; ";

            Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
            if (cursor != null) {
                result = cursor.getInt(0);
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Counts the EXECUTED assignments that were executed on the day and whose point is on that
     * day's route. Both date conditions use the same time from Convert, and DISTINCT merges
     * duplicate route rows.
     */
    public static int getCountPADoneinRoute() {
        int counOfPa = 0;
        try {
            String query = "select count(*) from( SELECT DISTINCT ps.* FROM PersonalAssignments ps " +
                    " JOIN SalerRoutes points \n" +
                    "                    ON  points.TTExtID = ps.tradePointId WHERE" +
                    " status = 'EXECUTED' "+
                    " AND  ps.executedTime "+ Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar()) +
                    " AND  points.RouteDate "+ Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar()) +
                    "); ";

            Cursor cursor = Db.getInstance().selectSQL(query);
            if (cursor != null) {
                counOfPa = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return counOfPa;
    }

    /**
     * Always returns an object, never null. When no row has the id, every field keeps its default,
     * so getId() returning null tells a caller that nothing was found. Only the first row is read.
     */
    public static PersonalAssignment getPersonalAssignmentByID(String ID) {
        PersonalAssignment personalAssignment = new  PersonalAssignment();
        Cursor cursor = null;
        String sqlQuery = "SELECT * FROM PersonalAssignments ps "+
                "WHERE id = ?;";

        cursor = selectWithArgs(sqlQuery, String.valueOf(ID));

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                personalAssignment.id = cursor.getString(cursor.getColumnIndex("id"));
                personalAssignment.clientId = cursor.getString(cursor.getColumnIndex("clientId"));
                personalAssignment.tradePointId = cursor.getString(cursor.getColumnIndex("tradePointId"));
                personalAssignment.title = cursor.getString(cursor.getColumnIndex("title"));
                personalAssignment.description = cursor.getString(cursor.getColumnIndex("description"));
                personalAssignment.startDate = cursor.getString(cursor.getColumnIndex("startDate"));
                personalAssignment.endDate = cursor.getString(cursor.getColumnIndex("endDate"));
                personalAssignment.createdBy = cursor.getString(cursor.getColumnIndex("createdBy"));
                personalAssignment.assignedTo = cursor.getString(cursor.getColumnIndex("assignedTo"));
                personalAssignment.createdAt = cursor.getString(cursor.getColumnIndex("createdAt"));
                personalAssignment.status = cursor.getString(cursor.getColumnIndex("status"));
                personalAssignment.editable = cursor.getInt(cursor.getColumnIndex("editable"));
                personalAssignment.comment = cursor.getString(cursor.getColumnIndex("comment"));
                personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                personalAssignment.createdByFio = cursor.getString(cursor.getColumnIndex("createdByFio"));
                personalAssignment.executedTime = cursor.getString(cursor.getColumnIndex("executedTime"));
                personalAssignment.sent = cursor.getInt(cursor.getColumnIndex("sent"));
                personalAssignment.needPhotoReport = cursor.getInt(cursor.getColumnIndex("needPhotoReport"));
                personalAssignment.execUserFIO = cursor.getString(cursor.getColumnIndex("execUserFIO"));
                try {
                    personalAssignment.subjectId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("subjectId")));
                } catch (Exception e) {

                }
                int indexType = cursor.getColumnIndex("type");
                if (indexType != (-1)) {
                    personalAssignment.type = cursor.getString(cursor.getColumnIndex("type"));
                }
                int indexParentID = cursor.getColumnIndex("parentId");
                if (indexParentID != (-1)) {
                    personalAssignment.parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                }
                int indexWebRoleID = cursor.getColumnIndex("webRoleId");
                if (indexWebRoleID != (-1)) {
                    personalAssignment.webRoleId = cursor.getString(cursor.getColumnIndex("webRoleId"));
                }
                int indexVisitID = cursor.getColumnIndex("visitId");
                if (indexVisitID != (-1)) {
                    personalAssignment.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
                }
                int indexQueistAnswer = cursor.getColumnIndex("questAnswerId");
                if (indexQueistAnswer != (-1)) {
                    personalAssignment.questAnswerId = cursor.getString(cursor.getColumnIndex("questAnswerId"));
                }
                int indexSource = cursor.getColumnIndex("source");
                if (indexSource != (-1)) {
                    personalAssignment.source = cursor.getString(cursor.getColumnIndex("source"));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return personalAssignment;
    }

    /**
     * Stores this object as a new row under its current id, which is not regenerated. createdAt is
     * replaced by the current UTC time, sent is set to 0, editable to 1, the source marks where
     * the copy was made, and subjectId is the current user's. Returns false when the insert or
     * building its arguments throws, and true otherwise.
     */
    public boolean insertNewPersonalAssignCopy(boolean isFromVisit) {
        boolean result = false;
        try {
        String createdAt = Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance());
        // The order of params must follow the column list below exactly: 22 values for 22
        // placeholders. The literal 0 goes to sent and the literal 1 to editable.
        Object[] params = {this.id, this.clientId, this.tradePointId, this.title, this.description, this.startDate,
                this.endDate, this.createdBy,this.createdByFio, this.assignedTo,
                createdAt, this.status, this.comment,
                this.executedTime, 0, 1, this.needPhotoReport, this.webRoleId,
                this.parentId, this.type, (SOURCE_ANDROID +";"+( isFromVisit ? PersonalAssignment.SOURCE_FROM_VISIT : PersonalAssignment.SOURCE_FROM_SIDEBAR)),
                RenbevioContext.getInstance().getUserRenbevio().getSubjectId()

        };

        Db.getInstance().execSQL("INSERT into PersonalAssignments (" +
                        "id, " +
                        "clientId, " +
                        "tradePointId, " +
                        "title, " +
                        "description, " +
                        "startDate,  " +
                        "endDate, " +
                        "createdBy, " +
                        "createdByFio, " +
                        "assignedTo, " +
                        "createdAt,   " +

                        " status, " +
                        " comment, " +
                        " executedTime, " +
                        "sent, " +
                        "editable, " +
                        "needPhotoReport, " +
                        "webRoleId, " +
                        "parentId, " +
                        "type, " +
                        "source, " +
                        "subjectId)" +
                        " VALUES ( ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, " +
                        "?, ?, ?, " +
                        "?, ?, ?, ?, " +
                        "?, ?, ?, ?, ?)", params);
            result = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Inserts this object as a new assignment with a fresh random UUID and the current UTC
     * createdAt. It stores sent 0 and editable 1, a source built from isFromvisit, the current
     * user's subjectId and questItemId. Returns true on success and false if anything throws.
     */
    public boolean insertNewPersonalAssignment(boolean isFromvisit) {
        boolean result = false;
        try {
            // The id is replaced before the insert, so after success the object refers to its new
            // row. If the insert throws, the new id stays on the object anyway.
            this.id = UUID.randomUUID().toString();
            String createdAt = Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance());
            // 23 values in column order, with questItemId last to match the extra column and its
            // placeholder.
            Object[] params = {this.id, this.clientId, this.tradePointId, this.title, this.description, this.startDate,
                    this.endDate, this.createdBy,this.createdByFio, this.assignedTo,
                    createdAt, this.status, this.comment,
                    this.executedTime, 0, 1, this.needPhotoReport, this.webRoleId,
                    this.parentId, this.type, (SOURCE_ANDROID +";"+( isFromvisit ? PersonalAssignment.SOURCE_FROM_VISIT : PersonalAssignment.SOURCE_FROM_SIDEBAR)),
                    RenbevioContext.getInstance().getUserRenbevio().getSubjectId(), this.questItemId

            };

            Db.getInstance().execSQL("INSERT into PersonalAssignments (" +
                    "id, " +
                    "clientId, " +
                    "tradePointId, " +
                    "title, " +
                    "description, " +
                    "startDate,  " +
                    "endDate, " +
                    "createdBy, " +
                    "createdByFio, " +
                    "assignedTo, " +
                    "createdAt,   " +

                    " status, " +
                    " comment, " +
                    " executedTime, " +
                    "sent, " +
                    "editable, " +
                    "needPhotoReport, " +
                    "webRoleId, " +
                    "parentId, " +
                    "type, " +
                    "source, " +
                    "subjectId, "+
                    "questItemId)" +
                    " VALUES ( ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, " +
                    "?, ?, ?, " +
                    "?, ?, ?, ?, " +
                    "?, ?, ?, ?, ?, ?)", params);
            result = true;
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Writes the edited fields of this object to its row. When isFromVisit is false, it also
     * records the execution: the row is flagged for upload, gets a status by type, and gets the
     * executor, the visit and the time. Returns false only if something throws; an id with no row
     * updates nothing and still returns true.
     */
    public boolean updatePersonalAssignment(boolean isFromVisit) {
        boolean result = false;
        try {
            ContentValues args = new ContentValues();
            // tradePointId is written only while the row is editable, so rows with editable 0 keep
            // their point.
            if(this.getEditable() == 1){
                args.put("tradePointId", this.tradePointId);
            }
            args.put("title", this.title);
            args.put("webRoleId", this.webRoleId);
            args.put("description", this.description);
            args.put("startDate",this.startDate);
            args.put("endDate", this.endDate);
            args.put("comment",this.comment);
            args.put("type",type);
            args.put("needPhotoReport", this.needPhotoReport);
            // This block runs only on the path outside a visit; inside a visit only the edited
            // fields above are written.
            if(!isFromVisit){
                args.put("toExec", 1);
                args.put("sent", 0);
                // type must not be null on this path. A null type throws here, the exception is
                // printed, nothing is written and the method returns false.
                if(type.equals(PersonalAssignment.INFO_ENUM) || type.equals(PersonalAssignment.REPORT_ENUM)){
                    args.put("status", PersonalAssignment.STATUS_PROCESSED);
                }else {
                    args.put("status", PersonalAssignment.STATUS_EXECUTED);
                }
                args.put("execUserFIO", RenbevioContext.getInstance().getUserRenbevio().getUserName());
                args.put("execUserId", RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
                // With no current visit, visitId is stored as the empty string, so a value left
                // from before is cleared.
                if(RenbevioContext.getInstance().getCurrentVisit() != null) {
                    args.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());
                }else{
                    args.put("visitId", "");
                }
                args.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
            }
            Db.getInstance().getWritableDatabase().update("PersonalAssignments", args, "id=?", new String[]{String.valueOf(this.id)});

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reopens this assignment: it sets status NEW and saves the current description. It flags the
     * row for upload only when isFromVisit is true, and overwrites executedTime with the current
     * UTC time. Failures are printed and otherwise ignored.
     */
    public void persReopen(boolean isFromVisit) {
        try {
            ContentValues args = new ContentValues();
            args.put("description", this.description);
            args.put("status", "NEW");
            if(isFromVisit){
                args.put("toExec", 1);
                args.put("sent", 0);
            }
            // visitId is written only when getCodeOfSteps() returns 8 and a visit exists;
            // otherwise the column keeps its earlier value.
            if(RenbevioContext.getInstance().getCodeOfSteps() == 8){
                if(RenbevioContext.getInstance().getCurrentVisit() != null) {
                    args.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());
                }
            }
            args.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));

            Db.getInstance().getWritableDatabase().update("PersonalAssignments", args, "id=?", new String[]{String.valueOf(this.id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the given status on this object's row, always flags it for upload (toExec 1, sent 0),
     * and records the current user as executor along with the current UTC time. The visit is
     * recorded under the same step-code rule as persReopen. The object's own status field is not
     * changed. setChildTaskDeleted calls it for each child.
     */
    private void setPAStatus(String status) {
        try {
            ContentValues args = new ContentValues();
            args.put("status", status);

                args.put("toExec", 1);
                args.put("sent", 0);

            if(RenbevioContext.getInstance().getCodeOfSteps() == 8){
                if(RenbevioContext.getInstance().getCurrentVisit() != null) {
                    args.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());
                }
            }
            args.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
            args.put("execUserFIO", RenbevioContext.getInstance().getUserRenbevio().getUserName());
            args.put("execUserId", RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());

            Db.getInstance().getWritableDatabase().update("PersonalAssignments", args, "id=?", new String[]{String.valueOf(this.id)});
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Static variant that updates by a given id and does not record the executor's name or id. The
     * whole ids string is bound as one value, so it updates only a row whose id is exactly that
     * string.
     */
    public static void setPAStatus(String status, String ids) {
        try {
            ContentValues args = new ContentValues();
            args.put("status", status);

            args.put("toExec", 1);
            args.put("sent", 0);

            if(RenbevioContext.getInstance().getCodeOfSteps() == 8){
                if(RenbevioContext.getInstance().getCurrentVisit() != null) {
                    args.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());
                }
            }
            args.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
            Db.getInstance().getWritableDatabase().update("PersonalAssignments", args, "id=?", new String[]{String.valueOf(ids)});
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Sets status and comment on this object's row, flags it for upload and records the executor
     * and the current UTC time. The visit is written only when the step code is 8 and a visit
     * exists. The object's own fields are left unchanged.
     */
    public void setPAStatusAndComment(String status, String comment) {
        try {
            ContentValues args = new ContentValues();
            args.put("status", status);
            args.put("comment", comment);
            args.put("toExec", 1);
            args.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
            args.put("execUserFIO", RenbevioContext.getInstance().getUserRenbevio().getUserName());
            args.put("execUserId", RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());

            if(RenbevioContext.getInstance().getCodeOfSteps() == 8){
                if(RenbevioContext.getInstance().getCurrentVisit() != null) {
                    args.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());
                }
            }

            args.put("sent", 0);

            Db.getInstance().getWritableDatabase().update("PersonalAssignments", args, "id=?", new String[]{String.valueOf(this.id)});
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Closes this assignment as PROCESSED. Only when isFromVisit is true does it flag the row for
     * upload and stamp validateTime with the current UTC time; otherwise just the status changes.
     */
    public void persClose(boolean isFromVisit) {
        try {
            ContentValues args = new ContentValues();
            args.put("status", PersonalAssignment.STATUS_PROCESSED);
            if(isFromVisit){
                args.put("toExec", 1);
                args.put("sent", 0);
                args.put("validateTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
            }
            Db.getInstance().getWritableDatabase().update("PersonalAssignments", args, "id=?", new String[]{String.valueOf(this.id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes this assignment's row, the files listed for it in FilesPersAssignment and then its
     * FilesPA rows. Returns false if any step throws, and the steps already done stay done.
     */
    public boolean deletePersonalAssignment() {
        boolean result = false;
        try {
            Db.getInstance().getWritableDatabase().delete("PersonalAssignments", "id=?", new String[]{String.valueOf(this.id)});
            // The file paths are read before the FilesPA rows are deleted, since those rows supply
            // the paths; swapping the two steps would leave the files on disk.
            ArrayList<FilesPersAssignment> filesPA = FilesPersAssignment.getFilesUrlByIdPA(this.id, 0);

            if(filesPA.size() > 0) {
                for (int m = 0; m < filesPA.size(); m++) {
                    FileUtils.deleteFileorDir(filesPA.get(m).getFilePath());
                    Log.d("PA", "files deleted" + filesPA.get(m).getFilePath());
                }
            }

            // The FilesPA rows are removed last, after their files are gone.
            Db.getInstance().getWritableDatabase().delete("FilesPA", "pAid=?", new String[]{String.valueOf(this.id)});
            result = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the localized label for a known status and any other value unchanged. status must
     * not be null, since a switch on a null String throws NullPointerException.
     */
    public String getTranslateStatus() {
        String status = this.status;
        switch (status) {
            case "NEW":
                status = App.getApp().getString(R.string.pa_open);
                break;
            case "EXECUTED":
                status = App.getApp().getString(R.string.on_rasm);
                break;
            case "PROCESSED":
                status = App.getApp().getString(R.string.pa_closed);
                break;
            case "SKIP":
                status = App.getApp().getString(R.string.pa_skip);
                break;
            case "DELETED":
                status = App.getApp().getString(R.string.pa_delet);
                break;
            case "IN_PROGRESS":
                status = App.getApp().getString(R.string.pa_progress);
                break;
        }
        return status;
    }

    /**
     * None of the row readers in this class fill questItemId, so it holds a value only after JSON
     * mapping or setQuestItemId. insertNewPersonalAssignment stores it.
     */
    public String getQuestItemId() {
        return questItemId;
    }

    public void setQuestItemId(String questItemId) {
        this.questItemId = questItemId;
    }
}
