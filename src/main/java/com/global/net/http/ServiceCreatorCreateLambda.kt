package com.global.net.http

import app.net.ServiceCreator

// Empty default configuration block used by ServiceCreator.create
inline val ServiceCreator.create: ServiceCreator.ServiceConfig.() -> Unit
    get() = { }
