/*
 * Fixes the order of the subclass hooks. onCreate runs initBeforeBinding and then initViewModel,
 * observeViewModel follows each onViewCreated, and onLazyLoad runs whenever the parent
 * lazy-loading fragment calls fetchData.
 */
package com.global.baselib.ui

import android.os.Bundle
import android.view.View

/**
 * Base of the data-binding fragments on top of the app's lazy-loading fragment: view models are set
 * up in onCreate (before any view exists), observers once the view is created, and onLazyLoad is
 * the one-time data load of app.ui.base.BaseFragment.
 */
abstract class BaseFragment : app.ui.base.BaseFragment() {

    //在创建视图之前调用
    abstract fun initBeforeBinding()

    //首次可见时加载
    abstract fun onLazyLoad()

    abstract fun observeViewModel()

    open fun initViewModel() {}

    override fun fetchData() {
        onLazyLoad()
    }

    /**
     * pauseTasks and resumeTasks are empty, so subclasses need not implement them.
     */
    override fun pauseTasks() {}

    override fun resumeTasks() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBeforeBinding()
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so a fragment whose view is rebuilt registers its
        // observers again.
        observeViewModel()
    }
}
