/*
 * Keeps the first child of a fragment's container view sized to the window's visible display
 * frame. Constructing the object registers it on the fragment's lifecycle. On resume a global
 * layout listener is attached to the content's view tree, and on pause the same listener is
 * removed. Each layout pass runs resizeContent, which compares the visible height with the last
 * applied height in previousHeight and reuses a single Rect.
 */
package com.sytevio.tarottime.ui.shared.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FragmentAndroidBug5497Workaround(
    private val fragment: Fragment, private val containerId: Int
) : LifecycleObserver {

    /**
     * Looked up again on every call, so the fragment's view must exist; a null view makes the cast
     * fail.
     */
    private fun findContainer(): ViewGroup {
        return fragment.view?.findViewById<View>(containerId) as ViewGroup
    }

    private val contentView: View
        get() = findContainer().getChildAt(0)

    private val contentLayoutParams: ViewGroup.LayoutParams
        get() = contentView.layoutParams

    private val treeObserver: ViewTreeObserver
        get() = contentView.viewTreeObserver

    private var previousHeight = 0

    /**
     * Held in one field so removeListener detaches the same instance that addListener attached.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { resizeContent() }

    private val visibleFrame = Rect()

    init {
        fragment.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun addListener() {
        treeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun removeListener() {
        treeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    // Fits the content to the visible part of the window whenever its height changes.
    private fun resizeContent() {
        findContainer().getWindowVisibleDisplayFrame(visibleFrame)
        val currentHeight = visibleFrame.height()
        // Only a changed height is applied: heights of 1800 and then 1000 set 1000 once. Because
        // requestLayout starts another layout pass, the unchanged height on that pass stops it
        // from resizing again.
        if (currentHeight != previousHeight) {
            contentLayoutParams.height = currentHeight
            contentView.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleFrame.bottom)
            contentView.requestLayout()
            previousHeight = currentHeight
        }
    }
}
