/*
 * Static view setters that each take a view and one value: enabled and selected flags, a three-way
 * visibility code, HTML text, a remote image, a leading compound drawable and the toolbar
 * navigation click listener. Each method checks its required view argument for null first.
 */
package app.ui.ext;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingAdapters {

    /**
     * 设置可用状态
     */
    public static final void setEnabledState(final View view, final boolean enabled) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setEnabled(enabled);
    }

    /**
     * 设置选中状态
     */
    public static final void setSelectedState(final View view, final boolean selected) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setSelected(selected);
    }

    /**
     * 设置可见状态（0 可见，1 不可见，2 隐藏）
     */
    public static final void setVisibilityState(final View view, int state) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Values other than 0, 1 and 2 leave the visibility unchanged.
        switch (state) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置Html文本
     */
    public static final void setHtml(final TextView textView, final String content) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Unlike setHtmlIfNotEmpty, content must be non-null, and empty content clears the text.
        Intrinsics.checkNotNullParameter(content, "content");
        textView.setText(Html.fromHtml(content));
    }

    /**
     * 设置Html文本（如果为空，不设置）
     */
    public static final void setHtmlIfNotEmpty(final TextView view, final String text) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Null or empty text keeps whatever the view already shows.
        if (!TextUtils.isEmpty(text)) {
            view.setText(Html.fromHtml(text));
        }
    }

    /**
     * 设置图标
     */
    public static final void loadImage(ImageView view, final String url, int placeholder, int error) {
        Intrinsics.checkNotNullParameter(view, "view");
        // url, placeholder and error are passed to ImageLoader unchanged.
        ImageLoader.load(view, url, placeholder, error);
    }

    /**
     * 设置文本的前置图标
     */
    public static final void setStartDrawable(final TextView textView, final Drawable drawableId) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(drawableId, "drawableId");
        // The drawable goes on the left at its intrinsic size, and the nulls clear any top, right
        // and bottom drawables. It stays on the left in right-to-left layouts as well.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, null, null, null);
    }

    /**
     * 设置导航栏键的点击
     */
    public static final void setNavigationClickListener(final Toolbar toolbar, View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // listener may be null.
        toolbar.setNavigationOnClickListener(listener);
    }
}
