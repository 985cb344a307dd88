/*
 * Builds the upload form of return documents for one visit. The static loader selects the visit's
 * non-draft ReturnDocuments rows and fills a new instance per row through the setters. It stamps
 * each one with the current user's employee ID and GUID and attaches the row's lines from
 * ReturnDocumentsDetailsBlob. The @SerializedName keys fix the JSON names: the lines go under
 * "orderReturnItems" and the invoice reference under "docInvoiceExtId". The other members are
 * plain accessors; docInvoiceExtId has a setter but no getter.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

public class ReturnDocumentsBlob {
	/**
	 * Concrete list class returned by the loader, so callers need no generic type parameter.
	 */
	public static class ReturnDocumentsList extends ArrayList<ReturnDocumentsBlob>{}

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
	@SerializedName("contact")
	private String contact;

	@Expose
	@SerializedName("documentForm")
	private Integer documentForm;

	/**
	 * Filled from the docInvoiceId column, so the database column name and the JSON key differ.
	 */
	@Expose
	@SerializedName("docInvoiceExtId")
	private String docInvoiceExtId;


	@Expose
	@SerializedName("orderReturnItems")
	private ReturnDocumentsDetailsBlob.ReturnDocumentsDetailsList documentsDetails;

	//Не вносится в блоб
	private int sent;
	/**
	 * Returns an empty list for a visit with no non-draft rows. An exception is printed and the
	 * rows read up to that point are still returned. Sent is not part of the filter, so documents
	 * already flagged are included.
	 */
	public static ReturnDocumentsList getNewNotSendReturnDocumentsForBlobByVisitId(String visitid){
		ReturnDocumentsList returnDocumentsList = new ReturnDocumentsList();
		String query = String.format("SELECT * FROM ReturnDocuments WHERE VisitID='" + visitid + "' AND isDraft = 0;");

		ReturnDocumentsBlob returnDocumentsBlob;
		RenbevioCursorWrapper cursor = null;

		try
		{
			cursor = new RenbevioCursorWrapper(query);

			if(cursor.moveToFirst())
				do{
					returnDocumentsBlob = new ReturnDocumentsBlob();
					returnDocumentsBlob.setId(cursor.getString("id"));
					// Employee ID and user GUID come from the current user in RenbevioContext and
					// are identical for every row.
					returnDocumentsBlob.setEmployeeExtId(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
					returnDocumentsBlob.setDocTypeID(cursor.getString("DocTypeID"));
					returnDocumentsBlob.setCreateDate(cursor.getString("CreateDate"));
					// Swaps each space in the stored timestamp for T, for example 'YYYY-MM-DD
					// hh:mm:ss' becomes 'YYYY-MM-DDThh:mm:ss'. It reads back the value set on the
					// line above, so the two lines must stay in this order; a null column throws
					// here.
					returnDocumentsBlob.setCreateDate(returnDocumentsBlob.getCreateDate().replace(" ", "T"));
					returnDocumentsBlob.setTwinId(cursor.getString("TwinId"));
					returnDocumentsBlob.setVisitID(cursor.getString("VisitID"));
					returnDocumentsBlob.setComment(cursor.getString("Comment"));
					returnDocumentsBlob.setContact(cursor.getString("Contact"));
					returnDocumentsBlob.setDocumentForm(cursor.getInt("DocumentForm"));
					// The source column is docInvoiceId, while the field and JSON key use
					// docInvoiceExtId.
					returnDocumentsBlob.setDocInvoiceExtId(cursor.getString("docInvoiceId"));
					returnDocumentsBlob.setUserGuid(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
					// Needs the id set above; each document costs one extra details query.
					returnDocumentsBlob.setDocumentsDetails(ReturnDocumentsDetailsBlob.getAllNewNotSendReturnDocumentDetailsForDocIdForSend(returnDocumentsBlob.getId()));
					returnDocumentsList.add(returnDocumentsBlob);
				}
				while (cursor.moveToNext());

			cursor.close();
		}
		catch (Exception e){ e.printStackTrace(); }
		finally {if(cursor != null)cursor.close();}

		return returnDocumentsList;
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

	public void setContact(String contact) {
		this.contact = contact;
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

	public void setDocumentForm(Integer documentForm){
		this.documentForm = documentForm;
	}

	public Integer getDocumentForm() {
		return documentForm;
	}

	public ReturnDocumentsDetailsBlob.ReturnDocumentsDetailsList getDocumentsDetails() {
		return documentsDetails;
	}

	public void setDocumentsDetails(ReturnDocumentsDetailsBlob.ReturnDocumentsDetailsList documentsDetails) {
		this.documentsDetails = documentsDetails;
	}

	public String getUserGuid() {
		return userGuid;
	}

	public void setUserGuid(String userGuid) {
		this.userGuid = userGuid;
	}

	public void setDocInvoiceExtId(String docInvoiceExtId) {
		this.docInvoiceExtId = docInvoiceExtId;
	}
}
