/*
 * Wraps a list of pixel points under the JSON key coordinates, with each point written as an x and
 * y pair.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The corner points marked on a shelf photo, as they go into the blob.
 */
public class QuestPhotosShelfArrangeBlob {

    @Expose
    @SerializedName("coordinates")
    private List<Coordinate> coordinates;

    public QuestPhotosShelfArrangeBlob(List<Coordinate> coordinates) {
        // Keeps the caller's list itself, so changes made to it before serialization appear in the
        // output.
        this.coordinates = coordinates;
    }

    /** One point on the photo, in pixels. */
    public static class Coordinate {
        @Expose
        @SerializedName("x")
        private int x;

        @Expose
        @SerializedName("y")
        private int y;

        public Coordinate(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
