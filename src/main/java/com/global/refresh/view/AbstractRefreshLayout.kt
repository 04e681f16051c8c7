/*
 * Wraps a SwipeRefreshLayout, a RecyclerView and a state overlay inflated from one layout, and
 * maps load states onto them. initAttrs reads the XML flags, inflates the views and sends swipes
 * and overlay taps to the abstract onRefresh and onRetry hooks. updateState handles each Loading,
 * Complete or Error event in one of three ways. While firstLoad is set, the overlay shows progress
 * or an error. Load-more events go to onStateChanged. The rest count as a pull-to-refresh.
 */
package com.global.refresh.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kisskiss.tagged.R
import app.core.AppContextHolder
import app.core.ToastUtils
import app.core.refresh.RefreshState
import app.core.refresh.listener.RefreshListener
import java.util.concurrent.atomic.AtomicBoolean

//reverse 未实现
@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class AbstractRefreshLayout<T : RecyclerView.Adapter<out RecyclerView.ViewHolder>> @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(
	context,
	attrs,
	defStyleAttr
)
{
	private lateinit var swipeRefreshLayout: SwipeRefreshLayout
	lateinit var recyclerView: RecyclerView
	private lateinit var stateLayout: View
	private var refreshListener: RefreshListener? = null
	/**
	 * This is resolved lazily, so the first access must come after initAttrs has assigned
	 * stateLayout.
	 */
	private val progressBar: ProgressBar by lazy {
		stateLayout.findViewById<ProgressBar>(R.id.progress)!!
	}
	/**
	 * The image is read from loadFailImage on first access, so the XML value applies, but later
	 * changes to the field do not.
	 */
	private val ivError: ImageView by lazy {
		stateLayout.findViewById<ImageView>(R.id.iv_error)!!.apply {
			setImageResource(loadFailImage)
		}
	}
	/**
	 * The colour is fixed on first access, so setting refreshTextColor afterwards does not
	 * recolour this view.
	 */
	private val tvError: TextView by lazy {
		stateLayout.findViewById<TextView>(R.id.tv_error)!!.apply {
			setTextColor(refreshTextColor)
		}
	}
	/**
	 * updateState checks this to route events to the overlay; this class reads it but never clears
	 * it.
	 */
	internal val firstLoad: AtomicBoolean = AtomicBoolean(true)
	private var enableRefresh: Boolean =
			true
	private var showEmptyView: Boolean = true
	private var showErrorView: Boolean = true
	internal var enableLoadMore: Boolean = true
	private var showLoading: Boolean = true
	private var enableRetry: Boolean = true
	private var loadFailImage: Int = R.drawable.load_fail_default_icon
	private var loadFailTip: Int = R.string.refresh_error
	private var showRefreshTip:Boolean = true

	var refreshTextColor: Int = Color.parseColor("#ffffff")

	open fun initAttrs(attrs: AttributeSet?)
	{
		if (attrs != null)
		{
			context.obtainStyledAttributes(attrs, R.styleable.RefreshLayout).let {
				enableRefresh = it.getBoolean(R.styleable.RefreshLayout_enableRefresh, true)
				@Suppress("UNUSED_VARIABLE") val reverse = it.getBoolean(R.styleable.RefreshLayout_reverse, false)
				showEmptyView = it.getBoolean(R.styleable.RefreshLayout_showEmptyView,true)
				showErrorView = it.getBoolean(R.styleable.RefreshLayout_showErrorView, true)
				enableLoadMore = it.getBoolean(R.styleable.RefreshLayout_enableLoadMore, true)
				enableRetry = it.getBoolean(R.styleable.RefreshLayout_enableRetry, true)
				showLoading = it.getBoolean(R.styleable.RefreshLayout_showLoading, true)
				loadFailImage = it.getResourceId(R.styleable.RefreshLayout_loadFailImage,  R.drawable.load_fail_default_icon)
				loadFailTip = it.getResourceId(R.styleable.RefreshLayout_loadFailTip, R.string.refresh_error)
				refreshTextColor = it.getColor(R.styleable.RefreshLayout_refreshTextColor, Color.parseColor("#ffffff"))
				showRefreshTip = it.getBoolean(R.styleable.RefreshLayout_showRefreshTip, true)
				it.recycle()
			}
		}
		LayoutInflater.from(context).inflate(R.layout.refresh_layout, this, true)
		swipeRefreshLayout = findViewById(R.id.sr_layout)!!
		recyclerView = findViewById(R.id.recycler)!!
		stateLayout = findViewById(R.id.state_layout)!!
		//首次加载完成前禁止下拉刷新
		swipeRefreshLayout.setEnabled(false)
		// Swiping only becomes possible after the first Complete. The flag is checked again here,
		// so onRefresh fires only when refreshing is allowed.
		swipeRefreshLayout.setOnRefreshListener {
			if (enableRefresh)
			{
				onRefresh()
			}
		}
		stateLayout.setOnClickListener {
			if (enableRetry) onRetry()
		}
	}

	fun setOnRefreshListener(onRefreshListener: RefreshListener)
	{
		this.refreshListener = onRefreshListener
	}

	abstract fun setAdapter(adapter: T)

	fun updateState(state: RefreshState, isLoadMore: Boolean)
	{
		if (state is RefreshState.Loading)
		{
			// On first load the overlay is shown but disabled, so taps cannot retry during the
			// load. With showLoading off, it keeps whatever it showed before.
			if (firstLoad.get())
			{
				if (showEmptyView)
				{
					stateLayout.isVisible = true
					stateLayout.isEnabled = false
					if (showLoading)
					{
						progressBar.isVisible = true
						ivError.isVisible = false
						tvError.text = context.getString(R.string.loading)
					}
				}
			} else if (isLoadMore)
			{
				// A Loading event from a pull-to-refresh does nothing here, because the swipe
				// spinner already shows it.
				onStateChanged(state)
			}
		} else if (state is RefreshState.Complete)
		{
			if (firstLoad.get())
			{
				stateLayout.isVisible = false
			} else if (isLoadMore)
			{
				onStateChanged(state)
			} else
			{
				//下拉刷新
				refreshListener?.onRefresh()
				if (showRefreshTip)
				{
					ToastUtils.show(AppContextHolder.context, R.string.refresh_success)
				}
			}
			// This runs on every Complete, so pull-to-refresh opens up after the first successful
			// load when enableRefresh is true.
			swipeRefreshLayout.setEnabled(enableRefresh)
			swipeRefreshLayout.isRefreshing = false
		} else if (state is RefreshState.Error)
		{
			swipeRefreshLayout.isRefreshing = false
			swipeRefreshLayout.setEnabled(enableRefresh)
			// Swiping is re-enabled above and then disabled again below. After a first-load error,
			// tapping the overlay is the only way to reload.
			if (firstLoad.get())
			{
				//显示错误图标
				stateLayout.isEnabled = true
				if (showErrorView)
				{
					ivError.isVisible = true
					tvError.text = context.getString(loadFailTip)
				}
				stateLayout.isVisible = true
				progressBar.isVisible = false
				//无法手动拉取
				swipeRefreshLayout.setEnabled(false)
			} else if (isLoadMore)
			{
				onStateChanged(state)
			} else if (enableRefresh)
			{
				// This uses the fixed refresh error text, not loadFailTip.
				ToastUtils.show(AppContextHolder.context, R.string.refresh_error)
			}
		}
	}

	abstract fun onStateChanged(state: RefreshState)
	abstract fun onRetry()
	abstract fun onRefresh()

	/**
	 * This block sits after all property initialisers, so their defaults exist before initAttrs
	 * overwrites them from XML. An overriding initAttrs runs before the subclass's own properties
	 * are initialised.
	 */
	init
	{
		initAttrs(attrs)
	}
}
