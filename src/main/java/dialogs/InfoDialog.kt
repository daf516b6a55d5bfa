/*
 * As a DialogFragment, the dialog is rebuilt through onCreateDialog after a configuration change.
 * The OK button has no listener, so pressing it only dismisses the dialog.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.sytevio.tarot.time.card.reading.daily.horoscope.R

/** The personality screen's information pop-up: what the three birth cards mean. */
class InfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.personality_info_title)
            .setMessage(R.string.personality_info_text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
