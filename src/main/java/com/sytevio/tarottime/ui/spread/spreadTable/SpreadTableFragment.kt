/*
 * Shows a tarot spread table where the user drags cards from a carousel of the deck onto a spread
 * layout, then opens the reading's meaning. The view model supplies the deck cards and the
 * selected cards as observed lists. A drop on the spread asks SpreadTableView for a place; a
 * successful drop removes the card from the carousel and records it in the view model. When every
 * position of the spread is filled, the placed cards flip in a staggered sequence, the meaning
 * animation fades in, and the carousel and background fade out. Tapping the meaning animation
 * opens the meaning screen directly or first shows a subscription dialog, whose onSubscribed
 * callback opens the same screen.
 */
package com.sytevio.tarottime.ui.spread.spreadTable

import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import animation.awaitAnimator
import shared.navigation.navigateTo
import animation.startAllSuspend
import app.subscription.SubscriptionDialog
import com.airbnb.lottie.LottieAnimationView
import com.gtomato.android.ui.widget.CarouselView
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.analytics.enums.Event
import com.sytevio.tarottime.core.models.Card
import com.sytevio.tarottime.sound.models.Sound
import com.sytevio.tarottime.ui.shared.models.ScreenType
import com.sytevio.tarottime.ui.spread.shared.models.CardMeaning
import com.sytevio.tarottime.ui.spread.spreadTable.views.SpreadTableView
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import services.AnalyticsTracker
import services.SoundPlayer
import spreaddetail.SpreadDetailViewModel

class SpreadTableFragment : Fragment(), SubscriptionDialog.SubscriptionListener {

    // Arguments, navigation, sound and view model
    private val args by navArgs<SpreadTableFragmentArgs>()
    private val navController by lazy { findNavController() }
    /**
     * Resolved once when the fragment is constructed, with the fragment and a list holding only
     * Sound.FINAL as parameters, which is the only sound played here.
     */
    private val soundPlayer: SoundPlayer = get { parametersOf(this, listOf(Sound.FINAL)) }
    /**
     * Created lazily on first access, with the spread taken from the navigation arguments.
     */
    private val viewModel by viewModel<SpreadDetailViewModel> { parametersOf(args.getSpread()) }

    // Adapters
    private val cardsAdapter = CardsAdapter()

    // Analytics
    private val analytics: AnalyticsTracker by inject()

    // Observers
    private val cardsObserver = Observer<List<Card>> { cards -> onCardsChanged(cards) }
    private val selectedCardsObserver =
        Observer<List<CardMeaning>> { cards -> onSelectedCardsChanged(cards) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.destination_spread, container, false)

        // Set up the cards adapter and carousel
        val carousel: CarouselView = root.findViewById(R.id.carousel_cards)
        carousel.transformer = CarouselTransformer().apply {
            setOffset(-0.25f)
            setSpacing(8.0f)
        }
        carousel.adapter = cardsAdapter

