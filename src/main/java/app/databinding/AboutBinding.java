/*
 * Base binding for the About screen that keeps its three views and the version-tap handler; the
 * subclass sets mListener and wires clicks to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.mine.about.AboutFragment;

public abstract class AboutBinding extends ViewDataBinding {
    public final TextView appNameText;
    public final TextView copyrightText;
    public final ImageView logoImage;
    /**
     * Read at click time, so replacing it affects clicks on listeners that are already attached.
     */
    public AboutFragment.VersionTapHandler mListener;

    public AboutBinding(Object bindingComponent, View root, int localFieldCount, TextView appNameText, TextView copyrightText, ImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        this.appNameText = appNameText;
        this.copyrightText = copyrightText;
        this.logoImage = logoImage;
    }
}
