/*
 * Declares three views of a video call layout: a background image and the containers for local and
 * remote video.
 */
package app.call.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CallVideoAltBindingBase extends ViewDataBinding {

    public final SimpleDraweeView backgroundImage;

    public final FrameLayout localVideoContainer;

    public final FrameLayout remoteVideoContainer;

    /**
     * The local and remote containers are both FrameLayout, so swapping those two arguments still
     * compiles but stores each container in the other's field.
     */
    public CallVideoAltBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      FragmentContainerView callNavFragment, SimpleDraweeView backgroundImage,
                                      FrameLayout localVideoContainer, FrameLayout remoteVideoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.localVideoContainer = localVideoContainer;
        this.remoteVideoContainer = remoteVideoContainer;
    }
}
