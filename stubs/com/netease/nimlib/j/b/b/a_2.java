// Stand-in for the NetEase NIM SDK's log (com.netease.nimlib.j.b.b), which no served package has.
package com.netease.nimlib.j.b.b;

import android.util.Log;

public class a_2 {
    public static void C(String msg) {
        Log.i("NIM", msg);
    }
}
