/*
 * Walks the app from its launcher intent through every screen it opens, printing each screen's
 * visible texts so the flow can be read in the test output. Each activity is built from the intent
 * the previous one started. The first-run dialog is accepted once, the main looper is idled, and
 * then the started-activity queue is polled for the next screen of the app's own package. The
 * replacement server runs for the whole walk and is stopped in finally, even when a screen throws.
 */
package com.app.wlanpass

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as a launcher tap does (README "Start the app"): the manifest's MAIN/LAUNCHER intent, the
 * first-run agreement accepted with its OK button, then each screen the app goes on to, printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = TestSupport.server()
        try {
            var intent: Intent? = TestSupport.app.packageManager.getLaunchIntentForPackage(TestSupport.app.packageName)
            var first = true
            while (intent != null) {
                // The class is loaded by name, so any activity the app starts can be driven; setup
                // takes it through create, start, resume and visible.
                val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
                val activity = controller.get()
                // Only the first screen can show the agreement dialog; later screens skip the
                // check, since getLatestDialog would still return the old dialog.
                if (first) {
                    first = false
                    val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
                    if (dialog != null && dialog.isShowing) {
                        println("== dialog: " + shadowOf(dialog).title)
                        texts(dialog.window!!.decorView).forEach { println("   $it") }
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                        println("   -> " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
                    }
                }
                // One second of looper time lets posts delayed up to that long run before the
                // texts are read.
                TestSupport.idle(1000)
                println("== " + activity.javaClass.name)
                texts(activity.window.decorView).take(20).forEach { println("   $it") }
                activity.findViewById<TabLayout>(com.smilingwifi.android.R.id.tab_layout)?.let { tabs ->
                    println("   tabs: " + (0 until tabs.tabCount).joinToString(" | ") {
                        val tab = tabs.getTabAt(it)!!
                        // Each tab's title lives in its custom view, and the selected tab is
                        // marked with a star.
                        tab.customView!!.findViewById<TextView>(com.yzytmac.R.id.title).text.toString() + if (tab.isSelected) " *" else ""
                    })
                }
                intent = null
                // Up to 100 polls of 100 ms each, about ten seconds of looper time. Intents for
                // other packages are printed and skipped, and if none of the app's own arrives,
                // intent stays null and the walk ends.
                for (i in 0 until 100) {
                    val next = TestSupport.nextStarted()
                    if (next == null) {
                        TestSupport.idle(100)
                        continue
                    }
                    if (next.component?.packageName == TestSupport.app.packageName) {
                        // the next screen covers this one, as on a phone
                        controller.pause().stop()
                        // The activity is destroyed only when it finished itself; one that stays
                        // is left stopped, as it would sit under the next screen.
                        if (activity.isFinishing) controller.destroy()
                        intent = next
                        break
                    }
                    println("   (asks the system: ${next.action})")
                }
            }
        } finally {
            server.stop()
        }
    }

    /**
     * Collects texts depth-first in child order. It leaves out views that are not shown or have no
     * visible area, and drops blank texts. Line breaks become spaces so each text prints on one
     * line.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.replace('\n', ' ')?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
