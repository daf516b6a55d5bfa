/*
 * Holds its own mutable copy of the deck and lets cards leave it one at a time. removeCard
 * animates a single row away, and setInteractive turns long-press dragging on or off without
 * rebinding.
 */
package com.sytevio.tarottime.ui.spread.spreadTable

import android.content.ClipData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.models.Card

/**
 * The face-down deck of the spread table. Each item carries its Card as tag; a long press starts a
 * drag whose local state is the item view, which stays hidden while it is dragged.
 */
class CardsAdapter : RecyclerView.Adapter<CardsAdapter.CardHolder>() {

    private var cards: MutableList<Card> = mutableListOf()
    private var interactive = true

    class CardHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setCards(cards: List<Card>) {
        /**
         * Copied so that removeCard edits this list and never the caller's.
         */
        this.cards = cards.toMutableList()
        notifyDataSetChanged()
    }

    fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
    }

    fun removeCard(card: Card) {
        // indexOf compares Cards with equals and takes the first match; a card not in the list
        // changes nothing.
        val index = cards.indexOf(card)
        if (index >= 0) {
            cards.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_deck_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.itemView.tag = cards[position]
        // Reset on every bind, since a recycled view may still be invisible from an earlier drag.
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.setOnLongClickListener { view ->
            interactive && view.startDragAndDrop(
                ClipData.newPlainText("card", (view.tag as Card).name),
                View.DragShadowBuilder(view),
                view,
                0
            ).also { started -> if (started) view.visibility = View.INVISIBLE }
        }
    }
}
