/*
 * Shows a full-screen subscription offer as a DialogFragment. Its layout, artwork, texts and
 * button styling are chosen from a layout type passed in the arguments, and its copy comes from
 * remote config. The view model exposes product details, subscription state and billing connection
 * state as LiveData. Observers turn these into a price label, an enabled and pulsing subscribe
 * button, and automatic dismissal once a subscription is reported. Close controls fade in after a
 * remote-config delay, closing a non-question layout can chain into a second instance in the
 * question layout, and the host hears about dismissal and subscription through
 * SubscriptionListener.
 */
package app.subscription

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.analytics.enums.Event
import com.sytevio.tarottime.billing.enums.ConnectionState
import com.sytevio.tarottime.core.models.SkuDetails
import com.sytevio.tarottime.core.models.Subscription
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionBoolean
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionLong
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionString
import com.sytevio.tarottime.ui.shared.models.ScreenType
import com.sytevio.tarottime.ui.shared.models.ScreenType.ONBOARDING
import com.sytevio.tarottime.ui.shared.models.ScreenType.PREDICTION
import com.sytevio.tarottime.ui.shared.models.ScreenType.SPREAD
import com.sytevio.tarottime.ui.shared.models.ScreenType.SUBSCRIPTION_QUESTION
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType.CRYSTAL_BALL
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType.FLYING_CARDS
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType.QUESTION
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType.THREE_CARDS
import animation.awaitAnimator
import animation.launchParticles
import services.AnalyticsTracker
import services.RemoteConfig
import shared.coroutines.fromHtml
import shared.coroutines.getColorCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Build it through newInstance, because args throws on first access when either argument is
 * missing.
 */
class SubscriptionDialog : DialogFragment() {

