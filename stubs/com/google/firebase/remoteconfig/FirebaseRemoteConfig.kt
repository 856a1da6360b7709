// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central
// doesn't serve. No fetch ever happens: every value is its default, as the real library gives
// before its first fetch (false for a boolean that has no default, 0 for a long).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {

    private val defaults: MutableMap<String, Any> = mutableMapOf()

    fun setDefaults(values: Map<String, Any>) {
        defaults.putAll(values)
    }

    fun getBoolean(key: String): Boolean = when (val value = defaults[key]) {
        is Boolean -> value
        is String -> value.equals("true", ignoreCase = true)
        else -> false
    }

    fun getString(key: String): String = defaults[key]?.toString() ?: ""

    fun getLong(key: String): Long = when (val value = defaults[key]) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: 0L
        else -> 0L
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
