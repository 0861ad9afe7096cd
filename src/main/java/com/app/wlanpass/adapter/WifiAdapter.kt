/*
 * Shows a list of Wi-Fi entries in a RecyclerView with a header card, title rows, ad rows and a
 * footer, each with its own layout. getItemViewType picks a view type from the position and the
 * entry's type() string, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * uses the holder's class to decide how to fill it. The header is filled from the first connected
 * entry in the list, and its clicks open the various activities. Plain Wi-Fi rows pass their
 * clicks to onItemClick, which comes from the shared CommonAdapter base.
 */
package com.app.wlanpass.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.activity.CheckProtectActivity
import com.app.wlanpass.activity.FindDevicesActivity
import com.app.wlanpass.activity.HasShareResultActivity
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.activity.WifiDetailActivity
import com.app.wlanpass.activity.WifiSpeedUpActivity
import com.app.wlanpass.cleanui.CleanFinishAdActivity
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.NetworkSpeedActivity
import com.app.wlanpass.cleanui.ScanGarbageActivity
import com.app.wlanpass.databinding.ItemAdBinding
import com.app.wlanpass.databinding.ItemFootBinding
import com.app.wlanpass.databinding.ItemTitleBinding
import com.app.wlanpass.databinding.ItemWifiBinding
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.utils.AdConfig
import com.app.wlanpass.utils.AdLoader
import com.app.wlanpass.utils.AgreeRecorder
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.NetworkHelper
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.WifiInfoProvider
import com.smilingwifi.android.R
import com.yzytmac.commonlib.CommonAdapter
import com.yzytmac.commonlib.scaleAnimal
import java.util.Random

/**
 * The incoming list is copied into a mutable list, so updateList can later insert a header entry
 * without changing the caller's list.
 */
