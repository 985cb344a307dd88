/*
 * Shows a mixed list of documents in a RecyclerView and picks a holder class for each row from the
 * document's typeId. Every holder shares one item layout: its bind first calls generalBind for the
 * common header, status, action icons and click wiring, then fills or hides its own fields.
 * expandCollapseFields shows or hides detail rows from the document's isExpand flag. The adapter
 * owns the list; taps go out through onItemClick with a ClickType, and a long press sets isExpand
 * on every document and rebinds all rows.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.mydocuments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemDocumentInfoBinding
import renbevio.app.com.renbevio.main.activities.documents.Document
import renbevio.app.com.renbevio.main.activities.documents.DocumentOrderInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentPaymentInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentRemnantInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentReturnInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentVansellingInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentWarehouseRemainsInfo
import renbevio.app.com.renbevio.main.clean.presentation.adapter.DocumentAttributesAdapter
import renbevio.app.com.renbevio.main.clean.presentation.adapter.OrderQuantityByUnitsAdapter
import renbevio.app.com.renbevio.main.services.LocalSettings

/**
 * onItemClick gets the row position at click time, the bound document and the action; the adapter
 * acts on none of these itself, so removal or refresh must come back through removeItem,
 * updateItem or updateData.
 */
class DocumentsAdapter(
    val onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit
) :
    RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder<in Document>>() {

    /**
     * Backing list owned by the adapter; updateData copies entries into it, but the Document
     * objects are shared with the caller, so isExpand changes made here are seen on the caller's
     * objects too.
     */
    private val documents = mutableListOf<Document>()

    /**
     * The view type is the document's typeId, which onCreateViewHolder maps to a holder class; for
     * example a typeId equal to DOC_TYPE_PAYMENT gets a PaymentDocumentVH, and a typeId matching
     * no constant gets a holder that binds nothing.
     */
    override fun getItemViewType(position: Int): Int {
        return documents[position].typeId
    }

    /**
     * All subclasses inflate the same ItemDocumentInfoBinding and hide what their type does not
     * use, some of it once in init; that works because RecyclerView reuses a holder only for rows
     * of the same view type, so visibility set in init stays valid across rebinds.
     */
    abstract class DocumentViewHolder<T : Document>(val binding: ItemDocumentInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Implementations call generalBind first and then set their own fields, so any visibility
         * they set afterwards wins over what generalBind and expandCollapseFields set for the same
         * views.
         */
        abstract fun bind(
            itemPosId: Int,
            docInfo: T,
            onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit,
            onLongItemClick: (isExpand: Boolean) -> Unit
        )

        /**
         * Called from inside generalBind, after the author and comment rows are set, so for views
         * it touches it overrides those results; in OrderDocumentVH it makes tvAuthor visible on
         * expand even with a blank author, until the subclass bind hides it again.
         */
        abstract fun expandCollapseFields(isExpand: Boolean)

        /**
         * Listeners are reassigned on every bind so they capture the current docInfo; they read
         * bindingAdapterPosition when clicked rather than the position passed in.
         */
        fun generalBind(
            itemPosId: Int,
            docInfo: Document,
            onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit,
            onLongItemClick: (isExpand: Boolean) -> Unit
        ) {
            binding.apply {
                // Passes the inverse of this row's state, so long-pressing a collapsed row expands
                // every document; returning true consumes the event so the row's click listener
                // does not also fire.
                root.setOnLongClickListener {
                    onLongItemClick(!docInfo.isExpand)
                    true
                }

                tvOrderId.text = docInfo.docId
                tvDocCreateDate.text = docInfo.createDocDate
                tvTtName.text = docInfo.clientName
                tvAddress.text = docInfo.address

                // Author shows only when the row is expanded and the name is not blank or "0".
                hideViewIfEmptyText(
                    text = docInfo.authorName, tv = tvAuthor, label = tvAuthorLabel,
                    isExpand = docInfo.isExpand
                )
                // The comment ignores the expand state and shows whenever it is not blank or "0".
                hideViewIfEmptyText(
                    text = docInfo.comment,
                    tv = tvComment,
                    label = tvCommentLabel,
                    isExpand = true
                )

                tvDocStatus.setDocStatus(docInfo.docStatus)

                // Reset to hidden on every bind because holders are recycled; the order,
                // warehouse-remains and vanselling holders show it again after this call.
                ivShareXls.visibility = View.GONE
                // status 1 means the document has already been sent
                if (docInfo.docStatus == MyDocumentsActivity.STATUS_DOCUMENT_SENT) {
                    // Hidden icons get no new listener in this branch.
                    ivEditDoc.visibility = View.GONE
                    ivDeleteDoc.visibility = View.GONE
                } else {
                    ivEditDoc.visibility = View.VISIBLE
                    ivDeleteDoc.visibility = View.VISIBLE
                    // The vanselling holder hides these two icons again after this call, whatever
                    // the status.
                    ivEditDoc.setOnClickListener {
                        onItemClick(bindingAdapterPosition, docInfo, MyDocumentsActivity.ClickType.CLICK_EDIT_DOC)
                    }
                    ivDeleteDoc.setOnClickListener {
                        onItemClick(
                            bindingAdapterPosition,
                            docInfo,
                            MyDocumentsActivity.ClickType.CLICK_DELETE_DOC
                        )
                    }
                }

                // Runs before the subclass's own bind code, so subclass visibility changes made
                // later take precedence.
                expandCollapseFields(docInfo.isExpand)

                // The arrow is turned 90 degrees when expanded and -90 when collapsed.
                val expandAngle: Float = if (docInfo.isExpand) 90f else -90f
                ivArrow.rotation = expandAngle

                ivMenu.setOnClickListener {
                    onItemClick(bindingAdapterPosition, docInfo, MyDocumentsActivity.ClickType.CLICK_MENU)
                }
                ivCreateXls.setOnClickListener {
                    onItemClick(
                        bindingAdapterPosition,
                        docInfo,
                        MyDocumentsActivity.ClickType.CLICK_CREATE_EXCEL_DOC
                    )
                }
                ivShareXls.setOnClickListener {
                    onItemClick(
                        bindingAdapterPosition,
                        docInfo,
                        MyDocumentsActivity.ClickType.CLICK_SHARE_EXCEL_DOC
                    )
                }
                ivReceipt.setOnClickListener {
                    onItemClick(
                        bindingAdapterPosition,
                        docInfo,
                        MyDocumentsActivity.ClickType.CLICK_RECEIPT_DOC
                    )
                }
                // The flag is flipped on the shared Document before reporting CLICK_CHANGE_EXPAND;
                // nothing here rebinds the row, so the new state appears only once the row is
                // bound again, for example through updateItem.
                root.setOnClickListener {
                    docInfo.isExpand = !docInfo.isExpand
                    onItemClick(
                        bindingAdapterPosition,
                        docInfo,
                        MyDocumentsActivity.ClickType.CLICK_CHANGE_EXPAND
                    )
                }
            }
        }

        /**
         * Three cases: the sent constant gives the sent text in green_complete, 0 gives the ready
         * text, and any other value, such as 2 or -1, gives the drafts text in task_red_boy.
         */
        private fun TextView.setDocStatus(docStatus: Int) {
            when (docStatus) {
                MyDocumentsActivity.STATUS_DOCUMENT_SENT -> {
                    text = context.getString(R.string.documents_status_sent)
                    setTextColor(ContextCompat.getColor(context, R.color.green_complete))
                }
                0 -> {
                    text = context.getString(R.string.set_doc_status_ready)
                    setTextColor(ContextCompat.getColor(context, R.color.text_opacity99_black))
                }
                else -> {
                    text = context.getString(R.string.drafts)
                    setTextColor(ContextCompat.getColor(context, R.color.task_red_boy))
                }
            }
        }

        /**
         * Hides the value and its optional label when collapsed, or when the text is blank or
         * exactly "0"; " 0" is neither and is shown. Text is assigned only when shown, so a hidden
         * view keeps the text of an earlier binding.
         */
        fun hideViewIfEmptyText(
            text: String,
            tv: TextView,
            label: TextView? = null,
            isExpand: Boolean = true
        ) {
            if (!isExpand) {
                tv.visibility = View.GONE
                label?.visibility = View.GONE
                return
            }
            if (text.isBlank() || text == "0") {
                tv.visibility = View.GONE
                label?.visibility = View.GONE
            } else {
                tv.text = text
                tv.visibility = View.VISIBLE
                label?.visibility = View.VISIBLE
            }
        }

        /**
         * Called from the init of the payment, remnant, warehouse-remains and return holders, so
         * these rows start hidden once per holder; later binds may show some again, such as the
         * contract or the warehouse.
         */
        fun hideOrderFields() {
            binding.apply {
                tvDocFormLabel.visibility = View.GONE
                tvDocForm.visibility = View.GONE
                tvWarehouseLabel.visibility = View.GONE
                tvWarehouse.visibility = View.GONE
                tvContractLabel.visibility = View.GONE
                tvContract.visibility = View.GONE
                tvPriceLabel.visibility = View.GONE
                tvPrice.visibility = View.GONE
                tvPaymentForm.visibility = View.GONE
                tvPaymentFormLabel.visibility = View.GONE
            }

        }
    }

    /**
     * Order rows show delivery date, author, form, warehouse, contract, price and payment form
     * when expanded, plus per-unit quantities and attributes in nested lists.
     */
    class OrderDocumentVH(binding: ItemDocumentInfoBinding) :
        DocumentViewHolder<DocumentOrderInfo>(binding) {
        override fun bind(
            itemPosId: Int,
            docInfo: DocumentOrderInfo,
            onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit,
            onLongItemClick: (isExpand: Boolean) -> Unit
        ) {
            generalBind(itemPosId, docInfo, onItemClick, onLongItemClick)
            binding.apply {
                // The type label is promo when isPromoOrder is true and claim otherwise.
                if (docInfo.isPromoOrder) {
                    tvOrderType.text =
                        root.context.getString(R.string.document_docType_promo)
                } else {
                    tvOrderType.text =
                        root.context.getString(R.string.document_docType_claim)
                }
                hideViewIfEmptyText(
                    text = docInfo.deliveryDocDate,
                    tv = tvDocDeliveryDate,
                    label = tvDocDeliveryDateLabel,
                    isExpand = docInfo.isExpand
                )
                hideViewIfEmptyText(
                    text = docInfo.authorName, tv = tvAuthor, label = tvAuthorLabel,
                    isExpand = docInfo.isExpand
                )
                // These texts are set without touching visibility; whether they show is left to
                // expandCollapseFields.
                tvTotalSum.text = docInfo.docTotalSum
                tvDocForm.text = docInfo.docForm
                tvWarehouse.text = docInfo.warehouseName
                hideViewIfEmptyText(
                    text = docInfo.contract,
                    tv = tvContract,
                    label = tvContractLabel,
                    isExpand = docInfo.isExpand
                )
                ivShareXls.visibility = View.VISIBLE
                tvPrice.text = docInfo.price
                hideViewIfEmptyText(
                    text = docInfo.paymentForm,
                    tv = tvPaymentForm,
                    label = tvPaymentFormLabel,
                    isExpand = docInfo.isExpand
                )
                // With the default isExpand of true, the sent info shows whenever extStatus is not
                // blank or "0", whether or not the row is expanded.
                hideViewIfEmptyText(
                    text = docInfo.extStatus,
                    tv = tvSentInfo
                )
                // Only the text is set here; the visibility of tvBlockedInfo is not changed by
                // this holder.
                tvBlockedInfo.text = docInfo.blockedByBudgetsError


                // A new layout manager and adapter are created on each bind and then given this
                // document's quantityByUnits list, so no nested state carries over from the
                // previous document in this holder.
                rvQuantityByUnits.layoutManager =
                    LinearLayoutManager(rvQuantityByUnits.context, LinearLayoutManager.VERTICAL, false)
                val orderQuantityAdapter = OrderQuantityByUnitsAdapter()
                rvQuantityByUnits.adapter = orderQuantityAdapter
                orderQuantityAdapter.setItems(docInfo.quantityByUnits)

                val attributeAdapter = DocumentAttributesAdapter()
                rvAttributes.layoutManager =
                    LinearLayoutManager(rvAttributes.context, LinearLayoutManager.VERTICAL, false)
                rvAttributes.adapter = attributeAdapter
                attributeAdapter.setItems(docInfo.docAttributes)
            }
        }

        /**
         * Toggles all order detail rows together; rvQuantityByUnits is not in this list, so the
         * quantities stay visible in both states.
         */
        override fun expandCollapseFields(isExpand: Boolean) {
            binding.apply {
                tvOrderId.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvDocDeliveryDate.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvDocDeliveryDateLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvAuthor.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvAuthorLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvDocForm.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvDocFormLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvWarehouse.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvWarehouseLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvContract.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvContractLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvPrice.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvPriceLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                rvAttributes.visibility = if (isExpand.not()) View.GONE else View.VISIBLE
            }
        }

    }

    /**
     * Payment rows show the payment sum, an optional form and the contract; the create-xls icon
     * shown in init is not touched by generalBind, so it stays visible on every bind.
     */
    class PaymentDocumentVH(binding: ItemDocumentInfoBinding) :
        DocumentViewHolder<DocumentPaymentInfo>(binding) {
        init {
            hideOrderFields()
            binding.apply {
                tvDocDeliveryDate.visibility = View.GONE
                tvDocDeliveryDateLabel.visibility = View.GONE
                ivCreateXls.visibility = View.VISIBLE
            }
        }

        override fun bind(
            itemPosId: Int,
            docInfo: DocumentPaymentInfo,
            onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit,
            onLongItemClick: (isExpand: Boolean) -> Unit
        ) {
            generalBind(itemPosId, docInfo, onItemClick, onLongItemClick)

            binding.apply {
                tvOrderType.text =
                    root.context.getString(R.string.document_docType_payment)

                tvTotalSum.text = docInfo.paymentSum

                // docForm is nullable here; when it is present the form row shows whatever the
                // expand state, since expandCollapseFields below does not touch it.
                if (docInfo.docForm != null) {
                    tvDocFormLabel.visibility = View.VISIBLE
                    tvDocForm.visibility = View.VISIBLE
                    tvDocForm.text = docInfo.docForm
                } else {
                    tvDocFormLabel.visibility = View.GONE
                    tvDocForm.visibility = View.GONE
                }
                // The contract row hidden in init by hideOrderFields shows again when the row is
                // expanded and the contract is not blank or "0".
                hideViewIfEmptyText(
                    text = docInfo.contract,
                    tv = tvContract,
                    label = tvContractLabel,
                    isExpand = docInfo.isExpand
                )

                val attributesAdapter = DocumentAttributesAdapter()
                binding.rvAttributes.layoutManager =
                    LinearLayoutManager(rvAttributes.context, LinearLayoutManager.VERTICAL, false)
                binding.rvAttributes.adapter = attributesAdapter
                attributesAdapter.setItems(docInfo.docAttributes)
            }
        }

        /**
         * Only the order id and the attribute list follow the expand state for payments.
         */
        override fun expandCollapseFields(isExpand: Boolean) {
            binding.apply {
                tvOrderId.visibility = if (isExpand) View.VISIBLE else View.GONE
                rvAttributes.visibility = if (isExpand.not()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Remnant rows keep the total sum, delivery date and all order fields hidden and show only the
     * shared header, author and type label.
     */
    class RemnantDocumentVH(binding: ItemDocumentInfoBinding) :
        DocumentViewHolder<DocumentRemnantInfo>(binding) {

        init {
            hideOrderFields()
            binding.apply {
                tvTotalSum.visibility = View.GONE
                tvTotalSumLabel.visibility = View.GONE
                tvDocDeliveryDate.visibility = View.GONE
                tvDocDeliveryDateLabel.visibility = View.GONE
            }
        }

        override fun bind(
            itemPosId: Int,
            docInfo: DocumentRemnantInfo,
            onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit,
            onLongItemClick: (isExpand: Boolean) -> Unit
        ) {
            generalBind(itemPosId, docInfo, onItemClick, onLongItemClick)

            hideViewIfEmptyText(
                text = docInfo.authorName, tv = binding.tvAuthor,
                label = binding.tvAuthorLabel,
                isExpand = docInfo.isExpand
            )
            // Set after generalBind, so it replaces any type text from before.
            binding.tvOrderType.text =
                binding.root.context.getString(R.string.document_docType_remnants)

        }

        /**
         * Only the order id follows the expand state here.
         */
        override fun expandCollapseFields(isExpand: Boolean) {
            binding.apply {
                tvOrderId.visibility = if (isExpand) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * Warehouse-remains rows hide the order fields in init, then show the author and the warehouse
     * again on every bind.
     */
    class WarehouseRemainsDocumentVH(binding: ItemDocumentInfoBinding) :
        DocumentViewHolder<DocumentWarehouseRemainsInfo>(binding) {

        init {
            hideOrderFields()
            binding.apply {
                tvTotalSum.visibility = View.GONE
                tvTotalSumLabel.visibility = View.GONE
                tvDocDeliveryDate.visibility = View.GONE
                tvDocDeliveryDateLabel.visibility = View.GONE
            }
        }

        override fun bind(
            itemPosId: Int,
            docInfo: DocumentWarehouseRemainsInfo,
            onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit,
            onLongItemClick: (isExpand: Boolean) -> Unit
        ) {

            generalBind(itemPosId, docInfo, onItemClick, onLongItemClick)

            binding.apply {
                // Shown unconditionally, overriding the expand and empty-text rules generalBind
                // applied to the author row.
                tvAuthorLabel.visibility = View.VISIBLE
                tvAuthor.visibility = View.VISIBLE
                tvAuthor.text = docInfo.authorName

                // The warehouse row was hidden in init by hideOrderFields and is shown again here
                // on every bind, whatever the expand state.
                tvWarehouseLabel.visibility = View.VISIBLE
                tvWarehouse.visibility = View.VISIBLE
                tvWarehouse.text = docInfo.warehouseName

                // Both spreadsheet icons stay visible for this type on every bind.
                ivShareXls.visibility = View.VISIBLE
                ivCreateXls.visibility = View.VISIBLE
                // Edit and delete follow the sent status set by generalBind; edit opens the
                // warehouse remains (MyDocumentsActivity.openDocToEditAction).

                tvOrderType.text =
                    root.context.getString(R.string.vanselling_doc_remnants)
            }
        }

        /**
         * Only the order id follows the expand state for warehouse remains.
         */
        override fun expandCollapseFields(isExpand: Boolean) {
            binding.apply {
                tvOrderId.visibility = if (isExpand) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Return rows hide delivery date, total sum and contract, and show the sent info and an
     * attribute list.
     */
    class ReturnDocumentVH(binding: ItemDocumentInfoBinding) :
        DocumentViewHolder<DocumentReturnInfo>(binding) {

        init {
            hideOrderFields()
            binding.apply {
                tvDocDeliveryDate.visibility = View.GONE
                tvDocDeliveryDateLabel.visibility = View.GONE
                tvTotalSum.visibility = View.GONE
                tvTotalSumLabel.visibility = View.GONE
                tvContract.visibility = View.GONE
                tvContractLabel.visibility = View.GONE
            }
        }

        override fun bind(
            itemPosId: Int,
            docInfo: DocumentReturnInfo,
            onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit,
            onLongItemClick: (isExpand: Boolean) -> Unit
        ) {
            generalBind(itemPosId, docInfo, onItemClick, onLongItemClick)

            binding.apply {
                tvOrderType.text =
                    root.context.getString(R.string.document_docType_returns)
                // Only the text is set; tvSentInfo's visibility is not changed by this holder.
                tvSentInfo.text = docInfo.extStatus
                // A new attribute adapter is created on each bind and given this document's
                // docAttributes list.
                val attributesAdapter = DocumentAttributesAdapter()
                binding.rvAttributes.layoutManager =
                    LinearLayoutManager(rvAttributes.context, LinearLayoutManager.VERTICAL, false)
                binding.rvAttributes.adapter = attributesAdapter
                attributesAdapter.setItems(docInfo.docAttributes)
            }
        }

        /**
         * Only the order id and the attribute list follow the expand state for returns.
         */
        override fun expandCollapseFields(isExpand: Boolean) {
            binding.apply {
                tvOrderId.visibility = if (isExpand) View.VISIBLE else View.GONE
                rvAttributes.visibility = if (isExpand.not()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Vanselling rows have no init block, so their visibility comes from generalBind,
     * expandCollapseFields and the explicit changes in bind.
     */
    class VansellingDocumentVH(binding: ItemDocumentInfoBinding) :
        DocumentViewHolder<DocumentVansellingInfo>(binding) {

        override fun bind(
            itemPosId: Int,
            docInfo: DocumentVansellingInfo,
            onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit,
            onLongItemClick: (isExpand: Boolean) -> Unit
        ) {
            generalBind(itemPosId, docInfo, onItemClick, onLongItemClick)

            binding.apply {
                tvOrderType.text =
                    root.context.getString(R.string.document_docType_sale)

                // The delivery-date row is filled from createDocDate here, but the lines further
                // down hide it again.
                hideViewIfEmptyText(
                    text = docInfo.createDocDate,
                    tv = tvDocDeliveryDate,
                    label = tvDocDeliveryDateLabel,
                    isExpand = docInfo.isExpand
                )
                hideViewIfEmptyText(
                    text = docInfo.authorName, tv = tvAuthor, label = tvAuthorLabel,
                    isExpand = docInfo.isExpand
                )
                tvTotalSum.text = docInfo.docTotalSum
                tvDocForm.text = docInfo.docForm
                tvWarehouse.text = docInfo.warehouseName
                // This label change persists in the holder, which only ever shows vanselling
                // documents.
                tvDocCreateDateLabel.text =
                    root.context.getString(R.string.documents_sell_date)
                hideViewIfEmptyText(
                    text = docInfo.contract,
                    tv = tvContract,
                    label = tvContractLabel,
                    isExpand = docInfo.isExpand
                )
                ivShareXls.visibility = View.VISIBLE
                tvPrice.text = docInfo.price

                // Hidden after expandCollapseFields and the calls above, so the delivery date and
                // payment form rows never show for vanselling.
                tvDocDeliveryDate.visibility = View.GONE
                tvDocDeliveryDateLabel.visibility = View.GONE
                tvPaymentFormLabel.visibility = View.GONE
                tvPaymentForm.visibility = View.GONE

                // The address row shows salePointName, replacing the address set by generalBind.
                tvTtName.text = docInfo.clientName
                tvAddress.text = docInfo.salePointName
                // Only this holder fills the document code, shown when expanded and not blank or
                // "0".
                hideViewIfEmptyText(
                    text = docInfo.docCode,
                    tv = tvDocCode,
                    label = tvDocCodeLabel,
                    isExpand = docInfo.isExpand
                )

                // The setting is read on every bind, so a change takes effect the next time the
                // row is bound.
                ivReceipt.visibility = if (LocalSettings.isVansellingCreateCheckAndInvoice()) View.VISIBLE else View.GONE
                // Edit, delete and create-xls are hidden regardless of status, overriding what
                // generalBind chose for unsent documents.
                ivEditDoc.visibility = View.GONE
                ivDeleteDoc.visibility = View.GONE
                ivCreateXls.visibility = View.GONE

                rvQuantityByUnits.layoutManager =
                    LinearLayoutManager(rvQuantityByUnits.context, LinearLayoutManager.VERTICAL, false)
                val orderQuantityAdapter = OrderQuantityByUnitsAdapter()
                rvQuantityByUnits.adapter = orderQuantityAdapter
                orderQuantityAdapter.setItems(docInfo.quantityByUnits)
            }
        }

        /**
         * Same detail rows as the order holder; the delivery date and payment form lines are later
         * hidden again by bind.
         */
        override fun expandCollapseFields(isExpand: Boolean) {
            binding.apply {
                tvOrderId.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvDocDeliveryDate.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvDocDeliveryDateLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvAuthor.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvAuthorLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvDocForm.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvDocFormLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvWarehouse.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvWarehouseLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvContract.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvContractLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvPrice.visibility = if (isExpand) View.VISIBLE else View.GONE
                tvPriceLabel.visibility = if (isExpand) View.VISIBLE else View.GONE
                rvAttributes.visibility = if (isExpand.not()) View.GONE else View.VISIBLE
            }
        }
    }


    /**
     * Every holder gets a freshly inflated binding whose root gets a new id from
     * View.generateViewId.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DocumentViewHolder<in Document> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDocumentInfoBinding.inflate(inflater, parent, false)
        binding.root.id = View.generateViewId()
        // each holder is only bound with documents of its own view type
        return when (viewType) {
            MyDocumentsActivity.DOC_TYPE_ORDER -> OrderDocumentVH(binding)
            MyDocumentsActivity.DOC_TYPE_PAYMENT -> PaymentDocumentVH(binding)
            MyDocumentsActivity.DOC_TYPE_REMNANT -> RemnantDocumentVH(binding)
            MyDocumentsActivity.DOC_TYPE_RETURN -> ReturnDocumentVH(binding)
            MyDocumentsActivity.DOC_TYPE_VANSELLING -> VansellingDocumentVH(binding)
            MyDocumentsActivity.DOC_TYPE_WAREHOUSE_REMNANT -> WarehouseRemainsDocumentVH(binding)
            else -> object : DocumentViewHolder<Document>(binding) {
                override fun bind(
                    itemPosId: Int,
                    docInfo: Document,
                    onItemClick: (itemPosId: Int, item: Document, clickType: MyDocumentsActivity.ClickType) -> Unit,
                    onLongItemClick: (isExpand: Boolean) -> Unit
                ) {
                    // not implemented
                }

                override fun expandCollapseFields(isExpand: Boolean) {
                    // not implemented
                }
            }
        } as DocumentViewHolder<in Document>

    }

    override fun onBindViewHolder(holder: DocumentViewHolder<in Document>, position: Int) {
        // The row's click listeners report the holder's position at click time, as a removal moves
        // the rows below it up without binding them again. A long press on any row expands or
        // collapses all documents.
        holder.bind(position, documents[position], onItemClick) {
            expandOrCollapseAll(it)
        }
    }

    /**
     * One row per document; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return documents.size
    }

    /**
     * Clears and refills the list, then redraws every row; an empty list empties the view, and
     * passing this adapter's own list would clear it before the copy.
     */
    fun updateData(list: List<Document>) {
        with(documents) {
            clear()
            addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * The position must be within the list, or removeAt throws; only the removed row is animated
     * out.
     */
    fun removeItem(itemPosition: Int) {
        documents.removeAt(itemPosition)
        notifyItemRemoved(itemPosition)
    }

    /**
     * The list is not touched, so the change must already be in the Document object, such as the
     * isExpand flip made by a row tap.
     */
    fun updateItem(itemPosition: Int) {
        notifyItemChanged(itemPosition)
    }

    /**
     * Sets the same flag on every document and redraws all rows; a long press on a collapsed row
     * passes true, so every row expands.
     */
    private fun expandOrCollapseAll(expand: Boolean) {
        documents.forEach {
            it.isExpand = expand
        }
        notifyDataSetChanged()
    }
}
