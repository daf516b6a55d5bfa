// Stand-in for the gtomato CarouselView's layout manager (library not served on Maven Central): lays the
// items out in one horizontal row; CarouselView centres them. Written from its callers.
package com.gtomato.android.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {

    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
