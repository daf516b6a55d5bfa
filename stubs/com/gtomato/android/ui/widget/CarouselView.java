// Stand-in for the gtomato CarouselView (com.gtomato.android.library:carouselview, not served on Maven Central):
// a horizontal RecyclerView that centres one item, tells its OnItemSelectedListener which item is centred and
// lets its ViewTransformer restyle each item by its distance from the centre. Written from its callers.
package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class CarouselView extends RecyclerView {

    /** Restyles an item; position is its offset from the centre in items (0 = centred, -1 = one to the left). */
    public interface ViewTransformer {
        void onAttach(CarouselLayoutManager layoutManager);

        void transform(View view, float position);
    }

    /** position is the layout position; adapterPosition indexes the caller's adapter. */
    public interface OnItemSelectedListener {
        void onItemSelected(CarouselView carouselView, int position, int adapterPosition, @Nullable Adapter<?> adapter);

        void onItemDeselected(CarouselView carouselView, int position, int adapterPosition, @Nullable Adapter<?> adapter);
    }

    private final CarouselLayoutManager carouselLayoutManager;
    private SnapHelper snapHelper = new LinearSnapHelper();
    private OnItemSelectedListener listener;
    private ViewTransformer transformer;
    private Adapter<?> userAdapter;
    private boolean infinite;
    private int selected = NO_POSITION;
    private int pendingPosition = NO_POSITION;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        carouselLayoutManager = new CarouselLayoutManager(context);
        setLayoutManager(carouselLayoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    dispatchSelection();
                }
            }
        });
    }

    public ViewTransformer getTransformer() {
        return transformer;
    }

    public void setTransformer(ViewTransformer transformer) {
        this.transformer = transformer;
        if (transformer != null) {
            transformer.onAttach(carouselLayoutManager);
        }
        transformItems();
    }

    /** Wraps the items around: scrolling past the last item shows the first again. Set before setAdapter. */
    public CarouselView setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    /** With fling off a swipe moves one item at most; with fling on it may run on over several. */
    public CarouselView setEnableFling(boolean enable) {
        snapHelper.attachToRecyclerView(null);
        snapHelper = enable ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        return this;
    }

    public CarouselView setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        selected = NO_POSITION;
        post(this::dispatchSelection);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(@Nullable Adapter adapter) {
        userAdapter = adapter;
        selected = NO_POSITION;
        if (adapter != null && infinite) {
            InfiniteAdapter wrapped = new InfiniteAdapter(adapter);
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    scrollToPosition(0);
                }
            });
            super.setAdapter(wrapped);
        } else {
            super.setAdapter(adapter);
        }
    }

    /** Centres the item at this position of the caller's adapter. */
    @Override
    public void scrollToPosition(int position) {
        int count = userAdapter == null ? 0 : userAdapter.getItemCount();
        if (infinite && count > 0) {
            int middle = Integer.MAX_VALUE / 2;
            pendingPosition = middle - middle % count + position;
        } else {
            pendingPosition = position;
        }
        if (pendingPosition >= 0) {
            carouselLayoutManager.scrollToPositionWithOffset(pendingPosition, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        // Equal side paddings of half the free width let the first and last items reach the centre.
        final int side = (getWidth() - child.getWidth()) / 2;
        if (side != getPaddingLeft() || side != getPaddingRight()) {
            if (pendingPosition == NO_POSITION) {
                pendingPosition = centredPosition();
            }
            // Applied after this layout pass, so that it brings a layout pass of its own.
            post(() -> {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                carouselLayoutManager.scrollToPositionWithOffset(Math.max(pendingPosition, 0), 0);
            });
            return;
        }
        pendingPosition = NO_POSITION;
        transformItems();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            dispatchSelection();
        }
    }

    private View centredChild() {
        float centre = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
            if (distance < bestDistance) {
                best = child;
                bestDistance = distance;
            }
        }
        return best;
    }

    private int centredPosition() {
        View child = centredChild();
        return child == null ? NO_POSITION : getChildLayoutPosition(child);
    }

    private int adapterPositionOf(int position) {
        int count = userAdapter == null ? 0 : userAdapter.getItemCount();
        return infinite && count > 0 ? position % count : position;
    }

    private void dispatchSelection() {
        if (listener == null || pendingPosition != NO_POSITION) {
            return;
        }
        int position = centredPosition();
        int count = userAdapter == null ? 0 : userAdapter.getItemCount();
        if (position == NO_POSITION || position == selected || adapterPositionOf(position) >= count) {
            return;
        }
        int old = selected;
        selected = position;
        if (old != NO_POSITION) {
            listener.onItemDeselected(this, old, adapterPositionOf(old), userAdapter);
        }
        listener.onItemSelected(this, position, adapterPositionOf(position), userAdapter);
    }

    private void transformItems() {
        if (transformer == null) {
            return;
        }
        float centre = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                transformer.transform(child, ((child.getLeft() + child.getRight()) / 2f - centre) / child.getWidth());
            }
        }
    }

    /** Shows the caller's items over and over; positions are taken modulo the caller's count. */
    private static final class InfiniteAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        InfiniteAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position % inner.getItemCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position % inner.getItemCount());
        }
    }
}
