/*
 * Each createClient call builds a new client with 15-second connect, read and write timeouts, the
 * same values NetworkApi uses.
 */
package com.global.net.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Default OkHttp client for services created without a client of their own.
 */
object OkHttp3Creator {

    fun createClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()
}
