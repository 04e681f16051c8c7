/*
 * Base activity that adjusts the window and system bars, keeps one reusable loading dialog, and
 * uses reflection to handle one platform case. In onCreate it may clear the declared orientation
 * before super.onCreate runs. It then calls ImmersiveUtils.setup and applyTheme, so a subclass
 * override of applyTheme runs inside this onCreate. The reflective isTranslucentOrFloating check
 * decides both whether that clearing happens and whether setRequestedOrientation is ignored, in
 * each case only on API 26. The loading dialog is built on first use, reused on later calls, and
 * dismissed in onDestroy, where the keyboard is also hidden.
 */
package com.global.baselib.ui

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.global.baselib.common.ImmersiveUtils
import app.core.WindowInsetsUtil
import com.global.baselib.ui.dialog.LoadingDialog
import com.global.baselib.utils.AndroidUtilsCompat
import com.kisskiss.tagged.R

open class BaseActivity : AppCompatActivity() {

    /**
     * Null until the first showLoading call builds it; after that the same instance is reused and
     * only its message changes.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Below API 28 this returns at once. Otherwise it writes layoutInDisplayCutoutMode by
     * reflection and assigns window.attributes back so the window picks up the change. The three
     * caught lookup failures are only printed, and the assignment and hideSystemUi still run.
     */
    @TargetApi(Build.VERSION_CODES.P)
    open fun initCutoutMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return      //设置页面全屏显示
        val lp = window.attributes
        try {
            val layoutParamsExCls = Class.forName("android.view.WindowManager\$LayoutParams")
            val method = layoutParamsExCls.getField("layoutInDisplayCutoutMode")
            method.setInt(lp, 1)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        window.attributes = lp
        hideSystemUi()
    }

    /**
     * 解决8.0透明主题，导致崩溃问题
     */
    fun releaseOrientation() = try {
        // Writes -1 into screenOrientation of the private mActivityInfo through reflection.
        // Returns true when the write succeeds, and false after printing any exception, such as
        // the field being absent.
        val field = Activity::class.java.getDeclaredField("mActivityInfo")
        field.isAccessible = true
        val screenOrientation = field[this] as ActivityInfo
        screenOrientation.screenOrientation = -1
        field.isAccessible = false
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 隐藏状态栏
     */
    fun hideSystemUi() {
        // Assigns rather than adds, so any flag not listed here is cleared.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * 显示状态栏
     */
    fun setFullScreen(isLightMode: Boolean) {
        // Assigning only LAYOUT_FULLSCREEN clears the hide flags that hideSystemUi sets, so the
        // status bar shows again while content still lays out behind it; the icon style is set
        // after this.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        setStatusBarLight(isLightMode)
    }

    /**
     * Shows the dialog with an empty message.
     */
    open fun showLoading() = showLoading("")

    /**
     * Posted to the UI thread so callers on any thread can use it; does nothing once the activity
     * is destroyed.
     */
    open fun showLoading(msg: String) = runOnUiThread {
        if (!AndroidUtilsCompat.isActivityDestroyed(this)) {
            // The empty apply keeps an existing dialog unchanged, so only the first call builds
            // one, and that dialog is not cancelable.
            loadingDialog = loadingDialog?.apply {

            } ?: LoadingDialog.Builder(this)
                .setCancelable(false)
                .setMessage(msg)
                .build()
            // The message is updated on every call, and show() is skipped when the dialog is
            // already visible, so repeated calls keep a single dialog on screen.
            loadingDialog?.apply {
                setMessage(msg)
                if (!isShowing) {
                    show()
                }
            }
        }
    }

    /**
     * Posted to the UI thread. A null or hidden dialog is left alone, and the instance is kept for
     * the next showLoading.
     */
    open fun dismissLoadingDialog() = runOnUiThread {
        if (!AndroidUtilsCompat.isActivityDestroyed(this)) {
            loadingDialog?.apply {
                if (this.isShowing) dismiss()
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    open fun hideKeyboard() {
        // Hides the keyboard using the window token of the currently focused view; if the input
        // method is inactive or no view has focus, nothing happens.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            val inputMethodManager = imm as InputMethodManager
            if (inputMethodManager.isActive) {
                val view = currentFocus
                if (null != view) inputMethodManager.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
        }
    }

    fun setStatusBarLight(isLightTheme: Boolean) = WindowInsetsUtil.setLightStatusBar(
        window,
        isLightTheme
    )

    fun setStatusBarLightAndHideNavigation(isLightTheme: Boolean, hideNavigation: Boolean) {
        WindowInsetsUtil.setLightStatusBar(
            window,
            isLightTheme
        )
        // Note the navigation bar is set to GONE when hideNavigation is true.
        if (hideNavigation) WindowInsetsUtil.setNavigationVisibility(this, View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the orientation is cleared before the framework applies
        // the activity info; only on API 26 and only for translucent or floating windows.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) releaseOrientation()
        super.onCreate(savedInstanceState)
        ImmersiveUtils.setup(this)
        applyTheme()
    }

    /**
     * Status bar of the app theme (R.bool.light_theme); subclasses add their own settings.
     */
    open fun applyTheme() {
        setStatusBarLight(resources.getBoolean(R.bool.light_theme))
    }

    /**
     * A null flag keeps the app theme.
     */
    fun applyTheme(isLightTheme: Boolean?) {
        // A null flag goes through the overridable applyTheme(), so subclass additions also run; a
        // non-null flag sets only the status bar.
        if (isLightTheme == null) applyTheme() else setStatusBarLight(isLightTheme)
    }

    fun applyDefaultTheme() {
        applyTheme()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 with a translucent or floating window, every orientation request is dropped
        // without notice, which matches the clearing done in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) return
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Reads the internal Window styleable array by reflection, resolves it against this activity's
     * theme, and passes the result to the hidden static ActivityInfo.isTranslucentOrFloating. Any
     * exception, including a missing field or method, yields false.
     */
    fun isTranslucentOrFloating() = try {
        val ric = Class.forName("com.android.internal.R\$styleable")
        val Window = ric.getField("Window")[null] as IntArray
        val ta = obtainStyledAttributes(Window)
        val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
        m.isAccessible = true
        (m.invoke(null, ta) as Boolean)
            .apply { m.isAccessible = false }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the dialog is dismissed directly here rather than through
        // runOnUiThread, and the keyboard is hidden through whatever view still has focus.
        loadingDialog?.apply {
            if (this.isShowing) dismiss()
        }
        hideKeyboard()

    }
}
