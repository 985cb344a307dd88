/*
 * Builds the sync payload of van-selling sales documents and their line items, with Gson
 * annotations naming each JSON key. The companion function reads every not-yet-sent document from
 * the SalesDocumentsDao resolved through Koin. It copies each document's header fields and its
 * unsent items into these blob classes. It stamps the caller's visit id on every document and
 * returns them together in one list type.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentDto

import org.koin.java.KoinJavaComponent

/**
 * One sales document as sent; nullable fields may be absent in the source document, while id,
 * ttExtId, visitId, docDate and items must be present.
 */
data class VansellingDocBlob (
    @SerializedName ("id")
    @Expose
    val id : String,
    @SerializedName ("ttExtId")
    @Expose
    val ttExtId : String,
    @SerializedName ("visitId")
    @Expose
    val visitId :String,
    @SerializedName ("comment")
    @Expose
    val comment :String?,
    @SerializedName ("documentForm")
    @Expose
    val documentForm:Int?,
    @SerializedName ("contractHeaderId")
    @Expose
    val contractHeaderId : String?,
    @SerializedName ("totalSum")
    @Expose
    val totalSum : Double?,
    @SerializedName ("clientExtId")
    @Expose
    val clientExtId : String?,
    @SerializedName ("docDate")
    @Expose
    val docDate : String,
    @SerializedName ("createDate")
    @Expose
    val createDate : String?,
    @SerializedName ("delayLimit")
    @Expose
     val delayLimit: Int?,
    @SerializedName ("docOrderId")
    @Expose
     val docOrderId: String?,
    @SerializedName ("code")
    @Expose
     val code: String?,
    @SerializedName ("warehouseId")
    @Expose
     val warehouseId :String?,
    @SerializedName ("priceHeaderId")
    @Expose
     val priceHeaderId :String?,

    @SerializedName ("items")
    @Expose
    val vansellingItems : List<VansellingItemBlob>
) {
    companion object {

        /**
         * Gives the result a named, non-generic list type instead of a bare
         * ArrayList<VansellingDocBlob>.
         */
        class VansellingDocsBlobList:ArrayList<VansellingDocBlob>()


        fun getNewVansellingDocsForBlob(visitId: String): VansellingDocsBlobList {
            /**
             * The delegate is a Koin lazy lookup, so the DAO is resolved only at its first use on
             * the next line.
             */
            val salesDocsDao by KoinJavaComponent.inject<SalesDocumentsDao>(SalesDocumentsDao::class.java)
            /**
             * The DAO picks which documents count as not sent; the visitId argument is not used to
             * filter them.
             */
            val dtoList : List<SalesDocumentDto> = salesDocsDao.getNotSentDocs()
            val list = VansellingDocsBlobList()
            for (dto in dtoList) {
                val vansellingDocBlobItems = mutableListOf<VansellingItemBlob>()
                // For a document with three items where one has sent == 1, the blob carries the
                // other two; if all are sent, the document is still added with an empty item list.
                for (item in dto.items) {
                    // items already sent are skipped
                    if (item.sent == 1) continue
                    vansellingDocBlobItems.add(
                            VansellingItemBlob(
                                    item.id,item.productId,item.quantity,item.price , item.tradePromoActionId,
                                    item.tradePromoReason,item.discount,item.discountHand,item.discountPromo
                            )
                    )
                }
                // Arguments are positional, so their order must match the constructor: id comes
                // from extId and documentForm from form.
                val vansellingDocBlob= VansellingDocBlob(
                        dto.saleDocument.extId, dto.saleDocument.ttExtId, visitId,
                    dto.saleDocument.comment,  dto.saleDocument.form,
                        dto.saleDocument.contractHeaderId, dto.saleDocument.totalSum,  dto.saleDocument.clientExtId,
                        dto.saleDocument.docDate,
                        dto.saleDocument.createDate, dto.saleDocument.delayLimit,
                        dto.saleDocument.docOrderId,dto.saleDocument.code,
                        dto.saleDocument.warehouseId, dto.saleDocument.priceHeaderId,
                    vansellingDocBlobItems
                )
                list.add(vansellingDocBlob)
            }


            /**
             * Empty when the DAO returns no documents.
             */
            return list
        }
    }

    /**
     * One document line as sent, copied field by field from the stored item.
     */
    data class VansellingItemBlob(
        @SerializedName ("id") @Expose val id : String,
        @SerializedName ("productId") @Expose val productId : String,
        @SerializedName ("quantity") @Expose val quantity: Double,
        @SerializedName ("price") @Expose val price: Double,
        @SerializedName ("tradePromoActionId") @Expose val tradePromoActionId :String?,
        @SerializedName ("tradePromoReason") @Expose val tradePromoReason :Int?,
        @SerializedName ("discount") @Expose val discount :Double?,
        @SerializedName ("discountHand") @Expose val discountHand :Double?,
        @SerializedName ("discountPromo") @Expose val discountPromo :Double?
    )
}
