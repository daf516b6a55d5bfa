/*
 * Hides or shows the soft keyboard for a fragment through InputMethodManager.
 */
package keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

object KeyboardUtils {
    fun hideKeyboard(fragment: Fragment) {
        // With no view there is no window token to hide from, so the call returns quietly.
        val view = fragment.view ?: return
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(fragment: Fragment, editText: EditText) {
        // Focus comes first because showSoftInput acts on the view that currently has focus.
        editText.requestFocus()
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
