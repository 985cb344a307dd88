/*
 * Reads the product and quantity of each row of a remnant document from RemnantDocumentsDetails
 * into Gson-annotated objects for the blob. No sent flag is checked or set here.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

/**
 * One item line of a remnant document as it goes into the blob.
 */
public class RemnantDocumentsDetailsBlob {

	public static class RemnantDocumentsDetailsList extends ArrayList<RemnantDocumentsDetailsBlob> {}

	@Expose
	@SerializedName("productId")
	private String productId;

	@Expose
	@SerializedName("quantity")
	private Double quantity;

	private RemnantDocumentsDetailsBlob(){}

	/**
	 * Selects every detail row of the given document.
	 */
	public static RemnantDocumentsDetailsList getAllNewNotSendRemnantDocumentDetailsForDocIdForSend(String remnantDocID)
	{
		RemnantDocumentsDetailsList detailsList = new RemnantDocumentsDetailsList();
		// Quotes are doubled to keep the id one SQL literal. A null id becomes the text null and
		// is matched as that text.
		String query = String.format("select * from RemnantDocumentsDetails where RemnantDocID = '%s'",
				String.valueOf(remnantDocID).replace("'", "''"));
		RenbevioCursorWrapper cursor = null;
		try
		{
			cursor = new RenbevioCursorWrapper(query);
			if(cursor.moveToFirst())
				do {
					RemnantDocumentsDetailsBlob detailsBlob = new RemnantDocumentsDetailsBlob();
					detailsBlob.productId = cursor.getString("ProductId");
					detailsBlob.quantity = cursor.getDouble("Quantity");
					detailsList.add(detailsBlob);
				}
				while (cursor.moveToNext());
		}
		catch (Exception e){ e.printStackTrace(); }
		finally {if(cursor != null) cursor.close();}
		// The list is empty when no rows match, and rows read before a failure are kept.
		return detailsList;
	}
}
