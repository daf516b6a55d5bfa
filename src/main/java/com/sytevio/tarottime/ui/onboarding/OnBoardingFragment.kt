/*
 * Runs a scripted chat-style onboarding in which the view model's step LiveData drives the screen
 * and its messages LiveData fills the list. onStepChanged either queues a delayed guru line or
 * reveals a name or birthday input and then waits. Each submit handler posts the user's answer as
 * a message, stores the value and calls proceed, which emits the next step. At the final step a
 * logo fades in and tapping it plays a one-shot loading GIF. When the GIF ends, the user goes to
 * the main menu or, if not subscribed, first sees a subscription dialog whose dismissal leads to
 * the main menu.
 */
package com.sytevio.tarottime.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.awaitAnimator
import app.subscription.SubscriptionDialog
import com.airbnb.lottie.LottieAnimationView
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.analytics.enums.Event
import com.sytevio.tarottime.remoteConfig.enums.OnBoardingString
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionLayoutType
import com.sytevio.tarottime.ui.onboarding.models.OnBoardingMessage
import com.sytevio.tarottime.ui.onboarding.models.OnBoardingSender
import com.sytevio.tarottime.ui.onboarding.models.OnBoardingStep
import com.sytevio.tarottime.ui.shared.models.ScreenType
import com.sytevio.tarottime.ui.shared.utils.FragmentAndroidBug5497Workaround
import onboarding.OnBoardingDirections
import onboarding.OnBoardingViewModel
import adapter.OnBoardingMessageAdapter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import keyboard.KeyboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import services.AnalyticsTracker
import services.RemoteConfig

class OnBoardingFragment : Fragment(), SubscriptionDialog.SubscriptionListener {
    private val viewModel: OnBoardingViewModel by viewModel()

    /**
     * Owned by the fragment rather than the view, so the same adapter is attached again if the
     * view is recreated.
     */
    private val messageAdapter: OnBoardingMessageAdapter = OnBoardingMessageAdapter()
    /**
     * Resolved lazily on first use, when the fragment is already attached and its navigation host
     * can be found.
     */
    private val navController: NavController by lazy { findNavController() }

