package com.app.wlanpass

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.TestSupport.app
import com.app.wlanpass.TestSupport.boot
import com.app.wlanpass.TestSupport.idle
import com.app.wlanpass.TestSupport.nextStarted
import com.app.wlanpass.TestSupport.start
import com.app.wlanpass.TestSupport.waitFor
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.adapter.RecycleViewAdapter
import com.app.wlanpass.cleanui.CleanFinishAdActivity
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.ImageDetailActivity
import com.app.wlanpass.cleanui.ScanGarbageActivity
import com.app.wlanpass.cleanui.WechatDetailActivity
import com.app.wlanpass.model.ChildItem
import com.app.wlanpass.model.GroupItem
import com.app.wlanpass.utils.FileSizeFormatter
import com.sant.libs.Libs
import com.smilingwifi.android.R
import com.stkj.clean.FileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanTest {
    private val storage get() = Environment.getExternalStorageDirectory()

    private fun file(path: String, size: Int) = File(storage, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** Job 14: the scan shows WeChat's garbage by group, the clean deletes it but the received files, and ends on the finish screen. */
    @Test
    fun garbageScanCleanAndFinish() {
        boot()
        val cache = file("tencent/MicroMsg/cache/a.tmp", 2048)
        val voice = file("tencent/MicroMsg/abc/voice2/b.amr", 1024)
        val received = file("tencent/MicroMsg/Download/c.pdf", 4096)
        val scan = start(ScanGarbageActivity::class.java).get()
        val button = scan.findViewById<TextView>(R.id.scan_garbage_button)
        waitFor { button.isEnabled.takeIf { it } }
        assertEquals("一键清理3.0KB", button.text.toString())
        assertEquals(setOf("微信缓存  2.0KB", "语音消息  1.0KB"), scan.findViewById<TextView>(R.id.scan_garbage_groups).text.split("\n").toSet())
        button.performClick()
        val cleaning = nextStarted()!!
        assertEquals(CleaningActivity::class.java.name, cleaning.component!!.className)
        assertEquals("3072", cleaning.getStringExtra("extra_garbage_size"))
        start(CleaningActivity::class.java, cleaning)
        waitFor { (!cache.exists() && !voice.exists()).takeIf { it } }
        idle(12000)
        assertTrue(received.exists())
        val finish = nextStarted()!!
        assertEquals(CleanFinishAdActivity::class.java.name, finish.component!!.className)
        val done = start(CleanFinishAdActivity::class.java, finish).get()
        assertEquals("垃圾清理", done.findViewById<TextView>(com.yzytmac.R.id.title_bar_title).text)
        // with ads, the reward dialog's countdown ends with its screen
        TestSupport.ads(true)
        Libs.obtain(app).doSyncLimitsWithParam(null)
        System.clearProperty("wlanpass.ads")
        val reward = start(CleanFinishAdActivity::class.java, Intent(finish).putExtra("num", 100))
        idle(1100)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        reward.pause().stop().destroy()
        idle(6000)
        assertNull(nextStarted())
    }

    /** Binds row [pos] of the list as the screen shows it. */
    private fun row(list: RecyclerView, pos: Int): View {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        return holder.itemView
    }

    private fun rowTexts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { pos ->
        val v = row(list, pos)
        (v.findViewById<TextView>(R.id.clean_group_title) ?: v.findViewById(R.id.clean_child_name)).text.toString()
    }

    /** Job 15: image clean preselects all but the photos; the user's choice is what gets deleted. */
    @Test
    fun imageCleanDeletesSelected() {
        boot()
        val photo = file("DCIM/Camera/p.jpg", 4096)
        val shot = file("Pictures/Screenshots/s.png", 1024)
        val other = file("Download/x.gif", 2048)
        val screen = start(ImageDetailActivity::class.java).get()
        val button = screen.findViewById<TextView>(R.id.cleanuilib_image_detail_button)
        waitFor { screen.findViewById<RecyclerView>(R.id.cleanuilib_image_detail_rv).adapter }
        assertEquals("7.0KB", screen.findViewById<TextView>(R.id.cleanuilib_image_detail_size).text)
        assertEquals("一键清理3.0KB", button.text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.cleanuilib_image_detail_rv)
        val texts = rowTexts(list)
        row(list, texts.indexOf("其他图片")).findViewById<CheckBox>(R.id.clean_group_check).performClick()
        row(list, texts.indexOf("p.jpg")).findViewById<CheckBox>(R.id.clean_child_check).performClick()
        assertEquals("一键清理5.0KB", button.text.toString())
        button.performClick()
        val cleaning = nextStarted()!!
        assertEquals("5120", cleaning.getStringExtra("extra_garbage_size"))
        assertTrue(screen.isFinishing)
        start(CleaningActivity::class.java, cleaning)
        waitFor { (!photo.exists() && !shot.exists()).takeIf { it } }
        assertTrue(other.exists())
    }

    /** Job 16: WeChat clean leaves the received files unless chosen and cleans the rest. */
    @Test
    fun wechatCleanDeletesSelected() {
        boot()
        val received = file("tencent/MicroMsg/Download/r.pdf", 3072)
        val image = file("tencent/MicroMsg/u1/image2/i.jpg", 1024)
        val video = file("Android/data/com.tencent.mm/MicroMsg/u1/video/v.mp4", 1024)
        val screen = start(WechatDetailActivity::class.java).get()
        val button = screen.findViewById<TextView>(R.id.cleanuilib_image_detail_button)
        waitFor { screen.findViewById<RecyclerView>(R.id.cleanuilib_image_detail_rv).adapter }
        assertEquals("5.0KB", screen.findViewById<TextView>(R.id.cleanuilib_image_detail_size).text)
        assertEquals("一键清理2.0KB", button.text.toString())
        assertEquals(setOf("接收的文件", "聊天图片", "聊天视频", "r.pdf", "i.jpg", "v.mp4"), rowTexts(screen.findViewById(R.id.cleanuilib_image_detail_rv)).toSet())
        button.performClick()
        start(CleaningActivity::class.java, nextStarted()!!)
        waitFor { (!image.exists() && !video.exists()).takeIf { it } }
        assertTrue(received.exists())
    }

    /** Empty scans go on to the finish screen with nothing to clean. */
    @Test
    fun emptyScansGoToFinish() {
        boot()
        for (cls in listOf(ImageDetailActivity::class.java, WechatDetailActivity::class.java)) {
            val screen = start(cls).get()
            val finish = waitFor { nextStarted() }
            assertEquals(CleanFinishAdActivity::class.java.name, finish.component!!.className)
            assertTrue(finish.getBooleanExtra("noGrabage", false))
            assertTrue(screen.isFinishing)
        }
    }

    /** The Wi-Fi header's quick clean cleans once, then shows the finish screen for two minutes. */
    @Test
    fun headerQuickClean() {
        boot()
        val main = start(MainActivity::class.java).get()
        idle(100)
        val header = main.findViewById<RecyclerView>(R.id.wifi_list).findViewHolderForAdapterPosition(0)!!.itemView
        header.findViewById<View>(R.id.j).performClick()
        val cleaning = nextStarted()!!
        assertEquals(CleaningActivity::class.java.name, cleaning.component!!.className)
        assertEquals("true", cleaning.getStringExtra("isSpeed"))
        assertTrue(cleaning.getStringExtra("extra_garbage_size")!!.toLong() / 1024 / 1024 in 300..699)
        header.findViewById<View>(R.id.j).performClick()
        assertEquals(CleanFinishAdActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /** A group shows its files' total; checks report only the sizes that changed, and a group follows its files. */
    @Test
    fun adapterSelection() {
        val a = FileInfo("/a.jpg", 1024)
        val b = FileInfo("/b.jpg", 2048, isSelect = true)
        val group = GroupItem("g").apply { checked = false; addSubItem(ChildItem(a, 0, 8)); addSubItem(ChildItem(b, 0, 8)) }
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val adapter = RecycleViewAdapter(listOf(group), app).also { list.adapter = it }
        val changes = mutableListOf<Pair<Long, Boolean>>()
        adapter.setOnSelectChangeListener { size, added -> changes += size to added }
        assertEquals(listOf(0, 1, 1), (0..2).map(adapter::getItemViewType))
        assertEquals("3.0KB", row(list, 0).findViewById<TextView>(R.id.clean_group_size).text)
        row(list, 0).findViewById<CheckBox>(R.id.clean_group_check).performClick()
        assertEquals(listOf(1024L to true), changes)
        row(list, 2).findViewById<CheckBox>(R.id.clean_child_check).performClick()
        assertFalse(row(list, 0).findViewById<CheckBox>(R.id.clean_group_check).isChecked)
        row(list, 2).findViewById<CheckBox>(R.id.clean_child_check).performClick()
        assertTrue(row(list, 0).findViewById<CheckBox>(R.id.clean_group_check).isChecked)
        row(list, 0).findViewById<CheckBox>(R.id.clean_group_check).performClick()
        assertEquals(listOf(1024L to true, 2048L to false, 2048L to true, 3072L to false), changes)
        assertFalse(a.isSelect || b.isSelect)
    }

    /** Sizes in B, KB, MB and GB with one decimal, GB as the largest unit. */
    @Test
    fun fileSizes() {
        val sizes = listOf(0L, 1023L, 1024L, 1536L, 1572864L, 5L shl 30, 2048L shl 30)
        assertEquals(listOf("0B", "1023B", "1.0KB", "1.5KB", "1.5MB", "5.0GB", "2048.0GB"), sizes.map(FileSizeFormatter::formatSize))
    }
}
