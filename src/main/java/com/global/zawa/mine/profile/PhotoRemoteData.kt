/*
 * Wraps a single photo URL string as a plain data holder.
 */
package com.global.zawa.mine.profile

data class PhotoRemoteData(val url: String)
