/*
 * Data-binding fragment base that inflates its layout from a LayoutConfig and binds the view model
 * and extra variables to the view's lifecycle. It also hands out view models scoped to this
 * fragment, its parent fragment, its activity or the application. initData runs in onCreate.
 * initView runs in onCreateView after binding is assigned, so it can already use the binding. Each
 * scope's provider is built lazily on first use and then reused for the fragment instance's
 * lifetime.
 */
package com.global.baselib.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.global.baselib.ui.BaseFragment
import app.ui.ext.LayoutConfig
import app.ui.ext.ViewModelApplication

abstract class BaseDataBindingFragment<T : ViewDataBinding> : BaseFragment() {
    /**
     * Assigned in onCreateView, and replaced each time a new view is created.
     */
    lateinit var binding: T

    /**********************ViewModel*******************************/
    private val fragmentProvider by lazy {
        ViewModelProvider(this)
    }
    private val parentFragmentProvider by lazy {
        // Built once from the parent that is present at first access; the !! throws
        // NullPointerException if there is no parent fragment at that moment.
        ViewModelProvider(parentFragment!!)
    }

    private val activityProvider by lazy {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // is first used.
        ViewModelProvider(requireActivity())
    }

    private val applicationProvider by lazy {
        ViewModelProvider(requireActivity().application as ViewModelApplication, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
    }

    fun <VM : ViewModel> viewModel(factory: ViewModelProvider.Factory, modelClass: Class<VM>): VM {
        return ViewModelProvider(this, factory).get(modelClass)
    }

    fun <VM : ViewModel> getFragmentViewModel(modelClass: Class<VM>): VM {
        return fragmentProvider.get(modelClass)
    }

    fun <VM : ViewModel> getParentViewModel(modelClass: Class<VM>): VM {
        // A null parent fails this check, so the method throws RuntimeException before the !! in
        // the lazy provider can be reached.
        if(parentFragment is ViewModelStoreOwner){
            return parentFragmentProvider.get(modelClass)
        }else{
            throw RuntimeException("this fragment doesn't have a parent fragment")
        }
    }

    /**
     * Each call creates a new provider over the activity's store, so an instance already stored
     * there is returned, and the factory is only used the first time.
     */
    fun <VM : ViewModel> getActivityViewModel(factory: ViewModelProvider.Factory, modelClass: Class<VM>): VM {
        return ViewModelProvider(requireActivity(), factory).get(modelClass)
    }

    fun <VM : ViewModel> getActivityViewModel(modelClass: Class<VM>): VM {
        return activityProvider.get(modelClass)
    }

    fun <VM : ViewModel> getAppViewModel(modelClass: Class<VM>): VM {
        return applicationProvider.get(modelClass)
    }

    open fun initData() {}

    override fun initBeforeBinding() {}

    abstract fun getLayoutConfig(): LayoutConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        with(getLayoutConfig()) {
            // attachToParent is false: container only supplies layout parameters, and the returned
            // root is added to the hierarchy by the fragment framework.
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            // Uses the view lifecycle owner, so bindings stop observing when the view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            if (viewModel != null) {
                binding.setVariable(variableId, viewModel)
            }
            // Extra variables are set after the view model, so an entry with the same id replaces
            // it.
            for (i in 0 until bindings.size()) {
                binding.setVariable(bindings.keyAt(i), bindings.valueAt(i))
            }
        }
        // Runs after binding is fully set up and before the root view is returned.
        initView()
        return binding.root
    }

    override fun onLazyLoad() {}

    open fun initView() {}

    override fun observeViewModel() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
