package com.global.net.http

import app.net.ServiceCreator

// Empty default configuration block used by the top-level create
inline val create: ServiceCreator.ServiceConfig.() -> Unit
    get() = { }
