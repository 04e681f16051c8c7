/*
 * A click listener whose onClick does nothing, passed as the logout dialog's cancel action.
 */
package com.global.zawa.mine

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {

    }

}
