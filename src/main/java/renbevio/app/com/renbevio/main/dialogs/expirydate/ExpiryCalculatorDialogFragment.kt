/*
 * Shows a dialog that adds a shelf life, given as a number in a chosen unit, to a manufacture
 * date. It reports the resulting expiry date in red if that date is before today and in green
 * otherwise. onCreateDialog inflates the layout and restores the saved unit, then wires up the
 * date watcher, the value watcher, the date picker and the unit spinner, all of which call
 * calculateExpiry. calculateExpiry rereads both text fields on each call, so the result comes from
 * the text in dateEditText rather than from the manufactureDate field. The chosen spinner position
 * is stored through SharedStorageKt, so the dialog reopens with the same unit.
 */
package renbevio.app.com.renbevio.main.dialogs.expirydate

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.utils.SharedStorageKt
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExpiryCalculatorDialogFragment : DialogFragment() {

    private lateinit var dateEditText: EditText
    private lateinit var unitSpinner: Spinner
    private lateinit var editTextValue: EditText
    private lateinit var resultTextView: TextView
    private lateinit var closeButton: TextView

    private lateinit var calendarImageView: ImageView

    /**
     * Holds the date picker's selection and starts at the current moment; calculateExpiry does not
     * read it.
     */
    private val manufactureDate: Calendar = Calendar.getInstance()
    /**
     * Decides which Calendar field calculateExpiry adds to; it is overwritten from storage in
     * onCreateDialog and again on each spinner selection.
     */
    private var expiryUnit: ExpiryUnit = ExpiryUnit.DAYS

    /**
     * Used both to show and to parse the date field, so typed dates need a two-digit day and month
     * and a four-digit year separated by dots; SimpleDateFormat is lenient by default, so an
     * out-of-range day rolls over instead of failing.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater: LayoutInflater = requireActivity().layoutInflater
        val view: View = inflater.inflate(R.layout.dialog_expiry_calculator, null)

        // Restored before the listeners run, because the first date text written by
        // setupDatePicker already goes through calculateExpiry.
        expiryUnit = ExpiryUnit.fromInt(SharedStorageKt.instance.getExpiryCalculatorUnit())


        dateEditText = view.findViewById(R.id.dateEditText)
        unitSpinner = view.findViewById(R.id.unitSpinner)
        editTextValue = view.findViewById(R.id.unitAutoCompleteTextView)
        resultTextView = view.findViewById(R.id.resultTextView)
        closeButton = view.findViewById(R.id.closeButton)

        calendarImageView = view.findViewById(R.id.imageCalendar)

        // The watchers are attached before setupDatePicker writes the initial date, so that write
        // reaches calculateExpiry, which returns early because the value field is still empty.
        setupTextChangedListenerDate()
        setupTextChangedListener()

        setupDatePicker()
        setupSpinner()


        closeButton.setOnClickListener {
            dismiss()
        }

        builder.setView(view)
        return builder.create()
    }


    private fun setupDatePicker() {
        dateEditText.setText(dateFormat.format(manufactureDate.time))

        // The picker's starting year, month and day are read once, here.
        val datePicker = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                manufactureDate.set(year, month, dayOfMonth)
                // Setting the text fires the date watcher, which recalculates.
                dateEditText.setText(dateFormat.format(manufactureDate.time))
            },
            manufactureDate.get(Calendar.YEAR),
            manufactureDate.get(Calendar.MONTH),
            manufactureDate.get(Calendar.DAY_OF_MONTH)
        )

        calendarImageView.setOnClickListener {
            datePicker.show()
        }

        // Recalculates on every dismissal, including when the picker is cancelled without choosing
        // a date.
        datePicker.setOnDismissListener { calculateExpiry() }
    }

    private fun setupTextChangedListenerDate() {
        dateEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Не требуется
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field returns early, so the previous result stays visible after the
                // date is cleared.
                if (s.isNullOrEmpty()) return

                // A ParseException is turned into false, so a partly typed date clears the result
                // instead of calculating.
                val isValidDate = try {
                    val newDate = dateFormat.parse(s.toString())
                    newDate != null
                } catch (e: ParseException) {
                    false
                }

                if (isValidDate) {
                    calculateExpiry()
                } else {
                    resultTextView.text = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return

                val isValidDate = try {
                    val newDate = dateFormat.parse(s.toString())
                    newDate != null
                } catch (e: ParseException) {
                    false
                }

                if (isValidDate) {
                    calculateExpiry()
                } else {
                    resultTextView.text = ""
                }
            }
        })
    }

    private fun setupTextChangedListener() {
        editTextValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Не требуется
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // calculateExpiry ignores text that toIntOrNull cannot read, such as "1.5", and
                // the last result stays on screen.
                if (s.isNullOrEmpty()) return
                calculateExpiry()
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return
                calculateExpiry()
            }
        })
    }

    private fun setupSpinner() {
        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.expiry_units,
            R.layout.spinner_item_order_header
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        unitSpinner.adapter = adapter
        unitSpinner.setSelection(SharedStorageKt.instance.getExpiryCalculatorUnit())

        unitSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Positions map to units through ExpiryUnit.fromInt, so the entries in
                // R.array.expiry_units must follow the order DAYS, WEEKS, MONTHS, YEARS.
                expiryUnit = ExpiryUnit.fromInt(position)
                // Stored as the raw position; onCreateDialog passes it back to both fromInt and
                // setSelection.
                SharedStorageKt.instance.saveExpiryCalculatorUnit(position)
                calculateExpiry()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }


    /**
     * Returns without changing the result when the value is not an integer or the date cannot be
     * parsed. Calendar.add clamps at month ends, so day 31 plus one month lands on the last day of
     * a shorter next month.
     */
    private fun calculateExpiry() {
        try {
            // A negative number is accepted and moves the expiry date backwards.
            val value = editTextValue.text.toString().toIntOrNull() ?: return
            val manufactureDateStr = dateEditText.text.toString()


            val calendar = Calendar.getInstance()

            // parse either returns a date or throws, and a throw is caught at the bottom of this
            // method.
            val parsedDate = dateFormat.parse(manufactureDateStr) ?: return
            calendar.time = parsedDate // Устанавливаем дату из EditText

            // This local hides the field with the same name, so the calculation leaves the field
            // unchanged.
            val manufactureDate = Calendar.getInstance()
            manufactureDate.time = calendar.time

            when (expiryUnit) {
                // With DAYS and a value of 30, the date moves 30 days forward, crossing month and
                // year boundaries as needed.
                ExpiryUnit.DAYS -> manufactureDate.add(Calendar.DAY_OF_YEAR, value)
                ExpiryUnit.WEEKS -> manufactureDate.add(Calendar.WEEK_OF_YEAR, value)
                ExpiryUnit.MONTHS -> manufactureDate.add(Calendar.MONTH, value)
                ExpiryUnit.YEARS -> manufactureDate.add(Calendar.YEAR, value)
            }

            // Formatted before the time fields are cleared; a parsed date-only string is already
            // at midnight, so the text does not change either way.
            val expiryText = dateFormat.format(manufactureDate.time)

            // Holds the current time of day until it is cleared below, so that today compares as
            // equal.
            val currentDate = Calendar.getInstance()

            // Убираем время из текущей даты и срока годности для точного сравнения только по дате
            manufactureDate.set(Calendar.HOUR_OF_DAY, 0)
            manufactureDate.set(Calendar.MINUTE, 0)
            manufactureDate.set(Calendar.SECOND, 0)
            manufactureDate.set(Calendar.MILLISECOND, 0)

            currentDate.set(Calendar.HOUR_OF_DAY, 0)
            currentDate.set(Calendar.MINUTE, 0)
            currentDate.set(Calendar.SECOND, 0)
            currentDate.set(Calendar.MILLISECOND, 0)

            // An expiry day equal to today counts as not yet expired and gets the same text and
            // colour as a future day.
            when {
                manufactureDate.before(currentDate) -> {
                    resultTextView.text = "${getString(R.string.expiry_calculator_dialog_already_expire)} $expiryText"
                    resultTextView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
                }
                manufactureDate == currentDate -> {
                    resultTextView.text = "${getString(R.string.expiry_calculator_dialog_expiry_date_future)} $expiryText"
                    resultTextView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark))
                }
                else -> {
                    resultTextView.text = "${getString(R.string.expiry_calculator_dialog_expiry_date_future)} $expiryText"
                    resultTextView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark))
                }
            }

        } catch (e: Exception) {
            // Any exception is only printed, and the result text keeps its previous value.
            e.printStackTrace()
        }
    }


    @Override
    override fun onResume() {
        super.onResume();

        // Reapplied on each resume to stretch the window to full width and fit its height to the
        // content; the !! operators assume the dialog and its window already exist.
        val params = dialog!!.window!!.attributes!!;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog!!.window!!.attributes = params;
    }


    @Override
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides a keyboard that one of the text fields may have left open; if view is null, a null
        // token is passed.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
