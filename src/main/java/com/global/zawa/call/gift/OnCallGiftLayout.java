/*
 * Builds a gift picker panel. Construction inflates the layout, wires a RecyclerView to a
 * GiftAdapter laid out in rows of four, and keeps references to the send view and the balance
 * text. Tapping a gift goes through GiftSelectionListener, which redraws the old and new items,
 * stores the choice in selectedGift and enables the send view. Tapping send then hands
 * selectedGift to the registered OnGiftSendListener. selectedGift is the only state the two click
 * paths share, and both constructors do the same wiring.
 */
package com.global.zawa.call.gift;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kisskiss.tagged.R;

import app.core.DensityUtils;
import app.gift.ui.GiftAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnCallGiftLayout extends ConstraintLayout implements View.OnClickListener {
    public GiftAdapter adapter;
    /**
     * Stays null until the first gift is picked, and onClick ignores send taps while it is null.
     */
    public @Nullable
    GiftData selectedGift;
    public TextView tvBalance;
    public View tvSend;
    public @Nullable
    OnGiftSendListener giftSendListener;

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public final void setOnGiftSendClickListener(@NotNull OnGiftSendListener onGiftSendListener) {
        Intrinsics.checkNotNullParameter(onGiftSendListener, "onGiftSendListener");
        this.giftSendListener = onGiftSendListener;
    }

    @Override
    public void onClick(@Nullable View view) {
        GiftData giftData;
        // A send tap does nothing unless a gift is selected and a listener is set; the id check
        // drops clicks from any other view.
        if (view != null && view.getId() == R.id.tv_send && (giftData = this.selectedGift) != null) {
            OnGiftSendListener onGiftSendListener = this.giftSendListener;
            if (onGiftSendListener != null) {
                onGiftSendListener.onGiftSendClick(giftData);
            }
        }
    }

    public final void setGiftList(@NotNull List<GiftData> list) {
        Intrinsics.checkNotNullParameter(list, "giftList");
        this.adapter.addGifts(list);
    }

    public final void showBalance(int balance) {
        TextView textView = this.tvBalance;
        // The call_balance string's placeholder receives the balance as an Integer, so a balance
        // of 120 shows that text with 120 filled in.
        String format = String.format(getContext().getString(R.string.call_balance), Arrays.copyOf(new Object[]{Integer.valueOf(balance)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
    }

    /**
     * Handles taps on adapter items and keeps the selection single; it holds the layout and writes
     * selectedGift through the static accessors.
     */
    public static final class GiftSelectionListener implements GiftAdapter.OnGiftClickListener {
        public final OnCallGiftLayout layout;

        @Override
        public void onGiftClick(@NotNull GiftData giftData, int position) {
            Intrinsics.checkNotNullParameter(giftData, "giftData");
            // Tapping the gift that is already selected changes nothing, and this listener never
            // clears a selection.
            if (!Intrinsics.areEqual(this.layout.selectedGift, giftData)) {
                GiftData previousGift = this.layout.selectedGift;
                if (previousGift != null) {
                    // The FALSE and TRUE payloads let the adapter redraw just the selected state
                    // of the old and new items; positions are read from each GiftData, not from
                    // the tap's position argument.
                    OnCallGiftLayout.getGiftAdapter(this.layout).notifyItemChanged(previousGift.getPosition(), Boolean.FALSE);
                }
                OnCallGiftLayout.getGiftAdapter(this.layout).notifyItemChanged(giftData.getPosition(), Boolean.TRUE);
                OnCallGiftLayout.setSelectedGift(this.layout, giftData);
                // From the first selection onward, send stays enabled at full opacity.
                OnCallGiftLayout.getTvSend(this.layout).setEnabled(true);
                OnCallGiftLayout.getTvSend(this.layout).setAlpha(1.0f);
            }
        }

        public GiftSelectionListener(OnCallGiftLayout layout) {
            this.layout = layout;
        }
    }


    public OnCallGiftLayout(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // Inflating with attachToRoot true makes this view the parent of the layout, so the
        // findViewById calls below search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_on_call_gift, this, true);
        View findViewById = findViewById(R.id.rv_gift);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        recyclerView.addItemDecoration(new GiftSpacingDecoration(this));
        GiftAdapter giftAdapter = new GiftAdapter();
        giftAdapter.setOnGiftClickListener(new GiftSelectionListener(this));
        this.adapter = giftAdapter;
        Intrinsics.checkNotNullExpressionValue(findViewById, "recyclerView");
        recyclerView.setAdapter(giftAdapter);
        View sendView = findViewById(R.id.tv_send);
        Intrinsics.checkNotNullExpressionValue(sendView, "findViewById(R.id.tv_send)");
        this.tvSend = sendView;
        View balanceView = findViewById(R.id.tv_balance);
        Intrinsics.checkNotNullExpressionValue(balanceView, "findViewById(R.id.tv_balance)");
        this.tvBalance = (TextView) balanceView;
        findViewById(R.id.tv_send).setOnClickListener(this);
    }


    public interface OnGiftSendListener {
        void onGiftSendClick(@NotNull GiftData giftData);
    }


    /**
     * Repeats the wiring of the two-argument constructor step for step, so any change has to be
     * made in both.
     */
    public OnCallGiftLayout(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        LayoutInflater.from(getContext()).inflate(R.layout.layout_on_call_gift, this, true);
        View findViewById = findViewById(R.id.rv_gift);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        recyclerView.addItemDecoration(new GiftSpacingDecoration(this));
        GiftAdapter giftAdapter = new GiftAdapter();
        giftAdapter.setOnGiftClickListener(new GiftSelectionListener(this));
        this.adapter = giftAdapter;
        Intrinsics.checkNotNullExpressionValue(findViewById, "recyclerView");
        recyclerView.setAdapter(giftAdapter);
        View sendView = findViewById(R.id.tv_send);
        Intrinsics.checkNotNullExpressionValue(sendView, "findViewById(R.id.tv_send)");
        this.tvSend = sendView;
        View balanceView = findViewById(R.id.tv_balance);
        Intrinsics.checkNotNullExpressionValue(balanceView, "findViewById(R.id.tv_balance)");
        this.tvBalance = (TextView) balanceView;
        findViewById(R.id.tv_send).setOnClickListener(this);
    }


    /**
     * Adds gaps around grid items for four columns; the span count is fixed here and is not read
     * from the RecyclerView's layout manager.
     */
    public static final class GiftSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;
        public final int spanCount;

        public GiftSpacingDecoration(OnCallGiftLayout layout) {
            // The gap between neighbouring columns and at both outer edges, which is 10 dp
            // converted to pixels once at construction.
            this.spacing = DensityUtils.dp2px(layout.getContext(), 10.0f);
            this.spanCount = 4;
        }

        @Override
        public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            int position = recyclerView.getChildAdapterPosition(view);
            // Only the second row, positions 4 to 7, gets a 20 dp top margin; every other row gets
            // none.
            rect.top = position / 4 == 1 ? DensityUtils.dp2px(view.getContext(), 20.0f) : 0;
            // spread the spacing evenly so every column keeps the same width
            int spacing = this.spacing;
            int spanCount = this.spanCount;
            // With a 30 px spacing, columnSpace is 5*30/4 = 37 after integer division, and columns
            // 0 to 3 get left/right offsets of 30/7, 23/14, 16/21 and 9/28. Each column therefore
            // loses 37 px in total, and neighbouring columns sit 30 px apart.
            int columnSpace = (spanCount + 1) * spacing / spanCount;
            int column = position % spanCount;
            int columnNumber = column + 1;
            rect.left = spacing * columnNumber - column * columnSpace;
            rect.right = columnSpace * columnNumber - spacing * columnNumber;
        }
    }

    /**
     * These static accessors let GiftSelectionListener read and write the layout's fields.
     */
    public static final /* synthetic */ GiftAdapter getGiftAdapter(OnCallGiftLayout layout) {
        return layout.adapter;
    }

    public static final /* synthetic */ GiftData getSelectedGift(OnCallGiftLayout layout) {
        return layout.selectedGift;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when tvSend is unset.
     */
    public static final /* synthetic */ View getTvSend(OnCallGiftLayout layout) {
        View view = layout.tvSend;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvSend");
        throw null;
    }

    public static final /* synthetic */ void setSelectedGift(OnCallGiftLayout layout, GiftData giftData) {
        layout.selectedGift = giftData;
    }
}
