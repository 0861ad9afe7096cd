package com.app.wlanpass.utils

import android.view.ViewGroup
import com.smilingwifi.android.R

/**
 * The style and size the app's dialogs share.
 */
object DialogDefaults {

    /** The dialog theme of BaseDialog's dialogs. */
    fun dialogStyle(): Int = R.style.DialogTheme

    /** The height of the full-width ad dialogs: as tall as their content. */
    fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
