/*
 * Builds the upload form of remnant documents. The static loader reads each non-draft
 * RemnantDocuments row of one visit and copies its columns into a new instance. It then adds the
 * current user's employee ID and GUID and attaches that document's detail lines from
 * RemnantDocumentsDetailsBlob. Fields marked @Expose carry the JSON keys named by @SerializedName,
 * with the lines under "orderRemnantItems". The getters and setters give plain access to the same
 * fields.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

public class RemnantDocumentsBlob {

	/**
	 * A concrete, non-generic list class for these documents; it is the type the loader returns.
	 */
	public static class RemnantDocumentsList extends ArrayList<RemnantDocumentsBlob>{}

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("docTypeId")
	private String docTypeID;

	@Expose
	@SerializedName("createDate")
	private String createDate;

	@Expose
	@SerializedName("twinId")
	private String twinId;

	@Expose
	@SerializedName("ttExtId")
	private String ttExtId;

	@Expose
	@SerializedName("visitId")
	private String visitID;

	@Expose
	@SerializedName("comment")
	private String comment;

	@Expose
	@SerializedName("userGuid")
	private String userGuid;

	@Expose
	@SerializedName("employeeExtId")
	private String employeeExtId;

	@Expose
	@SerializedName("orderRemnantItems")
	private RemnantDocumentsDetailsBlob.RemnantDocumentsDetailsList documentsDetails;

	//Не вносится в блоб
	private int sent;

	/**
	 * Private, so other classes obtain instances through the static loader rather than by calling
	 * new.
	 */
	private RemnantDocumentsBlob(){}

	/**
	 * Returns an empty list when the visit has no matching rows. If any step throws, the exception
	 * is only printed and the documents collected so far are returned. The query checks only
	 * VisitID and isDraft = 0, so rows already flagged Sent are returned as well.
	 */
	public static RemnantDocumentsList getAllNewNotSendRemnantDocumentsForBlobByVisitID(String visitId){
		RemnantDocumentsList remnantDocumentsList = new RemnantDocumentsList();
		String query = String.format("SELECT * FROM RemnantDocuments WHERE VisitID='" + visitId + "' AND isDraft = 0;");
		RenbevioCursorWrapper cursor = null;

		RemnantDocumentsBlob remnantDocumentsBlob;
		try {
			cursor = new RenbevioCursorWrapper(query);

			if(cursor.moveToFirst())
			{
				do{
					remnantDocumentsBlob = new RemnantDocumentsBlob();

					remnantDocumentsBlob.id = cursor.getString("id");
					// Employee ID and user GUID come from the logged-in user held by
					// RenbevioContext, not from the row, so every document in the list carries the
					// same two values.
					remnantDocumentsBlob.employeeExtId = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
					remnantDocumentsBlob.docTypeID = cursor.getString("DocTypeID");
					remnantDocumentsBlob.createDate = cursor.getString("CreateDate");
					// Replaces each space with T, so a stored 'YYYY-MM-DD hh:mm:ss' value goes out
					// as 'YYYY-MM-DDThh:mm:ss'. A null CreateDate throws here and ends the loop
					// through the catch below.
					remnantDocumentsBlob.createDate = remnantDocumentsBlob.createDate.replace(" ", "T");
					remnantDocumentsBlob.twinId = cursor.getString("TwinId");
					remnantDocumentsBlob.ttExtId = cursor.getString("TtExtId");
					remnantDocumentsBlob.visitID = cursor.getString("VisitID");
					remnantDocumentsBlob.comment = cursor.getString("Comment");
					remnantDocumentsBlob.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
					// Runs one further query per document, keyed on the id read above, so id must
					// be set before this line.
					remnantDocumentsBlob.documentsDetails = RemnantDocumentsDetailsBlob.getAllNewNotSendRemnantDocumentDetailsForDocIdForSend(remnantDocumentsBlob.id);
					remnantDocumentsList.add(remnantDocumentsBlob);
				}
				while (cursor.moveToNext());
			}
			cursor.close();
		}
		catch (Exception e){ e.printStackTrace(); }
		finally {
			if(cursor != null)cursor.close();
		}

		return remnantDocumentsList;
	}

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

	public String getTtExtId() {
		return ttExtId;
	}

	public void setTtExtId(String ttExtId) {
		this.ttExtId = ttExtId;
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

	public RemnantDocumentsDetailsBlob.RemnantDocumentsDetailsList getDocumentsDetails() {
		return documentsDetails;
	}

	public void setDocumentsDetails(RemnantDocumentsDetailsBlob.RemnantDocumentsDetailsList documentsDetails) {
		this.documentsDetails = documentsDetails;
	}
}
