/*
 * Shows an alert dialog with an edit field prefilled from the arguments, and passes the entered
 * text, or a cancel, to a listener on the host activity or parent fragment. newInstance puts the
 * title and text into the arguments Bundle, onCreateDialog reads them back, and the OK handler
 * reads the field again from the shown dialog.
 */
package ui.settings.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.sytevio.tarot.time.card.reading.daily.horoscope.R

class TextDialogFragment : DialogFragment() {
    private var listener: TextDialogListener? = null

    interface TextDialogListener {
        fun onTextEntered(text: String)
        fun onCancelled()
    }

    companion object {
        fun newInstance(
            title: String,
            text: String
        ): TextDialogFragment {
            return TextDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("TITLE", title)
                    putString("TEXT", text)
                }
            }
        }
    }

    /**
     * Finds the field in the live dialog, so it only works while the dialog is shown, as in the OK
     * handler. It throws when the dialog or text_edit is missing.
     */
    private fun readText(): String {
        val view = this.dialog?.findViewById<EditText>(R.id.text_edit) ?: throw Exception("View must contains text_edit")
        return view.text.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString("TITLE") ?: throw Exception("Argument TITLE must be specified")
        // An empty string is a valid TEXT and just leaves the field empty; only a missing key
        // throws.
        val text = arguments?.getString("TEXT") ?: throw Exception("Argument TEXT must be specified")

        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.fragment_dialog_edit_text, null)
        val editText = view.findViewById<EditText>(R.id.text_edit) ?: throw Exception("View must contains text_edit")
        editText.setText(text)


        return AlertDialog.Builder(requireContext(), R.style.preference_dialog)
            .setTitle(title)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.onTextEntered(
                    readText()
                )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                listener?.onCancelled()
            }
            .setOnDismissListener {
                listener?.onCancelled()
            }
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first. With no implementing host the listener stays null, and OK
        // and cancel only close the dialog.
        listener = when {
            context is TextDialogListener -> context
            parentFragment is TextDialogListener -> parentFragment as TextDialogListener
            else -> null
        }
    }
}