    private val remoteConfig: RemoteConfig by inject()
    private val analytics: AnalyticsTracker by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.destination_onboarding, container, false)

        val messageList = view.findViewById<RecyclerView>(R.id.list_messages)

        messageList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = messageAdapter
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentAndroidBug5497Workaround(this, R.id.layout_content)

        // Both observers are bound to the view lifecycle, so no callback that calls requireView()
        // reaches a destroyed view.
        viewModel.step.observe(viewLifecycleOwner, stepObserver)
        viewModel.messages.observe(viewLifecycleOwner, messagesObserver)

        view.findViewById<ImageButton>(R.id.name_submit_button).setOnClickListener(::onNameSubmitted)
        view.findViewById<ImageButton>(R.id.birthday_submit_button).setOnClickListener(::onBirthdaySubmitted)
        view.findViewById<LottieAnimationView>(R.id.logo_animation).setOnClickListener(::onResultsClicked)
    }

    override fun onDialogDismissed() {
        // A paywall that hands over to its "are you sure" offer is followed by that offer first.
        childFragmentManager.executePendingTransactions()
        // Executing pending transactions first makes a dialog that was only just shown appear in
        // the fragments list, so the check can see it.
        if (childFragmentManager.fragments.any { it is SubscriptionDialog && it.dialog?.isShowing == true }) return
        navController.navigate(OnBoardingDirections.actionMainMenu())
    }

    override fun onSubscribed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are swallowed while onboarding is shown
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }
    }

    /**
     * Runs in lifecycleScope, so the 2000 ms wait and the follow-up are cancelled if the fragment
     * is destroyed. proceed() is called only after the message is added, which keeps each guru
     * line ahead of the next step's input.
     */
    private fun addGuruMessage(text: String) {
        lifecycleScope.launch {
            delay(2000)
            viewModel.addMessage(OnBoardingMessage(OnBoardingSender.GURU, text))
            viewModel.proceed()
        }
    }

    private fun onBirthdaySubmitted(view: View) {
        analytics.logEvent(Event.OnBoarding.BIRTHDAY_ENTERED)
        val birthdayPicker = requireView().findViewById<DatePicker>(R.id.birthday_picker)
        // DatePicker months are zero-based, so a picker month of 0 becomes January, which is 1 in
        // LocalDate.
        val date = LocalDate.of(birthdayPicker.year, birthdayPicker.month + 1, birthdayPicker.dayOfMonth)

        requireView().findViewById<FrameLayout>(R.id.birthday_container).visibility = View.GONE
        // ISO_LOCAL_DATE shows the answer as year-month-day, for example 2000-03-15.
        val message = OnBoardingMessage(OnBoardingSender.USER, date.format(DateTimeFormatter.ISO_LOCAL_DATE))
        viewModel.addMessage(message)
        // The birthday is stored before proceed() so the step that follows already has it.
        viewModel.setBirthday(date)

        viewModel.proceed()
    }

    private fun onNameSubmitted(view: View) {
        analytics.logEvent(Event.OnBoarding.NAME_ENTERED)
        KeyboardUtils.hideKeyboard(this@OnBoardingFragment)
        // Trimming turns input such as "  x  " into "x" before it is shown and stored.
        val name = requireView().findViewById<EditText>(R.id.text_input).text.toString().trim()

        requireView().findViewById<LinearLayout>(R.id.name_input_container).visibility = View.GONE

        val message = OnBoardingMessage(OnBoardingSender.USER, name)
        viewModel.addMessage(message)
        // setName must come before proceed(), because the GURU_4_ASK_BIRTHDAY text formats
        // viewModel.userName into its pattern.
        viewModel.setName(name)

        viewModel.proceed()
    }

    private fun onMessagesChanged(messages: List<OnBoardingMessage>) {
        messageAdapter.submitList(messages)
    }

    /**
     * A null step or any step not listed reaches the else branch and does nothing.
     */
    private fun onStepChanged(step: OnBoardingStep?) {
        val text = when(step) {
            // String.format without arguments still processes format specifiers, so the remote
            // pattern must contain none that need an argument.
            OnBoardingStep.GURU_1 -> String.format(remoteConfig.getOnBoardingString(OnBoardingString.GURU_1))
            OnBoardingStep.GURU_2 -> String.format(remoteConfig.getOnBoardingString(OnBoardingString.GURU_2))
            OnBoardingStep.GURU_3_ASK_NAME -> String.format(remoteConfig.getOnBoardingString(OnBoardingString.GURU_3_ASK_NAME))
            OnBoardingStep.USER_NAME -> {
                val container = requireView().findViewById<LinearLayout>(R.id.name_input_container)
                container.visibility = View.VISIBLE

                val input = requireView().findViewById<EditText>(R.id.text_input)

                KeyboardUtils.showKeyboard(this@OnBoardingFragment, input)
                // Returning skips addGuruMessage, so no step advance happens until onNameSubmitted
                // calls proceed().
                return
            }
            OnBoardingStep.GURU_4_ASK_BIRTHDAY -> String.format(remoteConfig.getOnBoardingString(OnBoardingString.GURU_4_ASK_BIRTHDAY), viewModel.userName)
            OnBoardingStep.USER_BIRTHDAY -> {
                requireView().findViewById<FrameLayout>(R.id.birthday_container).visibility = View.VISIBLE

                val today = LocalDate.now()
                // The picker opens on the current day and month in the year 2000. LocalDate months
                // run 1 to 12, so a date of 15 March gives init(2000, 2, 15).
                requireView().findViewById<DatePicker>(R.id.birthday_picker).init(
                    2000, today.month.value - 1, today.dayOfMonth
                ) { _, _, _, _ -> }
                return
            }
            OnBoardingStep.GURU_5 -> String.format(remoteConfig.getOnBoardingString(OnBoardingString.GURU_5))
            OnBoardingStep.USER_END_ACTION -> {
                // The fade runs in its own coroutine, so finish() below is called at once and does
                // not wait for the 500 ms animation.
                lifecycleScope.launch {
                    val logoAnimation = requireView().findViewById<LottieAnimationView>(R.id.logo_animation)
                    logoAnimation.alpha = 0f
                    logoAnimation.visibility = View.VISIBLE
                    logoAnimation.animate()
                        .setDuration(500)
                        .alpha(1f)
                        .awaitAnimator()
                }
                viewModel.finish()
                return
            }
            else -> return
        }
        addGuruMessage(text)

    }

    /**
     * Called by the GIF's animation listener once its single loop completes. The count argument is
     * not used.
     */
    private fun onLoadingFinished(count: Int) {
        if (!viewModel.isSubscribed()) {
            // The dialog is shown on the child fragment manager, where onDialogDismissed looks for
            // further open subscription dialogs.
            SubscriptionDialog.newInstance(remoteConfig.getSubscriptionLayout(SubscriptionLayoutType.LAYOUT_TYPE), ScreenType.ONBOARDING)
                .show(childFragmentManager, "SubscriptionDialog")
        } else {
            navController.navigate(OnBoardingDirections.actionMainMenu())
        }
    }

    private fun onResultsClicked(view: View) {
        analytics.logEvent(Event.OnBoarding.RESULTS)
        val gif = GifDrawable(resources, R.drawable.loading_cards).apply {
            // A loop count of 1 makes the GIF play once, so the end of the loading animation
            // triggers onLoadingFinished.
            loopCount = 1
            addAnimationListener(::onLoadingFinished)
        }
        // The loading row and the logo are hidden so they cannot be tapped again while the GIF
        // plays.
        requireView().findViewById<LinearLayout>(R.id.loading_layout).visibility = View.GONE
        requireView().findViewById<LottieAnimationView>(R.id.logo_animation).visibility = View.GONE

        requireView().findViewById<GifImageView>(R.id.guru_gif)?.setImageDrawable(gif)
    }

    /**
     * These are initialized when the fragment is constructed, before onViewCreated registers them.
     * Each keeps one observer instance per fragment.
     */
    private val messagesObserver = Observer(::onMessagesChanged)
    private val stepObserver = Observer(::onStepChanged)
}
