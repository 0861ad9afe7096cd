/*
 * Resolves a color resource to an ARGB int through ContextCompat, which uses the context's theme
 * where the platform supports it.
 */
package com.app.wlanpass.common

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorUtils {

    fun getColor(context: Context, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }
}
