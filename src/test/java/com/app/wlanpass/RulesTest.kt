/*
 * Checks three rules under Robolectric. The first is how SPHelper keeps the first-run time and
 * counts days from it. The second is how GuideUtils reads the stored guide index, and how
 * AppInitializer resets that index when the version code changes. The third is how
 * DataBinderMapperImpl picks a binding from the root view's tag. Tests that need the agreement and
 * stored preferences boot the app through TestSupport first.
 */
package com.app.wlanpass

import android.view.LayoutInflater
import android.view.View
import com.app.wlanpass.databinding.ActivityAboutBindingImpl
import com.app.wlanpass.utils.AppInitializer
import com.app.wlanpass.utils.GuideUtils
import com.app.wlanpass.utils.SPHelper
import com.smilingwifi.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the jobs rest on: SPHelper's first time and days, the guide stages, the binding mapper's tags. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app get() = TestSupport.app

    /** The first time is stored once; the days count whole 24-hour periods from it, plus one. */
    @Test
    fun firstTimeIsKeptAndDaysCountFromIt() {
        TestSupport.boot()
        assertEquals(1, SPHelper.getFirstDays())
        // 36 hours back: 36 / 24 gives one whole day, plus one, so getFirstDays answers 2 below.
        val earlier = System.currentTimeMillis() - 36 * 3600 * 1000L
        SPHelper.putTime("first_time", earlier)
        // Called when a time is already stored, putFirstTime leaves it unchanged, which the check
        // on getFirstTime below depends on.
        SPHelper.putFirstTime()
        assertEquals(earlier, SPHelper.getFirstTime())
        assertEquals(2, SPHelper.getFirstDays())
    }

    /** The stored index decides the stages: first done from FIRST_COMPLETE on, second only at SECOND_COMPLETE; a new version restarts them. */
    @Test
    fun guideStagesFollowTheStoredIndex() {
        TestSupport.boot()
        assertEquals(listOf("OPTIMIZE", "CHECK_NET", "FIRST_COMPLETE", "SPEED", "CLEAN", "SECOND_COMPLETE"), GuideUtils.GUIDE.values().map { it.name })
        // -1 is the index after a reset; by the order asserted above, 2 is FIRST_COMPLETE's
        // ordinal and 5 is SECOND_COMPLETE's.
        for (index in -1..5) {
            SPHelper.putGuideIndex(index)
            assertEquals(index >= 2, GuideUtils.hasCompletedFirstGuide())
            assertEquals(index >= 2, GuideUtils.hasAnyCompletedGuide())
            assertEquals(index == 5, GuideUtils.isSecondGuideComplete())
        }
        // The loop left the index at 5, and with the version code unchanged initIfAgreed keeps it.
        AppInitializer.initIfAgreed(app)
        assertEquals(5, SPHelper.getGuideIndex())
        // Raising the package's version code to 3 makes the next initIfAgreed see a new version,
        // so the index goes back to -1 and 3 is stored as the last code.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 3
        AppInitializer.initIfAgreed(app)
        assertEquals(-1, SPHelper.getGuideIndex())
        assertEquals(3L, SPHelper.getLastVersionCode())
    }

    /** The mapper binds a layout only by its root's tag: none, a wrong one, an unknown layout, and the reverse lookup. */
    @Test
    fun bindingMapperChecksTheRootTag() {
        val mapper = DataBinderMapperImpl()
        val view = View(app)
        // A view without a tag fails with a plain RuntimeException, not a subclass of it; the
        // class check below pins that.
        val missing = assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_about) }
        assertEquals(RuntimeException::class.java, missing.javaClass)
        assertEquals("view must have a tag", missing.message)
        view.tag = "layout/activity_main_0"
        val wrong = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_about) }
        assertEquals("The tag for activity_about is invalid. Received: layout/activity_main_0", wrong.message)
        // guide_tip has no binding in the mapper, so an untagged view gives null here instead of
        // the tag error.
        assertNull(mapper.getDataBinder(null, View(app), R.layout.guide_tip))
        val root = LayoutInflater.from(app).inflate(R.layout.activity_about, null)
        assertTrue(mapper.getDataBinder(null, root, R.layout.activity_about) is ActivityAboutBindingImpl)
        // The reverse lookup maps a tag to its layout id and answers 0 for a tag it does not know,
        // such as the _1 suffix below.
        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"))
        assertEquals(0, mapper.getLayoutId("layout/activity_main_1"))
    }
}
