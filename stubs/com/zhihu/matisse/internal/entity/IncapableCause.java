// Stand-in for the Matisse media picker's rejection reason (com.zhihu.matisse), which no served package has.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

public class IncapableCause {
    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    public final int mForm;
    public final String mMessage;

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null || cause.mForm == NONE) return;
        // A cause in DIALOG form also gets a short toast here, unlike Matisse, which shows it in a
        // dialog.
        Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
    }
}
