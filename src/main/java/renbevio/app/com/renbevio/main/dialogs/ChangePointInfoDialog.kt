/*
 * A full-screen dialog for editing a point of sale's name, address, region, format and QR code,
 * plus a list of custom attributes, that hands the edits to ChangePointInfoViewModel. onCreateView
 * fills the fields from pointOfSale, wires two autocomplete fields against the passed region and
 * format lists, and asks the view model for the point's editable attributes. The observer splits
 * those attributes: fixed ones feed the mandatory checks, and custom ones fill the RecyclerView.
 * Pressing OK validates the fields and the visible attribute rows, and dismisses without saving
 * when nothing differs from pointOfSale. Otherwise it calls updatePointOfSaleInfo, notifies the
 * listener and dismisses. A scanned code comes back through setQRValue.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.DialogChangePointInfoBinding
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleFormatEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleRegionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain
import renbevio.app.com.renbevio.main.clean.presentation.adapter.ChangePointAttributesAdapter
import renbevio.app.com.renbevio.main.clean.presentation.adapter.PointOfSaleFormatsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.adapter.PointOfSaleRegionsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ChangePointInfoViewModel
import renbevio.app.com.renbevio.main.clean.utils.PointOfSaleEditableProperties
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.SharedStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sudar.zxingorient.Barcode
import me.sudar.zxingorient.ZxingOrient
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * The region and format lists passed in act as the dropdown data and as the lookup tables that
 * turn typed text back into ids.
 */