    companion object Factory {
        /**
         * Stores both enums as parcelables under "layoutType" and "fromScreen". These keys must
         * match the ones args reads back.
         */
        fun newInstance(layoutType: SubscriptionLayoutType, fromScreen: ScreenType): SubscriptionDialog {
            val fragment = SubscriptionDialog()

            val bundle = Bundle()
            bundle.putParcelable("layoutType", layoutType)
            bundle.putParcelable("fromScreen", fromScreen)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Holds the two values read from the arguments bundle.
     */
    class Args(val layoutType: SubscriptionLayoutType, val screenType: ScreenType)

    /**
     * Lazy, so the bundle is read on first use, in onCreateView at the latest. A missing key
     * throws instead of falling back to a default.
     */
    private val args: Args by lazy {
        Args(
                arguments?.getParcelable<SubscriptionLayoutType>("layoutType") ?: throw Exception("layoutType must not be null"),
                arguments?.getParcelable<ScreenType>("fromScreen") ?: throw Exception("fromScreen must not be null")
        )
    }

    /**
     * The originating screen is handed to the view model as a parameter, so the first use of
     * viewModel also forces args.
     */
    private val viewModel: SubscriptionViewModel by viewModel { parametersOf(args.screenType) }
    private val remoteConfig: RemoteConfig by inject()
    private val analytics: AnalyticsTracker by inject()
    /**
     * Set in onAttach. It stays null when neither the activity nor the parent fragment implements
     * the interface, and the callbacks are then skipped.
     */
    private var listener: SubscriptionListener? = null
    /**
     * Keeps the running button pulse so that a later CONNECTED state can cancel it before starting
     * a new one.
     */
    private var pulse: Job? = null

    /**
     * Each getter looks the view up again on every access. It yields null before onCreateView,
     * after the view is destroyed, or when the chosen layout lacks that id, so every caller uses
     * safe calls and a layout may omit any of these views.
     */
    private val subscribeButton: Button? get() = view?.findViewById(R.id.button_subscribe)
    private val gifImage: ImageView? get() = view?.findViewById(R.id.image_gif)
    private val starsLayout: FrameLayout? get() = view?.findViewById(R.id.layout_stars)
    private val arcanaDescriptionView: TextView? get() = view?.findViewById(R.id.text_description_arcana)
    private val calendarDescriptionView: TextView? get() = view?.findViewById(R.id.text_description_calendar)
    private val tarotDescriptionView: TextView? get() = view?.findViewById(R.id.text_description_tarot)
    private val yogaDescriptionView: TextView? get() = view?.findViewById(R.id.text_description_yoga)
    private val priceView: TextView? get() = view?.findViewById(R.id.text_price)
    private val subtitleView: TextView? get() = view?.findViewById(R.id.text_subtitle)
    private val titleView: TextView? get() = view?.findViewById(R.id.text_title)
    private val closeBottomButton: TextView? get() = view?.findViewById(R.id.button_close_bottom)
    private val closeCrossButton: ImageButton? get() = view?.findViewById(R.id.button_close_cross)

    /**
     * Held as fields so the same instances are registered in onViewCreated against
     * viewLifecycleOwner.
     */
    private val subscriptionObserver = Observer<Subscription?> { handleSubscriptionChanged(it) }

    private val skuDetailsObserver = Observer<SkuDetails?> { updatePrice(it) }

    private val connectionStateObserver = Observer<ConnectionState?> { handleConnectionState(it) }

    /**
     * Click adapter for the subscribe button; the clicked view is not used.
     */
    private fun onSubscribeClicked(view: View) {
        onSubscribeButtonPressed()
    }

    /**
     * Runs in the fragment's lifecycleScope and returns without effect when the layout has no
     * stars container.
     */
    private fun startStarAnimation() {
        lifecycleScope.launch {
            val starsLayout = starsLayout ?: return@launch

            val drawables = mapOf(
                resources.getDrawable(R.drawable.star_rectangle, null) to 0.75f,
                resources.getDrawable(R.drawable.star_round, null) to 0.25f
            )
            // Passes 15 and the two star drawables, mapped to 0.75 and 0.25, to launchParticles.
            starsLayout.launchParticles(15, drawables)
        }
    }

    /**
     * Logs the screen-specific SUBSCRIPTION_OPENED event for the four listed screens and nothing
     * for any other screen, then starts the purchase.
     */
    private fun onSubscribeButtonPressed() {
        when (args.screenType) {
            PREDICTION -> analytics.logEvent(Event.Predictions.SUBSCRIPTION_OPENED)
            ONBOARDING -> analytics.logEvent(Event.OnBoarding.SUBSCRIPTION_OPENED)
            SPREAD -> analytics.logEvent(Event.Spread.SUBSCRIPTION_OPENED)
            SUBSCRIPTION_QUESTION -> analytics.logEvent(Event.SubscriptionQuestion.SUBSCRIPTION_OPENED)
            else -> {}
        }

        // A purchase starts only once product details have arrived. Before that, a press logs the
        // event and does nothing else.
        viewModel.skuDetails.value?.let { skuDetails ->
            viewModel.launchPurchase(requireActivity(), skuDetails)
        }
    }

    /**
     * A null subscription, or one that is not subscribed, leaves the dialog open.
     */
    private fun handleSubscriptionChanged(subscription: Subscription?) {
        if (subscription != null && subscription.isSubscribed) {
            // Dismisses the dialog, logging the close event for the originating screen, before
            // telling the listener about the subscription.
            dismissWithAnalytics()
            listener?.onSubscribed()
        }
    }

    private fun updatePrice(skuDetails: SkuDetails?) {
        // The price is shown only when details are present, IS_SHOW_PRICE is true and the price
        // itself is non-null. Otherwise the texts set in onViewCreated stay as they are.
        if (skuDetails != null && remoteConfig.getBoolean(SubscriptionBoolean.IS_SHOW_PRICE)) {
            skuDetails.price?.let { price ->
                when (args.layoutType) {
                    // The question layout has no separate price label, so the price goes into the
                    // button as a smaller second line rendered from HTML. For example, a price
                    // template "then %s" with price "4.99" shows the question button text above a
                    // small "then 4.99".
                    SubscriptionLayoutType.QUESTION -> {
                        val buttonQuestionText = remoteConfig.getString(SubscriptionString.SUBSCRIBE_BUTTON_QUESTION)
                        val buttonPriceText = String.format(remoteConfig.getString(SubscriptionString.SUBSCRIBE_BUTTON_PRICE), price)
                        subscribeButton?.text = fromHtml("$buttonQuestionText<br/><small>$buttonPriceText</small>")
                    }
                    // The other three layouts format the price into their own price label using
                    // the PRICE template.
                    SubscriptionLayoutType.FLYING_CARDS, SubscriptionLayoutType.THREE_CARDS, SubscriptionLayoutType.CRYSTAL_BALL ->
                        priceView?.text = String.format(remoteConfig.getString(SubscriptionString.PRICE), price)
                }
            }
        }
    }

    /**
     * Shows a fresh question-layout dialog through the overridden show, then closes this one,
     * which logs the close event for this dialog's own screen.
     */
    private fun openQuestionSubscription() {
        val dialog = newInstance(QUESTION, SUBSCRIPTION_QUESTION)
        dialog.show(parentFragmentManager, "SubscriptionDialog")

        dismissWithAnalytics()
    }

    private fun dismissWithAnalytics() {
        when (args.screenType) {
            PREDICTION -> analytics.logEvent(Event.Predictions.SUBSCRIPTION_CLOSED)
            ONBOARDING -> analytics.logEvent(Event.OnBoarding.SUBSCRIPTION_CLOSED)
            SPREAD -> analytics.logEvent(Event.Spread.SUBSCRIPTION_CLOSED)
            SUBSCRIPTION_QUESTION -> analytics.logEvent(Event.SubscriptionQuestion.SUBSCRIPTION_CLOSED)
            else -> {}
        }

        dismiss()
    }

    /**
     * Any state other than CONNECTED, null included, disables the button. CONNECTED enables it and
     * restarts the pulse.
     */
    private fun handleConnectionState(connectionState: ConnectionState?) {
        if (connectionState === ConnectionState.CONNECTED) {
            subscribeButton?.let {
                it.isEnabled = true

                // Pulse the subscribe button every two seconds while the view lives; a new
                // connection replaces the running pulse.
                pulse?.cancel()
                // Tied to viewLifecycleOwner rather than the fragment, so the loop does not
                // outlive the view it animates.
                pulse = viewLifecycleOwner.lifecycleScope.launch {
                    while (true) {
                        // One cycle is 500 ms growing, 500 ms shrinking and a 2000 ms pause, so a
                        // pulse starts every 3000 ms. The loop ends when it is replaced or the view
                        // is destroyed.
                        val growAnimation = it.animate().setDuration(500).scaleY(1.1f).scaleX(1.1f).setInterpolator(LinearInterpolator())
                        growAnimation.awaitAnimator()
                        val shrinkAnimation = it.animate().setDuration(500).scaleY(1.0f).scaleX(1.0f).setInterpolator(BounceInterpolator())
                        shrinkAnimation.awaitAnimator()
                        delay(2000)
                    }
                }
            }
        } else {
            // Disabling does not cancel a running pulse; only the next CONNECTED state replaces
            // it.
            subscribeButton?.isEnabled = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each of the four layout types has its own layout resource. The when has no else branch,
        // so a new type needs a case here and in the button background choice.
        val resourcesId = when (args.layoutType) {
            QUESTION -> R.layout.destination_subscription_question
            FLYING_CARDS -> R.layout.destination_subscription_flying_cards
            THREE_CARDS -> R.layout.destination_subscription_three_cards
            CRYSTAL_BALL -> R.layout.destination_subscription_crystal_ball
        }
        val view = inflater.inflate(resourcesId, container, false)

        return view
    }

    /**
     * Applied on every resume. Because the dialog is not cancelable, back presses and outside taps
     * do not close it, leaving the close buttons and a completed subscription as the ways out.
     */
    override fun onResume() {
        super.onResume()

        dialog?.apply {
            setCancelable(false)
        }

        // Stretches the window to full screen once it exists, alongside the full_screen_dialog
        // style set in onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // QUESTION has no artwork, so the image is hidden. The other types load their GIF through
        // Glide, which caches the source data on disk.
        gifImage?.let {
            val drawableId = when (args.layoutType) {
                FLYING_CARDS -> R.drawable.subscription_flying_cards
                THREE_CARDS -> R.drawable.subscription_three_cards
                CRYSTAL_BALL -> R.drawable.subscription_crystal_ball
                else -> null
            }
            it.isVisible = drawableId != null

            if (drawableId != null) {
                Glide.with(this)
                        .asGif()
                        .load(drawableId)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(it)
            }
        }

        // The question layout gets its own title and subtitle. Every other layout gets the default
        // title and an empty subtitle.
        titleView?.text = when (args.layoutType) {
            QUESTION -> remoteConfig.getString(SubscriptionString.TITLE_QUESTION)
            else -> remoteConfig.getString(SubscriptionString.TITLE_DEFAULT)
        }
        subtitleView?.text = when (args.layoutType) {
            QUESTION -> remoteConfig.getString(SubscriptionString.SUBTITLE_QUESTION)
            else -> ""
        }

        // The four description views take DESCRIPTION_1 to DESCRIPTION_4 in this fixed order. A
        // layout without one of these views simply skips that text.
        calendarDescriptionView?.text = remoteConfig.getString(SubscriptionString.DESCRIPTION_1)
        tarotDescriptionView?.text = remoteConfig.getString(SubscriptionString.DESCRIPTION_2)
        yogaDescriptionView?.text = remoteConfig.getString(SubscriptionString.DESCRIPTION_3)
        arcanaDescriptionView?.text = remoteConfig.getString(SubscriptionString.DESCRIPTION_4)

        subscribeButton?.let {
            // Crystal ball gets the white background, which is why its text colour below is black.
            // Every other type uses white text on a coloured background.
            val backgroundId = when (args.layoutType) {
                QUESTION -> R.drawable.subscription_button_background_blue
                FLYING_CARDS -> R.drawable.subscription_button_background_green
                THREE_CARDS -> R.drawable.subscription_button_background_orange
                CRYSTAL_BALL -> R.drawable.subscription_button_background_white
            }
            val textColorId = when (args.layoutType) {
                CRYSTAL_BALL -> R.color.black
                else -> R.color.white
            }
            it.setTextColor(it.resources.getColorCompat(textColorId))
            it.background = it.resources.getDrawable(backgroundId, null)
            // Initial button text; for the question layout, updatePrice may later replace it with
            // a text that includes the price.
            it.text = when (args.layoutType) {
                QUESTION -> remoteConfig.getString(SubscriptionString.SUBSCRIBE_BUTTON_QUESTION)
                else -> remoteConfig.getString(SubscriptionString.SUBSCRIBE_BUTTON_DEFAULT)
            }
            it.setOnClickListener {
                onSubscribeClicked(it)
            }
        }

        // Starts invisible and receives its click listener only after fading in, so taps during
        // the delay do nothing.
        closeCrossButton?.let {
            it.alpha = 0f
            lifecycleScope.launch {
                // The remote value is multiplied by 1000 for delay's milliseconds; a value of 3
                // waits 3000 ms, then fades in over 300 ms.
                val delay = remoteConfig.getLong(SubscriptionLong.CLOSE_APPEAR_DELAY) * 1000

                delay(delay)
                it.animate().setDuration(300).alpha(1f).awaitAnimator()
                it.setOnClickListener {
                    // From a non-question layout, closing opens the question offer if the view
                    // model reports it available. From the question layout, closing only
                    // dismisses, so at most one follow-up offer is chained.
                    if (args.layoutType != QUESTION && viewModel.isQuestionAvailable()) {
                        openQuestionSubscription()
                    } else {
                        dismissWithAnalytics()
                    }
                }
            }
        }

        // Same appearance delay, fade and closing rule as the cross button.
        closeBottomButton?.let {
            it.alpha = 0f
            lifecycleScope.launch {
                val delay = remoteConfig.getLong(SubscriptionLong.CLOSE_APPEAR_DELAY) * 1000

                delay(delay)
                it.animate().setDuration(300).alpha(1f).awaitAnimator()
                it.setOnClickListener { it ->
                    if (args.layoutType != QUESTION && viewModel.isQuestionAvailable()) {
                        openQuestionSubscription()
                    } else {
                        dismissWithAnalytics()
                    }
                }
            }
        }

        // Registered against the view lifecycle, so the observers are removed with the view.
        // Values already held by the LiveData are delivered once the view is started, so an
        // existing connection or subscription is handled when the dialog opens.
        viewModel.skuDetails.observe(viewLifecycleOwner, skuDetailsObserver)
        viewModel.subscription.observe(viewLifecycleOwner, subscriptionObserver)
        viewModel.connectionState.observe(viewLifecycleOwner, connectionStateObserver)

        // Waits for the first layout pass so the stars container has been measured before
        // particles start. The listener then removes itself, so stars launch once per view.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                startStarAnimation()
            }
        })
    }

    // Adds the dialog through a plain transaction instead of DialogFragment's own show logic
    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw; such an add can be lost if that state is
        // restored.
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Runs for every dismissal path, including after a subscription, so the listener receives
     * onDialogDismissed in addition to onSubscribed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        listener?.onDialogDismissed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity takes precedence over a parent fragment when both implement the
        // listener.
        listener = when {
            context is SubscriptionListener -> context
            parentFragment is SubscriptionListener -> parentFragment as SubscriptionListener
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created, which is why the full-screen theme is
        // applied here.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }

    /**
     * Implemented by the host activity or parent fragment to learn when the offer closes and when
     * a subscription is confirmed.
     */
    interface SubscriptionListener {
        fun onDialogDismissed()

        fun onSubscribed()
    }
}
