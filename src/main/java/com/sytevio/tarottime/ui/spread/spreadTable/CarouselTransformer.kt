/*
 * CarouselView calls transform for each item with its position from the centre, and the item's
 * translation, scale and elevation are all set from that one number. onAttach needs no setup.
 */
package com.sytevio.tarottime.ui.spread.spreadTable

import android.view.View
import com.gtomato.android.ui.widget.CarouselLayoutManager
import com.gtomato.android.ui.widget.CarouselView

/**
 * The deck look: each item is pulled towards the centre by offset times its width (negative
 * offset = overlap) plus spacing pixels, shrinks a little with distance, and the centred item
 * lies on top.
 */
class CarouselTransformer : CarouselView.ViewTransformer {

    private var offset = 0f
    private var spacing = 0f

    fun setOffset(offset: Float) {
        this.offset = offset
    }

    fun setSpacing(spacing: Float) {
        this.spacing = spacing
    }

    override fun onAttach(layoutManager: CarouselLayoutManager) {
    }

    override fun transform(view: View, position: Float) {
        // With offset -0.5, width 200 and spacing 10, position 1 moves by 1 * (-100 + 10) = -90
        // pixels.
        view.translationX = position * (offset * view.width + spacing)
        // Shrinks by 0.05 per step of distance, up to 4 steps: position 2 gives 0.9, and position
        // 6 gives 0.8, as position 4 does.
        val scale = 1f - 0.05f * minOf(Math.abs(position), 4f)
        view.scaleX = scale
        view.scaleY = scale
        view.translationZ = -Math.abs(position)
    }
}
