// Stand-in for com.yzytmac.commonlib.BaseDialog: a dialog showing a bound layout, sized to a share of the
// screen's width, with a callback for the back key.
package com.yzytmac.commonlib

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Shows [layoutId] in the dialog style [style] (0: the context's dialog theme), [widthRatio] of the screen's
 * width wide, on a transparent window (the layout draws its own background).
 */
open class BaseDialog<DB : ViewDataBinding>(
    context: Context,
    @LayoutRes layoutId: Int,
    @StyleRes style: Int = 0,
    widthRatio: Float = 0.85f
) : AppCompatDialog(context, style) {

    val dialogBinding: DB = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false)

    private var keyDown: (() -> Unit)? = null

    init {
        setContentView(dialogBinding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout((context.resources.displayMetrics.widthPixels * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Calls [keyDown] instead of closing the dialog when the back key is pressed. */
    fun setKeyDown(keyDown: () -> Unit) {
        this.keyDown = keyDown
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val keyDown = keyDown
        if (keyCode == KeyEvent.KEYCODE_BACK && keyDown != null) {
            keyDown()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
