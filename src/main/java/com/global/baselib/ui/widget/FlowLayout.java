/*
 * Wraps its children into rows like words in a paragraph, then stretches each row to fill the
 * width. onMeasure rebuilds rows from scratch: it measures each visible child and appends it to
 * the current FlowRow until one does not fit, which starts a new row. onLayout walks those same
 * rows from top to bottom, so it relies on the latest measure pass. Both the horizontal and
 * vertical gaps are 5 dp.
 */
package com.global.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.core.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Only onMeasure fills this list and onLayout reads it; GONE children never appear in it.
     */
    public final List<FlowRow> rows = new ArrayList<>();
    public int horizontalSpacing;
    public int verticalSpacing;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = DensityUtils.dp2px(getContext(), 5.0F);
        verticalSpacing = DensityUtils.dp2px(getContext(), 5.0F);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < rows.size(); i++) {
            FlowRow row = rows.get(i);
            row.layoutViews(left, top);
            top += FlowRow.getHeight(row) + verticalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        rows.clear();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int resWidth = widthSize - getPaddingLeft() - getPaddingRight();//排除padding宽
        FlowRow flowRow = null;
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                // The first visible child always opens a row, and so does any child that does not
                // fit in the current one.
                if (flowRow == null) {
                    //新建一行
                    flowRow = new FlowRow(resWidth, horizontalSpacing);
                    rows.add(flowRow);
                    flowRow.addView(childView);
                } else if (flowRow.canAddView(childView)) {
                    //可以添加至当前行
                    flowRow.addView(childView);
                } else {
                    //再新建一行
                    flowRow = new FlowRow(resWidth, horizontalSpacing);
                    rows.add(flowRow);
                    flowRow.addView(childView);
                }
            }
        }

        float resHeight = 0;
        for (int i = 0; i < rows.size(); i++) {
            resHeight += FlowRow.getHeight(rows.get(i));
            if (i != 0) {
                //添加行间距
                resHeight += verticalSpacing;
            }
        }
        // The height is the sum of the row heights, plus one vertical gap between each pair of
        // rows, plus padding, rounded. For example, rows of 40 and 30 with a 5 px gap and no
        // padding give 75.
        setMeasuredDimension(widthSize, (int) (resHeight + getPaddingTop() + getPaddingBottom() + 0.5f));
    }

    /**
     * Collects one row's views, the width they use including gaps, and the row height, which is
     * that of the tallest child.
     */
    public static class FlowRow {
        public final List<View> views = new ArrayList<>();
        public final float spacing;
        public final float maxWidth;
        public float width;
        public float height;

        public FlowRow(int maxWidth, int horizontalSpacing) {
            this.maxWidth = maxWidth;
            this.spacing = horizontalSpacing;
        }

        public static float getHeight(FlowRow flowRow) {
            return flowRow.height;
        }

        public void addView(View view) {
            int childCount = views.size();
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            if (childCount == 0) {
                // A first child wider than the row counts as exactly maxWidth. canAddView then
                // refuses any further child, so that child sits alone in its row.
                this.width = measuredWidth > maxWidth ? maxWidth : measuredWidth;
                this.height = measuredHeight;
            } else {
                this.width = width + measuredWidth + spacing;
                this.height = this.height < measuredHeight ? measuredHeight : this.height;
            }
            views.add(view);
        }

        public boolean canAddView(View childView) {
            int childCount = views.size();
            if (childCount == 0) {
                // An empty row accepts any child however wide, so no child is dropped.
                return true;
            }
            int measuredWidth = childView.getMeasuredWidth();
            return width + spacing + measuredWidth <= maxWidth;
        }

        public void layoutViews(int left, int top) {
            int childCount = views.size();//一行内的childView数量
            float interval;//间隔
            if (maxWidth > width) {
                // The leftover width is split evenly among the children. For example, maxWidth 300
                // and a used width of 240 with 3 children give each child 20 extra px.
                interval = (maxWidth - width) / childCount;
            } else {
                interval = 0;
            }
            for (int i = 0; i < childCount; i++) {
                View view = views.get(i);
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                if (interval != 0) {
                    // Each child is re-measured at the widened, exact width so its content
                    // stretches. Height is passed as UNSPECIFIED, so the child may report a new
                    // height, which is read back.
                    view.measure(MeasureSpec.makeMeasureSpec((int) (measuredWidth + interval + 0.5f), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.UNSPECIFIED));
                    measuredWidth = view.getMeasuredWidth();
                    measuredHeight = view.getMeasuredHeight();
                }
                // Each child is centred vertically in the row height; for example, a 30 px child
                // in a 40 px row sits 5 px below the row top.
                int childTop = (int) (top + (height - measuredHeight) / 2f + 0.5f);//垂直居中
                view.layout(left, childTop, left + measuredWidth, childTop + measuredHeight);
                left += measuredWidth + spacing;//left坐标加childView宽和间距得到下一个childView的left坐标
            }
        }
    }
}
