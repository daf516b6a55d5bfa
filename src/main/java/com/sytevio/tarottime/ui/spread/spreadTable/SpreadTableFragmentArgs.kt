/*
 * Mirrors the Bundle written by SpreadListFragmentDirections.actionTarotSpread, reading the same
 * "spread" key.
 */
package com.sytevio.tarottime.ui.spread.spreadTable

import android.os.Bundle
import androidx.navigation.NavArgs
import com.sytevio.tarottime.core.models.TarotSpread

/** The spread table's navigation arguments (destination_spread): the chosen spread under "spread". */
class SpreadTableFragmentArgs(private val spread: TarotSpread) : NavArgs {

    fun getSpread(): TarotSpread = spread

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpreadTableFragmentArgs {
            // The class loader must be set before getParcelable can rebuild TarotSpread. A missing
            // spread fails at once with IllegalArgumentException rather than as a null later.
            bundle.classLoader = SpreadTableFragmentArgs::class.java.classLoader
            return SpreadTableFragmentArgs(
                bundle.getParcelable<TarotSpread>("spread")
                    ?: throw IllegalArgumentException("Argument \"spread\" is missing")
            )
        }
    }
}
