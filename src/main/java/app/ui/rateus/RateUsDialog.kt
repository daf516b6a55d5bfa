/*
 * Shows a full-screen, non-cancelable rating dialog over a blurred view of the host activity, and
 * reports the outcome to a listener found at attach time. A rating below 4 reveals the feedback
 * field and the not-now button. Any other rating hides them and opens the store page for a result;
 * returning from that page reports rated and dismisses.
 */
package app.ui.rateus

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class RateUsDialog : DialogFragment() {

    /**
     * Set in onAttach. It stays null when neither host implements the interface, and then every
     * listener call below is skipped.
     */
    private var listener: RateUsListener? = null

    companion object {
        private val ratingPoints: List<Int> = listOf(3, 7, 11)

        fun getRatingPoints(): List<Int> {
            return ratingPoints
        }
    }

    interface RateUsListener {
        fun onRateUsResult(rated: Boolean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_rate_us, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back presses and outside taps cannot close the dialog, so only the buttons or the
            // return from the store dismiss it.
            setCancelable(false)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Low ratings ask for feedback, higher ones open the store page
        requireView().findViewById<RatingBar>(R.id.ratingBar).setOnRatingBarChangeListener { _, rating, _ ->
            if (rating < 4) showFeedbackFields()
            else openStore()
        }
        // Dismisses without notifying the listener, unlike the not-now button, which reports
        // false.
        requireView().findViewById<Button>(R.id.laterButton).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.notNowButton).setOnClickListener {
            listener?.onRateUsResult(false)
            dismiss()
        }
        applyBlurBackground()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            attributes?.windowAnimations = R.style.rate_us_dialog
        }
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result that carries the store request code counts as rated, because resultCode is
        // not checked. Coming back from the store with the back key still reports true.
        if (requestCode == 1111) {
            listener?.onRateUsResult(true)
            dismiss()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity takes precedence, and the parent fragment is tried only when the activity
        // does not implement the listener.
        listener = (context as? RateUsListener) ?: parentFragment as? RateUsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL. onCreateDialog reuses the same style resource
        // for the window animations.
        setStyle(0, R.style.rate_us_dialog)
    }

    private fun openStore() {
        // Hides the low-rating controls in case an earlier rating below 4 revealed them.
        requireView().findViewById<EditText>(R.id.feedbackEditText).visibility = View.GONE
        requireView().findViewById<Button>(R.id.notNowButton).visibility = View.GONE
        val appPackageName = requireActivity().packageName
        try {
            // Tries the market scheme first. If no activity handles it, the web URL for the same
            // package is used. Both calls use request code 1111, which onActivityResult matches.
            startActivityForResult(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")),
                1111
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivityForResult(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")),
                1111
            )
        }
    }

    private fun showFeedbackFields() {
        requireView().findViewById<EditText>(R.id.feedbackEditText).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.notNowButton).visibility = View.VISIBLE
    }

    private fun applyBlurBackground() {
        // The blur samples the activity's root view and clears each frame with the window
        // background before blurring at radius 10.
        val decorView = activity?.window?.decorView
        val rootView = decorView?.rootView as ViewGroup
        val windowBackground = decorView.background
        requireView().findViewById<BlurView>(R.id.blurView).setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(10f)
    }
}
