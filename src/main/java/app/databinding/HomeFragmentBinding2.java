/*
 * Base binding with no view fields that carries two nullable variables, a HomePresenter and a
 * HomeViewModel, each set through an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.home.HomeViewModel;

import app.home.HomePresenter;

public abstract class HomeFragmentBinding2 extends ViewDataBinding {
    // variables
    @Nullable
    public HomePresenter mHandler;
    @Nullable
    public HomeViewModel mViewModel;
    public HomeFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * This class never assigns mHandler or mViewModel itself; that is left to the implementations
     * of these setters.
     */
    public abstract void setEventHandler(@Nullable HomePresenter Handler);

    public abstract void setViewModel(@Nullable HomeViewModel ViewModel);

}
