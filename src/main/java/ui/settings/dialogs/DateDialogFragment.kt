/*
 * Shows a date picker in an alert dialog and sends the chosen date, or a cancel, to a listener on
 * the host activity or parent fragment. newInstance stores the title and the date in the arguments
 * as text, and onCreateDialog reads them back and sets the picker's start date. The OK handler
 * then reads the picker again from the shown dialog.
 */
package ui.settings.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class DateDialogFragment : DialogFragment() {
    private var listener: DateDialogListener? = null

    interface DateDialogListener {
        fun onDateSet(date: LocalDate)
        fun onDateCancelled()
    }

    companion object {
        fun newInstance(
            title: String,
            date: LocalDate
        ): DateDialogFragment {
            return DateDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("TITLE", title)
                    // Stored as yyyy-MM-dd text and parsed back with the same formatter in
                    // onCreateDialog.
                    putString("DATE", date.format(DateTimeFormatter.ISO_LOCAL_DATE))
                }
            }
        }
    }

    /**
     * Looks up the picker in the live dialog, so it only works while the dialog is shown, as from
     * the OK handler. DatePicker months are zero-based, so month 0 becomes 1.
     */
    private fun readSelectedDate(): LocalDate {
        val datePicker = this.dialog?.findViewById<DatePicker>(R.id.date_picker) ?: throw Exception("sadas")
        return LocalDate.of(
            datePicker.year,
            datePicker.month + 1,
            datePicker.dayOfMonth
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString("TITLE") ?: throw Exception("Argument TITLE must be specified")
        val settingsStartDate = arguments?.getString("DATE") ?: throw Exception("Argument DATE must be specified")
        val date = LocalDate.parse( settingsStartDate, DateTimeFormatter.ISO_LOCAL_DATE)

        val inflater = requireActivity().layoutInflater
        val dialog = inflater.inflate(R.layout.fragment_dialog_date_picker, null)
        val datePicker = dialog.findViewById<DatePicker>(R.id.date_picker) ?: throw Exception("View must contains date_picker")
        // The picker takes a zero-based month, so monthValue 3 goes in as 2, and the null sets no
        // change listener.
        datePicker.init(date.year, date.monthValue - 1, date.dayOfMonth, null)

        return AlertDialog.Builder(requireContext(), R.style.preference_dialog)
            .setTitle(title)
            .setView(dialog)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.onDateSet(
                    readSelectedDate()
                )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                listener?.onDateCancelled()
            }
            .setOnDismissListener {
                listener?.onDateCancelled()
            }
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment. When neither implements the
        // interface, the listener stays null and every callback is skipped.
        listener = when {
            context is DateDialogListener -> context
            parentFragment is DateDialogListener -> parentFragment as DateDialogListener
            else -> null
        }
    }
}
