/*
 * Holds the fields of one background GPS log entry under the JSON names given by SerializedName.
 * @Expose lets Gson builders that exclude unannotated fields still write them.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One background GPS point of a visit as it goes into the blob.
 */
public class GPSBackgroundLogBlob {

    /**
     * Named list subclass so Gson can read the element type by reflection.
     */
    public static class GPSBackgroundLogBlobList extends ArrayList<GPSBackgroundLogBlob> {}

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("stageId")
    private int stageId;

    @Expose
    @SerializedName("stepId")
    private String stepId;

    @Expose
    @SerializedName("eventLatitude")
    private double eventLatitude;

    @Expose
    @SerializedName("eventLongitude")
    private double eventLongitude;

    @Expose
    @SerializedName("visitId")
    private String visitId;

    /**
     * Both times are kept as strings and written as given, without parsing.
     */
    @Expose
    @SerializedName("eventDateTime")
    private String eventDateTime;

    @Expose
    @SerializedName("serverDateTime")
    private String serverDateTime;
}
