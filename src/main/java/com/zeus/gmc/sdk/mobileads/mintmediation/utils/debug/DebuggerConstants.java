/*
 * Action strings that Debugger adds to its intent filter and compares in its receiver; a broadcast
 * carrying one sets or clears the matching flag.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.utils.debug;

public class DebuggerConstants {

    public static final String DEBUGGER_INTENT_DEBUG_ON = "com.mint.ad.intent.DEBUG_ON";
    public static final String DEBUGGER_INTENT_DEBUG_OFF = "com.mint.ad.intent.DEBUG_OFF";

    public static final String DEBUGGER_INTENT_STAGING_ON = "com.mint.ad.intent.STAGING_ON";
    public static final String DEBUGGER_INTENT_STAGING_OFF = "com.mint.ad.intent.STAGING_OFF";
}
