/*
 * Shows a carousel of cards and, for the selected card, its type label, description, personality
 * and reverse meaning. Only subscribers see the reverse meaning. Data goes one way: the view
 * model's card list fills the adapter. Picking a carousel item posts that card into the view
 * model's selectedCard, and its observer writes the texts. The subscriptionStatus observer and the
 * onSubscribed callback both switch the premium views. onCreateView sets up the carousel and
 * onViewCreated adds the observers, click handlers and arrow animation, so all of them are tied to
 * the current view.
 */
package com.sytevio.tarottime.ui.personality

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.subscription.SubscriptionDialog
import com.gtomato.android.ui.widget.CarouselView
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.analytics.enums.Event
import com.sytevio.tarottime.core.models.Card
import com.sytevio.tarottime.sound.models.Sound
import com.sytevio.tarottime.ui.shared.models.ScreenType
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType
import animation.startAllSuspend
import viewmodels.PersonalityViewModel
import adapters.PersonalityAdapter
import dialogs.InfoDialog
import transformers.CardTransformer
import shared.coroutines.CardTypeLabels
import services.AnalyticsTracker
import services.SoundPlayer
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PersonalityFragment : Fragment(), SubscriptionDialog.SubscriptionListener {

    private val viewModel: PersonalityViewModel by viewModel()
    /**
     * Made once for each fragment instance and kept when the view is recreated. The selection
     * listener indexes into its items, so this list gives the meaning of each carousel position.
     */
    private val adapter = PersonalityAdapter()

    /**
     * Koin's get resolves the player when the fragment object is built, unlike inject. It receives
     * the fragment and a list holding only the DRAG sound.
     */
    private val soundPlayer: SoundPlayer = get {
        parametersOf(this, listOf(Sound.DRAG))
    }

    private val analytics: AnalyticsTracker by inject()

    /**
     * Kept as fields so each new view registers these same instances.
     */
    private val cardsObserver = Observer<List<Card>> { updateCards(it) }
    private val cardObserver = Observer<Card> { bindCard(it) }
    private val subscriptionObserver = Observer<Boolean> { onSubscriptionChanged(it) }

    companion object

    /**
     * Replacing the items changes what each position means in onItemSelected.
     */
    private fun updateCards(cards: List<Card>) {
        adapter.setItems(cards)
    }

    /**
     * When the card has no type, the title text is set to null and the TextView shows nothing.
     */
    private fun bindCard(card: Card) {
        requireView().findViewById<TextView>(R.id.cardTitle).text =
            card.type?.let { CardTypeLabels.resIdOf(it) }?.let { resId -> getString(resId) }

        requireView().findViewById<TextView>(R.id.descriptionText).text = card.description
        requireView().findViewById<TextView>(R.id.personalityText).text = card.personality
        // Set whether or not the user subscribes; updateSubscriptionViews alone decides whether it
        // is visible.
        requireView().findViewById<TextView>(R.id.reverseMeaningText).text = card.reverseMeaning
    }

    private fun startArrowAnimation() {
        // Fades both arrows out and back in, 2000 ms each way, without end. The loop pauses below
        // STARTED and ends when this view is destroyed, so a recreated view runs only its own.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            while (true) {

                    // Both arrows' animators go in one list so they start together. The fade-in
                    // below starts only after this call returns.
                    listOf(
                        requireView().findViewById<ImageView>(R.id.arrowLeft).animate()
                            .setDuration(2000)
                            .alpha(0f),
                        requireView().findViewById<ImageView>(R.id.arrowRight).animate()
                            .setDuration(2000)
                            .alpha(0f)
                    )
                .startAllSuspend()


                    listOf(
                        requireView().findViewById<ImageView>(R.id.arrowLeft).animate()
                            .setDuration(2000)
                            .alpha(1f),
                        requireView().findViewById<ImageView>(R.id.arrowRight).animate()
                            .setDuration(2000)
                            .alpha(1f)
                    )
                .startAllSuspend()
            }
        }
    }

    /**
     * Subscribed: the premium label and reverse meaning show and learn-more hides. Not subscribed:
     * the reverse.
     */
    private fun updateSubscriptionViews(subscribed: Boolean) {
        requireView().findViewById<TextView>(R.id.premiumLabel).isVisible = subscribed
        requireView().findViewById<TextView>(R.id.reverseMeaningText).isVisible = subscribed
        requireView().findViewById<TextView>(R.id.learnMoreButton).isVisible = !subscribed
    }

    private fun showSubscriptionDialog() {
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        SubscriptionDialog.newInstance(SubscriptionLayoutType.FLYING_CARDS, ScreenType.PERSONALITY)
            .show(childFragmentManager, "SubscriptionDialog")
    }

    private fun onSubscriptionChanged(subscribed: Boolean) {
        updateSubscriptionViews(subscribed)
    }

    private fun onInfoClicked(view: View) {
        analytics.logEvent(Event.Personality.INFO)
        InfoDialog().show(childFragmentManager, "INFO_DIALOG_TAG")
    }

    private fun onLearnMoreClicked(view: View) {
        analytics.logEvent(Event.Personality.LEARN_MORE)
        showSubscriptionDialog()
    }

    // Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment instance, not once per recreated view.
        analytics.logEvent(Event.Personality.OPENED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(
            R.layout.destination_personality,
            container,
            false
        ).also { view ->
            view.findViewById<CarouselView>(R.id.carousel_cards).apply {


                // A selection posts the card at newPosition from this fragment's adapter.
                // postValue hands it to the main thread later, where cardObserver binds it.
                setOnItemSelectedListener(
                    object : CarouselView.OnItemSelectedListener {

                        override fun onItemSelected(
                            carousel: CarouselView,
                            oldPosition: Int,
                            newPosition: Int,
                            adapter: RecyclerView.Adapter<*>?
                        ) {
                            viewModel.selectedCard.postValue(
                                this@PersonalityFragment.adapter.getItems()[newPosition]
                            )
                        }

                        // The drag sound plays on deselection, not on selection.
                        override fun onItemDeselected(
                            carousel: CarouselView,
                            oldPosition: Int,
                            newPosition: Int,
                            adapter: RecyclerView.Adapter<*>?
                        ) {
                            soundPlayer.play(Sound.DRAG)
                        }
                    }
                )

                setTransformer(CardTransformer())
                setInfinite(true)

                setEnableFling(false)
                // The adapter is attached after the listener and transformer are set.
                setAdapter(this@PersonalityFragment.adapter)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the personality text scroll inside its own view when it is longer than the view.
        requireView().findViewById<TextView>(R.id.personalityText).movementMethod =
            ScrollingMovementMethod()

        requireView().findViewById<ImageButton>(R.id.infoButton).setOnClickListener { onInfoClicked(it) }
        requireView().findViewById<TextView>(R.id.learnMoreButton).setOnClickListener { onLearnMoreClicked(it) }

        // With viewLifecycleOwner, these observers detach when the view is destroyed. LiveData
        // sends its latest value to a new view, so cards, selection and subscription state are
        // bound again.
        viewModel.cards.observe(viewLifecycleOwner, cardsObserver)
        viewModel.selectedCard.observe(viewLifecycleOwner, cardObserver)
        viewModel.subscriptionStatus.observe(viewLifecycleOwner, subscriptionObserver)

        // Started after the views and observers are set, and tied to this view's lifecycle.
        startArrowAnimation()
    }

    // SubscriptionListener
    override fun onSubscribed() {
        // Reads the state straight from isSubscribed() instead of waiting for subscriptionStatus
        // to emit.
        updateSubscriptionViews(viewModel.isSubscribed())
    }

    /**
     * Dismissing the dialog leaves the premium views as they are.
     */
    override fun onDialogDismissed() {
    }
}
