package com.global.net.base

/**
 * Base of the repository request classes.
 */
open class BaseRequest
