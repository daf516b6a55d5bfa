/*
 * Scales and fades carousel items by their distance from the centre.
 */
package transformers

import android.view.View
import com.gtomato.android.ui.widget.CarouselLayoutManager
import com.gtomato.android.ui.widget.CarouselView

/**
 * The personality carousel look: the centred card is full size and opaque, its neighbours smaller
 * and fainter.
 */
class CardTransformer : CarouselView.ViewTransformer {

    override fun onAttach(layoutManager: CarouselLayoutManager) {
    }

    override fun transform(view: View, position: Float) {
        // Distance is capped at 1: position 0.5 gives scale 0.9 and alpha 0.75, while 1 or beyond
        // gives 0.8 and 0.5.
        val distance = minOf(Math.abs(position), 1f)
        val scale = 1f - 0.2f * distance
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = 1f - 0.5f * distance
    }
}
