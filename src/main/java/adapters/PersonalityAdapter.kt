/*
 * Binds a replaceable list of cards to carousel rows. Each row shows the picture CardImages picks
 * for the card and the card's name. setItems swaps the list wholesale and getItems returns the
 * list being shown, so a caller can turn an adapter position back into its Card.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.models.Card
import images.CardImages

/** The personality carousel's cards: picture and name. */
class PersonalityAdapter : RecyclerView.Adapter<PersonalityAdapter.CardHolder>() {

    private var items: List<Card> = emptyList()

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image_card)
        val name: TextView = view.findViewById(R.id.text_card)
    }

    fun setItems(items: List<Card>) {
        this.items = items
        // No diff is made between the old and new lists, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun getItems(): List<Card> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_personality_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.image.setImageResource(CardImages.imageOf(items[position]))
        holder.name.text = items[position].name
    }
}