        // Set up the spread view
        val spreadView: SpreadTableView = root.findViewById(R.id.layout_spread)
        spreadView.setPlaceholderLayout(R.layout.fragment_card_placeholder)
        // The spread layout gets its spread before the observers attach in onViewCreated, so it
        // exists when selected cards arrive.
        spreadView.setSpread(viewModel.getSpread())

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Binding to viewLifecycleOwner stops delivery after onDestroyView, so the handlers'
            // requireView calls run only while a view exists.
            getDeckCards().observe(viewLifecycleOwner, cardsObserver)
            getSelectedCards().observe(viewLifecycleOwner, selectedCardsObserver)
        }

        // The spread layout places dropped cards; the carousel only shows a card again when it is
        // dropped back onto it.
        view.findViewById<SpreadTableView>(R.id.layout_spread)
            .setOnDragListener { v, event -> onCardDrop(v, event) }
        view.findViewById<CarouselView>(R.id.carousel_cards)
            .setOnDragListener { v, event -> onCarouselDrag(v, event) }
        view.findViewById<LottieAnimationView>(R.id.meaning_animation).setOnClickListener {
            onMeaningClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onCardsChanged(cards: List<Card>) {
        cardsAdapter.setCards(cards)

        val carousel = requireView().findViewById<CarouselView>(R.id.carousel_cards)
        // Position the carousel a little before the middle of the deck
        val position = cards.size / 2 - 3

        // For a 22-card deck this gives 22 / 2 - 3 = 8; with 0 to 5 cards the value is negative.
        carousel.scrollToPosition(position)
    }

    private fun onSelectedCardsChanged(cards: List<CardMeaning>) {

        // When all the cards are placed
        if (cards.size == viewModel.getSpread().cards.size) {

            // Disable the cards adapter
            cardsAdapter.setInteractive(false)

            // Play sound
            soundPlayer.play(Sound.FINAL)

            // Each flip runs in its own child coroutine, so flips overlap; the 200 ms delay
            // staggers their starts. With 3 cards, the flips start at 0, 200 and 400 ms and each
            // takes about 600 ms. The loop waits only for the delays, so the fades below can begin
            // while the last flips are still running.
            lifecycleScope.launch {
                // Flip all the cards one by one
                requireView().findViewById<SpreadTableView>(R.id.layout_spread).cardsViews
                    .forEach {
                        launch { flip(it) }
                        delay(200)
                    }

                val meaning = requireView()
                    .findViewById<LottieAnimationView>(R.id.meaning_animation)

                // Alpha is set to 0 before the view becomes visible, so it fades in instead of
                // appearing fully opaque for a frame.
                meaning.alpha = 0f
                meaning.visibility = VISIBLE

                val carousel = requireView().findViewById<CarouselView>(R.id.carousel_cards)
                val image = requireView().findViewById<ImageView>(R.id.background_image)

                val list = listOf(
                    meaning.animate().setDuration(500).alpha(1f),
                    carousel.animate().setDuration(500).alpha(0f),
                    image.animate().setDuration(500).alpha(0f),
                )

                // Suspends until all three animations finish; only then are the carousel and
                // background hidden, and INVISIBLE keeps their layout space.
                list.startAllSuspend()

                carousel.visibility = INVISIBLE
                image.visibility = INVISIBLE
            }
        }
    }

    /**
     * Does nothing unless the view's tag is a Card. It toggles isFront on that Card object itself.
     * The outgoing face turns to 90 degrees in 300 ms, the incoming face starts at -90, the
     * visibilities swap, and the incoming face turns to 0 in another 300 ms.
     */
    private suspend fun flip(view: View) {

        if (view.tag !is Card) {
            return
        }

        val card = (view.tag as Card)
        val front = view.findViewById<ViewGroup>(R.id.card_front)
        val back = view.findViewById<ViewGroup>(R.id.card_back)

        card.isFront = !card.isFront

        if (!card.isFront) {
            front.animate().setDuration(300).rotationY(90f).awaitAnimator()
            back.rotationY = -90f
            front.visibility = GONE
            back.visibility = VISIBLE
            back.animate().setDuration(300).rotationY(0f).awaitAnimator()
        } else {
            back.animate().setDuration(300).rotationY(90f).awaitAnimator()
            front.rotationY = -90f
            back.visibility = GONE
            front.visibility = VISIBLE
            front.animate().setDuration(300).rotationY(0f).awaitAnimator()
        }
    }

    private fun onCardDrop(view: View, event: DragEvent): Boolean {

        when (event.action) {
            DragEvent.ACTION_DROP -> {

                // localState carries the dragged carousel view. A drop with no view or no Card tag
                // is still reported as handled, and nothing changes.
                val draggableView = event.localState as? View ?: return@onCardDrop true

                val card = draggableView.tag as? Card ?: return@onCardDrop true

                lifecycleScope.launch {
                    // Carousel interaction is switched off while placement runs, so another drag
                    // cannot begin during it.
                    cardsAdapter.setInteractive(false)

                    val spreadView = requireView().findViewById<SpreadTableView>(R.id.layout_spread)

                    // The drop point is in spread-view coordinates, and the dragged view's size is
                    // passed with it; a null result means the card got no place.
                    val place = spreadView.addCard(
                        card,
                        draggableView.width,
                        draggableView.height,
                        event.x,
                        event.y
                    )

                    // Only a card that received a place leaves the carousel and is recorded in the
                    // view model; any other is shown in the carousel again.
                    if (place != null) {
                        cardsAdapter.removeCard(card = card)
                        viewModel.placeCard(card = card, cardPlace = place)
                    } else draggableView.visibility = VISIBLE

                    // Interaction is restored after either outcome.
                    cardsAdapter.setInteractive(true)
                }
            }
        }

        return true
    }

    private fun onCarouselDrag(view: View, event: DragEvent): Boolean {

        // Handles each of the expected events
        when (event.action) {
            // A drop back on the carousel only makes the dragged view visible again. Other actions
            // are ignored, but returning true keeps the carousel receiving drag events.
            DragEvent.ACTION_DROP -> {
                val draggableView = event.localState as? View
                draggableView?.visibility = VISIBLE
            }
        }

        // Return true. DragEvent.getResult() will return true.
        return true
    }

    private fun onMeaningClick(view: View) {

        analytics.logEvent(Event.Spread.MEANING, args.getSpread().name)

        // A spread with id 2 opens its meaning without a subscription check.
        if (viewModel.hasSubscription() || viewModel.getSpread().id == 2) {
            openMeaning()
        } else {
            showSubscriptionDialog()
        }
    }

    private fun openMeaning() {
        // Throws if the selected-cards data has no value yet.
        val cards = viewModel.getSelectedCards().value ?: throw Exception("Cards is null")
        navController.navigateTo(
            SpreadTableFragmentDirections.actionTarotSpreadMeaning(viewModel.getSpread(), cards.toTypedArray())
        )
    }

    private fun showSubscriptionDialog() {
        // Shown through childFragmentManager. This fragment implements the listener, where
        // onSubscribed opens the meaning and a dismissal does nothing.
        SubscriptionDialog
            .newInstance(SubscriptionLayoutType.FLYING_CARDS, ScreenType.SPREAD)
            .show(childFragmentManager, "SubscriptionDialog")
    }

    override fun onDialogDismissed() {

    }

    override fun onSubscribed() {
        openMeaning()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not again when only the view is recreated.
        analytics.logEvent(Event.Spread.NAME, args.getSpread().name)
    }
}
