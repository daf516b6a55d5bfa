/*
 * Shows the onboarding conversation as rows whose layout depends on who sent each message.
 * getItemViewType hands the sender's type to onCreateViewHolder, which inflates the user layout
 * for that type and the guru layout for every other type. Each submitted list is diffed against
 * the last one with DIFF, so only changed rows are rebound.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.ui.onboarding.models.OnBoardingMessage
import com.sytevio.tarottime.ui.onboarding.models.OnBoardingSender

/**
 * The onboarding chat: guru messages on one side, the user's on the other (view type = sender type).
 */
class OnBoardingMessageAdapter :
    ListAdapter<OnBoardingMessage, OnBoardingMessageAdapter.MessageHolder>(DIFF) {

    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both row layouts need a view with id message_text, because one holder class serves both.
         */
        val text: TextView = view.findViewById(R.id.message_text)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).sender.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val layout = if (viewType == OnBoardingSender.USER.type) R.layout.item_onboarding_user else R.layout.item_onboarding_guru
        return MessageHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        holder.text.text = getItem(position).text
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OnBoardingMessage>() {
            // Identity, not equality: a list rebuilt from equal but new message objects is treated
            // as removals and insertions, not as unchanged rows.
            override fun areItemsTheSame(oldItem: OnBoardingMessage, newItem: OnBoardingMessage) = oldItem === newItem
            override fun areContentsTheSame(oldItem: OnBoardingMessage, newItem: OnBoardingMessage) = oldItem == newItem
        }
    }
}
