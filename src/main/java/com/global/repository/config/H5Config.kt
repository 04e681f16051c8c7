/*
 * Holds a nullable URL list plus version, md5 and file path strings.
 */
package com.global.repository.config

data class H5Config(val urlList: List<String>?, val version:String, val md5:String, val filePath:String)
