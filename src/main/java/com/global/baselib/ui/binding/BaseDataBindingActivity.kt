package com.global.baselib.ui.binding

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.global.baselib.helper.ScreenUtils
import com.global.baselib.helper.StatusBarUtils
import com.global.baselib.ui.BaseActivity

abstract class BaseDataBindingActivity<T : ViewDataBinding> : BaseActivity() {
    /**
     * Assigned in onCreate; reading it before then throws.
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
     * Requires the Application to be a BaseDataBindingApplication, otherwise the cast throws on
     * first use.
     */
    private val applicationProvider by lazy {
        ViewModelProvider(
            application as BaseDataBindingApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )
    }

    /**
     * Created lazily on first access in observeViewModel; a null result means no base events are
     * observed.
     */
    private val baseViewModel by lazy {
        createViewModel()
    }

    fun <VM : ViewModel> viewModel(factory: ViewModelProvider.Factory, modelClass: Class<VM>): VM {
        return ViewModelProvider(this, factory).get(modelClass)
    }

    fun <VM : ViewModel> activityViewModel(modelClass: Class<VM>): VM {
        return activityProvider.get(modelClass)
    }

    fun <VM : ViewModel> applicationViewModel(modelClass: Class<VM>): VM {
        return applicationProvider.get(modelClass)
    }

    abstract fun createViewModel(): BaseViewModel?


    //在setContentView之前，请求特征仅得调用
    abstract fun initBeforeBinding()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the content view is set, so window features can still be requested here.
        initBeforeBinding()
        with(layoutConfig) {
            binding = DataBindingUtil.setContentView(this@BaseDataBindingActivity, layoutId)
            binding.lifecycleOwner = this@BaseDataBindingActivity
            // A null variableValue leaves the main variable unset; extra variables are always
            // applied after it.
            if (variableValue != null) {
                binding.setVariable(variableId, variableValue)
            }
            for (i in 0 until extraVariables.size()) {
                binding.setVariable(extraVariables.keyAt(i), extraVariables.valueAt(i))
            }
        }
        // Observing happens after binding so event handlers can use the inflated views.
        observeViewModel()
    }

    abstract val layoutConfig: LayoutConfig

    open fun observeViewModel() {
        // Every observer is tied to this activity's lifecycle, so events stop after it is
        // destroyed.
        baseViewModel?.loadingEvent?.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }
        })
        baseViewModel?.finishEvent?.observe(this, Observer {
            if (it) {
                finish()
            }
        })
        baseViewModel?.statusBarEvent?.observe(this, Observer {
            setStatusBarLight(it)
        })
        baseViewModel?.navigationEvent?.observe(this, Observer {
            if (it) {
                StatusBarUtils.setNavigationVisibility(this, View.VISIBLE)
            }
        })
        baseViewModel?.keyboardEvent?.observe(this, Observer {
            if (it) {
                hideKeyboard()
            }
        })
    }

}
