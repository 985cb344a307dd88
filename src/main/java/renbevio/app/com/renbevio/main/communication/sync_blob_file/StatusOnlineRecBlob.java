/*
 * Pairs a date string with an integer status code, and writes both unchanged under the keys date
 * and status.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One online-recognition status of a photo with its date, as it goes into the blob.
 */
public class StatusOnlineRecBlob {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("status")
    private int status;

    public StatusOnlineRecBlob(String date, int status) {
        this.date = date;
        this.status = status;
    }
}
