/*
 * Shows a list of tarot spreads in a RecyclerView and reports taps to a listener. setItems swaps
 * in a new list and redraws every row; onCreateViewHolder inflates each row and caches its three
 * views in SpreadViewHolder. onBindViewHolder fills those views, loads the image through Glide and
 * stores the spread in the row's tag. handleClick reads that tag back when the row is tapped.
 */
package app.ui.spread

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.models.TarotSpread

class SpreadAdapter(
    private val listener: OnSpreadClickListener
) : RecyclerView.Adapter<SpreadAdapter.SpreadViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private var spreads: List<TarotSpread> = emptyList()

    fun setItems(newItems: List<TarotSpread>) {
        // Stores the caller's list reference without copying it; later changes to that list are
        // not shown until setItems or another notify call runs.
        spreads = newItems
        notifyDataSetChanged()
    }

    interface OnSpreadClickListener {
        fun onSpreadClick(spread: TarotSpread)
    }

    class SpreadViewHolder(
        val rootView: View,
    ) : RecyclerView.ViewHolder(rootView) {
        val nameView: TextView = itemView.findViewById(R.id.text_spread_name)
        val descriptionView: TextView = itemView.findViewById(R.id.text_spread_description)
        val imageView: ImageView = itemView.findViewById(R.id.image_spread)
    }

    override fun getItemCount(): Int {
        return spreads.size
    }

    override fun onBindViewHolder(holder: SpreadViewHolder, position: Int) {
        val spread = spreads[position]
        val context = holder.rootView.context

        holder.nameView.text = spread.name
        holder.descriptionView.text = spread.description
        // Binding Glide to the row view scopes the request to it; the cross-fade lasts 500
        // milliseconds.
        Glide.with(holder.rootView)
            .load(spread.imageResId)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(holder.imageView)

        // Set click listener
        holder.rootView.tag = spread
        // Holders are recycled across positions, so the listener reads the spread from the tag at
        // click time rather than capturing the position.
        holder.rootView.setOnClickListener {
            handleClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpreadViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_spread_item, parent, false)
        return SpreadViewHolder(view)
    }

    private fun handleClick(view: View) {
        // The tag is always set in onBindViewHolder before the listener is attached, so the cast
        // sees the spread most recently bound to this row.
        listener.onSpreadClick(view.tag as TarotSpread)

    }
}