class WifiAdapter(
    context: Context,
    itemLayout: Int,
    brId: Int,
    list: List<IWifi>,
    onItemClick: ((View, Int, IWifi) -> Unit)?
) : CommonAdapter<IWifi>(
    context,
    itemLayout,
    brId,
    list.toMutableList(),
    onItemClick
) {
    /**
     * Position 0 is always the header, whatever its entry's type() is. Other rows map "ad" to 3,
     * "title" to 2 and "foot" to 4, and anything else falls to 1, which the base adapter renders.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        } else if (list[position].type() == "ad") {
            return 3
        } else if (list[position].type() == "title") {
            return 2
        } else if (list[position].type() == "foot") {
            return 4
        }
        return 1
    }

    /**
     * Replaces the whole list and redraws it all. When headData is given it is inserted at index
     * 0, so it fills the slot that getItemViewType always treats as the header.
     */
    fun updateList(list: List<IWifi>, headData: IWifi? = null) {
        this.list = list.toMutableList()
        headData?.let {
            this.list.add(0, it)
        }
        notifyDataSetChanged()
    }

    /**
     * The holder's class decides which branch runs. Click listeners are set again on every bind,
     * and each new one replaces the listener from the previous bind.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (holder is HeadViewHolder) {
            val dataBinding = holder.dataBinding as LayoutWifiTopBinding
            //点击加速 300-700
            dataBinding.j.setOnClickListener {
                // The threshold is 60 * 1000 * 2 = 120000 ms, or two minutes. lastCleanTime starts
                // at 0, so the first click on an adapter always takes this branch.
                if (System.currentTimeMillis() - lastCleanTime > 60 * 1000 * 2) {
                    // nextInt(400) returns 0..399, so mbSize falls in 300..699. For example, 500
                    // gives 500 * 1024 * 1024 = 524288000 bytes.
                    val mbSize = Random().nextInt(400) + 300
                    CleaningActivity.start(
                        context,
                        mbSize.toLong() * 1024 * 1024,
                        arrayListOf(),
                        isSpeed = true
                    )
                    // The time is recorded only after a run starts, so clicks within the next two
                    // minutes go to the finish screen.
                    lastCleanTime = System.currentTimeMillis()
                } else {
                    CleanFinishAdActivity.Launcher.start(
                        context,
                        null,
                        fromCharge = true
                    )
                }
            }
            dataBinding.h.setOnClickListener {
                NetworkSpeedActivity.launch(context)
            }
            dataBinding.i.setOnClickListener {
                ScanGarbageActivity.launcher.start(context)
            }
            // The header ad is gated by AdConfig, but ad rows bound further down are shown without
            // this check.
            if (AdConfig.isAdEnabled()) {
                AdLoader.showBigImageAd(dataBinding.a)
            }
            // Searches the whole list, header entry included, and uses the first entry whose
            // isConnected() is true. If none is found, the run block handles the not-connected
            // state.
            list.firstOrNull { it.isConnected() }?.let { wifi ->
                dataBinding.g.visibility = View.VISIBLE
                dataBinding.k.text = "已连接：${wifi.name()}"
                dataBinding.c.visibility = View.VISIBLE
                dataBinding.g.setOnClickListener {
                    WifiSpeedUpActivity.start(
                        context,
                        wifi.name()
                    )
                }
                //wifi详情
                dataBinding.d.setOnClickListener {
                    // Link speed is read when the click happens, so the detail screen gets the
                    // current value rather than the value at bind time.
                    wifi.setSpeed("${WifiInfoProvider.wifiInfo(context).linkSpeed}Mbps")
                    WifiDetailActivity.start(
                        context,
                        wifi
                    )
                }
                //查找设备
                dataBinding.b.setOnClickListener {
                    FindDevicesActivity.launcher.start(
                        context,
                        wifi.name()
                    )
                }
                //安全检测
                dataBinding.e.setOnClickListener {
                    CheckProtectActivity.start(
                        context,
                        wifi
                    )
                }
                // A non-empty psw() opens the share-result screen. An empty or null one starts
                // sharing through AgreeRecorder instead.
                if (!TextUtils.isEmpty(wifi.psw())) {
                    dataBinding.f.text = " 已分享 "
                    dataBinding.f.setOnClickListener {
                        HasShareResultActivity.launcher.start(
                            context,
                            wifi
                        )
                    }
                } else {
                    dataBinding.f.text = "  分享  "
                    dataBinding.f.setOnClickListener {
                        AgreeRecorder.sharePassword(context, wifi, true)
                    }
                }
            } ?: kotlin.run {
                // INVISIBLE keeps dataBinding.c's space in the layout, whereas dataBinding.g is
                // set to GONE below when there is no network.
                dataBinding.c.visibility = View.INVISIBLE
                // Without a connected Wi-Fi entry, dataBinding.g stays clickable only on a mobile
                // network, where WifiSpeedUpActivity starts without a network name.
                if (NetworkHelper.CurrentWifi.isMobileNetwork(context)) {
                    dataBinding.g.visibility = View.VISIBLE
                    dataBinding.k.setText(R.string.mobile_net_work)
                    dataBinding.g.setOnClickListener {
                        WifiSpeedUpActivity.start(
                            context
                        )
                    }
                } else {
                    dataBinding.g.visibility = View.GONE
                    dataBinding.k.text = context.getString(R.string.current_not_network)
                }
            }
            // Posting waits until the header's views are laid out before the guide is shown. The
            // cast requires that context is an Activity.
            dataBinding.root.post {
                GuideUtils.showSecondStageGuide(
                    context as Activity,
                    dataBinding
                )
            }
        } else if (holder is AdViewHolder) {
            val dataBinding = holder.dataBinding as ItemAdBinding
            // Ad rows load an ad on every bind, with no check of AdConfig.
            AdLoader.showBigImageAd(dataBinding.a)
        } else if (holder is TitleViewHolder) {
            val dataBinding = holder.dataBinding as ItemTitleBinding
            // Title rows show the entry's name() as their text.
            dataBinding.a.text = list[position].name()
        } else if (holder is FootViewHolder) {
            val dataBinding = holder.dataBinding as ItemFootBinding
            dataBinding.a.scaleAnimal()
            dataBinding.a.setOnClickListener {
                // The footer click does nothing unless the adapter was created with a MainActivity
                // context.
                if (context is MainActivity) {
                    context.showVideo()
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
            var dataBinding = holder.dataBinding as ItemWifiBinding
            // The position is captured at bind time, so the callback gets the index and entry from
            // when the row was last bound.
            dataBinding.b.setOnClickListener { view ->
                onItemClick?.invoke(view, position, list[position])
            }
            dataBinding.a.setOnClickListener {
                // A click on dataBinding.a is forwarded to dataBinding.b, so both run the same
                // onItemClick path.
                dataBinding.b.performClick()
            }
        }
    }

    /**
     * View types 0, 2, 3 and 4 get their own layouts and holder classes, which onBindViewHolder
     * tells apart. Type 1 uses the base adapter's itemLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return if (viewType == 0) {
            //头布局
            var headBinding = DataBindingUtil.inflate<LayoutWifiTopBinding>(
                LayoutInflater.from(context),
                R.layout.layout_wifi_top,
                parent, false
            )
            HeadViewHolder(headBinding)
        } else if (viewType == 2) {
            //标题
            var titleBinding = DataBindingUtil.inflate<ItemTitleBinding>(
                LayoutInflater.from(context),
                R.layout.item_title,
                parent, false
            )
            TitleViewHolder(titleBinding)
        } else if (viewType == 3) {
            //广告
            var adBinding = DataBindingUtil.inflate<ItemAdBinding>(
                LayoutInflater.from(context),
                R.layout.item_ad,
                parent, false
            )
            AdViewHolder(adBinding)
        } else if (viewType == 4) {
            //脚布局
            var footBinding = DataBindingUtil.inflate<ItemFootBinding>(
                LayoutInflater.from(context),
                R.layout.item_foot,
                parent, false
            )
            FootViewHolder(footBinding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Kept per adapter instance, so a newly created adapter allows a new run right away.
     */
    private var lastCleanTime = 0L

    /**
     * These subclasses add no behaviour. Their class alone is what tells onBindViewHolder which
     * kind of row it is binding.
     */
    class HeadViewHolder(headBinding: ViewDataBinding) :
        MyViewHolder(headBinding)

    class TitleViewHolder(titleBinding: ViewDataBinding) :
        MyViewHolder(titleBinding)

    class AdViewHolder(adBinding: ViewDataBinding) :
        MyViewHolder(adBinding)

    class FootViewHolder(footBinding: ViewDataBinding) :
        MyViewHolder(footBinding)
}
