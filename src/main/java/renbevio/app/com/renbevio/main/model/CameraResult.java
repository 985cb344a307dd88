/*
 * Holds the recognition state of one camera photo and serializes it with Gson under the
 * SerializedName keys. Static helpers turn a whole list into a JSON string and back. Instances
 * come from the constructor or the Builder, and equality depends on the photo name alone.
 * pyTorchResults and dataToSendOnlineRecognition have no SerializedName, so Gson uses their field
 * names for them.
 */
package renbevio.app.com.renbevio.main.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import renbevio.app.com.renbevio.main.camera.pytorch.Result;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.PhotoToRecognition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CameraResult {
    /**
     * Values for direction. Since int fields default to 0, a Builder without direction() yields
     * top-down.
     */
    public static int SERIES_MODE_DIRECTION_LEFT_RIGHT = 1;
    public static int SERIES_MODE_DIRECTION_TOP_DOWN = 0;

    @SerializedName("photoName")
    private String photoName;
    @SerializedName("corners")
    private String corners;
    @SerializedName("SeriesIndent")
    private double seriesIndent;
    @SerializedName("Direction")
    private int direction;
    @SerializedName("Series")
    private int series;
    /**
     * Not set by the constructor or Builder; it stays 0 unless set by setter or read from JSON.
     */
    @SerializedName("NeedOfflineRecognition")
    private int needOfflineRecognition;
    @SerializedName("SerialNumber")
    private int serialNumber;
    @SerializedName("Processed")
    private boolean processed;
    @SerializedName("StatusOnlineRecognition")
    private int statusOnlineRecognition;
    @SerializedName("oldPhotoName")
    private String oldPhotoName;
    /**
     * Final with no setter; the list reference passed in is kept as given and exposed by the
     * getter.
     */
    private final List<Result> pyTorchResults;
    /**
     * Not part of the constructor; it is filled later through the setter.
     */
    private PhotoToRecognition dataToSendOnlineRecognition;

    /**
     * series comes before serialNumber; the Builder maps numSerial and number into these two
     * slots.
     */
    public CameraResult(String photoName, String corners, double seriesIndent, int direction, int series, int serialNumber, boolean processed, int statusOnlineRegognition, String oldPhotoName, List<Result> pyTorchResults) {
        this.photoName = photoName;
        this.corners = corners;
        this.seriesIndent = seriesIndent;
        this.direction = direction;
        this.series = series;
        this.serialNumber = serialNumber;
        this.processed = processed;
        this.statusOnlineRecognition = statusOnlineRegognition;
        this.oldPhotoName = oldPhotoName;
        this.pyTorchResults = pyTorchResults;
    }


    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getCorners() {
        return corners;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    public double getSeriesIndent() {
        return seriesIndent;
    }

    public void setSeriesIndent(double seriesIndent) {
        this.seriesIndent = seriesIndent;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processes) {
        this.processed = processes;
    }

    public int getStatusOnlineRecognition() {
        return statusOnlineRecognition;
    }

    public void setStatusOnlineRecognition(int statusOnlineRecognition) {
        this.statusOnlineRecognition = statusOnlineRecognition;
    }

    public List<Result> getPyTorchResults() {
        return pyTorchResults;
    }

    public String getOldPhotoName() {
        return oldPhotoName;
    }

    public void setOldPhotoName(String oldPhotoName) {
        this.oldPhotoName = oldPhotoName;
    }

    public PhotoToRecognition getDataToSendOnlineRecognition() {
        return dataToSendOnlineRecognition;
    }

    public void setDataToSendOnlineRecognition(PhotoToRecognition dataToSendOnlineRecognition) {
        this.dataToSendOnlineRecognition = dataToSendOnlineRecognition;
    }

    /**
     * Two results are equal when their photo names match, whatever their other fields, so
     * List.contains or remove finds a result by name alone. The argument must be a CameraResult,
     * and this object's photoName must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        CameraResult cameraResult = (CameraResult) obj;
        return photoName.equals(cameraResult.photoName);
    }


    /**
     * Unset fields keep Java defaults: null strings and list, 0 numbers, processed false.
     */
    public static class Builder {

        private String photoName;
        private String corners;
        private double seriesIndent;
        private int direction;
        private int numSerial;
        private int number;
        private boolean processed;
        private int statusOnlineRecognition;
        private String oldPhotoName;
        private List<Result> pyTorchResults;

        public Builder() {
        }

        public Builder photoName(String photoName) {
            this.photoName = photoName;
            return this;
        }

        public Builder corners(String corners) {
            this.corners = corners;
            return this;
        }

        public Builder seriesIndent(double seriesIndent) {
            this.seriesIndent = seriesIndent;
            return this;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder numSerial(int numSerial) {
            this.numSerial = numSerial;
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public Builder processed(boolean processed) {
            this.processed = processed;
            return this;
        }

        public Builder statusOnlineRecognition(int statusOnlineRecognition) {
            this.statusOnlineRecognition = statusOnlineRecognition;
            return this;
        }

        public Builder oldPhotoName(String oldPhotoName) {
            this.oldPhotoName = oldPhotoName;
            return this;
        }
        public Builder pyTorchResults(List<Result> pyTorchResults) {
            this.pyTorchResults = pyTorchResults;
            return this;
        }

        public CameraResult build() {
            // numSerial goes into series and number into serialNumber. For example,
            // builder().numSerial(3).number(5).build() gives getSeries() 3 and getSerialNumber()
            // 5.
            return new CameraResult(photoName, corners, seriesIndent, direction, numSerial, number, processed, statusOnlineRecognition, oldPhotoName, pyTorchResults);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null list gives an empty string and an empty list gives "[]". Both read back through
     * fromJsonToList as an empty list.
     */
    public static String listToJson(List<CameraResult> cameraResults) {
        if (cameraResults == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(cameraResults);
    }

    public static List<CameraResult> fromJsonToList(String jsonArray) {
        // Null or empty input gives a new empty list, not null.
        if (TextUtils.isEmpty(jsonArray)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds CameraResult
        // elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<CameraResult>>() {
        }.getType();
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonArray, listType);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public int getNeedOfflineRecognition() {
        return needOfflineRecognition;
    }

    public void setNeedOfflineRecognition(int needOfflineRecognition) {
        this.needOfflineRecognition = needOfflineRecognition;
    }
}
