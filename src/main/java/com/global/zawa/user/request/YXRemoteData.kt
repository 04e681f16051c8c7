package com.global.zawa.user.request

/**
 * The yx/token answer; no field of it is read by the code.
 */
class YXRemoteData
