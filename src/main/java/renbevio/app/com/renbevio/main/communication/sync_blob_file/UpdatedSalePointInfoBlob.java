/*
 * Builds the upload payload describing edits to one point of sale, either from the per-visit
 * change rows in PointsOfSaleUpdatedInfo or from the point's stored values plus its unsent photos.
 * Both builders fill the fixed fields, append attribute id and value pairs, and apply the same
 * photo rule. That rule takes the point's new or to-be-deleted photo from the DAO on the activity
 * and maps its local file name to an upload path through TaskSendToBlob.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity;
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleUpdatedInfoDomain;
import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean;
import renbevio.app.com.renbevio.main.clean.utils.PointOfSaleEditableProperties;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdatedSalePointInfoBlob {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("streetAddress")
    @Expose
    private String streetAddress;

    @SerializedName("salePointRegionId")
    @Expose
    private String salePointRegionId;

    @SerializedName("salePointFormatId")
    @Expose
    private String salePointFormatId;

    @SerializedName("customerIsis")
    @Expose
    private String customerIsis;

    @SerializedName("photoName")
    @Expose
    private String photoName;

    /**
     * Set only by the photo rule below; while false, photoName has not been set by the builders.
     */
    @SerializedName("needUpdatePhotoName")
    @Expose
    private boolean needUpdatePhotoName = false;

    /**
     * Both builders assign an empty list before adding entries, so a returned object never has
     * this null.
     */
    @SerializedName("attributes")
    @Expose
    private List<UpdatedSalePointAttrInfoBlob> attributes;

    /**
     * Returns null when the visit has no change rows; otherwise each row either sets a fixed field
     * or adds an attribute, and pointId is used only for the photo lookup.
     */
    public static UpdatedSalePointInfoBlob getUpdatedPointOfSaleInfoByVisitId(String visitId, String pointId, SyncActivityClean activityWrapper) {
        List<PointsOfSaleUpdatedInfoDomain> list = new ArrayList<>();
        String query = "SELECT * FROM PointsOfSaleUpdatedInfo WHERE visitId='" + String.valueOf(visitId).replace("'", "''") + "';";
        RenbevioCursorWrapper renbevioCursorWrapper = null;

        try {
            renbevioCursorWrapper = new RenbevioCursorWrapper(query);
            if (renbevioCursorWrapper.moveToFirst()) {
                do {
                    String _pointOfSaleExtId = renbevioCursorWrapper.getString("pointOfSaleExtId");
                    String _visitId = renbevioCursorWrapper.getString("visitId");
                    String _attributeId = renbevioCursorWrapper.getString("attributeId");
                    String _propertyName = renbevioCursorWrapper.getString("propertyName");
                    String _value = renbevioCursorWrapper.getString("value");
                    // Null columns become "" so the equals and isEmpty checks below never meet
                    // null.
                    PointsOfSaleUpdatedInfoDomain item = new PointsOfSaleUpdatedInfoDomain(_pointOfSaleExtId == null ? "" : _pointOfSaleExtId,
                            _visitId == null ? "" : _visitId, _attributeId == null ? "" : _attributeId,
                            _propertyName == null ? "" : _propertyName, _value == null ? "" : _value);
                    list.add(item);
                } while (renbevioCursorWrapper.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (renbevioCursorWrapper != null)
                renbevioCursorWrapper.close();
        }

        // The list is also empty when the query throws, since the exception is only printed.
        if (list.size() == 0)
            return null;

        UpdatedSalePointInfoBlob blob = new UpdatedSalePointInfoBlob();
        blob.attributes = new ArrayList<>();
        for (PointsOfSaleUpdatedInfoDomain item : list) {
            // A fixed field is set only when the label matches and the row has no attribute id; if
            // several rows share a label, the last one read wins.
            if (item.getPropertyName().equals(PointOfSaleEditableProperties.NAME.getLabel()) && TextUtils.isEmpty(item.getAttributeId())) {
                blob.name = item.getValue();
            } else if (item.getPropertyName().equals(PointOfSaleEditableProperties.STREET_ADDRESS.getLabel()) && TextUtils.isEmpty(item.getAttributeId())) {
                blob.streetAddress = item.getValue();
            } else if (item.getPropertyName().equals(PointOfSaleEditableProperties.REGION_ID.getLabel()) && TextUtils.isEmpty(item.getAttributeId())) {
                blob.salePointRegionId = item.getValue();
            } else if (item.getPropertyName().equals(PointOfSaleEditableProperties.FORMAT_ID.getLabel()) && TextUtils.isEmpty(item.getAttributeId())) {
                blob.salePointFormatId = item.getValue();
            } else if (item.getPropertyName().equals(PointOfSaleEditableProperties.CUSTOMER_ISIS.getLabel()) && TextUtils.isEmpty(item.getAttributeId())) {
                blob.customerIsis = item.getValue();
            } else if (!TextUtils.isEmpty(item.getAttributeId())) {
                UpdatedSalePointAttrInfoBlob updatedSalePointAttrInfoBlob = new UpdatedSalePointAttrInfoBlob();
                updatedSalePointAttrInfoBlob.setAttributeId(item.getAttributeId());
                updatedSalePointAttrInfoBlob.setValue(item.getValue());
                blob.attributes.add(updatedSalePointAttrInfoBlob);
            }
        }
        // A photo with a local path sets the flag. If it is marked for deletion on the server,
        // photoName becomes the empty string. Otherwise an existing file's name is mapped to its
        // upload path, and a missing file clears the flag again.
        PointsOfSalePhotoEntity photoEntity = activityWrapper.getPointsOfSalePhotoDao().getNewPhotoOrNeedDelete(pointId);
        if (photoEntity != null) {
            String photoName = photoEntity.getPhotoLocalUrl();
            if (photoName != null) {
                blob.needUpdatePhotoName = true;
                // The deletion mark is checked before the file, so a photo marked for deletion
                // needs no file on disk.
                if (photoEntity.getNeedDeleteOnServer() == 1) {
                    blob.photoName = "";
                } else {
                    File file = new File(photoName);
                    if (file.exists()) {
                        blob.photoName = TaskSendToBlob.getPhotoPathForPointPhoto(file.getName());
                    } else {
                        blob.needUpdatePhotoName = false;
                    }
                }
            }
        }
        return blob;
    }

    /**
     * Starts from the point's stored values instead of change rows. Any exception is printed and
     * gives null, including the one raised when getPointById returns null.
     */
    public static UpdatedSalePointInfoBlob createInfoForPointPhoto(String pointId, SyncActivityClean activityWrapper) {
        try {
            PointsOfSalePhotoEntity photoEntity = activityWrapper.getPointsOfSalePhotoDao().getNewPhotoOrNeedDelete(pointId);
            List<PointsOfSalePhotoEntity> photoEntityList = activityWrapper.getPointsOfSalePhotoDao().getNotSendPhotoByPointId(pointId);
            PointsOfSale pointsOfSale = PointsOfSale.getPointById(pointId);
            UpdatedSalePointInfoBlob updatedSalePointInfoBlob = new UpdatedSalePointInfoBlob();
            updatedSalePointInfoBlob.attributes = new ArrayList<>();
            updatedSalePointInfoBlob.salePointFormatId = pointsOfSale.getFormatId();
            updatedSalePointInfoBlob.name = pointsOfSale.getName();
            updatedSalePointInfoBlob.streetAddress = pointsOfSale.getStreetAddress();
            updatedSalePointInfoBlob.salePointRegionId = pointsOfSale.getRegionId();
            updatedSalePointInfoBlob.customerIsis = pointsOfSale.getCustomer_ISIS();
            // Only unsent photos drive the loop: addedByUser equal to 1 triggers the point-photo
            // rule, values above 1 mark attribute photos, and 0 or less are skipped.
            for (PointsOfSalePhotoEntity item : photoEntityList) {
                if (item.getAddedByUser() == 1) {
                    // The point-photo rule reads photoEntity from the DAO, not the loop item, so
                    // several such items only repeat the same result.
                    if (photoEntity != null) {
                        String photoName = photoEntity.getPhotoLocalUrl();
                        if (photoName != null) {
                            updatedSalePointInfoBlob.needUpdatePhotoName = true;
                            if (photoEntity.getNeedDeleteOnServer() == 1) {
                                updatedSalePointInfoBlob.photoName = "";
                            } else {
                                File file = new File(photoName);
                                if (file.exists()) {
                                    updatedSalePointInfoBlob.photoName = TaskSendToBlob.getPhotoPathForPointPhoto(file.getName());
                                } else {
                                    updatedSalePointInfoBlob.needUpdatePhotoName = false;
                                }

                            }
                        }
                    }
                } else if (item.getAddedByUser() > 1) {
                    // Attribute photos without a local path or whose file no longer exists are
                    // skipped.
                    if (item.getPhotoLocalUrl() != null) {
                        File pointPhoto = new File(item.getPhotoLocalUrl());
                        if (!pointPhoto.exists()) {
                            continue;
                        }
                        // attribute id is the part of the file name between the last '_' and the extension
                        String path = item.getPhotoLocalUrl();
                        // The last '_' is searched in the whole path, so an underscore that
                        // appears only in a directory name is also used.
                        int pathIndex = path.lastIndexOf('_');
                        if (pathIndex < 0)
                            continue;
                        // Drops the last four characters, expecting a three-letter extension:
                        // "/d/pic_42.jpg" has '_' at index 6, giving substring(7, 9) = "42". If
                        // the '_' lies within the final four characters, substring throws and the
                        // whole method returns null.
                        path = path.substring(pathIndex + 1, path.length() - 4);
                        // The attribute value is the upload path built from the photo's file name,
                        // as for the point photo.
                        String attributeValue = TaskSendToBlob.getPhotoPathForPointPhoto(pointPhoto.getName());
                        UpdatedSalePointAttrInfoBlob updatedSalePointAttrInfoBlob = new UpdatedSalePointAttrInfoBlob();
                        updatedSalePointAttrInfoBlob.setAttributeId(path);
                        updatedSalePointAttrInfoBlob.setValue(attributeValue);
                        updatedSalePointInfoBlob.attributes.add(updatedSalePointAttrInfoBlob);
                    }
                }
            }
            return updatedSalePointInfoBlob;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
