package com.global.net.http

import lib.http.client.options.HttpOptions

// Empty default configuration block used by the top-level create
inline val create: HttpOptions.Builder.() -> Unit
    get() = { }
