/*
 * Plays one video full screen: it inflates activity_user_video, binds a close callback that
 * finishes the activity, then plays the intent's "url" extra on repeat.
 */
package com.global.zawa.user.detail

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.UserVideoBinding
import com.kisskiss.tagged.R

class UserVideoActivity : AppCompatActivity() {

    interface CloseListener {
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<UserVideoBinding>(this, R.layout.activity_user_video)
        binding.setCallbacks(object : CloseListener {
            override fun onClose() {
                finish()
            }
        })
        // Without a url nothing plays, but close still works because the callback is bound first.
        val url = intent.getStringExtra("url") ?: return
        binding.videoView.setVideoURI(Uri.parse(url))
        // Looping is set once the player is prepared, so playback restarts at the end.
        binding.videoView.setOnPreparedListener { it.isLooping = true }
        binding.videoView.start()
    }
}
