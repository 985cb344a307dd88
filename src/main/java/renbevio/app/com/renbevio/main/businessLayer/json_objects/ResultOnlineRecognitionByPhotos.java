/*
 * Groups recognition results under one photo id; the static lookup finds an existing group so the
 * grouped read can add to it.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.List;

public class ResultOnlineRecognitionByPhotos {
    public String photoId;
    public List<ResultOnlineRecognition> results;

    /**
     * Linear scan that returns the first group with an equal photoId, or null when none match.
     */
    public static ResultOnlineRecognitionByPhotos checkPhotoIdInList(List<ResultOnlineRecognitionByPhotos> list, String photoId) {
        try {
            for (ResultOnlineRecognitionByPhotos item : list) {
                if (photoId.equals(item.photoId))
                    return item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
