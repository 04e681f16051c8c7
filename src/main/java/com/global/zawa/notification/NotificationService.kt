/*
 * Runs as a foreground service with an ongoing notification. It posts an incoming-call
 * notification for every start intent whose "name" extra is non-empty. onCreate sets up the
 * manager and sticky channel and calls startForeground. onStartCommand passes the extras to
 * showIncomingCallNotification, which builds a high-importance ringing channel, fills a custom
 * layout and posts it under a fresh id. Tapping either notification launches SplashActivity as a
 * new task.
 */
package com.global.zawa.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.global.zawa.splash.SplashActivity
import com.kisskiss.tagged.R
import app.image.ImageLoader
import app.core.AppContextHolder

class NotificationService : Service() {
    val foregroundChannelId = "stickyChannelId"
    val incomingCallChannelId = "incomingCall"
    lateinit var notificationManager: NotificationManager
    /**
     * This is the user-visible name of both channels.
     */
    val channelName = AppContextHolder.channelName

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The manager is assigned here because onCreate runs before any onStartCommand, which
        // reaches notificationManager through showIncomingCallNotification.
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; on older versions the channel id given to the builder
        // is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val stickyChannel = NotificationChannel(
                foregroundChannelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(stickyChannel)
        }
        val builder = NotificationCompat.Builder(this, foregroundChannelId)

        builder.setSmallIcon(R.mipmap.ic_launcher)

        builder.setOngoing(true)
        builder.setContent(RemoteViews(packageName, R.layout.a_layout_noti_call))
        // Request codes 2001 and 2005 keep the sticky and call PendingIntents apart.
        builder.setContentIntent(PendingIntent.getActivity(AppContextHolder.context, 2001, Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setClass(this@NotificationService, SplashActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }, PendingIntent.FLAG_UPDATE_CURRENT))
        // Id 1 belongs to the sticky notification; call notifications start at 10, so they do not
        // replace it.
        startForeground(1, builder.build())
    }

    open override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            val name = getStringExtra("name")
            val image = getStringExtra("image")
            if (!name.isNullOrEmpty()) {
                showIncomingCallNotification(name, image)
            }
        }
        // START_STICKY lets the system restart the service with a null intent, which the intent?.
        // above skips.
        return START_STICKY
    }


    // 发送来电通知
    private var nextNotificationId = 10

    private fun showIncomingCallNotification(name: String, image: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once a channel exists, creating it again with the same id does not change its sound,
            // lights or vibration, so the first settings stay.
            val incomingCallChannel = NotificationChannel(
                incomingCallChannelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            incomingCallChannel.enableLights(true)
            incomingCallChannel.enableVibration(true)
            val ringtoneUri = Uri.parse("android.resource://" + AppContextHolder.context.packageName.toString() + "/" + R.raw.call_ringtones)
            incomingCallChannel.setSound(
                ringtoneUri,
                Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
            incomingCallChannel.setBypassDnd(true)
            notificationManager.createNotificationChannel(incomingCallChannel)
        }

        val incomingCallCView = RemoteViews(
            packageName,
            R.layout.a_layout_noti_call
        )
        incomingCallCView.setViewVisibility(R.id.tv_answer, View.VISIBLE)

        val nameStr = getString(R.string.invite_income_2, name)
        incomingCallCView.setTextViewText(R.id.tv_name, nameStr)
        incomingCallCView.setImageViewResource(R.id.image_view, R.drawable.ic_avatar)

        val incomingCallChannel = NotificationCompat.Builder(this, incomingCallChannelId)

        with(incomingCallChannel) {
            setSmallIcon(R.mipmap.ic_launcher)
            setOngoing(false)
            setAutoCancel(true)
            setContent(incomingCallCView)
            setContentIntent(
                PendingIntent.getActivity(
                    AppContextHolder.context, 2005,
                    Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_LAUNCHER)
                        setClass(this@NotificationService, SplashActivity::class.java)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }, PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }

        if (!TextUtils.isEmpty(image)) {
            val icon =
                ImageLoader.loadBitmapSync(image!!, 2L)
            if (icon != null) {
                incomingCallCView.setImageViewBitmap(R.id.iv_icon, icon)
            }
            notificationManager.notify(
                nextNotificationId++,
                incomingCallChannel.build()
            )
        } else {
            notificationManager.notify(
                nextNotificationId++,
                incomingCallChannel.build()
            )
        }
    }


}
