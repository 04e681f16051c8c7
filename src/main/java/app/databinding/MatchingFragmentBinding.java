/*
 * Base binding for a matching screen layout with cover and side images, a divider, top and bottom
 * ConstraintLayouts, name, age, sign and gender text views, and a nullable MatchActions presenter.
 * Subclasses pass fifteen views to the constructor, and ten of them are stored as fields. The mask
 * image, the two SVGA animation views and the prefix and suffix text views are not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.home.match.HomeMatchingFragmentNew;

public abstract class MatchingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageLeft;
    @NonNull
    public final android.widget.ImageView imageRight;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView imageCover;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final android.widget.TextView textAge;
    // variables
    @Nullable
    public HomeMatchingFragmentNew.MatchActions mPresenter;
    @NonNull
    public final android.widget.TextView textSign;
    @NonNull
    public final android.widget.TextView textGender;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    /**
     * The order of the fifteen view parameters is fixed. A subclass passing views in another order
     * would bind the wrong widgets, and type mismatches fail at its casts.
     */
    public MatchingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        , android.view.View divider
        , android.widget.ImageView imageCover
        , android.widget.ImageView imageMask
        , com.opensource.svgaplayer.SVGAImageView animationLeft
        , com.opensource.svgaplayer.SVGAImageView animationRight
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , android.widget.TextView textPrefix
        , android.widget.TextView textName
        , android.widget.TextView textAge
        , android.widget.TextView textSign
        , android.widget.TextView textSuffix
        , android.widget.TextView textGender
        , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
        ) {
        // Views are assigned only after ViewDataBinding's constructor returns, so they are still
        // null inside it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.divider = divider;
        this.imageCover = imageCover;
        this.layoutTop = layoutTop;
        this.textName = textName;
        this.textAge = textAge;
        this.textSign = textSign;
        this.textGender = textGender;
        this.layoutBottom = layoutBottom;
    }
}
