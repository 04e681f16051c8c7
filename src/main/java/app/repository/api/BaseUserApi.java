package app.repository.api;

/**
 * Super-interface of the user Retrofit API; it declares no calls of its own.
 */
public interface BaseUserApi {
}
