// Stand-in for Tencent's MMKV key-value store (its native library doesn't load on the JVM): each store is the
// app's SharedPreferences file of the same id.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) {

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun containsKey(key: String): Boolean = preferences.contains(key)

    /**
     * Unlike MMKV, where edit() and putBoolean return the store itself and write at once, this
     * editor saves nothing until apply() or commit() is called.
     */
    fun edit(): SharedPreferences.Editor = preferences.edit()

    fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = edit().putBoolean(key, value)

    companion object {
        /** Every process of the app sees the same store. */
        const val MULTI_PROCESS_MODE = 2

        private lateinit var context: Context

        /** Must run before any store is opened. */
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        fun mmkvWithID(mmapID: String, mode: Int): MMKV =
            MMKV(context.getSharedPreferences(mmapID, if (mode == MULTI_PROCESS_MODE) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE))
    }
}
