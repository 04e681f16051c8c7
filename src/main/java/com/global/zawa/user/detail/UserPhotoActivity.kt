/*
 * Full-screen photo viewer: it inflates activity_user_photo, binds a close listener that finishes
 * the activity, fills a UserPagerAdapter with the intent's "list" of photo strings and opens the
 * pager at the "index" extra.
 */
package com.global.zawa.user.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.UserPhotoBinding
import com.kisskiss.tagged.R

class UserPhotoActivity : AppCompatActivity() {

    interface CloseListener {
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<UserPhotoBinding>(this, R.layout.activity_user_photo)
        binding.setListener(object : CloseListener {
            override fun onClose() {
                finish()
            }
        })
        val adapter = UserPagerAdapter()
        // A missing list gives an empty pager rather than a crash.
        adapter.setMedia(intent.getStringArrayListExtra("list") ?: arrayListOf(), "photo")
        binding.userPager.adapter = adapter
        // Index defaults to 0; false jumps there without the scroll animation.
        binding.userPager.setCurrentItem(intent.getIntExtra("index", 0), false)
    }
}
