// Stand-in for the AppLovin MAX SDK mediation debugger (com.applovin), which no served package has in this build.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerMultiAdActivity extends Activity {
}
