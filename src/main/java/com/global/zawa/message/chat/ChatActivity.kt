/*
 * Activity that inflates activity_chat and gives its NavHostFragment the chat graph in onCreate.
 * It has no chat logic of its own.
 */
package com.global.zawa.message.chat

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ConstraintLayoutBinding
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import com.global.baselib.ui.binding.BaseDataBindingActivity
import com.kisskiss.tagged.R

/**
 * Hosts the chat graph (chat_nav_fragment). The intent's extras ("key_bundle" UserInfo and
 * "from") become the chat screen's arguments.
 */
class ChatActivity : BaseDataBindingActivity<ConstraintLayoutBinding>() {

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.activity_chat)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set here rather than in the layout, so the chat screen is created once, with
        // the intent's extras as its arguments (after a recreation the controller restores its
        // back stack instead).
        val host = supportFragmentManager.findFragmentById(R.id.chat_nav_fragment) as NavHostFragment
        // Null extras set the graph with no start arguments, and the chat screen then finds no
        // user.
        host.navController.setGraph(R.navigation.chat_navigation, intent.extras)
    }

    /**
     * Returns the activity-scoped BaseViewModel from getActivityViewModel.
     */
    override fun getBaseViewModel(): BaseViewModel? {
        return getActivityViewModel(BaseViewModel::class.java)
    }
}
