/*
 * Binds the web view screen: a ConstraintLayout root at slot 0, the Toolbar at 1, the WebView at 2
 * and a progress view at 3 found by id. It takes two variables, a PaymentViewModel2 (id 13) and a
 * BackPressHandler (id 2), and watches two ObservableFields of the view model, title and url, as
 * local fields 0 and 1. Every change sets bits in mDirtyFlags. executeBindings takes a snapshot of
 * those bits, clears them and rereads only the fields whose bits are set. It puts the title on the
 * toolbar, passes the url to loadUrl, and on a full bind routes the toolbar's navigation click
 * through mCallback122 to handleBackPress.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.webview.WebViewActivity;
import com.kisskiss.tagged.R;

import app.binding.callback.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityWebviewBinding extends WebViewActivityBinding implements BindingClickListener.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress view lacks an expression, so it alone is found by id.
        sViewsWithIds.put(R.id.progress, 3);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback122;

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, the title and url observables, whose ids match the updateRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 2
            , (com.global.baselib.view.HorizontalProgressView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 alone; the masks 0x15 and 0x16 both include it, so a full
                // invalidate rereads title and url as well as setting the navigation click.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title observable and 1 is the url, matching the ids given
                // to updateRegistration.
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((app.jsbridge.PaymentViewModel2) variable);
        }
        else if (2 == variableId) {
            setCallbacks((com.global.zawa.webview.WebViewActivity.BackPressHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final boolean onChangeViewModelUrl(ObservableField<String> ViewModelUrl, int fieldId) {
        // ObservableField reports a change of its value with field id 0; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                // Raises the url bit (0x2); returning true lets the library schedule a rebind, so
                // no requestRebind is needed here.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Raises the title bit (0x1), which only the 0x15 mask covers, so the url is not
                // reloaded.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // The handler is read at click time, which is why setCallbacks needs no view update.
        WebViewActivity.BackPressHandler callbacks = mCallbacks;
        if (callbacks != null) {
            callbacks.handleBackPress();
        }
    }

    public void setViewModel(app.jsbridge.PaymentViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new view model rereads and re-registers both
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setCallbacks(com.global.zawa.webview.WebViewActivity.BackPressHandler Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            // Bit 0x8 appears in none of the masks executeBindings tests, so it changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values default to null, so a missing view model or field yields a null title and a
        // null url.
        java.lang.String viewModelTitleGet = null;
        app.jsbridge.PaymentViewModel2 viewModel = mViewModel;
        java.lang.String viewModelUrlGet = null;

        // 0x17 joins title, url, view model and full invalidate; the field reads are skipped when
        // none is set.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 is title, view model or full invalidate.
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitleField();
                }
                // Runs even when the field is null; updateRegistration then drops the listener
                // from the previous field, so a replaced view model stops raising flags.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0x16 is url, view model or full invalidate; e.g. a title change alone gives 0x1, 0x1
            // & 0x16 is 0, and the page is not reloaded.
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField<String> viewModelUrl = null;
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrlField();
                }
                updateRegistration(1, viewModelUrl);
                if (viewModelUrl != null) {
                    viewModelUrlGet = viewModelUrl.get();
                }
            }
        }
        // Only a full invalidate attaches the navigation click.
        if ((dirtyFlags & 0x10L) != 0) {

            app.ui.ext.ViewBindingAdapters.setNavigationClickListener(this.toolbar, mCallback122);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.toolbar.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Example: setViewModel gives 0x4, which passes 0x16, so the url is read from the new
            // model and loaded.
            base.ui.web.WebViewBindingAdapters.loadUrl(this.webView, viewModelUrlGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): callbacks
        flag 4 (0x10L): null
    flag mapping end*/
}
