/*
 * Carries the server's work report, which Gson parses into the annotated fields, together with a
 * device-side status and message. The two constructors create status-only objects for the loading
 * and error states. A parsed report gets its status through setStatus.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The work report the server returns at the start and the end of the working day: the plans, the
 * facts, the last visit date and whether the questionnaires are completed. status is set on the
 * device: 0 loading, 1 nothing to show (or an error, with its message), 2 show the report.
 */
public class WorkReportResponse {

    /**
     * Because these fields are transient, Gson skips them, so they never come from or go into the
     * JSON.
     */
    private transient int status;
    private transient String message;

    @SerializedName("lastVisitDate")
    private String lastVisitDate;
    @SerializedName("questionnairesCompleted")
    private boolean questionnairesCompleted;
    @SerializedName("plans")
    private List<WorkReportItem> plans;
    @SerializedName("facts")
    private List<WorkReportItem> facts;

    public WorkReportResponse(int status) {
        this.status = status;
    }

    public WorkReportResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public boolean isQuestionnairesCompleted() {
        return questionnairesCompleted;
    }

    public List<WorkReportItem> getPlans() {
        return plans;
    }

    public List<WorkReportItem> getFacts() {
        return facts;
    }
}
