/*
 * Data holder for a return document with its line items, read from and written to JSON through
 * Jackson property names. The header fields have plain getters and setters. setContact turns a
 * literal "null" string into a real null. sent and isDraft carry local state and are annotated so
 * serializers skip them. ReturnDocumentsList gives a concrete element type for lists of these
 * documents.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * NON_NULL asks Jackson to leave out null-valued properties when writing, and ignoreUnknown lets
 * JSON with extra properties still be read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReturnDocuments {
    @JsonProperty("id")
    private String id;

    @JsonProperty("docTypeId")
    private String docTypeID;

    @JsonProperty("createDate")
    private String createDate;

    @JsonProperty("twinId")
    private String twinId;

    @JsonProperty("contact")
    private String contact;

    @JsonProperty("visitId")
    private String visitID;

    @JsonProperty("documentForm")
    private Integer documentForm;

    @JsonProperty("employeeExtId")
    private String employeeExtId;

    @JsonProperty("userGuid")
    private String userGuid;

    @JsonProperty("comment")
    private String comment;

    /**
     * Line items go out and come in under the "orderReturnItems" key.
     */
    @JsonProperty("orderReturnItems")
    private ReturnDocumentsDetails.ReturnDocumentsDetailsList documentsDetails;

    /**
     * Send state kept on the device; JsonIgnore keeps it out of the Jackson JSON.
     */
    @JsonIgnore
    private int sent;

    /**
     * Draft flag for local use; with serialize and deserialize both false, a Gson instance that
     * honours Expose never writes or reads it.
     */
    @Expose(serialize = false, deserialize = false)
    private int isDraft;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocTypeID() {
        return docTypeID;
    }

    public void setDocTypeID(String docTypeID) {
        this.docTypeID = docTypeID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTwinId() {
        return twinId;
    }

    public void setTwinId(String twinId) {
        this.twinId = twinId;
    }

    public String getVisitID() {
        return visitID;
    }

    public void setVisitID(String visitID) {
        this.visitID = visitID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContact() {
        return contact;
    }

    public void setDocumentForm(Integer documentForm) {
        this.documentForm = documentForm;
    }

    public Integer getDocumentForm() {
        return documentForm;
    }

    /**
     * Comparison ignores case, so "null", "NULL" or "Null" read from stored text or JSON all
     * become a real null rather than a literal string. Only a real null or those spellings clear
     * the field; an empty string is kept as it is.
     */
    public void setContact(String contact) {
        if (contact != null && !contact.equalsIgnoreCase("null"))
            this.contact = contact;
        else
            this.contact = null;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public String getEmployeeExtId() {
        return employeeExtId;
    }

    public void setEmployeeExtId(String employeeExtId) {
        this.employeeExtId = employeeExtId;
    }

    public ReturnDocumentsDetails.ReturnDocumentsDetailsList getDocumentsDetails() {
        return documentsDetails;
    }

    public void setDocumentsDetails(ReturnDocumentsDetails.ReturnDocumentsDetailsList documentsDetails) {
        this.documentsDetails = documentsDetails;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public int getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    /**
     * Named subclass so the element type survives erasure when a list of documents is deserialized
     * as a whole.
     */
    public static class ReturnDocumentsList extends ArrayList<ReturnDocuments> {
    }
}
