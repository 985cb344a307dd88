/*
 * Turns a visit's photo file records into blobs and attaches them to the answer list built by
 * QuestAnswersBlob. getSendDataFromFilesList first calls
 * QuestAnswers.updateQiIDbyEquipmentAndNewCategories, then loads the answers, which also deletes
 * empty answers that have no photo. It maps each Files record into a blob with recognition
 * statuses, shelf coordinates and recognition flags from a per-photo query, and keeps only photos
 * whose file exists. It then nests each photo under the answer whose ID equals its questAnswerId;
 * photos with no matching answer are not returned.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StatusOnlineRec;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("serial")
public class QuestPhotosBlob
{


    @Expose
    @SerializedName("id")
    private String id;


    @Expose
    @SerializedName("formattedPhotoDateTime")
    private String formattedPhotoDateTime;


    @Expose
    @SerializedName("questAnswerId")
    private String questAnswerId;


    @Expose
    @SerializedName("series")
    private int series;

    @Expose
    @SerializedName("serialNumber")
    private int serialNumber;

    @Expose
    @SerializedName("seriesIndent")
    private double seriesIndent;

    @Expose
    @SerializedName("direction")
    private int direction;

    @Expose
    @SerializedName("lastStatusOnlineRecognition")
    private int statusOnlineRecognition;

    @Expose
    @SerializedName("needOfflineRecognition")
    private boolean needOfflineRecognition;

    @Expose
    @SerializedName("planogramSceneId")
    private String planogramSceneId;


    @Expose
    @SerializedName("onlineRecognitionStatuses")
    private List<StatusOnlineRecBlob> statusOnlineRecList;

    @Expose
    @SerializedName("questPhotoShelfArrange")
    private QuestPhotosShelfArrangeBlob photoPoints;

    @Expose
    @SerializedName("isNeedDl")
    private boolean isNeedDL;

    @Expose
    @SerializedName("isNeedIr")
    private boolean isNeedIR;

    @Expose
    @SerializedName("isNeedCS")
    private boolean isNeedCS;

    @Expose
    @SerializedName("smartCameraResults")
    private SmartCameraResults smartCameraResults = null;

    @Expose
    @SerializedName("relativePathV2")
    private String relativePathV2 = null;


    private QuestPhotosBlob()
    {
    }

    /**
     * The update call runs before the answers are selected, so that select reads the updated rows.
     * The returned list is the answer list, with photos nested inside.
     */
    @SuppressWarnings("UnusedAssignment")
    static QuestAnswersBlob.QuestAnswersBlobList getSendDataFromFilesList(ArrayList<Files> inputList, String visitID, String visitDate)
    {
        QuestAnswers.updateQiIDbyEquipmentAndNewCategories();
        QuestPhotosBlobList arFiles = new QuestPhotosBlobList();
        QuestAnswersBlob.QuestAnswersBlobList answers = QuestAnswersBlob.getAllNewQuestAnswers(visitID);
        QuestPhotosBlob photoBlob = null;

        // Computed once per call and shared by every kept photo.
        String photoPathV2 = FileUtils.getPhotoPathV2(null, visitDate);

        for (int i = 0; i < inputList.size(); i++)
        {

            // The ID is the text after the last "/", so "/a/b/x.enc" gives "x.enc". A path without
            // "/" is used whole, because lastIndexOf returns -1.
            photoBlob = new QuestPhotosBlob();

            // получить имя файла
            photoBlob.id = inputList.get(i).getFilePath().substring(
                    inputList.get(i).getFilePath()
                            .lastIndexOf("/") + 1);

            // получить ид ответа на фотовопрос
            photoBlob.questAnswerId = inputList.get(i).getQuestionAnswerID();
            photoBlob.formattedPhotoDateTime = inputList.get(i).getAddDate();
            photoBlob.series = inputList.get(i).getSeries();
            photoBlob.serialNumber = inputList.get(i).getSerialNumber();
            photoBlob.seriesIndent = inputList.get(i).getSeriesIndent();
            photoBlob.direction = inputList.get(i).getDirection();
            photoBlob.statusOnlineRecognition = inputList.get(i).getStatusOnlineRecognition();
            photoBlob.needOfflineRecognition = inputList.get(i).getNeedOfflineRecognition() > 0;
            photoBlob.planogramSceneId = inputList.get(i).getPlanogramSceneId();

            // The status list is created only when records exist, so it stays null for photos
            // without any.
            if (inputList.get(i).getStatusOnlineRecList() != null && inputList.get(i).getStatusOnlineRecList().size() > 0)
            {
                photoBlob.statusOnlineRecList = new ArrayList<>();
                for (StatusOnlineRec record : inputList.get(i).getStatusOnlineRecList())
                {
                    photoBlob.statusOnlineRecList.add(new StatusOnlineRecBlob(record.getDate(), record.getStatus()));
                }
            }

            setCoordinates(inputList.get(i).getPoints(), photoBlob );

            setImageReconValues(photoBlob,inputList.get(i).getExtID());
            photoBlob.smartCameraResults = SmartCameraResults.getSmartCameraResultsByPhotoId(inputList.get(i).getExtID());

            // only photos whose file exists on the device are sent
            File file = new File(inputList.get(i).getFilePath());
            if (file.exists())
            {
                // Only kept blobs get the path; the existence check uses the unrenamed on-disk
                // path.
                photoBlob.relativePathV2 = photoPathV2;
                arFiles.add(photoBlob);
            }

            // Renaming after the blob was added still changes the listed blob, because it is the
            // same object. Every ".enc" in the name is replaced, so "x.enc" becomes "x.jpg".
            if (photoBlob.id.endsWith(".enc"))
            {
                photoBlob.id = photoBlob.id.replace(".enc", ".jpg");
            }
        }

        // проброс фото в ответы - сопоставление фотографий из папок с ответами
        for (int i = 0; i < answers.size(); i++)
        {
            // Each answer scans every kept photo, and matching photos are added in arFiles order.
            // The photos list is created only on the first match, so answers without photos keep
            // null.
            QuestAnswersBlob questItem = answers.get(i);

            for (int j = 0; j < arFiles.size(); j++)
            {
                QuestPhotosBlob phototItem = arFiles.get(j);

                if (questItem.getId().equals(phototItem.questAnswerId))
                {
                    if (questItem.photos == null)
                    {
                        questItem.photos = new QuestPhotosBlobList();

                    }
                    questItem.photos.add(phototItem);
                }
            }
        }

        return answers;
    }

    /**
     * Expects four comma-separated points written as x;y, for example "10;20,30;40,,70;80", which
     * gives three coordinates because the empty third entry is skipped. split drops trailing empty
     * entries, so "10;20,30;40,50;60," has only three parts. Reading the fourth part then throws,
     * the exception is printed, and photoPoints stays null even though the first points were
     * valid. The same happens for a non-numeric value or a point without ";".
     */
    private static void setCoordinates(String coor, QuestPhotosBlob questPhoto)
    {
        if(!TextUtils.isEmpty(coor))
        {
            try
            {
                String[] coorArr = coor.split(",");

                List<QuestPhotosShelfArrangeBlob.Coordinate> coorList = new ArrayList<>();

                if (!TextUtils.isEmpty(coorArr[0]))
                {
                    coorList.add(new QuestPhotosShelfArrangeBlob.Coordinate(Integer.valueOf(coorArr[0].split(";")[0]), Integer.valueOf(coorArr[0].split(";")[1])));
                }
                if (!TextUtils.isEmpty(coorArr[1]))
                {
                    coorList.add(new QuestPhotosShelfArrangeBlob.Coordinate(Integer.valueOf(coorArr[1].split(";")[0]), Integer.valueOf(coorArr[1].split(";")[1])));
                }
                if (!TextUtils.isEmpty(coorArr[2]))
                {
                    coorList.add(new QuestPhotosShelfArrangeBlob.Coordinate(Integer.valueOf(coorArr[2].split(";")[0]), Integer.valueOf(coorArr[2].split(";")[1])));
                }
                if (!TextUtils.isEmpty(coorArr[3]))
                {
                    coorList.add(new QuestPhotosShelfArrangeBlob.Coordinate(Integer.valueOf(coorArr[3].split(";")[0]), Integer.valueOf(coorArr[3].split(";")[1])));
                }
                questPhoto.photoPoints = new QuestPhotosShelfArrangeBlob(coorList);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the flags from the first Files row with this ExtID, joined to its QuestItems row. Each
     * flag is true only when its column is above 0. With no row, or on an exception, which is
     * printed, all three stay false.
     */
    private static void setImageReconValues(QuestPhotosBlob questPhotoItem, String idPhoto){

        String sql = " SELECT file.ExtID, qi.isNeedDL, qi.isNeedIR, qi.isNeedCS " +
                "    FROM Files file " +
                "    JOIN QuestItems qi ON qi.iD = file.QuestionID " +
                "    WHERE file.ExtID =" + DatabaseUtils.sqlEscapeString(String.valueOf(idPhoto)) + ";";

        try {

            Cursor dataByPhoto = Db.getInstance().selectSQL(sql);

            if (dataByPhoto != null && dataByPhoto.getCount() > 0)
            {

                dataByPhoto.moveToPosition(0);

                questPhotoItem.isNeedDL = dataByPhoto.getInt(dataByPhoto.getColumnIndex("isNeedDL")) > 0;
                questPhotoItem.isNeedIR = dataByPhoto.getInt(dataByPhoto.getColumnIndex("isNeedIR")) > 0;
                questPhotoItem.isNeedCS = dataByPhoto.getInt(dataByPhoto.getColumnIndex("isNeedCS")) > 0;
            }

            if(dataByPhoto != null)dataByPhoto.close();

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("serial")
    static class QuestPhotosBlobList extends ArrayList<QuestPhotosBlob>
    {

    }
}
