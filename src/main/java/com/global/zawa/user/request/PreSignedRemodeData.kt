/*
 * Immutable pair of a signed URL and its real URL.
 */
package com.global.zawa.user.request

data class PreSignedRemodeData(
    val signedUrl: String,
    val realUrl: String
)
