/*
 * Keeps the app's settings, flags, counters and timestamps in one MMKV store named after the
 * package and opened in multi-process mode, so other processes of the app see the same values.
 * init must run first, because every accessor reads the lateinit mmkv field and throws before it
 * is set. Getters return fixed defaults for absent keys, and setters write with put and apply.
 */
package com.app.wlanpass.utils

import android.content.Context
import com.tencent.mmkv.MMKV

object SPHelper {

    private lateinit var mmkv: MMKV

    fun init(context: Context) {
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(context.packageName, MMKV.MULTI_PROCESS_MODE)
    }

    @JvmStatic
    fun getUserJson(): String? {
        // An absent key yields an empty string, not null, so callers must test for emptiness.
        return mmkv.getString("userJson", "")
    }

    @JvmStatic
    fun putUserJson(userJson: String?) {
        mmkv.edit().putString("userJson", userJson).apply()
    }

    fun getAppListPer() = mmkv.getBoolean("app_list_per", false)

    fun setAppListPer(permission: Boolean) {
        mmkv.putBoolean("app_list_per", permission).apply()
    }

    fun getAppName(pkgName: String): String? {
        // The package name itself is the key, so these entries share one key space with the fixed
        // keys such as "userJson".
        return mmkv.getString(pkgName, "")
    }

    fun putAppName(pkgName: String, name: String) {
        mmkv.edit().putString(pkgName, name).apply()
    }

    fun getEventStatus(event: String): Boolean {
        return mmkv.getBoolean(event, false)
    }
    /**
     * Only ever stores true; nothing here resets an event flag.
     */
    fun putEventStatus(event: String) {
        mmkv.edit().putBoolean(event, true).apply()
    }

    fun getFirstDays(): Int {
        // Defaulting to now makes the result 1 until putFirstTime has stored a time.
        val firstTime = mmkv.getLong("first_time", System.currentTimeMillis())
        // Integer division counts whole days, plus one: 36 hours after the first launch gives
        // 129600000 ms, then 1 day, then 2.
        return (((System.currentTimeMillis() - firstTime) / 1000 / 3600 / 24) + 1).toInt()
    }

    fun getFirstTime(): Long = mmkv.getLong("first_time", System.currentTimeMillis())

    fun putFirstTime() {
        // Only the first call records a time, so later calls never move the start date.
        if (!mmkv.containsKey("first_time")) {
            mmkv.edit().putLong("first_time", System.currentTimeMillis()).apply()
        }
    }

    fun getGuideIndex(): Int {
        // -1 means no guide step has been stored yet.
        return mmkv.getInt("guideIndex", -1)
    }

    fun putGuideIndex(index: Int) {
        return mmkv.edit().putInt("guideIndex", index).apply()
    }

    fun getLastVersionCode(): Long {
        return mmkv.getLong("last_version", 0)
    }

    fun putLastVersionCode(versionCode: Long) {
        return mmkv.edit().putLong("last_version", versionCode).apply()
    }

    fun getOnSplashPager(): Boolean {
        return mmkv.getBoolean("on_splash_pager", true)
    }

    fun putOnSplashPager(isOn: Boolean) {
        mmkv.edit().putBoolean("on_splash_pager", isOn).apply()
    }

    fun getOutShowTime(): Long {
        return mmkv.getLong("out_show_time", 0)
    }

    fun putOutShowTime(time: Long) {
        mmkv.edit().putLong("out_show_time", time).apply()
    }

    fun isGuideFirstComplete(): Boolean {
        // True only when the flag is set and the stored guide index also equals the FIRST_COMPLETE
        // ordinal, so both setters must have run.
        return (mmkv.getBoolean("is_guide_first_complete", false) && getGuideIndex() == GuideUtils.GUIDE.FIRST_COMPLETE.ordinal)
    }

    fun setGuideFirstComplete(isComplete: Boolean) {
        mmkv.edit().putBoolean("is_guide_first_complete", isComplete).apply()
    }

    fun isScanGuideComplete(): Boolean {
        return mmkv.getBoolean("is_scan_guide_complete", false)
    }

    fun setScanGuideComplete(isComplete: Boolean) {
        mmkv.edit().putBoolean("is_scan_guide_complete", isComplete).apply()
    }

    fun getTime(key: String): Long {
        return mmkv.getLong(key, 0)
    }

    /**
     * The default is taken when the call runs, so omitting time stamps the key with the current
     * moment.
     */
    fun putTime(key: String, time: Long = System.currentTimeMillis()) {
        mmkv.edit().putLong(key, time).apply()
    }


    fun isTaskGuideComplete(): Boolean {
        return mmkv.getBoolean("is_task_guide_complete", false)
    }

    fun setTaskGuideComplete(isComplete: Boolean) {
        mmkv.edit().putBoolean("is_task_guide_complete", isComplete).apply()
    }

    fun setCleanGuideComplete(isComplete: Boolean) {
        mmkv.edit().putBoolean("is_clean_guide_complete", isComplete).apply()
    }

    fun isCleanGuideComplete(): Boolean {
        return mmkv.getBoolean("is_clean_guide_complete", false)
    }

    fun getUnlockShowADCount(): Int {
        return mmkv.getInt("unlock_show_ad_count", 0)
    }

    fun putUnlockShowADCount(count: Int) {
        return mmkv.edit().putInt("unlock_show_ad_count", count).apply()
    }

    fun isNextDayReported(): Boolean {
        return mmkv.getBoolean("is_next_day_reported", false)
    }

    fun setNextDayReported() {
        mmkv.edit().putBoolean("is_next_day_reported", true).apply()
    }

    fun isInApp(): Boolean {
        // Defaults to true when nothing has been stored.
        return mmkv.getBoolean("is_in_app", true)
    }

    fun setInApp(inApp: Boolean) {
        mmkv.edit().putBoolean("is_in_app", inApp).apply()
    }

    fun getVideoPlayNum(): Int {
        return mmkv.getInt("video_play_num", 0)
    }
    fun setVideoPlayNum(num: Int) {
        mmkv.edit().putInt("video_play_num", num).apply()
    }

}
