/*
 * An immutable pair of date and status, set once in the constructor. The private fields reach
 * Jackson through @JsonProperty; there are no setters and no no-argument constructor.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One online-recognition status of a photo with the date it was set.
 */
public class StatusOnlineRec {

    @JsonProperty("date")
    private String date;
    @JsonProperty("status")
    private int status;

    public StatusOnlineRec(String date, int status) {
        this.date = date;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }
}
