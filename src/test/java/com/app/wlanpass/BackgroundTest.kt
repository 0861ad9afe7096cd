package com.app.wlanpass

import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.app.wlanpass.activity.AboutActivity
import com.app.wlanpass.cleanui.OutMemoryActivity
import com.app.wlanpass.receiver.MainReceiver
import com.app.wlanpass.service.MainService
import com.smilingwifi.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What runs behind the screens: the screen-state broadcasts, MainService with MainReceiver, the OAID sync. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    private val app get() = TestSupport.app

    @Before
    fun start() {
        // the started-activity count is per process: start from none, as a new process does
        ScreenStateBroadcaster::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.setInt(null, 0)
        TestSupport.boot()
    }

    @After
    fun reset() {
        System.clearProperty("wlanpass.ads")
    }

    private fun screenStates() = shadowOf(app).broadcastIntents.map { it.action }.filter { it!!.startsWith("com.yzyt.action.SCREEN_") }

    /** Job 24: the first started activity sends SCREEN_ON and the last stopped one SCREEN_OFF, only with the storage permission. */
    @Test
    fun screenStateFollowsTheStartedActivities() {
        Robolectric.buildActivity(AboutActivity::class.java).create().start().stop()
        assertEquals(emptyList<String>(), screenStates())

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val first = Robolectric.buildActivity(AboutActivity::class.java).create().start()
        val second = Robolectric.buildActivity(AboutActivity::class.java).create().start()
        assertEquals(listOf("com.yzyt.action.SCREEN_ON"), screenStates())
        first.stop()
        assertEquals(listOf("com.yzyt.action.SCREEN_ON"), screenStates())
        second.stop()
        assertEquals(listOf("com.yzyt.action.SCREEN_ON", "com.yzyt.action.SCREEN_OFF"), screenStates())
    }

    /** Job 24: MainService's MainReceiver shows the out-of-memory prompt on the home key once (ads on), syncing the OAID first. */
    @Test
    fun homeKeyShowsTheOutOfMemoryPromptOnce() {
        val service = Robolectric.buildService(MainService::class.java, shadowOf(app).nextStartedService).create()
        val receiver = shadowOf(app).registeredReceivers.single { it.broadcastReceiver is MainReceiver }
        assertTrue(receiver.intentFilter.hasAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        val home = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        app.sendBroadcast(home)
        TestSupport.idle()
        assertNull(TestSupport.nextStarted())

        val oaid = WifiApp.getInstance().OAID
        WifiApp.getInstance().OAID = ""
        TestSupport.ads(true)
        app.sendBroadcast(home)
        TestSupport.idle()
        assertEquals(oaid, WifiApp.getInstance().OAID)
        val prompt = TestSupport.nextStarted()!!
        assertEquals(OutMemoryActivity::class.java.name, prompt.component!!.className)
        val page = TestSupport.start(OutMemoryActivity::class.java, prompt).get()
        assertTrue(page.findViewById<TextView>(R.id.out_memory_percent).text.startsWith("手机内存已占用"))

        app.sendBroadcast(home)
        TestSupport.idle()
        assertNull(TestSupport.nextStarted())
        service.destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is MainReceiver })
    }
}
