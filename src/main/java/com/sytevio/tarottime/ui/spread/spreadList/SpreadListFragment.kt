/*
 * Lists tarot spreads in a RecyclerView and opens the chosen one. The view model's spreads
 * LiveData feeds a single adapter through a stored observer, and the adapter reports clicks back
 * to this fragment. A click can randomise card orientations on the spread object before it is
 * passed as the navigation argument. An opened event is sent to analytics when the fragment is
 * created.
 */
package com.sytevio.tarottime.ui.spread.spreadList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.spread.SpreadAdapter
import app.ui.spreadlist.SpreadListFragmentDirections
import app.ui.spreadlist.SpreadListViewModel
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import services.AnalyticsTracker
import com.sytevio.tarottime.analytics.enums.Event
import com.sytevio.tarottime.core.models.TarotSpread
import kotlin.random.Random
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import shared.navigation.navigateTo

class SpreadListFragment : Fragment(), SpreadAdapter.OnSpreadClickListener {

    private val spreadListViewModel by lazy { getViewModel<SpreadListViewModel>() }

    /**
     * Created with the fragment rather than the view, so it survives view recreation; the fragment
     * itself receives its click callbacks.
     */
    private val adapter = SpreadAdapter(this)

    /**
     * Each emission replaces the adapter's items with the whole list.
     */
    private val spreadsObserver =
        Observer<List<TarotSpread>> { spreads ->
            adapter.setItems(
                spreads
            )
        }

    private val navController by lazy {
        findNavController()
    }

    private val analytics by lazy {
        getKoin().get<AnalyticsTracker>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.destination_spread_list,
            container,
            false
        ) as RecyclerView

        view.layoutManager = LinearLayoutManager(requireContext())
        view.adapter = adapter

        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is the lifecycle owner, so updates reach the adapter only while the
        // fragment is at least started.
        spreadListViewModel.spreads.observe(this, spreadsObserver)
    }

    override fun onSpreadClick(item: TarotSpread) {
        // Each card gets its own coin flip, so three cards might come out reversed, upright,
        // reversed. The spread is changed in place before it is passed on. When withReversed is
        // false, the existing flags stay as they are.
        if (item.withReversed) {
            item.cards.forEach { it.isReversed = Random.nextBoolean() }
        }

        val action = SpreadListFragmentDirections.actionTarotSpread(item)
        navController.navigateTo(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment instance and not on every view
        // creation.
        analytics.logEvent(Event.Spread.OPENED)
    }
}