class ChangePointInfoDialog(
    var pointOfSale: PointsOfSale,
    private val pointOfSaleRegions: List<PointOfSaleRegionEntity>,
    private val pointOfSaleFormats: List<PointOfSaleFormatEntity>,
    var changePointInfoListener: IChangePointInfoListener,
) : DialogFragment() {

    /**
     * The binding is inflated on first access, which is normally in onCreateView, and every later
     * method reuses that same instance.
     */
    internal val binding by lazy { DialogChangePointInfoBinding.inflate(layoutInflater) }
    private val changePointInfoViewModel: ChangePointInfoViewModel by viewModel()

    /**
     * The adapter starts empty and only gets real rows when the attributes LiveData emits.
     */
    private val changePointAttributesAdapter = ChangePointAttributesAdapter(ArrayList())
    /**
     * This list is filled by the observer and read by checkMandatoryField. Until it is filled,
     * that check passes every field because no matching entry exists.
     */
    private val pointFixedAttributesList = mutableListOf<PointAttributesDomain>()

    /**
     * Holds the custom attributes as loaded, in adapter order, so index i here matches adapter
     * position i. It is the baseline for isPointsOfSaleAttrsUpdated and is also passed to
     * updatePointOfSaleInfo.
     */
    private val attributesList = mutableListOf<PointAttributesDomain>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding.apply {
            etName.setText(pointOfSale.name)
            etAddress.setText(pointOfSale.streetAddress)
            initAutoCompleteTextRegions()
            initAutoCompleteTextFormats()

            etQRCode.setText(pointOfSale.customer_ISIS)

            rvAttributes.layoutManager = LinearLayoutManager(context)
            rvAttributes.adapter = changePointAttributesAdapter
            // attributesList is still empty at this point, so the list shows nothing until the
            // observer delivers data.
            changePointAttributesAdapter.setItems(attributesList)

            btnScanQRCode.setOnClickListener { setScanner() }
            btnOk.setOnClickListener { setOnEditApproveListener(binding, rvAttributes) }
            btnCancel.setOnClickListener { dismiss() }
        }
        // The observer is registered before the attributes are requested for pointOfSale.extID, so
        // the response lands in the lists and the adapter.
        initObservers()
        changePointInfoViewModel.getEditablePointAttributesBySalePointId(pointOfSale.extID)
        return binding.root
    }

    /**
     * Sets up the region dropdown, preselects the point's current region, and wires focus, click
     * and text listeners so the list opens easily and is re-validated when focus leaves.
     */
    private fun initAutoCompleteTextRegions() {
        this.binding.autoCompleteTextRegions.setAdapter(PointOfSaleRegionsAdapter(requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                this.pointOfSaleRegions.toMutableList()
        ))
        // The id match ignores case. For example, a regionId of "AB1" selects the entity with id
        // "ab1" and shows that entity's name. With a null or empty regionId, or no regions, the
        // field stays empty.
        if (this.pointOfSale.regionId != null && this.pointOfSale.regionId.isNotEmpty() && this.pointOfSaleRegions.isNotEmpty()) {
            for (i in 0 until this.pointOfSaleRegions.size) {
                val p = this.pointOfSaleRegions[i]
                if (p.id.lowercase(Locale.ROOT) == this.pointOfSale.regionId.lowercase(
                                Locale.ROOT)
                ) {
                    this.binding.autoCompleteTextRegions.setText(p.name)
                    break
                }
            }
        }

        // A threshold of 0 lets the dropdown open with nothing typed.
        this.binding.autoCompleteTextRegions.threshold = 0
        // The obligatory flag is read once here and captured by the focus listener, so later
        // changes in the view model are not seen by that listener.
        val obligatoryRegion = this.changePointInfoViewModel.isObligatoryRegion()
        this.binding.autoCompleteTextRegions
                .setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        // Waits 500 ms off the main thread and then switches to Main to scroll and
                        // open the list. The coroutine is tied to the view lifecycle, so it is
                        // cancelled if the view is destroyed first.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            delay(500)
                            withContext(Dispatchers.Main) {
                                binding.content.scrollTo(0, binding.labelRegion.y.toInt())
                                binding.autoCompleteTextRegions.showDropDown()
                            }
                        }
                    } else {
                        // On losing focus, only an obligatory region is re-marked: the label turns
                        // red if the text matches no region name, and there is no scrolling.
                        if (obligatoryRegion) {
                            this.checkAndMarkMandatoryAutoTextField(R.string.poit_update_info_label_region,
                                    this.binding.labelRegion,
                                    obligatoryRegion,
                                    this.isValidEnterRegion(obligatoryRegion),
                                    true,
                                    false
                            )
                        }
                    }
                }
        this.binding.autoCompleteTextRegions.setOnClickListener { this.binding.autoCompleteTextRegions.showDropDown() }
        this.binding.autoCompleteTextRegions.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the text reopens the dropdown, so the full list is offered again.
                if (s != null && s.toString().isEmpty()) {
                    binding.autoCompleteTextRegions.showDropDown()
                }
            }

            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // A disabled field keeps its preselected text, which still takes part in validation and
        // change detection.
        if (!changePointInfoViewModel.isEditableRegion()) {
            this.binding.autoCompleteTextRegions.isEnabled = false
        }
    }

    /**
     * Works like the region setup, against pointOfSaleFormats, formatId and the format label.
     */
    private fun initAutoCompleteTextFormats() {
        this.binding.autoCompleteTextFormats.setAdapter(PointOfSaleFormatsAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, this.pointOfSaleFormats.toMutableList()))
        if (this.pointOfSale.formatId != null && this.pointOfSale.formatId.isNotEmpty() && this.pointOfSaleFormats.isNotEmpty()) {
            for (i in 0 until this.pointOfSaleFormats.size) {
                val p = this.pointOfSaleFormats[i]
                if (p.id.lowercase(Locale.ROOT) == this.pointOfSale.formatId.lowercase(
                                Locale.ROOT)
                ) {
                    this.binding.autoCompleteTextFormats.setText(p.name)
                    break
                }
            }
        }

        this.binding.autoCompleteTextFormats.threshold = 0
        val obligatoryFormat = this.changePointInfoViewModel.isObligatoryFormat()
        this.binding.autoCompleteTextFormats
                .setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            delay(500)
                            withContext(Dispatchers.Main) {
                                binding.content.scrollTo(0, binding.labelFormat.y.toInt())
                                binding.autoCompleteTextFormats.showDropDown()
                            }
                        }
                    } else {
                        if (obligatoryFormat) {
                            this.checkAndMarkMandatoryAutoTextField(R.string.poit_update_info_label_format,
                                    this.binding.labelFormat,
                                    obligatoryFormat,
                                    this.isValidEnterFormat(obligatoryFormat),
                                    true,
                                    false
                            )
                        }
                    }
                }
        this.binding.autoCompleteTextFormats.setOnClickListener { this.binding.autoCompleteTextFormats.showDropDown() }
        this.binding.autoCompleteTextFormats.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.toString().isEmpty()) {
                    binding.autoCompleteTextFormats.showDropDown()
                }
            }

            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        if (!changePointInfoViewModel.isEditableFormat()) {
            this.binding.autoCompleteTextFormats.isEnabled = false
        }
    }

    /**
     * Selection is resolved by the displayed name, not by id. The first region whose name equals
     * the text, ignoring case, wins, so of two regions with the same name the earlier one is
     * returned. Text matching no name yields null.
     */
    private fun findSelectedRegion(): PointOfSaleRegionEntity? {
        val possibleRegionName = binding.autoCompleteTextRegions.text.toString().lowercase(Locale.ROOT)
        for (i in 0 until pointOfSaleRegions.size) {
            val currentRegion = this.pointOfSaleRegions[i]
            if (possibleRegionName == currentRegion.name.lowercase(Locale.ROOT)) {
                return currentRegion
            }
        }
        return null
    }

    /**
     * Works like findSelectedRegion against pointOfSaleFormats.
     */
    private fun findSelectedFormat(): PointOfSaleFormatEntity? {
        val possibleFormatName = binding.autoCompleteTextFormats.text.toString().lowercase(Locale.ROOT)
        for (i in 0 until pointOfSaleFormats.size) {
            val currentFormat = this.pointOfSaleFormats[i]
            if (possibleFormatName == currentFormat.name.lowercase(Locale.ROOT)) {
                return currentFormat
            }
        }
        return null
    }

    /**
     * Non-empty text must exactly match a region name (ignoring case). Empty text is rejected when
     * the region is obligatory and accepted otherwise.
     */
    private fun isValidEnterRegion(isObligatoryRegion: Boolean): Boolean {
        // The lowercasing uses Locale.ROOT, as findSelectedRegion does, so text accepted here
        // always resolves to a region there.
        val regionName = binding.autoCompleteTextRegions.text.toString().lowercase(Locale.ROOT)
        if (isObligatoryRegion) {
            if (regionName.isEmpty()) {
                return false
            }

            for (i in 0 until pointOfSaleRegions.size) {
                val r = pointOfSaleRegions[i]
                if (regionName == r.name.lowercase(Locale.ROOT)) {
                    return true
                }
            }
            return false
        } else {
            if (regionName.isEmpty()) {
                return true
            }
            for (i in 0 until pointOfSaleRegions.size) {
                val r = pointOfSaleRegions[i]
                if (regionName == r.name.lowercase(Locale.ROOT)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Follows the same rule as the region check. For example, with formats named "Mini" and
     * "Maxi", the text "mini" is valid and "min" is not. Empty text is valid only when
     * isObligatoryFormat is false.
     */
    private fun isValidEnterFormat(isObligatoryFormat: Boolean): Boolean {
        val formatName = binding.autoCompleteTextFormats.text.toString().lowercase(Locale.ROOT)
        if (isObligatoryFormat) {
            if (formatName.isEmpty()) {
                return false
            }

            for (i in 0 until pointOfSaleFormats.size) {
                val f = pointOfSaleFormats[i]
                if (formatName == f.name.lowercase(Locale.ROOT)) {
                    return true
                }
            }
            return false
        } else {
            if (formatName.isEmpty()) {
                return true
            }
            for (i in 0 until pointOfSaleFormats.size) {
                val f = pointOfSaleFormats[i]
                if (formatName == f.name.lowercase(Locale.ROOT)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Recolors and relabels the field's label, then returns isValid unchanged so the call can sit
     * in an && chain. The label is red only when the value is invalid and updateOnError is set; in
     * every other case it goes back to the default color, which clears an earlier red mark.
     */
    private fun checkAndMarkMandatoryAutoTextField(labelTextResId: Int,
                                                   label: TextView,
                                                   isObligatory: Boolean,
                                                   isValid: Boolean,
                                                   updateOnError: Boolean,
                                                   scollToFieldOnError: Boolean,
    ): Boolean {
        if (!isValid && updateOnError) {
            label.setTextColor(ContextCompat.getColor(label.context,
                    R.color.red_error))
        } else {
            label.setTextColor(ContextCompat.getColor(label.context,
                    R.color.defaultTextColor))
        }
        // The label is rebuilt from the resource on every call, so the required-field suffix is
        // never appended twice.
        label.text = getString(labelTextResId) + if (isObligatory) " (" + getString(R.string.feedback_req_field) + ")" else ""
        if (scollToFieldOnError) {
            binding.content.scrollTo(0, label.y.toInt())
        }
        return isValid
    }

    /**
     * A field counts as obligatory only when pointFixedAttributesList has an entry whose
     * originalName matches, ignoring case, with IsObligatory == 1. Text that is only whitespace
     * counts as empty. The error text is always set on failure, while updateOnError only controls
     * the scroll and the focus.
     */
    private fun checkMandatoryField(editText: EditText,
                                    originalName: String,
                                    errorMessageResId: Int,
                                    updateOnError: Boolean,
    ): Boolean {
        val attr = pointFixedAttributesList.firstOrNull { it.originalName.lowercase(Locale.getDefault()) == originalName.lowercase(Locale.getDefault()) }
        if (attr != null && attr.IsObligatory == 1 && editText.text.toString().trim().isEmpty()) {
            editText.error = getString(errorMessageResId)

            if (updateOnError) {
                binding.content.scrollTo(0, editText.y.toInt())
                editText.requestFocus()
            }
            return false
        }
        return true
    }

    /**
     * The && chain short-circuits in the order name, address, region, format, QR code. Only the
     * first failing field is marked or scrolled to, and the later fields are not evaluated at all.
     */
    private fun checkMandatoryFields(setRedLabelOnError: Boolean, scrollToFieldOnError: Boolean): Boolean {
        val obligatoryRegion = changePointInfoViewModel.isObligatoryRegion()
        val obligatoryFormat = changePointInfoViewModel.isObligatoryFormat()
        return checkMandatoryField(binding.etName, PointOfSaleEditableProperties.NAME.label, R.string.poit_update_info_error_name, setRedLabelOnError)
                && checkMandatoryField(binding.etAddress, PointOfSaleEditableProperties.STREET_ADDRESS.label, R.string.poit_update_info_error_address, setRedLabelOnError)
                && checkAndMarkMandatoryAutoTextField(R.string.poit_update_info_label_region, binding.labelRegion, obligatoryRegion, isValidEnterRegion(obligatoryRegion), setRedLabelOnError, scrollToFieldOnError)
                && checkAndMarkMandatoryAutoTextField(R.string.poit_update_info_label_format, binding.labelFormat, obligatoryFormat, isValidEnterFormat(obligatoryFormat), setRedLabelOnError, scrollToFieldOnError)
                && checkMandatoryField(binding.etQRCode, PointOfSaleEditableProperties.CUSTOMER_ISIS.label, R.string.feedback_req_field, setRedLabelOnError)
    }

    private fun setOnEditApproveListener(binding: DialogChangePointInfoBinding,
                                         rvAttributes: RecyclerView,
    ) {
        // Passing true twice makes the first failing field turn red or take focus, and scroll into
        // view.
        if (!checkMandatoryFields(true, true)) {
            return
        }

        // проверка на пустоту значений атрибутов "- не заполнено"
        for (i in 0 until changePointAttributesAdapter.itemCount) {
            // This returns null for rows that are not currently laid out, so only visible rows can
            // be read directly from their EditText.
            val holder = rvAttributes.findViewHolderForAdapterPosition(i)
                    as? ChangePointAttributesAdapter.ViewHolder
            if (holder == null) {
                // A row that is not bound keeps its stored value; an empty obligatory one is
                // scrolled to, so its error shows on the next OK press.
                if (changePointAttributesAdapter.attributes[i].value.isNullOrEmpty() &&
                        changePointAttributesAdapter.attributes[i].IsObligatory == 1) {
                    rvAttributes.scrollToPosition(i)
                    return
                }
                continue
            }
            // A visible obligatory row left empty gets an error and focus, and the save stops
            // there.
            if (holder.binding.etAttribute.text.toString().isEmpty() &&
                    changePointAttributesAdapter.attributes[i].IsObligatory == 1
            ) {
                holder.binding.etAttribute.error = getString(R.string.feedback_req_field)
                holder.binding.etAttribute.requestFocus()
                return
            } else {
                holder.binding.labelAttribute.error = null
            }
        }

        // When neither the fixed fields nor any visible attribute row differ from the stored
        // values, the dialog closes without calling the view model or the listener.
        if (!isPointsOfSaleUpdated(pointOfSale) && !isPointsOfSaleAttrsUpdated(rvAttributes,
                        attributesList)
        ) {
            dismiss()
            return
        }

        // The current visit's id from the RenbevioContext singleton is sent along with the update.
        val tpId = RenbevioContext.getInstance().currentVisit.id
        val name = binding.etName.text.toString()
        val address = binding.etAddress.text.toString()
        // Text that matches no name is sent as an empty id. The same applies to the format on the
        // next line.
        val regionId = findSelectedRegion()?.id ?: ""
        val formatId = findSelectedFormat()?.id ?: ""

        // The view model receives the field values together with the RecyclerView and the loaded
        // attribute list.
        changePointInfoViewModel.updatePointOfSaleInfo(pointOfSale,
                tpId,
                name,
                address,
                regionId,
                formatId,
                binding.etQRCode.text.toString(),
                rvAttributes,
                attributesList)

        // The listener is notified as soon as updatePointOfSaleInfo returns, and then the dialog
        // closes.
        changePointInfoListener.onInfoChanged()
        dismiss()
    }

    /**
     * Starts a barcode scan from the host activity using ZxingOrient. This method does not handle
     * the result; a scanned value reaches the field through setQRValue.
     */
    private fun setScanner() {
        val orient = ZxingOrient(activity)
        orient.setToolbarColor("#AA3F51B5")
        orient.setInfoBoxColor("#AA3F51B5")
        orient.setInfo(getString(R.string.scan_info))
        orient.setInfo(getString(R.string.scan_item))
        orient.setIcon(R.drawable.ic_photo_red)
        // The scanner width and height come from SharedStorage, and both default to 0 when the
        // keys are absent.
        orient.setSizeScanner(SharedStorage.getInteger(context,
                "size_camera_scanner_width",
                0),
                SharedStorage.getInteger(context,
                        "size_camera_scanner_height",
                        0))
        orient.initiateScan(Barcode.DEFAULT_CODE_TYPES)
    }

    /**
     * In onStart the dialog window exists, so it is stretched to fill the screen and given a
     * transparent background, leaving the layout's own background visible.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun initObservers() {
        // Each emission splits the attributes, extends pointFixedAttributesList and
        // attributesList, refreshes the adapter and runs a silent validation.
        changePointInfoViewModel.attributes.observe(viewLifecycleOwner) { attrs ->
            val systemAttrNames = setOf(
                PointOfSaleEditableProperties.NAME.label.lowercase(Locale.getDefault()),
                PointOfSaleEditableProperties.STREET_ADDRESS.label.lowercase(Locale.getDefault()),
                PointOfSaleEditableProperties.REGION_ID.label.lowercase(Locale.getDefault()),
                PointOfSaleEditableProperties.FORMAT_ID.label.lowercase(Locale.getDefault()),
                PointOfSaleEditableProperties.CUSTOMER_ISIS.label.lowercase(Locale.getDefault()))
            // An attribute is fixed when its originalName matches, ignoring case, one of the five
            // system property labels; every other attribute becomes a custom row.
            val (pointFixedAttrs, customAttrs) = attrs.partition { systemAttrNames.contains(it.originalName.lowercase(Locale.getDefault())) }
            // Builds synthetic obligatory entries for name and address only. They are placed ahead
            // of the loaded fixed attributes, and checkMandatoryField takes the first match, so
            // name and address are always treated as required.
            val attributesForAddToFixedAttributesList = systemAttrNames.filter { it == PointOfSaleEditableProperties.NAME.label.lowercase(Locale.getDefault()) || it == PointOfSaleEditableProperties.STREET_ADDRESS.label.lowercase(Locale.getDefault()) }.map {
                PointAttributesDomain(attributeId = "",
                    salePointId = "",
                localizedName = "",
                originalName = it,
                value = it,
                sortId = null,
                isEditable = 0,
                isDynamic = 0,
                IsObligatory = 1,
                isDefault = 0)
            }
            val allFixedAttributesList = arrayListOf<PointAttributesDomain>().apply {
                addAll(attributesForAddToFixedAttributesList)
                addAll(pointFixedAttrs)
            }
            // This appends without clearing, so each emission adds to what earlier emissions
            // stored.
            pointFixedAttributesList.addAll(allFixedAttributesList)

            // The adapter and attributesList get the same customAttrs in the same order, which
            // keeps positions and indices aligned.
            changePointAttributesAdapter.setItems(customAttrs)
            attributesList.addAll(customAttrs)

            // With both flags false, an empty required name, address or QR code still shows its
            // error text, but nothing scrolls, takes focus or turns red.
            checkMandatoryFields(false, false)
        }
    }

    /**
     * Shows the dialog using the class's simple name as the fragment tag.
     */
    fun show(manager: FragmentManager) {
        show(manager, this::class.java.simpleName)
    }

    // checks
    private fun isPointsOfSaleUpdated(pointOfSale: PointsOfSale): Boolean {
        // Compares trimmed values and treats a null stored value as empty. For example, a stored
        // name of " Shop" and a typed "Shop " count as unchanged. Region and format are compared
        // by the id resolved from the displayed name.
        return !(pointOfSale.name?.trim().orEmpty() == binding.etName.text.toString().trim() && pointOfSale.streetAddress?.trim()
                .orEmpty() == binding.etAddress.text.toString().trim() && !isChangedSelectedRegion() && !isChangedSelectedFormat() && pointOfSale.customer_ISIS?.trim()
                .orEmpty() == binding.etQRCode.text.toString().trim())
    }

    private fun isChangedSelectedRegion(): Boolean {
        val region = findSelectedRegion()
        // Here && binds tighter than ||. A matched region with a different id counts as a change.
        // Text matching no region counts as a change whenever regionId is non-null. A null
        // regionId with no match counts as no change.
        return region != null && region.id != pointOfSale.regionId || region == null && pointOfSale.regionId != null
    }

    private fun isChangedSelectedFormat(): Boolean {
        val format = findSelectedFormat()
        return format != null && format.id != pointOfSale.formatId || format == null && pointOfSale.formatId != null
    }

    /**
     * Only rows with a bound view holder are compared; others are skipped. Both sides are trimmed,
     * so stored " 5 " against typed "5" is not a change. The loop stops at the first difference.
     */
    private fun isPointsOfSaleAttrsUpdated(rvAttributes: RecyclerView,
                                           attributesList: List<PointAttributesDomain>,
    ): Boolean {
        var isUpdated = false
        hello@ for (i in attributesList.indices) {
            val holder = rvAttributes.findViewHolderForAdapterPosition(i)
                    as? ChangePointAttributesAdapter.ViewHolder ?: continue
            val newValue = holder.binding.etAttribute.text.toString().trim()
            val oldValue = attributesList[i].value.orEmpty()
            if (oldValue.trim() != newValue) {
                isUpdated = true
                break@hello
            }
        }
        return isUpdated
    }

    /**
     * Puts a scanned value into the QR field, where it then counts in change detection and in the
     * QR mandatory check.
     */
    fun setQRValue(scanResult: String) {
        binding.etQRCode.setText(scanResult)
    }

    /**
     * Callback for the host. onInfoChanged fires only on the OK path, after updatePointOfSaleInfo
     * has been called.
     */
    interface IChangePointInfoListener {
        fun onInfoChanged()
    }
}
