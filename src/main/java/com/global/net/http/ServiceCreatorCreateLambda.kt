package com.global.net.http

import lib.http.client.options.HttpOptions

// Empty default configuration block used by ServiceCreator.create
inline val ServiceCreator.create: HttpOptions.Builder.() -> Unit
    get() = { }
