/*
 * Wraps one named SharedPreferences file per instance, handed out by getInstance from a map so
 * each name has a single helper. Getters read the in-memory values. Every setter opens its own
 * editor and calls apply, so memory updates at once and the disk write follows in the background.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * One SharedPreferences file, by name. Writes are applied asynchronously.
 */
class SpHelper private constructor(name: String) {
    /**
     * Opened once per helper from the app-wide context held by AppContextHolder.
     */
    private val prefs: SharedPreferences =
        AppContextHolder.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = prefs.contains(key)

    @JvmOverloads
    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    fun putString(key: String, value: String?) {
        // apply updates memory at once, so a getString right after returns the new value; a null
        // value removes the key.
        prefs.edit().putString(key, value).apply()
    }

    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    @JvmOverloads
    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    /**
     * Stores a String, Boolean, Int, Long or Float under its own type; null removes the key, and
     * any other value is stored as its string.
     */
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        // For example, a Double 1.5 lands in the else branch as the string "1.5" and reads back
        // only through getString.
        when (value) {
            // One editor per call, so each put is a single change.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    companion object {
        private val helpers = ConcurrentHashMap<String, SpHelper>()

        @JvmStatic
        fun getInstance(name: String): SpHelper {
            // Two threads can both build a helper for a new name, but putIfAbsent keeps one and
            // both callers get that one.
            return helpers.getOrPut(name) { SpHelper(name) }
        }
    }
}
