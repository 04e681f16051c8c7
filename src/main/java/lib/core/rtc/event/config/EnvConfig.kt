/*
 * A process-wide flag, false by default; isTestEnv returns whatever testEnv was last set to.
 */
package lib.core.rtc.event.config

/**
 * Whether calls run against the test environment; a release build runs against production.
 */
object EnvConfig {
    @JvmStatic
    var testEnv: Boolean = false

    @JvmStatic
    fun isTestEnv(): Boolean = testEnv
}
