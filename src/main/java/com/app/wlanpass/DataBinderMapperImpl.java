/*
 * Maps layout resource ids and view tags to the generated binding classes for this module's
 * layouts, as a DataBinderMapper subclass. A layout id is first turned into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then switches on that local id
 * and checks the root view's tag before it builds the matching *BindingImpl. getLayoutId does the
 * reverse, from a tag string back to a layout id, and convertBrIdToString turns a BR field id into
 * its property name. Both use tables in nested holder classes. collectDependencies names two more
 * mappers for layouts and ids this module does not own. All state is static and filled once in
 * static initializers; after that it is only read.
 */
package com.app.wlanpass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.databinding.ActivityAboutBindingImpl;
import com.app.wlanpass.databinding.ActivityAppManagerBindingImpl;
import com.app.wlanpass.databinding.ActivityAppinfoBindingImpl;
import com.app.wlanpass.databinding.ActivityByeBindingImpl;
import com.app.wlanpass.databinding.ActivityChargeBindingImpl;
import com.app.wlanpass.databinding.ActivityCheckProtectBindingImpl;
import com.app.wlanpass.databinding.ActivityCheckResultBindingImpl;
import com.app.wlanpass.databinding.ActivityCheckSignalBindingImpl;
import com.app.wlanpass.databinding.ActivityCleanFinishAdBindingImpl;
import com.app.wlanpass.databinding.ActivityConnetWifiBindingImpl;
import com.app.wlanpass.databinding.ActivityDailysignBindingImpl;
import com.app.wlanpass.databinding.ActivityDevicesBindingImpl;
import com.app.wlanpass.databinding.ActivityFakeCleanFinishBindingImpl;
import com.app.wlanpass.databinding.ActivityFakeCleaningBindingImpl;
import com.app.wlanpass.databinding.ActivityFakeSavePowerBindingImpl;
import com.app.wlanpass.databinding.ActivityFeedBackBindingImpl;
import com.app.wlanpass.databinding.ActivityFindDevicesBindingImpl;
import com.app.wlanpass.databinding.ActivityHasShareResultBindingImpl;
import com.app.wlanpass.databinding.ActivityImageDetailBindingImpl;
import com.app.wlanpass.databinding.ActivityIncomeBindingImpl;
import com.app.wlanpass.databinding.ActivityLowPowerBindingImpl;
import com.app.wlanpass.databinding.ActivityMainBindingImpl;
import com.app.wlanpass.databinding.ActivityNetworkSpeedBindingImpl;
import com.app.wlanpass.databinding.ActivityOutMemoryBindingImpl;
import com.app.wlanpass.databinding.ActivityOutTipBindingImpl;
import com.app.wlanpass.databinding.ActivityPopHomeBindingImpl;
import com.app.wlanpass.databinding.ActivityPopWifiBindingImpl;
import com.app.wlanpass.databinding.ActivityPowerBindingImpl;
import com.app.wlanpass.databinding.ActivityPowerRewardBindingImpl;
import com.app.wlanpass.databinding.ActivityRedpackBindingImpl;
import com.app.wlanpass.databinding.ActivityRiceBindingImpl;
import com.app.wlanpass.databinding.ActivityScanGarbageBindingImpl;
import com.app.wlanpass.databinding.ActivitySettingBindingImpl;
import com.app.wlanpass.databinding.ActivityShareBindingImpl;
import com.app.wlanpass.databinding.ActivityShareProtocalBindingImpl;
import com.app.wlanpass.databinding.ActivitySleepBindingImpl;
import com.app.wlanpass.databinding.ActivitySplashBindingImpl;
import com.app.wlanpass.databinding.ActivitySplashNetSpeedBindingImpl;
import com.app.wlanpass.databinding.ActivitySplashNetSpeedFinishBindingImpl;
import com.app.wlanpass.databinding.ActivityTaskWifiBindingImpl;
import com.app.wlanpass.databinding.ActivityTempDownBindingImpl;
import com.app.wlanpass.databinding.ActivityTempDownFinishBindingImpl;
import com.app.wlanpass.databinding.ActivityTimeBindingImpl;
import com.app.wlanpass.databinding.ActivityTrashDetailBindingImpl;
import com.app.wlanpass.databinding.ActivityUnLockBindingImpl;
import com.app.wlanpass.databinding.ActivityUnlockRewardBindingImpl;
import com.app.wlanpass.databinding.ActivityWifiConnectBindingImpl;
import com.app.wlanpass.databinding.ActivityWifiConnectResultBindingImpl;
import com.app.wlanpass.databinding.ActivityWifiDetailBindingImpl;
import com.app.wlanpass.databinding.ActivityWifiSpeedUpBindingImpl;
import com.app.wlanpass.databinding.ActivityWithdrawBindingImpl;
import com.app.wlanpass.databinding.AppItemLayout2BindingImpl;
import com.app.wlanpass.databinding.AppItemLayoutBindingImpl;
import com.app.wlanpass.databinding.CheckProcessItemBindingImpl;
import com.app.wlanpass.databinding.CleanuilibCleaningActivityBindingImpl;
import com.app.wlanpass.databinding.DialogAutoNextBindingImpl;
import com.app.wlanpass.databinding.DialogExitBindingImpl;
import com.app.wlanpass.databinding.DialogOptimizeBindingImpl;
import com.app.wlanpass.databinding.DialogRefreshLayoutBindingImpl;
import com.app.wlanpass.databinding.DialogSimpleTypeBindingImpl;
import com.app.wlanpass.databinding.DialogWifiPasswordBindingImpl;
import com.app.wlanpass.databinding.FragmentCleanBindingImpl;
import com.app.wlanpass.databinding.FragmentDiscoverBindingImpl;
import com.app.wlanpass.databinding.FragmentMineBindingImpl;
import com.app.wlanpass.databinding.FragmentNewsBindingImpl;
import com.app.wlanpass.databinding.FragmentTaskCenterBindingImpl;
import com.app.wlanpass.databinding.FragmentWifiBindingImpl;
import com.app.wlanpass.databinding.FragmentWifiSpeedFinishBindingImpl;
import com.app.wlanpass.databinding.FragmentWifiSpeedUpBindingImpl;
import com.app.wlanpass.databinding.ItemAdBindingImpl;
import com.app.wlanpass.databinding.ItemCenterTaskSpeedBindingImpl;
import com.app.wlanpass.databinding.ItemDailyAcSignBindingImpl;
import com.app.wlanpass.databinding.ItemDailySignBindingImpl;
import com.app.wlanpass.databinding.ItemDeviceBindingImpl;
import com.app.wlanpass.databinding.ItemFootBindingImpl;
import com.app.wlanpass.databinding.ItemTaskSpeedBindingImpl;
import com.app.wlanpass.databinding.ItemTitleBindingImpl;
import com.app.wlanpass.databinding.ItemWifiBindingImpl;
import com.app.wlanpass.databinding.ItemWifiDetailBindingImpl;
import com.app.wlanpass.databinding.LayoutCommonTopBindingImpl;
import com.app.wlanpass.databinding.LayoutDailySignBindingImpl;
import com.app.wlanpass.databinding.LayoutMainCoinsBindingImpl;
import com.app.wlanpass.databinding.LayoutSigninSucceedBindingImpl;
import com.app.wlanpass.databinding.LayoutWifiTopBindingImpl;
import com.app.wlanpass.databinding.LayoutWifiWaitBindingImpl;
import com.app.wlanpass.databinding.MainTabLayoutBindingImpl;
import com.app.wlanpass.databinding.PopwindowRedpackBindingImpl;
import com.app.wlanpass.databinding.RiceTimeDialogLayoutBindingImpl;
import com.app.wlanpass.databinding.TaskListItemBindingImpl;
import com.app.wlanpass.databinding.WifiNetworkInstrumentBindingImpl;
import com.app.wlanpass.databinding.WifiProcessItemBindingImpl;
import com.app.wlanpass.databinding.WithdrawRuleBindingImpl;
import com.smilingwifi.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any number of instances share the same static tables and return the
 * same answers. The four overridden lookups stay consistent only while the local-id constants, the
 * layout-id table, the switch cases and the tag table all list the same 92 layouts. Adding a
 * layout without updating all four leaves it unmapped in some of the paths.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 92 in alphabetical order of layout name, and they serve as the
   * switch keys in getDataBinder. None may be 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYAPPMANAGER = 2;
  private static final int LAYOUT_ACTIVITYAPPINFO = 3;
  private static final int LAYOUT_ACTIVITYBYE = 4;
  private static final int LAYOUT_ACTIVITYCHARGE = 5;
  private static final int LAYOUT_ACTIVITYCHECKPROTECT = 6;
  private static final int LAYOUT_ACTIVITYCHECKRESULT = 7;
  private static final int LAYOUT_ACTIVITYCHECKSIGNAL = 8;
  private static final int LAYOUT_ACTIVITYCLEANFINISHAD = 9;
  private static final int LAYOUT_ACTIVITYCONNETWIFI = 10;
  private static final int LAYOUT_ACTIVITYDAILYSIGN = 11;
  private static final int LAYOUT_ACTIVITYDEVICES = 12;
  private static final int LAYOUT_ACTIVITYFAKECLEANFINISH = 13;
  private static final int LAYOUT_ACTIVITYFAKECLEANING = 14;
  private static final int LAYOUT_ACTIVITYFAKESAVEPOWER = 15;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 16;
  private static final int LAYOUT_ACTIVITYFINDDEVICES = 17;
  private static final int LAYOUT_ACTIVITYHASSHARERESULT = 18;
  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 19;
  private static final int LAYOUT_ACTIVITYINCOME = 20;
  private static final int LAYOUT_ACTIVITYLOWPOWER = 21;
  private static final int LAYOUT_ACTIVITYMAIN = 22;
  private static final int LAYOUT_ACTIVITYNETWORKSPEED = 23;
  private static final int LAYOUT_ACTIVITYOUTMEMORY = 24;
  private static final int LAYOUT_ACTIVITYOUTTIP = 25;
  private static final int LAYOUT_ACTIVITYPOPHOME = 26;
  private static final int LAYOUT_ACTIVITYPOPWIFI = 27;
  private static final int LAYOUT_ACTIVITYPOWER = 28;
  private static final int LAYOUT_ACTIVITYPOWERREWARD = 29;
  private static final int LAYOUT_ACTIVITYREDPACK = 30;
  private static final int LAYOUT_ACTIVITYRICE = 31;
  private static final int LAYOUT_ACTIVITYSCANGARBAGE = 32;
  private static final int LAYOUT_ACTIVITYSETTING = 33;
  private static final int LAYOUT_ACTIVITYSHARE = 34;
  private static final int LAYOUT_ACTIVITYSHAREPROTOCAL = 35;
  private static final int LAYOUT_ACTIVITYSLEEP = 36;
  private static final int LAYOUT_ACTIVITYSPLASH = 37;
  private static final int LAYOUT_ACTIVITYSPLASHNETSPEED = 38;
  private static final int LAYOUT_ACTIVITYSPLASHNETSPEEDFINISH = 39;
  private static final int LAYOUT_ACTIVITYTASKWIFI = 40;
  private static final int LAYOUT_ACTIVITYTEMPDOWN = 41;
  private static final int LAYOUT_ACTIVITYTEMPDOWNFINISH = 42;
  private static final int LAYOUT_ACTIVITYTIME = 43;
  private static final int LAYOUT_ACTIVITYTRASHDETAIL = 44;
  private static final int LAYOUT_ACTIVITYUNLOCK = 45;
  private static final int LAYOUT_ACTIVITYUNLOCKREWARD = 46;
  private static final int LAYOUT_ACTIVITYWIFICONNECT = 47;
  private static final int LAYOUT_ACTIVITYWIFICONNECTRESULT = 48;
  private static final int LAYOUT_ACTIVITYWIFIDETAIL = 49;
  private static final int LAYOUT_ACTIVITYWIFISPEEDUP = 50;
  private static final int LAYOUT_ACTIVITYWITHDRAW = 51;
  /**
   * From here on the ids cover item, dialog, fragment and included layouts rather than the
   * activity_* ones. They are numbered the same way and handled by the same switch; the prefix
   * makes no difference to how they are looked up.
   */
  private static final int LAYOUT_APPITEMLAYOUT = 52;
  private static final int LAYOUT_APPITEMLAYOUT2 = 53;
  private static final int LAYOUT_CHECKPROCESSITEM = 54;
  private static final int LAYOUT_CLEANUILIBCLEANINGACTIVITY = 55;
  private static final int LAYOUT_DIALOGAUTONEXT = 56;
  private static final int LAYOUT_DIALOGEXIT = 57;
  private static final int LAYOUT_DIALOGOPTIMIZE = 58;
  private static final int LAYOUT_DIALOGREFRESHLAYOUT = 59;
  private static final int LAYOUT_DIALOGSIMPLETYPE = 60;
  private static final int LAYOUT_DIALOGWIFIPASSWORD = 61;
  private static final int LAYOUT_FRAGMENTCLEAN = 62;
  private static final int LAYOUT_FRAGMENTDISCOVER = 63;
  private static final int LAYOUT_FRAGMENTMINE = 64;
  private static final int LAYOUT_FRAGMENTNEWS = 65;
  private static final int LAYOUT_FRAGMENTTASKCENTER = 66;
  private static final int LAYOUT_FRAGMENTWIFI = 67;
  private static final int LAYOUT_FRAGMENTWIFISPEEDFINISH = 68;
  private static final int LAYOUT_FRAGMENTWIFISPEEDUP = 69;
  private static final int LAYOUT_ITEMAD = 70;
  private static final int LAYOUT_ITEMCENTERTASKSPEED = 71;
  private static final int LAYOUT_ITEMDAILYACSIGN = 72;
  private static final int LAYOUT_ITEMDAILYSIGN = 73;
  private static final int LAYOUT_ITEMDEVICE = 74;
  private static final int LAYOUT_ITEMFOOT = 75;
  private static final int LAYOUT_ITEMTASKSPEED = 76;
  private static final int LAYOUT_ITEMTITLE = 77;
  private static final int LAYOUT_ITEMWIFI = 78;
  private static final int LAYOUT_ITEMWIFIDETAIL = 79;
  private static final int LAYOUT_LAYOUTCOMMONTOP = 80;
  private static final int LAYOUT_LAYOUTDAILYSIGN = 81;
  private static final int LAYOUT_LAYOUTMAINCOINS = 82;
  private static final int LAYOUT_LAYOUTSIGNINSUCCEED = 83;
  private static final int LAYOUT_LAYOUTWIFITOP = 84;
  private static final int LAYOUT_LAYOUTWIFIWAIT = 85;
  private static final int LAYOUT_MAINTABLAYOUT = 86;
  private static final int LAYOUT_POPWINDOWREDPACK = 87;
  private static final int LAYOUT_RICETIMEDIALOGLAYOUT = 88;
  private static final int LAYOUT_TASKLISTITEM = 89;
  private static final int LAYOUT_WIFINETWORKINSTRUMENT = 90;
  private static final int LAYOUT_WIFIPROCESSITEM = 91;
  /**
   * The highest local id is 92, which equals the number of layouts mapped here and the initial
   * capacity given to both the layout-id table below and the tag table in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WITHDRAWRULE = 92;
  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 92
   * matches the 92 puts, so the static block fills the table without growing it. A lookup of any
   * id not put here, including another module's layout, yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);
  static {
    // The static block runs once when the class is initialised, so the table is complete before
    // any getDataBinder call can read it. Each put pairs one R.layout id with the constant of the
    // same name; putting the same key twice would overwrite the first local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_manager, LAYOUT_ACTIVITYAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appinfo, LAYOUT_ACTIVITYAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bye, LAYOUT_ACTIVITYBYE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_protect, LAYOUT_ACTIVITYCHECKPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_result, LAYOUT_ACTIVITYCHECKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_signal, LAYOUT_ACTIVITYCHECKSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_finish_ad, LAYOUT_ACTIVITYCLEANFINISHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connet_wifi, LAYOUT_ACTIVITYCONNETWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dailysign, LAYOUT_ACTIVITYDAILYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices, LAYOUT_ACTIVITYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fake_clean_finish, LAYOUT_ACTIVITYFAKECLEANFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fake_cleaning, LAYOUT_ACTIVITYFAKECLEANING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fake_save_power, LAYOUT_ACTIVITYFAKESAVEPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_devices, LAYOUT_ACTIVITYFINDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_has_share_result, LAYOUT_ACTIVITYHASSHARERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income, LAYOUT_ACTIVITYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_low_power, LAYOUT_ACTIVITYLOWPOWER);
    // activity_main maps to local id 22. getDataBinder uses this entry to route
    // R.layout.activity_main to the ActivityMainBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_speed, LAYOUT_ACTIVITYNETWORKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_out_memory, LAYOUT_ACTIVITYOUTMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_out_tip, LAYOUT_ACTIVITYOUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pop_home, LAYOUT_ACTIVITYPOPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pop_wifi, LAYOUT_ACTIVITYPOPWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power, LAYOUT_ACTIVITYPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_reward, LAYOUT_ACTIVITYPOWERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redpack, LAYOUT_ACTIVITYREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rice, LAYOUT_ACTIVITYRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_garbage, LAYOUT_ACTIVITYSCANGARBAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_protocal, LAYOUT_ACTIVITYSHAREPROTOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep, LAYOUT_ACTIVITYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_net_speed, LAYOUT_ACTIVITYSPLASHNETSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_net_speed_finish, LAYOUT_ACTIVITYSPLASHNETSPEEDFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_wifi, LAYOUT_ACTIVITYTASKWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp_down, LAYOUT_ACTIVITYTEMPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp_down_finish, LAYOUT_ACTIVITYTEMPDOWNFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time, LAYOUT_ACTIVITYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trash_detail, LAYOUT_ACTIVITYTRASHDETAIL);
    // Here the resource name keeps its underscore, activity_un_lock, while the constant is
    // LAYOUT_ACTIVITYUNLOCK. The pairing of the two is what counts, and activity_unlock_reward on
    // the next line is a separate layout with its own id, 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_un_lock, LAYOUT_ACTIVITYUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlock_reward, LAYOUT_ACTIVITYUNLOCKREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_connect, LAYOUT_ACTIVITYWIFICONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_connect_result, LAYOUT_ACTIVITYWIFICONNECTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_detail, LAYOUT_ACTIVITYWIFIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_speed_up, LAYOUT_ACTIVITYWIFISPEEDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    // From this entry onward the keys are the non-activity layouts, in the same order as the
    // constants 52 to 92. That order is kept only for readability, because a SparseIntArray sorts
    // its keys by value on insert.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_layout, LAYOUT_APPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_layout2, LAYOUT_APPITEMLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_process_item, LAYOUT_CHECKPROCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanuilib_cleaning_activity, LAYOUT_CLEANUILIBCLEANINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auto_next, LAYOUT_DIALOGAUTONEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_optimize, LAYOUT_DIALOGOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refresh_layout, LAYOUT_DIALOGREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_type, LAYOUT_DIALOGSIMPLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_password, LAYOUT_DIALOGWIFIPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clean, LAYOUT_FRAGMENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center, LAYOUT_FRAGMENTTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi, LAYOUT_FRAGMENTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_speed_finish, LAYOUT_FRAGMENTWIFISPEEDFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_speed_up, LAYOUT_FRAGMENTWIFISPEEDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center_task_speed, LAYOUT_ITEMCENTERTASKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_ac_sign, LAYOUT_ITEMDAILYACSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_sign, LAYOUT_ITEMDAILYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_foot, LAYOUT_ITEMFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_speed, LAYOUT_ITEMTASKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_detail, LAYOUT_ITEMWIFIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_top, LAYOUT_LAYOUTCOMMONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_sign, LAYOUT_LAYOUTDAILYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_coins, LAYOUT_LAYOUTMAINCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_signin_succeed, LAYOUT_LAYOUTSIGNINSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_top, LAYOUT_LAYOUTWIFITOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_wait, LAYOUT_LAYOUTWIFIWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_tab_layout, LAYOUT_MAINTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_redpack, LAYOUT_POPWINDOWREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rice_time_dialog_layout, LAYOUT_RICETIMEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_list_item, LAYOUT_TASKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_network_instrument, LAYOUT_WIFINETWORKINSTRUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_process_item, LAYOUT_WIFIPROCESSITEM);
    // withdraw_rule is the last of the 92 entries and maps to local id 92. After this line the
    // table is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_rule, LAYOUT_WITHDRAWRULE);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is first turned into a local id.
   * A known layout then requires a non-null root tag, and the switch picks the single BindingImpl
   * whose tag string matches. Unknown layouts fall through to null, so the caller can try another
   * mapper. A known layout with a wrong tag never returns null: it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 here rather than throwing, because SparseIntArray.get
    // supplies 0 as its default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because every constant is at least 1, this test separates this module's layouts from all
    // others. For example, R.layout.activity_about gives 1 and enters the block, while a layout
    // owned by a dependency gives 0 and skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A view from an unrelated
      // layout is therefore never checked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag at all stops here with a RuntimeException,
        // before any switch case runs. The binding constructors are never reached without a tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 92 cases follows one pattern: compare the tag with the exact string
      // "layout/<name>_0", return a new BindingImpl on a match, otherwise throw. No case falls
      // through to the next, because every branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The comparison is called on the string literal, so a tag of any type can be passed to
          // equals. A non-String tag, such as an Integer, simply fails the match and leads to the
          // exception below instead of a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            // The component and the root view are handed straight to the binding's constructor,
            // which does the rest of the setup for activity_about.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag that was found. For example,
          // a root tagged "layout/activity_about_1" produces "The tag for activity_about is
          // invalid. Received: layout/activity_about_1".
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPMANAGER: {
          if ("layout/activity_app_manager_0".equals(tag)) {
            return new ActivityAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPINFO: {
          if ("layout/activity_appinfo_0".equals(tag)) {
            return new ActivityAppinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBYE: {
          if ("layout/activity_bye_0".equals(tag)) {
            return new ActivityByeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bye is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKPROTECT: {
          if ("layout/activity_check_protect_0".equals(tag)) {
            return new ActivityCheckProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKRESULT: {
          if ("layout/activity_check_result_0".equals(tag)) {
            return new ActivityCheckResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKSIGNAL: {
          if ("layout/activity_check_signal_0".equals(tag)) {
            return new ActivityCheckSignalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANFINISHAD: {
          if ("layout/activity_clean_finish_ad_0".equals(tag)) {
            return new ActivityCleanFinishAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_finish_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNETWIFI: {
          if ("layout/activity_connet_wifi_0".equals(tag)) {
            return new ActivityConnetWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connet_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYSIGN: {
          if ("layout/activity_dailysign_0".equals(tag)) {
            return new ActivityDailysignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dailysign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICES: {
          if ("layout/activity_devices_0".equals(tag)) {
            return new ActivityDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAKECLEANFINISH: {
          if ("layout/activity_fake_clean_finish_0".equals(tag)) {
            return new ActivityFakeCleanFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fake_clean_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAKECLEANING: {
          if ("layout/activity_fake_cleaning_0".equals(tag)) {
            return new ActivityFakeCleaningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fake_cleaning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAKESAVEPOWER: {
          if ("layout/activity_fake_save_power_0".equals(tag)) {
            return new ActivityFakeSavePowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fake_save_power is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDDEVICES: {
          if ("layout/activity_find_devices_0".equals(tag)) {
            return new ActivityFindDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASSHARERESULT: {
          if ("layout/activity_has_share_result_0".equals(tag)) {
            return new ActivityHasShareResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_has_share_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOME: {
          if ("layout/activity_income_0".equals(tag)) {
            return new ActivityIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOWPOWER: {
          if ("layout/activity_low_power_0".equals(tag)) {
            return new ActivityLowPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_low_power is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(c, v, R.layout.activity_main) looks up 22 and lands here. If
        // v's tag is "layout/activity_main_0" the result is a new ActivityMainBindingImpl. Any
        // other non-null tag throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKSPEED: {
          if ("layout/activity_network_speed_0".equals(tag)) {
            return new ActivityNetworkSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTMEMORY: {
          if ("layout/activity_out_memory_0".equals(tag)) {
            return new ActivityOutMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTTIP: {
          if ("layout/activity_out_tip_0".equals(tag)) {
            return new ActivityOutTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPHOME: {
          if ("layout/activity_pop_home_0".equals(tag)) {
            return new ActivityPopHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pop_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPWIFI: {
          if ("layout/activity_pop_wifi_0".equals(tag)) {
            return new ActivityPopWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pop_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWER: {
          if ("layout/activity_power_0".equals(tag)) {
            return new ActivityPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERREWARD: {
          if ("layout/activity_power_reward_0".equals(tag)) {
            return new ActivityPowerRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACK: {
          if ("layout/activity_redpack_0".equals(tag)) {
            return new ActivityRedpackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redpack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICE: {
          if ("layout/activity_rice_0".equals(tag)) {
            return new ActivityRiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANGARBAGE: {
          if ("layout/activity_scan_garbage_0".equals(tag)) {
            return new ActivityScanGarbageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_garbage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPROTOCAL: {
          if ("layout/activity_share_protocal_0".equals(tag)) {
            return new ActivityShareProtocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_protocal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLEEP: {
          if ("layout/activity_sleep_0".equals(tag)) {
            return new ActivitySleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHNETSPEED: {
          if ("layout/activity_splash_net_speed_0".equals(tag)) {
            return new ActivitySplashNetSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_net_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHNETSPEEDFINISH: {
          if ("layout/activity_splash_net_speed_finish_0".equals(tag)) {
            return new ActivitySplashNetSpeedFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_net_speed_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKWIFI: {
          if ("layout/activity_task_wifi_0".equals(tag)) {
            return new ActivityTaskWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPDOWN: {
          if ("layout/activity_temp_down_0".equals(tag)) {
            return new ActivityTempDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPDOWNFINISH: {
          if ("layout/activity_temp_down_finish_0".equals(tag)) {
            return new ActivityTempDownFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp_down_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIME: {
          if ("layout/activity_time_0".equals(tag)) {
            return new ActivityTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRASHDETAIL: {
          if ("layout/activity_trash_detail_0".equals(tag)) {
            return new ActivityTrashDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trash_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCK: {
          // The expected tag keeps the underscore of the layout file name, "activity_un_lock",
          // even though the case constant drops it. A tag written as "layout/activity_unlock_0"
          // would not match here.
          if ("layout/activity_un_lock_0".equals(tag)) {
            return new ActivityUnLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_un_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCKREWARD: {
          // This case is separate from the un_lock one above: its tag is
          // "layout/activity_unlock_reward_0", and it builds ActivityUnlockRewardBindingImpl.
          if ("layout/activity_unlock_reward_0".equals(tag)) {
            return new ActivityUnlockRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFICONNECT: {
          if ("layout/activity_wifi_connect_0".equals(tag)) {
            return new ActivityWifiConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFICONNECTRESULT: {
          if ("layout/activity_wifi_connect_result_0".equals(tag)) {
            return new ActivityWifiConnectResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_connect_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIDETAIL: {
          if ("layout/activity_wifi_detail_0".equals(tag)) {
            return new ActivityWifiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFISPEEDUP: {
          if ("layout/activity_wifi_speed_up_0".equals(tag)) {
            return new ActivityWifiSpeedUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_speed_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMLAYOUT: {
          // First of the non-activity cases. The same tag rule applies: the string is the layout's
          // file name under "layout/" with the "_0" suffix.
          if ("layout/app_item_layout_0".equals(tag)) {
            return new AppItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMLAYOUT2: {
          // The trailing 2 is part of the layout name, so the tag becomes "app_item_layout2_0".
          // That string differs from the one the case above expects, and neither case can match
          // the other's tag.
          if ("layout/app_item_layout2_0".equals(tag)) {
            return new AppItemLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKPROCESSITEM: {
          if ("layout/check_process_item_0".equals(tag)) {
            return new CheckProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_process_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUILIBCLEANINGACTIVITY: {
          // The tag includes the full "cleanuilib_" prefix of the resource name, and the binding
          // class name is built from that same prefix.
          if ("layout/cleanuilib_cleaning_activity_0".equals(tag)) {
            return new CleanuilibCleaningActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanuilib_cleaning_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTONEXT: {
          if ("layout/dialog_auto_next_0".equals(tag)) {
            return new DialogAutoNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_next is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIMIZE: {
          if ("layout/dialog_optimize_0".equals(tag)) {
            return new DialogOptimizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREFRESHLAYOUT: {
          if ("layout/dialog_refresh_layout_0".equals(tag)) {
            return new DialogRefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLETYPE: {
          if ("layout/dialog_simple_type_0".equals(tag)) {
            return new DialogSimpleTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFIPASSWORD: {
          if ("layout/dialog_wifi_password_0".equals(tag)) {
            return new DialogWifiPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEAN: {
          if ("layout/fragment_clean_0".equals(tag)) {
            return new FragmentCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKCENTER: {
          if ("layout/fragment_task_center_0".equals(tag)) {
            return new FragmentTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFI: {
          if ("layout/fragment_wifi_0".equals(tag)) {
            return new FragmentWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISPEEDFINISH: {
          if ("layout/fragment_wifi_speed_finish_0".equals(tag)) {
            return new FragmentWifiSpeedFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_speed_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISPEEDUP: {
          if ("layout/fragment_wifi_speed_up_0".equals(tag)) {
            return new FragmentWifiSpeedUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_speed_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAD: {
          // Item layouts such as item_ad get their bindings through the same lookup path as the
          // activity layouts. No case here is specific to list items.
          if ("layout/item_ad_0".equals(tag)) {
            return new ItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCENTERTASKSPEED: {
          if ("layout/item_center_task_speed_0".equals(tag)) {
            return new ItemCenterTaskSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_task_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYACSIGN: {
          if ("layout/item_daily_ac_sign_0".equals(tag)) {
            return new ItemDailyAcSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_ac_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYSIGN: {
          if ("layout/item_daily_sign_0".equals(tag)) {
            return new ItemDailySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOT: {
          if ("layout/item_foot_0".equals(tag)) {
            return new ItemFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKSPEED: {
          if ("layout/item_task_speed_0".equals(tag)) {
            return new ItemTaskSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if ("layout/item_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFI: {
          if ("layout/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFIDETAIL: {
          if ("layout/item_wifi_detail_0".equals(tag)) {
            return new ItemWifiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTOP: {
          if ("layout/layout_common_top_0".equals(tag)) {
            return new LayoutCommonTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAILYSIGN: {
          if ("layout/layout_daily_sign_0".equals(tag)) {
            return new LayoutDailySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINCOINS: {
          if ("layout/layout_main_coins_0".equals(tag)) {
            return new LayoutMainCoinsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNINSUCCEED: {
          if ("layout/layout_signin_succeed_0".equals(tag)) {
            return new LayoutSigninSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_signin_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIFITOP: {
          if ("layout/layout_wifi_top_0".equals(tag)) {
            return new LayoutWifiTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifi_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIFIWAIT: {
          if ("layout/layout_wifi_wait_0".equals(tag)) {
            return new LayoutWifiWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifi_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTABLAYOUT: {
          // main_tab_layout maps to local id 86, and only the tag "layout/main_tab_layout_0"
          // yields a MainTabLayoutBindingImpl.
          if ("layout/main_tab_layout_0".equals(tag)) {
            return new MainTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWINDOWREDPACK: {
          if ("layout/popwindow_redpack_0".equals(tag)) {
            return new PopwindowRedpackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popwindow_redpack is invalid. Received: " + tag);
        }
        case  LAYOUT_RICETIMEDIALOGLAYOUT: {
          if ("layout/rice_time_dialog_layout_0".equals(tag)) {
            return new RiceTimeDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rice_time_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKLISTITEM: {
          if ("layout/task_list_item_0".equals(tag)) {
            return new TaskListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFINETWORKINSTRUMENT: {
          if ("layout/wifi_network_instrument_0".equals(tag)) {
            return new WifiNetworkInstrumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_network_instrument is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIPROCESSITEM: {
          if ("layout/wifi_process_item_0".equals(tag)) {
            return new WifiProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_process_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWRULE: {
          // The last case, for local id 92. A local id outside 1 to 92 cannot reach the switch,
          // because the lookup only yields the values put in the static block.
          if ("layout/withdraw_rule_0".equals(tag)) {
            return new WithdrawRuleBindingImpl(component, view);
          }
          // This throw ends the final case. Since every case either returns or throws, the code
          // after the switch runs only when the layout id was unknown.
          throw new IllegalArgumentException("The tag for withdraw_rule is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id was 0, meaning the layout is not one of the 92 mapped here.
    // The null tells the caller that this mapper has no binding for it.
    return null;
  }

  /**
   * Array form for layouts with several root views. Empty or null input returns null at once. For
   * a layout known here, the first view must carry a tag, otherwise the method throws. No case
   * builds a binding, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first, so views[0] below is read only when at least one
    // element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload. An unknown layout id gives 0 and skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. Tags on the other elements of the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view overload, so a missing tag fails the
        // same way on both paths.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view is tagged, since no
    // binding is constructed in this overload.
    return null;
  }

  /**
   * The reverse of the tag checks in getDataBinder: it takes a tag string such as
   * "layout/item_wifi_0" and returns R.layout.item_wifi. Null and unrecognised tags both give 0,
   * which callers can treat as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard runs first. A HashMap would accept a null key, but no null key is ever
    // stored, so the early return gives the same 0 result without touching the table.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so the 92-entry map is
    // built only when a tag lookup is first needed, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Explicit null check before unboxing. Returning tmpVal directly for a missing tag would throw
    // NullPointerException, whereas this returns 0. A tag that differs only in its suffix, such as
    // "_1", is missing and gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into its property name, using the 25-entry table in InnerBrLookup. For
   * example, 3 gives "coinNumber" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that is not present, so ids from 25 upward, or
    // negative ones, come back as null. Callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding fresh instances of the two mappers this module
   * depends on. Layouts and BR ids that are not in this file's tables can be resolved through
   * them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper that ships with the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper generated for a library module in another package. Its layouts are not listed in
    // this file's tables, so lookups for them reach it only through this list.
    result.add(new com.yzytmac.commonlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder class keeps the BR name table out of the outer class's static
   * initialisation. The table is built on the first call to convertBrIdToString, and Java class
   * initialisation makes that happen once.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 25 covers ids 0 to 24, one slot for each put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 maps to "_all", the entry for the catch-all id. Every other id names one bindable
      // property.
      sKeys.put(0, "_all");
      // From here the ids 1 to 24 follow alphabetical order of the property names, so a new
      // property inserted in the middle would renumber all the names after it.
      sKeys.put(1, "appInfo");
      sKeys.put(2, "appList");
      sKeys.put(3, "coinNumber");
      sKeys.put(4, "currentBattery");
      sKeys.put(5, "currentDate");
      sKeys.put(6, "currentDay");
      sKeys.put(7, "currentTime");
      sKeys.put(8, "currentWeek");
      sKeys.put(9, "day");
      sKeys.put(10, "des");
      sKeys.put(11, "detailName");
      sKeys.put(12, "detailValue");
      // Ids 13 to 15 name properties device, isPower and killAble. The table holds only their
      // spelling; nothing here records their types.
      sKeys.put(13, "device");
      sKeys.put(14, "isPower");
      sKeys.put(15, "killAble");
      sKeys.put(16, "killNumber");
      sKeys.put(17, "leftSize");
      sKeys.put(18, "noSign");
      sKeys.put(19, "taskInfo");
      sKeys.put(20, "title");
      sKeys.put(21, "totalSize");
      sKeys.put(22, "unInstallable");
      sKeys.put(23, "useageSize");
      // "wifi" at 24 is the highest id. convertBrIdToString gives null for 25 and beyond.
      sKeys.put(24, "wifi");
    }
  }

  /**
   * A holder class like InnerBrLookup. Its static block builds the tag-to-layout-id map on the
   * first call to getLayoutId and not before.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 92 rounds up to a table
     * of 128 buckets with a resize threshold of 96. The 92 entries below stay under that
     * threshold, so the map never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Each key is the exact tag string that getDataBinder compares against, and each value is
      // the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Keeping the two sides in
      // step lets a tag go to a layout id and then on to a binding.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_app_manager_0", R.layout.activity_app_manager);
      sKeys.put("layout/activity_appinfo_0", R.layout.activity_appinfo);
      sKeys.put("layout/activity_bye_0", R.layout.activity_bye);
      sKeys.put("layout/activity_charge_0", R.layout.activity_charge);
      sKeys.put("layout/activity_check_protect_0", R.layout.activity_check_protect);
      sKeys.put("layout/activity_check_result_0", R.layout.activity_check_result);
      sKeys.put("layout/activity_check_signal_0", R.layout.activity_check_signal);
      sKeys.put("layout/activity_clean_finish_ad_0", R.layout.activity_clean_finish_ad);
      sKeys.put("layout/activity_connet_wifi_0", R.layout.activity_connet_wifi);
      sKeys.put("layout/activity_dailysign_0", R.layout.activity_dailysign);
      sKeys.put("layout/activity_devices_0", R.layout.activity_devices);
      sKeys.put("layout/activity_fake_clean_finish_0", R.layout.activity_fake_clean_finish);
      sKeys.put("layout/activity_fake_cleaning_0", R.layout.activity_fake_cleaning);
      sKeys.put("layout/activity_fake_save_power_0", R.layout.activity_fake_save_power);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_find_devices_0", R.layout.activity_find_devices);
      sKeys.put("layout/activity_has_share_result_0", R.layout.activity_has_share_result);
      sKeys.put("layout/activity_image_detail_0", R.layout.activity_image_detail);
      sKeys.put("layout/activity_income_0", R.layout.activity_income);
      sKeys.put("layout/activity_low_power_0", R.layout.activity_low_power);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_network_speed_0", R.layout.activity_network_speed);
      sKeys.put("layout/activity_out_memory_0", R.layout.activity_out_memory);
      sKeys.put("layout/activity_out_tip_0", R.layout.activity_out_tip);
      sKeys.put("layout/activity_pop_home_0", R.layout.activity_pop_home);
      sKeys.put("layout/activity_pop_wifi_0", R.layout.activity_pop_wifi);
      sKeys.put("layout/activity_power_0", R.layout.activity_power);
      sKeys.put("layout/activity_power_reward_0", R.layout.activity_power_reward);
      sKeys.put("layout/activity_redpack_0", R.layout.activity_redpack);
      sKeys.put("layout/activity_rice_0", R.layout.activity_rice);
      sKeys.put("layout/activity_scan_garbage_0", R.layout.activity_scan_garbage);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_share_protocal_0", R.layout.activity_share_protocal);
      sKeys.put("layout/activity_sleep_0", R.layout.activity_sleep);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_net_speed_0", R.layout.activity_splash_net_speed);
      sKeys.put("layout/activity_splash_net_speed_finish_0", R.layout.activity_splash_net_speed_finish);
      sKeys.put("layout/activity_task_wifi_0", R.layout.activity_task_wifi);
      sKeys.put("layout/activity_temp_down_0", R.layout.activity_temp_down);
      sKeys.put("layout/activity_temp_down_finish_0", R.layout.activity_temp_down_finish);
      sKeys.put("layout/activity_time_0", R.layout.activity_time);
      sKeys.put("layout/activity_trash_detail_0", R.layout.activity_trash_detail);
      // The key keeps the underscore, "activity_un_lock_0", matching both the resource name and
      // the tag expected in the switch.
      sKeys.put("layout/activity_un_lock_0", R.layout.activity_un_lock);
      sKeys.put("layout/activity_unlock_reward_0", R.layout.activity_unlock_reward);
      sKeys.put("layout/activity_wifi_connect_0", R.layout.activity_wifi_connect);
      sKeys.put("layout/activity_wifi_connect_result_0", R.layout.activity_wifi_connect_result);
      sKeys.put("layout/activity_wifi_detail_0", R.layout.activity_wifi_detail);
      sKeys.put("layout/activity_wifi_speed_up_0", R.layout.activity_wifi_speed_up);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      // The non-activity layouts start here, keyed by tag in the same order as their local ids.
      sKeys.put("layout/app_item_layout_0", R.layout.app_item_layout);
      sKeys.put("layout/app_item_layout2_0", R.layout.app_item_layout2);
      sKeys.put("layout/check_process_item_0", R.layout.check_process_item);
      sKeys.put("layout/cleanuilib_cleaning_activity_0", R.layout.cleanuilib_cleaning_activity);
      sKeys.put("layout/dialog_auto_next_0", R.layout.dialog_auto_next);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_optimize_0", R.layout.dialog_optimize);
      sKeys.put("layout/dialog_refresh_layout_0", R.layout.dialog_refresh_layout);
      sKeys.put("layout/dialog_simple_type_0", R.layout.dialog_simple_type);
      sKeys.put("layout/dialog_wifi_password_0", R.layout.dialog_wifi_password);
      sKeys.put("layout/fragment_clean_0", R.layout.fragment_clean);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      sKeys.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
      sKeys.put("layout/fragment_wifi_speed_finish_0", R.layout.fragment_wifi_speed_finish);
      sKeys.put("layout/fragment_wifi_speed_up_0", R.layout.fragment_wifi_speed_up);
      sKeys.put("layout/item_ad_0", R.layout.item_ad);
      sKeys.put("layout/item_center_task_speed_0", R.layout.item_center_task_speed);
      sKeys.put("layout/item_daily_ac_sign_0", R.layout.item_daily_ac_sign);
      sKeys.put("layout/item_daily_sign_0", R.layout.item_daily_sign);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_foot_0", R.layout.item_foot);
      sKeys.put("layout/item_task_speed_0", R.layout.item_task_speed);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_wifi_0", R.layout.item_wifi);
      sKeys.put("layout/item_wifi_detail_0", R.layout.item_wifi_detail);
      sKeys.put("layout/layout_common_top_0", R.layout.layout_common_top);
      sKeys.put("layout/layout_daily_sign_0", R.layout.layout_daily_sign);
      sKeys.put("layout/layout_main_coins_0", R.layout.layout_main_coins);
      sKeys.put("layout/layout_signin_succeed_0", R.layout.layout_signin_succeed);
      sKeys.put("layout/layout_wifi_top_0", R.layout.layout_wifi_top);
      sKeys.put("layout/layout_wifi_wait_0", R.layout.layout_wifi_wait);
      sKeys.put("layout/main_tab_layout_0", R.layout.main_tab_layout);
      sKeys.put("layout/popwindow_redpack_0", R.layout.popwindow_redpack);
      sKeys.put("layout/rice_time_dialog_layout_0", R.layout.rice_time_dialog_layout);
      sKeys.put("layout/task_list_item_0", R.layout.task_list_item);
      sKeys.put("layout/wifi_network_instrument_0", R.layout.wifi_network_instrument);
      sKeys.put("layout/wifi_process_item_0", R.layout.wifi_process_item);
      // The last of the 92 entries. Its key is the same string the withdraw_rule case in
      // getDataBinder checks, so getLayoutId("layout/withdraw_rule_0") returns
      // R.layout.withdraw_rule.
      sKeys.put("layout/withdraw_rule_0", R.layout.withdraw_rule);
    }
  }
}
