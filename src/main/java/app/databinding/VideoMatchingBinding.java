/*
 * Base binding for a video matching layout. It exposes a Fresco cover image, two image views, a
 * frame layout, a divider, a CustomerVideoView and a text view. It also carries a nullable
 * ActionHandler presenter that can be read through getPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.home.match.HomeMatchingVideoFragment;

public abstract class VideoMatchingBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageCover;
    @NonNull
    public final android.widget.ImageView imageOne;
    @NonNull
    public final android.widget.ImageView imageTwo;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.view.View divider;
    // variables
    @Nullable
    public HomeMatchingVideoFragment.ActionHandler mPresenter;
    @NonNull
    public final com.global.zawa.home.match.view.CustomerVideoView videoView;
    @NonNull
    public final android.widget.TextView textView;
    /**
     * View parameters arrive in a fixed order and are stored as given. ViewDataBinding's
     * constructor runs first, so the fields are null while it executes.
     */
    public VideoMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView imageCover
        , android.widget.ImageView imageOne
        , android.widget.ImageView imageTwo
        , android.widget.FrameLayout frameLayout
        , android.view.View divider
        , com.global.zawa.home.match.view.CustomerVideoView videoView
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.videoView = videoView;
        this.textView = textView;
    }

    /**
     * Returns the field directly. This class never assigns mPresenter, so the result is null
     * unless a subclass sets it.
     */
    @Nullable
    public HomeMatchingVideoFragment.ActionHandler getPresenter() {
        return mPresenter;
    }
}
