/*
 * Data-binding activity base that sets the content view from a LayoutConfig, binds the view model
 * and extra variables, and turns events from a base view model into BaseActivity helper calls.
 * onCreate runs initBeforeBinding, then initViewModel, then binding setup, then observeViewModel.
 * Because of that order, a view model created in initViewModel exists by the time getBaseViewModel
 * is first called. Lazily built providers return view models scoped to this activity or to the
 * application, and viewModel() takes a custom factory.
 */
package com.global.baselib.ui.binding

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ScreenUtils
import app.core.WindowInsetsUtil
import com.global.baselib.ui.BaseActivity
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import app.ui.ext.ViewModelApplication

abstract class BaseDataBindingActivity<T : ViewDataBinding> : BaseActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    open lateinit var binding: T

    private val statusBarHeight: Int by lazy {
        ScreenUtils.getStatusBarHeight(this)
    }



    /**********************ViewModel*******************************/
    private val activityProvider by lazy {
        ViewModelProvider(this)
    }

    /**
     * Uses the application as the store owner, so view models from here are shared by every caller
     * using this application. The cast throws if the application is not a ViewModelApplication.
     */
    private val applicationProvider by lazy {
        ViewModelProvider(
            application as ViewModelApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )
    }

    /**
     * The JVM getter is renamed so it does not clash with the abstract getBaseViewModel(). Its
     * result, null included, is fetched once, on first access in observeViewModel.
     */
    @get:JvmName("lazyBaseViewModel")
    private val baseViewModel by lazy {
        getBaseViewModel()
    }

    /**
     * Each call creates a new provider over the same store, so a class that is already stored
     * comes back as the same instance, and the factory only matters the first time.
     */
    fun <VM : ViewModel> viewModel(factory: ViewModelProvider.Factory, modelClass: Class<VM>): VM {
        return ViewModelProvider(this, factory).get(modelClass)
    }

    fun <VM : ViewModel> getActivityViewModel(modelClass: Class<VM>): VM {
        return activityProvider.get(modelClass)
    }

    fun <VM : ViewModel> getAppViewModel(modelClass: Class<VM>): VM {
        return applicationProvider.get(modelClass)
    }

    abstract fun getBaseViewModel(): BaseViewModel?


    //在setContentView之前，请求特征仅得调用
    open fun initBeforeBinding() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBeforeBinding()
        initViewModel()
        with(getLayoutConfig()) {
            binding = DataBindingUtil.setContentView(this@BaseDataBindingActivity, layoutId)
            // Lets LiveData used in the layout update the views only while this activity is
            // active.
            binding.lifecycleOwner = this@BaseDataBindingActivity
            if (viewModel != null) {
                binding.setVariable(variableId, viewModel)
            }
            // Each entry of bindings is a variable id and a value. They are applied after the main
            // view model, so an entry with the same id replaces it.
            for (i in 0 until bindings.size()) {
                binding.setVariable(bindings.keyAt(i), bindings.valueAt(i))
            }
        }
        observeViewModel()
    }

    abstract fun getLayoutConfig(): LayoutConfig

    open fun initViewModel() {}

    /**
     * Every observer is tied to this activity's lifecycle, and none is registered when the base
     * view model is null. Loading switches the dialog both ways and statusBarEvent sets the icon
     * style; the other three events act only on true (finish, show the navigation bar, hide the
     * keyboard).
     */
    open fun observeViewModel() {
        baseViewModel?.loading?.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }
        })
        baseViewModel?.finished?.observe(this, Observer {
            if (it) {
                finish()
            }
        })
        baseViewModel?.statusBarEvent?.observe(this, Observer {
            setStatusBarLight(it)
        })
        baseViewModel?.navigationEvent?.observe(this, Observer {
            if (it) {
                WindowInsetsUtil.setNavigationVisibility(this, View.VISIBLE)
            }
        })
        baseViewModel?.keyboardEvent?.observe(this, Observer {
            if (it) {
                hideKeyboard()
            }
        })
    }

}
