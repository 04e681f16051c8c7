/*
 * Inflates activity_user_detail through the base data-binding activity and gives that base the
 * view model returned below.
 */
package com.global.zawa.user.detail

import app.databinding.ActivityUserDetailBinding
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import com.global.baselib.ui.binding.BaseDataBindingActivity
import com.kisskiss.tagged.R

/**
 * Hosts the user-detail graph (user_detail_nav_fragment). The detail's view model reads the
 * intent's extras (uid, from, key_bundle) through UserDetailViewModelFactory.
 */
class UserDetailActivity : BaseDataBindingActivity<ActivityUserDetailBinding>() {

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.activity_user_detail)
    }

    /**
     * Returns a plain BaseViewModel looked up by class, not a detail-specific one.
     */
    override fun getBaseViewModel(): BaseViewModel? {
        return getActivityViewModel(BaseViewModel::class.java)
    }
}
