/*
 * Builds Retrofit service proxies configured through a DSL block and caches them: one Retrofit per
 * base URL, and one proxy per service class plus base URL. A repeat call with the same pair
 * returns the cached proxy even when the client or factories differ.
 */
package app.net

import com.global.net.http.OkHttp3Creator
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

object ServiceCreator {

    private val retrofitCache = ConcurrentHashMap<String, Retrofit>()
    private val serviceCache = ConcurrentHashMap<String, Any>()

    fun <T> createService(
        service: Class<T>,
        config: ServiceConfig.() -> Unit
    ): T {
        val serviceConfig = ServiceConfig().apply(config)
        val cacheKey = "${service.name}${serviceConfig.baseUrl}"

        @Suppress("UNCHECKED_CAST")
        serviceCache[cacheKey]?.let { return it as T }

        // A Retrofit already cached for this base URL is reused, so the client and factories from
        // the first call for that URL win.
        val retrofit = retrofitCache[serviceConfig.baseUrl] ?: Retrofit.Builder().apply {
            baseUrl(serviceConfig.baseUrl)
            client(serviceConfig.client)
            converterFactories().addAll(serviceConfig.converterFactories)
            callAdapterFactories().addAll(serviceConfig.callAdapterFactories)
        }.build()

        retrofitCache[serviceConfig.baseUrl] = retrofit
        return retrofit.create(service).also { serviceCache[cacheKey] = it!! }
    }

    class ServiceConfig {
        var baseUrl: String = ""
            set(value) {
                // Normalises to a trailing slash, which Retrofit requires of base URLs, e.g. "api"
                // becomes "api/".
                field = if (!value.endsWith("/")) "$value/" else value
            }
        var client: OkHttpClient = OkHttp3Creator.createClient()
        val converterFactories = mutableListOf<Converter.Factory>()
        val callAdapterFactories = mutableListOf<CallAdapter.Factory>()
    }
}
