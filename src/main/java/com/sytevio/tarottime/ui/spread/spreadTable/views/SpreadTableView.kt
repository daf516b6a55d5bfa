/*
 * A FrameLayout that lays out a tarot spread on a grid and fills its card places one at a time, in
 * order. setSpread stores the spread, then on a posted pass sizes the grid cells to fit and fades
 * in a placeholder for the place whose order is 0. Each addCard call flies a new card view from a
 * start point onto the current placeholder's position, size and orientation, fades that
 * placeholder out, then shows the placeholder for the next order. The cell sizes, offsets and
 * paddings are computed once and reused by every placeholder, and setPlaceholderLayout must be
 * called before the first placeholder is inflated.
 */
package com.sytevio.tarottime.ui.spread.spreadTable.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import animation.awaitAnimator
import animation.startAllSuspend
import com.bumptech.glide.Glide
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.models.Card
import com.sytevio.tarottime.core.models.CardPlace
import com.sytevio.tarottime.core.models.TarotSpread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import images.CardImages
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SpreadTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var cellScaleX = 0
    private var cellScaleY = 0
    private var offsetX = 0
    private var offsetY = 0
    private var paddingX = 0
    private var paddingY = 0
    private var spread: TarotSpread? = null
    private var placeholderView: View? = null
    private var placeholderLayoutRes = 0
    private var measured = false
    /**
     * Starts at -1 so that the first increment in setNextPlaceholder looks up order 0.
     */
    private var currentOrder: Int = -1


    var cardsViews: MutableList<View> = mutableListOf()

    companion object

    /**
     * The card is kept in the tag, and isFront decides whether the front or the back is visible;
     * the image loads asynchronously with a 500 ms cross-fade.
     */
    private fun createCardView(width: Int, height: Int, card: Card): View {
        val cardContent = inflate(context, R.layout.fragment_card_spread, null)
        cardContent.layoutParams = ViewGroup.LayoutParams(width, height)
        cardContent.tag = card
        cardContent.findViewById<TextView>(R.id.text_card).text = card.name
        Glide.with(this)
            .load(CardImages.imageOf(card))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(cardContent.findViewById<ImageView>(R.id.image_card))
        cardContent.findViewById<View>(R.id.card_front).visibility =
            if (card.isFront) VISIBLE else GONE
        cardContent.findViewById<View>(R.id.card_back).visibility =
            if (card.isFront) GONE else VISIBLE
        return cardContent
    }

    private fun createPlaceholderView(place: CardPlace): View {
        val view = inflate(context, placeholderLayoutRes, null)
        // The size is the place's cell count times the cell size, less 10% padding on each side;
        // with cellScaleX 115, paddingX 11 and place.width 1, the width is 93.
        val viewWidth = (place.width * cellScaleX) - 2 * paddingX
        val viewHeight = (place.height * cellScaleY) - 2 * paddingY
        view.rotation = if (place.isVertical) 0f else -90f
        view.layoutParams = ViewGroup.LayoutParams(viewWidth, viewHeight)
        // Position marks the centre of the place in cell units, so half the size is subtracted to
        // get the edge; with x 2, cellScaleX 115, width 93 and offsetX 42, the result is 230 - 46
        // + 42 = 226.
        view.translationX =
            (place.position.x * cellScaleX).toFloat() - (viewWidth / 2) + offsetX
        view.translationY =
            (place.position.y * cellScaleY).toFloat() - (viewHeight / 2) + offsetY
        return view
    }

    private suspend fun setNextPlaceholder() {
        placeholderView?.let { removeView(it) }
        val spread = this.spread ?: return

        // When no place has the next order, placeholderView becomes null, and every later addCard
        // call returns null.
        currentOrder++
        val cardPlace = spread.cards.find { it.order == currentOrder }
        if (cardPlace != null) {
            val placeholder = createPlaceholderView(cardPlace)
            placeholder.alpha = 0f
            placeholder.tag = cardPlace
            addView(placeholder)
            placeholderView = placeholder
            placeholder.animate()
                .setDuration(500)
                .alpha(1f)
                .awaitAnimator()
        } else {
            placeholderView = null
        }
    }

    /**
     * Returns the place the card landed on, or null when no placeholder is showing.
     */
    suspend fun addCard(card: Card, width: Int, height: Int, startX: Float, startY: Float): CardPlace? = coroutineScope {
        val cardView = createCardView(width, height, card)
        val placeholder = placeholderView ?: return@coroutineScope null
        val cardPlace = placeholder.tag as CardPlace
        addView(cardView)
        cardView.pivotX = width / 2f
        cardView.pivotY = height / 2f
        // The start point is taken as the card's centre.
        cardView.translationX = startX - (width / 2)
        cardView.translationY = startY - (height / 2)
        cardView.rotation = if (cardPlace.isReversed) -180f else 0f
        cardView.setOnTouchListener(null)
        // Scaling happens about the centre, so the translation aligns centres: a 200 px card onto
        // a 48 px placeholder at 110 gets 110 - 76 = 34, which puts its centre at 134, the same as
        // the placeholder's.
        val cardAnimator = cardView.animate()
            .setDuration(500)
            .scaleX(placeholder.width / width.toFloat())
            .scaleY(placeholder.height / height.toFloat())
            .translationX(placeholder.translationX - (width - placeholder.width) / 2)
            .translationY(placeholder.translationY - (height - placeholder.height) / 2)
        if (!cardPlace.isVertical) {
            // The rotation is relative, so a reversed card on a horizontal place ends at -270.
            cardAnimator.rotation(cardView.rotation - 90f)
        }
        val placeholderAnimator = placeholder.animate()
            .setDuration(300)
            .alpha(0f)
        // The call suspends until both animations finish, and only then is the next placeholder
        // shown.
        listOf(
            cardAnimator,
            placeholderAnimator
        ).startAllSuspend()
        cardsViews.add(cardView)
        setNextPlaceholder()
        return@coroutineScope cardPlace
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Once measured is set, this does nothing more.
        this.spread?.let(this::setSpreadMeasurements)
    }

    private fun setSpreadMeasurements(spread: TarotSpread) {
        if (!measured) {
            val ctrX = paddingLeft
            val ctrY = paddingTop
            val width = (measuredWidth - paddingRight) - ctrX
            val height = (measuredHeight - paddingBottom) - ctrY
            // a cell is 0.57894737 times as wide as it is high
            val cellMaxScaleX = width / (spread.width * 0.57894737f)
            val cellMaxScaleY = height.toFloat() / spread.height
            cellScaleX = (0.57894737f * minOf(cellMaxScaleX, cellMaxScaleY)).toInt()
            cellScaleY = (minOf(cellMaxScaleX, cellMaxScaleY)).toInt()
            offsetX = (width - (spread.width * cellScaleX)) / 2
            offsetY = (height - (spread.height * cellScaleY)) / 2
            paddingX = (cellScaleX * 0.1f).toInt()
            paddingY = (cellScaleY * 0.1f).toInt()
            measured = true
        }
    }

    fun setPlaceholderLayout(layoutRes: Int) {
        placeholderLayoutRes = layoutRes
    }

    fun setSpread(spread: TarotSpread) {
        this.spread = spread
        // Measuring is put off to a later main-thread pass, so that the view has had its chance to
        // be measured first.
        post {
            setSpreadMeasurements(spread)
            CoroutineScope(Dispatchers.Main).launch { setNextPlaceholder() }
        }
    }
}
