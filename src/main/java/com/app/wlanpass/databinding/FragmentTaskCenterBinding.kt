/*
 * Binds a task centre layout inside a ScrollView: the cash number and unit, a get-cash text, a
 * shop entrance, a fresh-man image, a task list, a hand image and a coin row with its text. All of
 * them are looked up once, at construction, and filled by the owning fragment.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.smilingwifi.android.R

abstract class FragmentTaskCenterBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val taskScrollView: ScrollView = view(R.id.task_scroll_view)
    val taskCashNumber: TextView = view(R.id.task_cash_number)
    val taskCashUnit: TextView = view(R.id.task_cash_unit)
    val taskGetCash: TextView = view(R.id.task_get_cash)
    val shopEntrance: TextView = view(R.id.shop_entrance)
    val freshManIv: ImageView = view(R.id.fresh_man_iv)
    /**
     * The list is bound only as a widget; its adapter and layout manager must be set by the
     * fragment, or it shows nothing.
     */
    val taskRycView: RecyclerView = view(R.id.task_ryc_view)
    val redpackHand: ImageView = view(R.id.redpack_hand)
    /**
     * Both the coin row container and the coin text inside it are exposed, so the whole row can be
     * hidden or shown apart from its text.
     */
    val taskMoneyCoinLay: LinearLayout = view(R.id.task_money_coin_lay)
    val taskMoneyCoin: TextView = view(R.id.task_money_coin)
}

class FragmentTaskCenterBindingImpl(component: DataBindingComponent?, root: View) : FragmentTaskCenterBinding(component, root)
