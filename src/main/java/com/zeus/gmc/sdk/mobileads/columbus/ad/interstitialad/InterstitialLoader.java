package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import android.content.Context;

import com.zeus.gmc.sdk.mobileads.columbus.ad.enity.InterstitialAdInfo;

/**
 * 加载中间页广告的抽象基类
 *
 */
public abstract class InterstitialLoader {
	private static final String TAG = "ResponseInterstitial";
	public Context context;
	public long delay;
	private InterstitialBroadcastReceiver loader;

	/**
	 * 开始加载广告,注册接收器后调用bindAd()
	 * @param context context
	 * @param listener listener
	 * @param info info
	 * @param timeout timeout
	 */
	public void startLoading(Context context, InterstitialAdCallback listener, InterstitialAdInfo info, Long timeout) {
		// Fields are set before applyInfo and bindAd, so subclasses can read context and delay
		// there. The receiver is registered before bindAd, so events fired during binding are
		// already caught.
		this.context = context;
		applyInfo(info);
		// Unboxing a null timeout throws a NullPointerException here, after applyInfo has already
		// run.
		this.delay = timeout;
		this.loader = new InterstitialBroadcastReceiver(listener, delay);
		this.loader.register(this.loader, context);
		bindAd(listener);
	}

	/**
	 * 取消加载
	 */
	public void cancelLoading() {
		// Safe to call more than once; the receiver is unregistered only the first time.
		if (loader != null) {
			loader.unregister(loader);
			loader = null;
		}
	}
	
	/**
	 * 加载广告时应用广告信息
	 *
	 * @param info info
	 */
	public abstract void applyInfo(InterstitialAdInfo info);

	/**
	 * 将监听器绑定到广告上
	 *
	 * @param listener listener
	 */
	public abstract void bindAd(InterstitialAdCallback listener);

	/**
	 * Does nothing by default; subclasses override it to take extra data such as the tag id.
	 */
	public void onMessage(String str) { }

	/**
	 * 展示相应的中间页广告
	 */
	public abstract void onShow();

}
