package y9

import android.os.Bundle
import androidx.navigation.NavArgs
import com.sytevio.tarottime.core.models.TarotSpread

/** The spread table's navigation arguments (destination_spread): the chosen spread under "spread". */
class SharedViewModel(private val spread: TarotSpread) : NavArgs {

    fun getSpread(): TarotSpread = spread

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SharedViewModel {
            bundle.classLoader = SharedViewModel::class.java.classLoader
            return SharedViewModel(
                bundle.getParcelable<TarotSpread>("spread")
                    ?: throw IllegalArgumentException("Argument \"spread\" is missing")
            )
        }
    }
}
