/*
 * Turns calculator-style key presses into the text shown in a grid cell. onEdit sorts each key
 * into reset, decimal point or integer and hands it to onReset, onEditAsPoint or onEditAsNumber.
 * Each of these stores the product, the accumulated string and the form flag, then reports the
 * value to display through OnResult. Keys keep appending to the stored string only while the same
 * product, form and column are being edited; otherwise editing starts from the cell's current
 * value. release() drops that state, while isFirstEdit only ever goes from true to false.
 */
package renbevio.app.com.renbevio.main.ui.widgets.grid

import android.util.Log
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Products

class GridInputController {

    interface OnResult {
        fun notifyResult(result: String)
    }

    /**
     * Matched ignoring case, so "C" also resets.
     */
    private val RESET = "c"
    private val POINT = "."
    private val ZERO = "0"

    private var currentEditedRowData: EditableRowData? = null
    /**
     * Zero also means no column is recorded yet: while it is 0, isContinueEdit accepts any column.
     */
    private var currentEditedColumnIndex = 0

    private var isFirstEdit = true

    fun isFirstEdit(): Boolean {
        return isFirstEdit
    }

    fun onEdit(
        inputString: String,
        currentCellValue: String,
        product: Products,
        columnIndex: Int,
        maxColumnIndex: Int,
        isFirstForm: Boolean,
        onResult: OnResult
    ) {
        when {
            isReset(inputString) -> {
                onReset(product, columnIndex, maxColumnIndex, isFirstForm, onResult)
            }
            isPoint(inputString) -> {
                // A point pressed on a different row, column or form clears the old state first,
                // so onEditAsPoint starts from "0.".
                if (!isContinueEdit(product, columnIndex, isFirstForm)) {
                    release()
                }
                onEditAsPoint(product, isFirstForm, onResult)
                // Records the column only if onEditAsPoint stored state, since it returns early
                // for EVEN products.
                if (!isNotSetEditProduct()) {
                    currentEditedColumnIndex = columnIndex
                }
            }
            isNumber(inputString) -> {
                onEditAsNumber(
                    inputString.toIntOrNull()!!,
                    currentCellValue,
                    product,
                    columnIndex,
                    isFirstForm,
                    onResult
                )
            }
            else -> {
                Log.e(
                    "GridInputController", "Not calculator button value! inputString = $inputString" +
                            " currentCellValue = $currentCellValue"
                )
            }
        }
    }

