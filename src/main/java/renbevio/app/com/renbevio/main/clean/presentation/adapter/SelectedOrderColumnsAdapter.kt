/*
 * Lets the user configure order grid columns: for each column in a DataGrid.GridColumns, a row
 * shows its header and description, its width, a visibility checkbox and move up/down buttons.
 * Every edit writes straight into the columns object. Width edits and moves then call refresh,
 * which rebinds all rows so that the positions captured by click listeners follow the new order.
 * When a possible order form is configured, columns outside the current form are hidden from the
 * list.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.DocSaleSelectColumnsListItemBinding
import renbevio.app.com.renbevio.main.controlls.DataGrid
import renbevio.app.com.renbevio.main.dialogs.CustomDialog
import renbevio.app.com.renbevio.main.services.LocalSettings

class SelectedOrderColumnsAdapter(val context: Context, val columns: DataGrid.GridColumns) : RecyclerView.Adapter<SelectedOrderColumnsAdapter.ViewHolder>() {
    /**
     * Read once when the adapter is created, so a later change to this setting does not affect an
     * existing adapter.
     */
    private val possibleOrderFormSetting = LocalSettings.getPossibleOrderForm()

    class ViewHolder(val binding : DocSaleSelectColumnsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedOrderColumnsAdapter.ViewHolder {
        val binding = DocSaleSelectColumnsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val column = columns.getColumn(position)

        with(holder.binding) {

            // Fixed columns cannot be moved, but their width and visibility stay editable.
            buttonColumnUp.isEnabled = !column.isFixed
            buttonColumnDown.isEnabled = !column.isFixed

            //Width
            editColumnWidth.setText(column.width.toString())
            editColumnWidth.imeOptions = EditorInfo.IME_ACTION_DONE
            // Width is edited in a dialog whose numeric field is prefilled with the current value.
            editColumnWidth.setOnClickListener {
                val alert = AlertDialog.Builder(context)
                alert.setTitle("Значение")
                val input = EditText(context)
                input.inputType = InputType.TYPE_CLASS_NUMBER
                alert.setView(input)
                input.setText(editColumnWidth.text.toString())
                alert.setPositiveButton(R.string.dialog_base_ok) { _: DialogInterface?, _: Int ->
                    try {
                        Log.d("OnEditAction", editColumnWidth.getText().toString())
                        // An empty field makes toInt throw; the exception is caught and the stored
                        // width stays unchanged.
                        columns.setColumnWidth(position, input.getText().toString().toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs whether or not the width was saved, so the row shows whatever value is
                    // stored.
                    refresh()
                }
                alert.setNegativeButton(R.string.cancelist) { dialog: DialogInterface, _: Int -> dialog.cancel() }
                alert.show()
            }

            //Caption
            textColumnName.text = column.header
            textColumnDescription.text = "(${column.description})"

            //Visible
            chkBoxColumnVisible.setOnCheckedChangeListener(null)
            chkBoxColumnVisible.isChecked = column.isWantSee
            chkBoxColumnVisible.setOnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
                val isEnableEditingOrderPrice = LocalSettings.isEnableEditingOrderPrice()

                // When price editing is enabled, the DiscountI and DiscountII columns cannot be
                // made visible; the user is told why and the box is forced back off.
                if (isEnableEditingOrderPrice && (column.dbField == "DiscountI" || column.dbField == "DiscountII")) {
                    CustomDialog.show(
                        button.context,
                        button.context.getString(R.string.error),
                        button.context.getString(R.string.discount_fields_disabled)
                    )
                    column.isVisible = false
                    column.isWantSee = false
                    button.isChecked = false
                } else {
                    column.isVisible = checked
                    column.isWantSee = checked
                }
            }

            buttonColumnUp.setOnClickListener {
                // Moving shifts positions, so all rows are rebound to update the position each
                // listener captured.
                columns.moveColumnUp(position)
                refresh()
            }

            buttonColumnDown.setOnClickListener {
                columns.moveColumnDown(position)
                refresh()
            }

            // Form-based hiding applies only when the setting is not blank.
            if (possibleOrderFormSetting.trim().isNotEmpty()) {
                var layoutParams = holder.binding.rootColumnLayout.layoutParams
                // Both branches set the size explicitly because holders are recycled: a row hidden
                // earlier keeps its 1x1 params until a visible column resets them.
                if(column.isVisibleByCurrentForm) {
                    holder.binding.rootColumnLayout.visibility = View.VISIBLE
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    // GONE together with a 1x1 size keeps the hidden column's row from taking up
                    // space in the list.
                    holder.binding.rootColumnLayout.visibility = View.GONE
                    layoutParams.width = 1
                    layoutParams.height = 1
                }
                holder.binding.rootColumnLayout.layoutParams = layoutParams
            }
        }
    }

    override fun getItemCount(): Int {
        return columns.length
    }

    fun refresh() {
        notifyDataSetChanged()
    }
}
