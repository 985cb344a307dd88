/*
 * Loads the item lines of one return document for upload. The static loader reads every
 * ReturnDocumentsDetails row with the given ReturnDocID and turns its product, quantity, reason
 * and expiry date into a new instance. ReturnDocumentsBlob calls it once per document and nests
 * the resulting list under its own JSON key.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class ReturnDocumentsDetailsBlob {

	public static class ReturnDocumentsDetailsList extends ArrayList<ReturnDocumentsDetailsBlob> {}

	@Expose
	private String returnDocID;

	@Expose
	@SerializedName("productId")
	private String productId;

	@Expose
	@SerializedName("quantity")
	private Double quantity;
	@Expose
	@SerializedName(value="reasonId")
	private Integer reasonId;

	@Expose
	@SerializedName(value="date")
	private String date;

	//Не вносится в блоб
	private int sent;
	
	private ReturnDocumentsDetailsBlob(){}

	/**
	 * Returns an empty list for an id with no rows. Exceptions are printed, and the lines read so
	 * far are returned.
	 */
	public static ReturnDocumentsDetailsList getAllNewNotSendReturnDocumentDetailsForDocIdForSend(String returnDocID)
	{
		ReturnDocumentsDetailsList detailsList = new ReturnDocumentsDetailsList();
		String query = String.format("select * from ReturnDocumentsDetails where ReturnDocID = '%s'", returnDocID);
		ReturnDocumentsDetailsBlob detailsBlob;
		RenbevioCursorWrapper cursor = null;

		try
		{
			cursor = new RenbevioCursorWrapper(query);

			if(cursor.moveToFirst())
				do {
					detailsBlob = new ReturnDocumentsDetailsBlob();
					detailsBlob.productId = cursor.getString("ProductId");
					detailsBlob.quantity = cursor.getDouble("Quantity");
					detailsBlob.reasonId = cursor.getInt("ReasonId");
					String expDate = cursor.getString("ExpirationProductDate");
					// An empty or null expiry column yields a null date. Any other value is
					// reformatted for the server by Convert.
					if (TextUtils.isEmpty(expDate)){
						detailsBlob.date = null;
					}
					else detailsBlob.date = Convert.formatExpirationProductDateForServer(expDate);
					// A stored reason of 0 becomes null: ReasonId 0 is sent as null, while 3 stays
					// 3.
					detailsBlob.reasonId = detailsBlob.reasonId == 0 ? null : detailsBlob.reasonId;
					detailsList.add(detailsBlob);
				}
				while (cursor.moveToNext());

			cursor.close();
		}
		catch (Exception e){ e.printStackTrace(); }
		finally {if(cursor != null) cursor.close();}
		return detailsList;
	}

	public String getReturnDocID() {
		return returnDocID;
	}

	public void setReturnDocID(String returnDocID) {
		this.returnDocID = returnDocID;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public int getSent() {
		return sent;
	}

	public void setSent(int sent) {
		this.sent = sent;
	}
}
