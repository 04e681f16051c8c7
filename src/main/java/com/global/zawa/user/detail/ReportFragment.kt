/*
 * Shows the report page by inflating fragment_report through the base data-binding fragment; no
 * view model or handler is bound, so the layout alone draws it.
 */
package com.global.zawa.user.detail

import app.databinding.FragmentReportBinding
import app.ui.ext.LayoutConfig
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.kisskiss.tagged.R

/**
 * The report page of the user detail (action_userDetailFragment_to_reportUserFragment): the
 * report reasons as ReportRadioButtons. No report endpoint exists, so nothing is sent.
 */
class ReportFragment : BaseDataBindingFragment<FragmentReportBinding>() {

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_report)
    }
}
