/*
 * Supplies the home tab pages from a fixed list of fragments and builds the matching tab label
 * views.
 */
package home.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.BaseFragment
import com.global.baselib.ui.widget.GradientColorTextView
import com.kisskiss.tagged.R

/**
 * 首页 Tab Pager 适配器
 */
class TabPagerAdapter(fm: Fragment, private var fragments: List<BaseFragment>) : FragmentStateAdapter(fm) {
    override fun getItemCount() = fragments.size

    /**
     * 创建 Tab 视图（带渐变色）
     */
    fun createTabView(context: Context, position: Int): View {
        // Inflated with no parent, so the root's layout params are dropped. The cast requires the
        // layout's root to be a GradientColorTextView.
        val tabView = LayoutInflater.from(context).inflate(R.layout.home_tab_view, null) as GradientColorTextView
        // Only positions 0 and 1 get a label. Any other position returns the view with the
        // layout's own text.
        when (position) {
            0 -> tabView.setText(R.string.tab_recommend)
            1 -> tabView.setText(R.string.tab_nearby)
        }
        return tabView
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance held in the list rather than creating a new fragment.
        return fragments[position]
    }

}
