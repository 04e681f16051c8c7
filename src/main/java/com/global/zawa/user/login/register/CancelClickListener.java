/*
 * Shared click listener whose onClick does nothing, used where a button needs a listener but no
 * action.
 */
package com.global.zawa.user.login.register;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();


    @Override
    public final void onClick(View view) {
    }
}
