/*
 * Hosts the matching screen and builds a HomeMatchingViewModel from the launching intent's extras.
 * On finish it waits for the view model's clearMatch callback, and only then hands the count data
 * and the latest match result back to the caller and closes.
 */
package com.global.zawa.home.match

import android.content.Intent
import android.os.Bundle
import com.global.baselib.ui.binding.BaseDataBindingActivity
import com.kisskiss.tagged.R
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import app.databinding.ChatFrameBinding
import app.home.matching.HomeMatchingViewModelFactory as BundleViewModelFactory

class HomeMatchingActivity : BaseDataBindingActivity<ChatFrameBinding>() {
    private lateinit var homeMatchingViewModel: HomeMatchingViewModel

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.activity_home_matching)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(
            isLightTheme = resources.getBoolean(R.bool.light_theme)
        )
    }

    override fun initViewModel() {
        // intent.extras is null when the activity was started without extras, and the factory
        // receives that null as is.
        val factory = BundleViewModelFactory(intent.extras)
        homeMatchingViewModel = viewModel(factory, HomeMatchingViewModel::class.java)
    }

    override fun finish() {
        // Hands the remaining counts and the last match back to the caller before closing.
        homeMatchingViewModel.clearMatch {
            val countData = homeMatchingViewModel.countData
            // With no count data, no result is set, so the caller gets Android's default canceled
            // result.
            if (countData != null) {
                val resultData = Intent().apply {
                    putExtra("key_bundle", countData)
                    putExtra("result", homeMatchingViewModel.matchResult.value)
                }
                setResult(RESULT_OK, resultData)
            }
            // Closing happens inside the callback, so the activity stays open until clearMatch
            // invokes it.
            super.finish()
        }
    }

    override fun getBaseViewModel(): BaseViewModel? {
        return null
    }
}
