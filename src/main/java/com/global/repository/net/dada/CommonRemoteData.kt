/*
 * Wraps a response message; valid() is true only when msg is exactly "success", so null or any
 * other text counts as invalid.
 */
package com.global.repository.net.dada

import android.text.TextUtils

data class CommonRemoteData (
    var msg:String? = null,
){
    fun valid():Boolean{
        return TextUtils.equals("success",msg)
    }
}
