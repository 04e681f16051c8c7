package app.repository.api;

/**
 * Retrofit super-interface of UserApi; it adds no endpoints of its own.
 */
public interface BaseUserApi {
}
