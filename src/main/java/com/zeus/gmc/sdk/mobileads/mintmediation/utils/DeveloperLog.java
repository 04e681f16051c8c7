/*
 * Static logging shortcuts that forward straight to MLog, using the fixed tag "DeveloperLog" when
 * no tag is passed, and adding no checks, formatting or state of their own.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.utils;

import android.content.Context;

@Deprecated
public class DeveloperLog {
	
	
	private static final String TAG = "DeveloperLog";

	@Deprecated
	public static void LogE(String msg) {
		MLog.e(TAG, msg);
	}

	@Deprecated
	public static void enableDebug(Context context, boolean debugOn) {
		MLog.setDebugOn(debugOn);
	}

	@Deprecated
	public static void LogD(String tag, String msg) {
		MLog.d(tag, msg);
	}

	@Deprecated
	public static void LogD(String msg) {
		MLog.d(TAG, msg);
	}

	@Deprecated
	public static void LogE(String msg, Throwable tr) {
		MLog.e(TAG, msg, tr);
	}

	@Deprecated
	public static void LogD(String msg, Throwable tr) {
		MLog.e(TAG, msg, tr);
	}

	@Deprecated
	public static void LogE(String tag, String msg) {
		MLog.e(tag, msg);
	}

	@Deprecated
	public static void LogE(String tag, String msg, Throwable tr) {
		MLog.e(tag, msg, tr);
	}
}
