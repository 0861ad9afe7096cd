// Stand-in for com.yzytmac.commonlib.BaseFragment: binds the fragment's layout, creates its view model and fills
// the included item rows.
package com.yzytmac.commonlib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yzytmac.commonlib.databinding.CommonItemBinding

abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel>(@LayoutRes private val layoutId: Int) :
    Fragment() {

    lateinit var dataBinding: DB

    lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(viewModelClass(javaClass)) as VM
        initView(savedInstanceState)
    }

    /** Fills the views once the layout is bound. */
    abstract fun initView(savedInstanceState: Bundle?)

    /** Shows [iconRes] and [title] in the included item row; a tap on the row calls [clickAction]. */
    fun setupItem(item: CommonItemBinding, @DrawableRes iconRes: Int, title: String, clickAction: () -> Unit) {
        item.itemIcon.setImageResource(iconRes)
        item.itemTitle.text = title
        item.root.setOnClickListener { clickAction() }
    }
}
