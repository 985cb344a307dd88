/*
 * Carries one downloadable file. The id, name, folder and date fields come from JSON, while
 * folderName, fileType and the attribute fields are @JsonIgnore and are set only through setters.
 * The annotations come from com.fasterxml.jackson, unlike the codehaus annotations of the other
 * types here, so they take effect only with that library's mapper.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import renbevio.app.com.renbevio.main.utils.DocHelper;

/**
 * A file to download: a storage file of a folder, or a point photo (fileType POINT_PHOTO, id is
 * the point, name the photo URL; a negative attributeNumber marks a photo attribute).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageFile {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("folderID")
    private String folderID;
    /**
     * Not in the JSON; a caller sets it after parsing.
     */
    @JsonIgnore
    private String folderName;
    @JsonProperty("begDate")
    private String begDate;
    @JsonProperty("endDate")
    private String endDate;
    @JsonProperty("changeDateTime")
    private String changeDateTime;
    /**
     * Starts as DOCUMENT, so every parsed file is a document until a caller changes the type, for
     * example to POINT_PHOTO.
     */
    @JsonIgnore
    private DocHelper.FileType fileType = DocHelper.FileType.DOCUMENT;
    /**
     * Defaults to 0 when never set; only a negative value has the photo-attribute meaning.
     */
    @JsonIgnore
    private int attributeNumber;
    @JsonIgnore
    private String attributeId;

    /**
     * The no-argument constructor lets Jackson create instances before filling the fields.
     */
    public StorageFile() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFolderID() {
        return folderID;
    }

    public void setFolderID(String folderID) {
        this.folderID = folderID;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getBegDate() {
        return begDate;
    }

    public void setBegDate(String begDate) {
        this.begDate = begDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getChangeDateTime() {
        return changeDateTime;
    }

    public void setChangeDateTime(String changeDateTime) {
        this.changeDateTime = changeDateTime;
    }

    public DocHelper.FileType getFileType() {
        return fileType;
    }

    public void setFileType(DocHelper.FileType fileType) {
        this.fileType = fileType;
    }

    public int getAttributeNumber() {
        return attributeNumber;
    }

    public void setAttributeNumber(int attributeNumber) {
        this.attributeNumber = attributeNumber;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }
}