    /**
     * This variant ignores the column and is used only by the point path. It continues only when
     * productId, extId and the form flag all match the stored row.
     */
    private fun isContinueEdit(product: Products?, isFirstForm: Boolean): Boolean {
        return when {
            product == null -> {
                false
            }
            product.productId == null -> {
                false
            }
            (currentEditedRowData?.product?.productId == product.productId && currentEditedRowData?.product?.extId == product.extId &&
                    currentEditedRowData?.previousFormIsFirst == isFirstForm) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    private fun isContinueEdit(product: Products?, columnIndex: Int, isFirstForm: Boolean): Boolean {
        return when {
            product == null -> {
                false
            }
            product.productId == null -> {
                false
            }
            (currentEditedRowData?.product?.productId == product.productId && currentEditedRowData?.product?.extId == product.extId
                    && (currentEditedColumnIndex == columnIndex || currentEditedColumnIndex == 0)
                    && currentEditedRowData?.previousFormIsFirst == isFirstForm) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun isNotSetEditProduct(): Boolean {
        return currentEditedRowData == null
    }

    /**
     * Seeds the edit state from outside without changing currentEditedColumnIndex.
     */
    fun saveStateRowEditProduct(product: Products, inputString: String, isFirstForm: Boolean) {
        this.currentEditedRowData = EditableRowData(product, inputString, isFirstForm)
        isFirstEdit = false
    }

    private fun saveStateBeginEditProduct(
        product: Products,
        inputString: String,
        isFirstForm: Boolean
    ) {
        this.currentEditedRowData = EditableRowData(product, inputString, isFirstForm)
        isFirstEdit = false
    }

    private fun saveStateBeginEditProduct(
        product: Products,
        inputString: String,
        columnIndex: Int,
        isFirstForm: Boolean
    ) {
        this.currentEditedRowData = EditableRowData(product, inputString, isFirstForm)
        this.currentEditedColumnIndex = columnIndex
        isFirstEdit = false
    }

    private fun onEditAsNumber(
        value: Int,
        currentCellValue: String,
        product: Products,
        columnIndex: Int,
        isFirstForm: Boolean,
        onResult: OnResult
    ) {
        // When continuing, the digit is appended to the stored string; otherwise to the parsed
        // cell value. For example, cell "2.0" and key 5 give "2.05", while an unparsable cell and
        // key 5 give "5".
        val newValue: String = if (isContinueEdit(product, columnIndex, isFirstForm)) {
            "${currentEditedRowData?.previousValue ?: ""}$value"
        } else {
            "${toNumberOrNull(currentCellValue)?.toString() ?: ""}$value"
        }
        saveStateBeginEditProduct(product, newValue, columnIndex, isFirstForm)
        // Parsing normalises the display, so the stored "05" is shown as "5". A string beyond Int
        // range parses to null, which means nothing is reported, though the state is still saved.
        val numberOrNull = toNumberOrNull(newValue)
        if (numberOrNull != null) {
            onResult.notifyResult(numberOrNull.toString())
        }
    }

    private fun onEditAsPoint(product: Products, isFirstForm: Boolean, onResult: OnResult) {
        // The point is ignored unless unitFactor equals ODD.typeValue.
        if (getInputType(product) == InputType.EVEN) {
            return
        }
        val previousValue = currentEditedRowData?.previousValue ?: ZERO
        if (isContinueEdit(product, isFirstForm)) {
            val newValue = addPointsToStringNumber(previousValue)
            saveStateBeginEditProduct(product, newValue, isFirstForm)
            // Stored "12" becomes "12." and is shown as "12.0". A string that already has a point
            // keeps it unchanged.
            onResult.notifyResult("$newValue$ZERO")
        } else {
            val pointZero = addPointsToStringNumber(ZERO)
            // Stores "0." but shows "0", so a following digit 5 in the same column gives "0.5".
            saveStateBeginEditProduct(product, pointZero, isFirstForm)
            onResult.notifyResult(ZERO)
        }

    }

    /**
     * Leaves isFirstEdit unchanged.
     */
    fun release() {
        this.currentEditedRowData = null
        this.currentEditedColumnIndex = 0
    }

    private fun addPointsToStringNumber(string: String): String {
        return if (!string.contains(POINT)) {
            "$string$POINT"
        } else {
            string
        }
    }

    /**
     * Returns Double when there is a point and Int otherwise. An empty string, "." or an integer
     * outside Int range gives null.
     */
    private fun toNumberOrNull(string: String): Number? {
        return if (string.contains(POINT)) {
            string.toDoubleOrNull()
        } else {
            string.toIntOrNull()
        }
    }

    private fun onReset(
        product: Products,
        columnIndex: Int,
        maxColumnIndex: Int,
        formIsFirst: Boolean,
        onResult: OnResult
    ) {
        // Stores an empty string so the next digit starts fresh. The column index keeps its
        // earlier value.
        saveStateBeginEditProduct(product, "", formIsFirst)
        // The last column is cleared to empty; any other column shows "0.0".
        if (columnIndex == maxColumnIndex) {
            onResult.notifyResult("")
        } else {
            onResult.notifyResult("0.0")
        }
    }

    private fun isPoint(string: String): Boolean {
        return string == POINT
    }

    private fun isReset(string: String): Boolean {
        return string.equals(RESET, true)
    }

    private fun isNumber(string: String): Boolean {
        // Any integer text counts, including multi-digit or negative input such as "12" or "-3".
        return string.toIntOrNull() != null
    }

    private fun getInputType(product: Products): InputType {
        return if (isProductDiscrete(product)) {
            InputType.ODD
        } else {
            InputType.EVEN
        }
    }

    private fun isProductDiscrete(product: Products): Boolean {
        // Exact Float equality against 1f.
        return product.unitFactor == InputType.ODD.typeValue
    }

    /**
     * previousValue is the raw accumulated key string, which can end in a point, such as "3.".
     */
    private data class EditableRowData(
        val product: Products,
        val previousValue: String? = null,
        val previousFormIsFirst: Boolean
    )

}
