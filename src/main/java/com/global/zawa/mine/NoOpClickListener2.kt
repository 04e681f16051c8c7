/*
 * Another click listener whose onClick does nothing, used for the recall dialog's cancel button.
 */
package com.global.zawa.mine

import android.view.View

object NoOpClickListener2 : View.OnClickListener {
    override fun onClick(view: View?) {

    }

}
