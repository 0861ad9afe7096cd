// Stand-in for com.yzytmac.commonlib.BaseActivity: binds the screen's layout, creates its view model and fills
// the included title bar and item rows.
package com.yzytmac.commonlib

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.yzytmac.R
import com.yzytmac.commonlib.databinding.CommonItemBinding
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel>(@LayoutRes private val layoutId: Int) :
    AppCompatActivity() {

    lateinit var dataBinding: DB

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutId)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(viewModelClass(javaClass)) as VM
        initView(savedInstanceState)
    }

    /** Fills the views once the layout is bound. */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Shows [title] in the included title bar on [backgroundColor], the title row on [titleBackgroundColor]; its
     * back button calls [clickListener], or presses back when there is none.
     */
    fun setupTitleBar(
        titleBar: CommonTitleBarBinding,
        title: String,
        @ColorRes backgroundColor: Int = R.color.colorPrimary,
        @ColorRes titleBackgroundColor: Int = R.color.colorTransparent,
        clickListener: (() -> Unit)? = null
    ) {
        titleBar.root.setBackgroundResource(backgroundColor)
        titleBar.titleBarTitle.setBackgroundResource(titleBackgroundColor)
        titleBar.titleBarTitle.text = title
        titleBar.titleBarBack.setOnClickListener {
            if (clickListener != null) clickListener() else onBackPressed()
        }
    }

    /** Shows [iconRes] and [title] in the included item row; a tap on the row calls [clickAction]. */
    fun setupItem(item: CommonItemBinding, @DrawableRes iconRes: Int, title: String, clickAction: () -> Unit) {
        item.itemIcon.setImageResource(iconRes)
        item.itemTitle.text = title
        item.root.setOnClickListener { clickAction() }
    }
}
