/*
 * Runs a persisted, step-by-step onboarding overlay on top of an Activity, plus three standalone
 * one-time guides for scan, task and clean. Each stage step saves its GUIDE ordinal through
 * SPHelper before building. Its dismiss listener then either chains to the next step after 200 ms
 * or writes FIRST_COMPLETE or SECOND_COMPLETE, so a restart resumes at the saved step. Each show
 * method first calls d() on the shared guideView, then builds a GuideBuilder with a step-specific
 * listener and tip. Most also add a skip button and a bottom mask layer to the window decor view;
 * the task guide adds neither. Listeners remove those extra views on dismiss and click the
 * highlighted target unless a skip action set the shared clicked flag.
 */
package com.app.wlanpass.utils

import android.app.Activity
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.app.wlanpass.activity.MainActivity
import com.app.wlanpass.component.ActionTip
import com.app.wlanpass.component.CheckNetTip
import com.app.wlanpass.component.OptimizeTip
import com.app.wlanpass.component.TaskTip
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.view.MaxHeightFrameLayout
import com.binioter.guideview.GuideBuilder
import com.binioter.guideview.e_2
import com.smilingwifi.android.R
import kotlin.jvm.internal.Ref

object GuideUtils {
    /**
     * Each flag is set in onShown and cleared in onDismiss of the related listeners; the
     * shouldShow* functions combine it with the persisted completion state.
     */
    private var speedGuideShowing = false
    private var taskGuideShowing = false
    private var cleanGuideShowing = false
    private var scanGuideShowing = false

    /**
     * 引导视图
     */
    private var guideView: e_2? = null
    /**
     * Last stage step shown in this process; stage show methods return early when asked for the
     * same step again, so repeated calls don't stack overlays. It lives only in memory and starts
     * null after a restart, while the saved index persists.
     */
    private var currentGuide: GUIDE? = null
    /**
     * Main-looper handler, so the delayed skip-button reveal and the 200 ms chaining to the next
     * step run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Ordinals are what SPHelper stores, so order matters: OPTIMIZE 0, CHECK_NET 1, FIRST_COMPLETE
     * 2, SPEED 3, CLEAN 4, SECOND_COMPLETE 5. Reordering or inserting entries changes the meaning
     * of saved values and of the < and >= comparisons below.
     */
    enum class GUIDE {
        OPTIMIZE,//优化
        CHECK_NET,//检查网络
        FIRST_COMPLETE,//第一阶段完成
        SPEED,//加速
        CLEAN,//清理
        SECOND_COMPLETE//第二阶段完成
    }

    /**
     * Resumes the second stage from the stored index: 4 shows clean, 5 shows nothing, and any
     * other value, including first-stage values 0 to 2, starts at speed.
     */
    fun showSecondStageGuide(activity: Activity, binding: LayoutWifiTopBinding) {
        val index = SPHelper.getGuideIndex()
        if (index != GUIDE.SECOND_COMPLETE.ordinal) {//不是已引导完成，则显示引导
            if (index == GUIDE.CLEAN.ordinal) {//上一个引导步骤为清理
                showCleanGuide(activity, binding)
            } else {
                showSpeedGuide(activity, binding)
            }
        }
    }

    /**
     * Resumes the first stage: only indexes below 2 show anything; 1 goes straight to the network
     * check, and any other such value, such as 0, starts with optimize.
     */
    fun showFirstStageGuide(activity: Activity, binding: LayoutWifiTopBinding) {
        val index = SPHelper.getGuideIndex()
        if (index < GUIDE.FIRST_COMPLETE.ordinal) {
            if (index == GUIDE.CHECK_NET.ordinal) {
                showCheckNetGuide(activity, binding)
            } else {
                showOptimizeGuide(activity, binding)
            }
        }
    }

    /**
     * 显示“优化”引导步骤
     */
    private fun showOptimizeGuide(activity: Activity, binding: LayoutWifiTopBinding) {
        if (currentGuide == GUIDE.OPTIMIZE) {
            return
        }
        currentGuide = GUIDE.OPTIMIZE
        // Saved before building, so if the app stops while this step is on screen,
        // showFirstStageGuide resumes here with index 0.
        SPHelper.putGuideIndex(currentGuide!!.ordinal)
        // Calls d() on any guide still stored from an earlier step before replacing it.
        guideView?.d()

        val layerView = createMaskLayout(activity, true)
        // Shared between the skip action and the dismiss listener: the skip action sets it to
        // true, and onDismiss then does not click the target.
        val clicked = Ref.BooleanRef().apply { element = false }
        val skipView = createSkipButton(activity, OptimizeSkipAction(clicked))
        val target = binding.j
        // Requires target to be laid out, because the tip's top margin is derived from target's
        // current window position.
        val tipView = createOptimizeTip(activity, target)
        // 基础配置
        GuideBuilder().apply {
            i(target)
            d(true)
            c(180)
            e(20)
            f(0)
            // The argument is 6 dp converted with the system display metrics, e.g. 18 px at
            // density 3.
            g(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            // The listener owns cleanup of the skip button, mask layer and tip text, and chains to
            // the network check step.
            h(
                OptimizeGuideListener(
                    skipButton = skipView, maskLayout = layerView, tipView = tipView, activity, clicked, target, binding
                )
            )
            a(
                OptimizeTip(activity.getString(R.string.mobile_net_optimize), activity.getString(R.string.click_speed_up), DismissOptimizeAction)
            )
        }.b().let {
            // Stored so the dismiss and skip actions, which reach the guide only through
            // guideView, act on this one; if b() returns null, k is not called and guideView
            // becomes null.
            guideView = it
            it?.k(activity)
        }
    }

    /**
     * 显示“加速”引导步骤
     */
    private fun showSpeedGuide(activity: Activity, binding: LayoutWifiTopBinding) {
        if (currentGuide == GUIDE.SPEED) {
            return
        }
        currentGuide = GUIDE.SPEED
        // Index 3 is saved before showing, so showSecondStageGuide resumes at speed after a
        // restart.
        SPHelper.putGuideIndex(currentGuide!!.ordinal)
        guideView?.d()

        val layerView = createMaskLayout(activity, true)
        val clicked = Ref.BooleanRef().apply { element = false }
        val skipView = createSkipButton(activity, SpeedSkipAction(clicked))
        val target = binding.g
        // 基础配置
        GuideBuilder().apply {
            i(target)
            d(true)
            c(180)
            e(20)
            // 4 dp here versus 6 dp in the other steps, e.g. 12 px at density 3.
            g(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            f(0)
            // On dismiss it clicks target unless skipped and chains to the clean step after 200
            // ms; no tip text is created for this step.
            h(
                SpeedGuideListener(skipButton = skipView, maskLayout = layerView, activity, clicked, target, binding)
            )
            a(
                ActionTip(activity.getString(R.string.speed_cover_tip), activity.getString(R.string.speed_now), DismissSpeedAction)
            )
        }.b().let {
            guideView = it
            it?.k(activity)
        }
    }

    /**
     * True only while the scan guide is on screen and not yet recorded complete; its first
     * dismissal records completion, so this stays false afterwards.
     */
    fun shouldShowScanGuide() = scanGuideShowing && !SPHelper.isScanGuideComplete()

    /**
     * 显示“扫描”引导步骤
     */
    fun showScanGuide(activity: Activity, target: View) {
        // Independent of the stage index: shown until ScanGuideListener records completion, and it
        // leaves currentGuide untouched.
        if (SPHelper.isScanGuideComplete()) {
            return
        }
        guideView?.d()

        // false makes createMaskLayout call AdLoader.showLImgRTextAd rather than showBigImageAd.
        val layerView = createMaskLayout(activity, false)
        val clicked = Ref.BooleanRef().apply { element = false }
        val skipView = createSkipButton(activity, ScanSkipAction(clicked))

        // 基础配置
        GuideBuilder().apply {
            i(target)
            d(true)
            c(180)
            e(20)
            f(0)
            g(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            h(
                ScanGuideListener(skipButton = skipView, maskLayout = layerView, activity, clicked, target)
            )
            a(
                ActionTip(activity.getString(R.string.scan_guide_des), activity.getString(R.string.scan_now), DismissScanAction)
            )
        }.b().let {
            guideView = it
            it?.k(activity)
        }
    }

    /**
     * Same pattern as shouldShowScanGuide, tied to TaskGuideListener and the task completion flag.
     */
    fun shouldShowTaskGuide() = taskGuideShowing && !SPHelper.isTaskGuideComplete()

    /**
     * 显示“任务”引导步骤
     */
    fun showTaskGuide(activity: Activity, target: View, money: Float) {
        if (SPHelper.isTaskGuideComplete()) {
            return
        }
        guideView?.d()
        // Starts true, unlike the other steps. TaskSkipAction and TaskPerformAction reset it to
        // false, so onDismiss clicks target only when the guide closes some other way, e.g.
        // through DismissTaskAction, which leaves it true.
        val clicked = Ref.BooleanRef().apply { element = true }
        // 基础配置
        GuideBuilder().apply {
            i(target)
            d(true)
            c(180)
            e(20)
            g(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            f(0)
            // No skip button or mask layer here; the skip and perform actions are handed to
            // TaskTip instead.
            h(TaskGuideListener(clicked, target))
            a(
                TaskTip(money, DismissTaskAction, TaskSkipAction(clicked), TaskPerformAction(clicked, target))
            )
        }.b().let {
            guideView = it
            it?.k(activity)
        }
    }

    /**
     * True only while the clean-tip guide is on screen and before CleanGuideListener records it
     * complete.
     */
    fun shouldShowCleanGuide() = cleanGuideShowing && !SPHelper.isCleanGuideComplete()

    /**
     * Standalone clean guide for any target, separate from the stage-two clean step: it checks
     * only the clean completion flag and leaves the stage index and currentGuide untouched.
     */
    fun showCleanGuideAt(activity: Activity, target: View) {
        if (SPHelper.isCleanGuideComplete()) {
            return
        }
        guideView?.d()

        val layerView = createMaskLayout(activity, false)
        val clicked = Ref.BooleanRef().apply { element = false }
        val skipView = createSkipButton(activity, CleanTipSkipAction(clicked))
        // 基础配置
        GuideBuilder().apply {
            i(target)
            d(true)
            c(180)
            e(20)
            f(0)
            g(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            // Besides cleanup and the target click, this listener switches MainActivity to tab 1
            // after 200 ms.
            h(
                CleanGuideListener(skipButton = skipView, maskLayout = layerView, activity, clicked, target)
            )
            a(
                ActionTip(activity.getString(R.string.clean_guide_des), activity.getString(R.string.clean_now), DismissCleanTipAction)
            )
        }.b().let {
            guideView = it
            it?.k(activity)
        }
    }

    /**
     * 显示“清理”引导步骤
     */
    private fun showCleanGuide(activity: Activity, binding: LayoutWifiTopBinding) {
        if (currentGuide == GUIDE.CLEAN) {
            return
        }
        currentGuide = GUIDE.CLEAN
        // Index 4 is saved first, so showSecondStageGuide routes straight back here after a
        // restart.
        SPHelper.putGuideIndex(currentGuide!!.ordinal)
        guideView?.d()

        val layerView = createMaskLayout(activity, false)
        val clicked = Ref.BooleanRef().apply { element = false }
        val skipView = createSkipButton(activity, CleanSkipAction(clicked))
        val target = binding.i
        // 基础配置
        GuideBuilder().apply {
            i(target)
            d(true)
            c(180)
            e(20)
            g(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            f(0)
            // Finishing this step writes SECOND_COMPLETE, which ends the stage sequence.
            h(
                CleanDismissListener(skipButton = skipView, maskLayout = layerView, activity, clicked, target)
            )
            a(
                ActionTip(activity.getString(R.string.click_clean_now), activity.getString(R.string.clean_now), DismissCleanAction)
            )
        }.b().let {
            guideView = it
            it?.k(activity)
        }
    }

    /**
     * 显示“网络检测”引导步骤
     */
    private fun showCheckNetGuide(activity: Activity, binding: LayoutWifiTopBinding) {
        if (currentGuide == GUIDE.CHECK_NET) {
            return
        }
        currentGuide = GUIDE.CHECK_NET
        // Index 1 is saved first; after a restart showFirstStageGuide comes back to this step
        // rather than to optimize.
        SPHelper.putGuideIndex(currentGuide!!.ordinal)
        guideView?.d()

        val layerView = createMaskLayout(activity, true)
        val clicked = Ref.BooleanRef().apply { element = false }
        val skipView = createSkipButton(activity, CheckNetSkipAction(clicked))
        val target = binding.h
        // Built before the guide, so its position comes from target's location at this moment.
        val tipView = createCheckNetTip(activity, target)
        // 基础配置
        GuideBuilder().apply {
            i(target)
            d(true)
            c(180)
            e(20)
            g(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            f(0)
            // On dismiss it writes FIRST_COMPLETE. A skip with ads enabled switches MainActivity
            // to tab 1 instead of clicking target.
            h(
                CheckNetDismissListener(skipButton = skipView, maskLayout = layerView, tipView = tipView, activity, clicked, target)
            )
            a(
                CheckNetTip(activity.getString(R.string.click_check_net_now), activity.getString(R.string.check_net_now), DismissCheckNetAction)
            )
        }.b().let {
            guideView = it
            it?.k(activity)
        }
    }

    // 底部遮罩层，启用广告时在其中加载广告
    private fun createMaskLayout(activity: Activity, bigImageAd: Boolean): View {
        // The layer is added to the decor view even when ads are disabled, so callers always get a
        // view they must later remove. With ads on, the bottom placement is applied through
        // LayoutParamsUpdater, which AdLoader receives as its listener.
        val layerView = MaxHeightFrameLayout(activity)
        (activity.window.decorView as ViewGroup).addView(layerView)
        if (AdConfig.isAdEnabled()) {
            // Full width, height wrapping the ad, anchored to the bottom 40 dp above the edge; 40
            // dp is 120 px at density 3.
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM
                bottomMargin =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt()
            }
            if (bigImageAd) {
                AdLoader.showBigImageAd(layerView, listener = LayoutParamsUpdater(layerView, params))
            } else {
                AdLoader.showLImgRTextAd(layerView, listener = LayoutParamsUpdater(layerView, params))
            }
        }
        return layerView
    }

    /**
     * 创建“跳过”按钮，3秒后显示
     */
    private fun createSkipButton(activity: Activity, action: () -> Unit): View {
        // Added straight to the decor view, outside the guide overlay; listeners raise it in
        // onShown and remove it in onDismiss.
        val textView = TextView(activity).apply {
            text = "跳过"
            textSize = 14f
            setTextColor(context.resources.getColor(R.color.white))
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.guide_tiaoguo)
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.RIGHT
            topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics
            ).toInt()
            rightMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
            ).toInt()
        }
        textView.layoutParams = params
        (activity.window.decorView as ViewGroup).addView(textView)
        // A click runs the step's skip action, which sets its clicked flag and then calls d() on
        // guideView.
        textView.setOnClickListener(GuideClickListener(action))
        // Starts hidden, so there is nothing to tap during the first 3000 ms until
        // ShowViewRunnable makes it visible.
        textView.setVisibility(View.GONE)
        // 延迟 3.0 秒后执行任务
        mainHandler.postDelayed(ShowViewRunnable(textView), 3000L)
        return textView
    }

    /**
     * 在目标视图上方创建“测网”现金提示文字，根据配置显示
     */
    private fun createCheckNetTip(activity: Activity, anchor: View): View {
        val location = IntArray(2)
        // Window coordinates of anchor; only the y value is used below.
        anchor.getLocationInWindow(location)

        val textView = TextView(activity).apply {
            text = Html.fromHtml("定期测速，网络更通畅<br>测速完成将可以获得<font color='#d72f39'><big>20-100元现金</big></font>哦")
            textSize = 14f
            setTextColor(context.resources.getColor(R.color.white))
            gravity = Gravity.RIGHT
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.RIGHT
            // Places the tip 60 dp above the anchor's top: an anchor at y 900 px on a density-3
            // screen gives 900 - 180 = 720 px.
            topMargin = location[1] - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics
            ).toInt()
            // Right-aligned 20 dp from the window edge, whereas the optimize tip is left-aligned.
            rightMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
            ).toInt()
        }
        textView.layoutParams = params
        // Added even when hidden, so the dismiss listener can remove it without checking the
        // config.
        textView.visibility = if (AdConfig.isTipEnabled()) View.VISIBLE else View.GONE
        (activity.window.decorView as ViewGroup).addView(textView)
        return textView
    }

    /**
     * 在目标视图上方创建“优化”现金提示文字，根据配置显示
     */
    private fun createOptimizeTip(activity: Activity, anchor: View): View {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        val textView = TextView(activity).apply {
            text = Html.fromHtml("定时优化，手机更干净<br>优化完成将可以获得<font color='#d72f39'><big>20-100元现金</big></font>哦")
            textSize = 14f
            setTextColor(context.resources.getColor(R.color.white))
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Same vertical rule as the network tip, but aligned left with a 20 dp left margin.
            gravity = Gravity.TOP or Gravity.LEFT
            topMargin = location[1] - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics
            ).toInt()
            leftMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
            ).toInt()
        }
        textView.layoutParams = params
        textView.visibility = if (AdConfig.isTipEnabled()) View.VISIBLE else View.GONE
        (activity.window.decorView as ViewGroup).addView(textView)
        return textView
    }

    /**
     * Index 5 is also >= 2, so this returns true exactly when the stored index is 2 or higher.
     */
    fun hasAnyCompletedGuide(): Boolean {
        return hasCompletedFirstGuide() || isSecondGuideComplete()
    }

    /**
     * True for FIRST_COMPLETE and for every second-stage index, 3 to 5, because the stage values
     * are ordered.
     */
    fun hasCompletedFirstGuide(): Boolean {
        // 第一阶段引导已完成
        return SPHelper.getGuideIndex() >= GUIDE.FIRST_COMPLETE.ordinal
    }

    /**
     * Only the exact value 5 counts; CLEAN (4) still means stage two is in progress.
     */
    fun isSecondGuideComplete(): Boolean {
        // 第二阶段引导已完成
        return SPHelper.getGuideIndex() == GUIDE.SECOND_COMPLETE.ordinal
    }

    /**
     * True only while the speed step or the stage-two clean step is on screen, since both
     * listeners set speedGuideShowing, and stage two is not yet recorded complete.
     */
    fun shouldShowSpeedGuide(): Boolean {
        return speedGuideShowing && !isSecondGuideComplete()
    }

    /**
     * Every extra view here is a direct child of the decor view, so removal goes through that same
     * parent.
     */
    private fun removeGuideView(activity: Activity, view: View) {
        (activity.window.decorView as ViewGroup).removeView(view)
    }

    /**
     * Adapts a Kotlin function to View.OnClickListener for the skip button.
     */
    private class GuideClickListener(private val action: () -> Unit) : View.OnClickListener {

        override fun onClick(v: View) {
            action()
        }
    }

    /**
     * Posted with a 3000 ms delay by createSkipButton to reveal the skip button.
     */
    private class ShowViewRunnable(private val view: TextView) : Runnable {
        override fun run() {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Exposes the current guide object to callers; it is null before any show call or when b()
     * returned null.
     */
    fun getGuideView() = guideView

    /**
     * 优化引导步骤监听
     */
    private object DismissOptimizeAction : () -> Unit {
        /**
         * Tip action for the optimize step: it leaves clicked false, so the dismiss listener
         * clicks target as if the user had tapped it.
         */
        override fun invoke() {
            guideView?.d()
        }
    }

    private class OptimizeSkipAction(private val clicked: Ref.BooleanRef) : () -> Unit {
        /**
         * Setting clicked before d() makes the listener skip the target click.
         */
        override fun invoke() {
            clicked.element = true
            guideView?.d()
        }
    }

    private class OptimizeGuideListener(
        private val skipButton: View,
        private val maskLayout: View,
        private val tipView: View,
        private val activity: Activity,
        private val clicked: Ref.BooleanRef,
        private val target: TextView,
        private val binding: LayoutWifiTopBinding
    ) : GuideBuilder.b {
        override fun onDismiss() {
            removeGuideView(activity, skipButton)
            removeGuideView(activity, maskLayout)
            removeGuideView(activity, tipView)
            // Returns for a stored index of 2 or above, so no click or chaining happens once the
            // first stage is recorded done.
            if (hasCompletedFirstGuide()) {
                return
            }
            if (!clicked.element) {
                target.performClick()
            }
            // Posted rather than called directly, so the next step is built after this callback
            // returns.
            mainHandler.postDelayed({
                showCheckNetGuide(activity, binding)
            }, 200L)
        }

        /**
         * bringToFront raises the skip button, mask and tip above views added to the decor view
         * after them.
         */
        override fun onShown() {
            skipButton.bringToFront()
            maskLayout.bringToFront()
            tipView.bringToFront()
        }
    }

    /**
     * 扫描引导步骤监听
     */
    private object DismissScanAction : () -> Unit {
        override fun invoke() {
            guideView?.d()
        }
    }

    private class ScanSkipAction(private val clicked: Ref.BooleanRef) : () -> Unit {
        override fun invoke() {
            clicked.element = true
            guideView?.d()
        }
    }

    private class ScanGuideListener(
        private val skipButton: View,
        private val maskLayout: View,
        private val activity: Activity,
        private val clicked: Ref.BooleanRef,
        private val target: View
    ) : GuideBuilder.b {
        override fun onDismiss() {
            scanGuideShowing = false
            removeGuideView(activity, skipButton)
            removeGuideView(activity, maskLayout)
            // Completion is checked after cleanup, so a later dismissal still removes its own
            // views but neither re-records completion nor clicks target.
            if (SPHelper.isScanGuideComplete()) {
                return
            }
            SPHelper.setScanGuideComplete(true)
            if (!clicked.element) {
                target.performClick()
            }
        }

        override fun onShown() {
            skipButton.bringToFront()
            maskLayout.bringToFront()
            scanGuideShowing = true
        }
    }

    /**
     * 任务引导步骤监听
     */
    private object DismissTaskAction : () -> Unit {
        override fun invoke() {
            guideView?.d()
        }
    }

    private class TaskSkipAction(private val clicked: Ref.BooleanRef) : () -> Unit {
        override fun invoke() {
            // Resetting to false stops TaskGuideListener from clicking target after a skip.
            clicked.element = false
            guideView?.d()
        }
    }

    private class TaskPerformAction(private val clicked: Ref.BooleanRef, private val target: View) : () -> Unit {
        override fun invoke() {
            // Set to false before d() so the listener does not click target; this action clicks it
            // itself afterwards, giving exactly one click.
            clicked.element = false
            guideView?.d()
            target.performClick()
        }
    }

    private class TaskGuideListener(private val clicked: Ref.BooleanRef, private val target: View) : GuideBuilder.b {
        override fun onDismiss() {
            taskGuideShowing = false
            if (SPHelper.isTaskGuideComplete()) {
                return
            }
            SPHelper.setTaskGuideComplete(true)
            // Here true means the guide closed without the skip or perform action, e.g. via
            // DismissTaskAction.
            if (clicked.element) {
                target.performClick()
            }
        }

        override fun onShown() {
            taskGuideShowing = true
        }
    }

    /**
     * “测网”引导步骤监听
     */
    private object DismissCheckNetAction : () -> Unit {
        override fun invoke() {
            guideView?.d()
        }
    }

    private class CheckNetSkipAction(private val clicked: Ref.BooleanRef) : () -> Unit {
        override fun invoke() {
            clicked.element = true
            guideView?.d()
        }
    }

    private class CheckNetDismissListener(
        private val skipButton: View,
        private val maskLayout: View,
        private val tipView: View,
        private val activity: Activity,
        private val clicked: Ref.BooleanRef,
        private val target: TextView
    ) : GuideBuilder.b {
        override fun onDismiss() {
            removeGuideView(activity, skipButton)
            removeGuideView(activity, maskLayout)
            removeGuideView(activity, tipView)
            if (hasCompletedFirstGuide()) {
                return
            }
            // Without a skip, target is clicked. A skip with ads enabled opens MainActivity tab 1
            // instead, and without ads a skip just ends the stage.
            if (!clicked.element) {
                target.performClick()
            } else {
                if (AdConfig.isAdEnabled()) {//启用广告
                    (activity as? MainActivity)?.selectTab(1)
                }
            }
            // Written after the click, so the first stage is marked done on every path past the
            // early return, whether clicked or skipped.
            SPHelper.putGuideIndex(GUIDE.FIRST_COMPLETE.ordinal)
        }

        override fun onShown() {
            skipButton.bringToFront()
            maskLayout.bringToFront()
            tipView.bringToFront()
        }
    }

    /**
     * “清理”引导步骤监听
     */
    private object DismissCleanAction : () -> Unit {
        override fun invoke() {
            guideView?.d()
        }
    }

    private class CleanSkipAction(private val clicked: Ref.BooleanRef) : () -> Unit {
        override fun invoke() {
            clicked.element = true
            guideView?.d()
        }
    }

    private class CleanDismissListener(
        private val skipButton: View,
        private val maskLayout: View,
        private val activity: Activity,
        private val clicked: Ref.BooleanRef,
        private val target: TextView
    ) : GuideBuilder.b {
        override fun onDismiss() {
            // Shares speedGuideShowing with the speed step, so shouldShowSpeedGuide covers both
            // stage-two overlays.
            speedGuideShowing = false
            removeGuideView(activity, skipButton)
            removeGuideView(activity, maskLayout)
            if (isSecondGuideComplete()) {
                return
            }
            if (!clicked.element) {
                target.performClick()
            }
            // Marks stage two done; showSecondStageGuide then shows nothing.
            SPHelper.putGuideIndex(GUIDE.SECOND_COMPLETE.ordinal)
        }

        override fun onShown() {
            speedGuideShowing = true
            skipButton.bringToFront()
            maskLayout.bringToFront()
        }
    }

    /**
     * “清理提示”引导步骤监听
     */
    private object DismissCleanTipAction : () -> Unit {
        override fun invoke() {
            guideView?.d()
        }
    }

    private class CleanTipSkipAction(private val clicked: Ref.BooleanRef) : () -> Unit {
        override fun invoke() {
            clicked.element = true
            guideView?.d()
        }
    }

    private class CleanGuideListener(
        private val skipButton: View,
        private val maskLayout: View,
        private val activity: Activity,
        private val clicked: Ref.BooleanRef,
        private val target: View
    ) : GuideBuilder.b {
        override fun onDismiss() {
            cleanGuideShowing = false
            removeGuideView(activity, skipButton)
            removeGuideView(activity, maskLayout)
            if (SPHelper.isCleanGuideComplete()) {
                return
            }
            SPHelper.setCleanGuideComplete(true)
            if (!clicked.element) {
                target.performClick()
            }
            // This listener ends by switching MainActivity to tab 1 rather than showing another
            // guide; the safe cast makes it do nothing for other activities.
            mainHandler.postDelayed({
                (activity as? MainActivity)?.selectTab(1)
            }, 200L)
        }

        override fun onShown() {
            skipButton.bringToFront()
            maskLayout.bringToFront()
            cleanGuideShowing = true
        }
    }

    /**
     * “加速”引导步骤监听
     */
    private object DismissSpeedAction : () -> Unit {
        override fun invoke() {
            guideView?.d()
        }
    }

    private class SpeedSkipAction(private val clicked: Ref.BooleanRef) : () -> Unit {

        override fun invoke() {
            clicked.element = true
            guideView?.d()
        }
    }

    private class SpeedGuideListener(
        private val skipButton: View,
        private val maskLayout: View,
        private val activity: Activity,
        private val clicked: Ref.BooleanRef,
        private val target: TextView,
        private val binding: LayoutWifiTopBinding
    ) : GuideBuilder.b {
        override fun onDismiss() {
            speedGuideShowing = false
            removeGuideView(activity, skipButton)
            removeGuideView(activity, maskLayout)
            if (isSecondGuideComplete()) {
                return
            }
            if (!clicked.element) {
                target.performClick()
            }
            // Chains to the clean step, which saves index 4 when it is shown.
            mainHandler.postDelayed({
                showCleanGuide(activity, binding)
            }, 200L)
        }

        override fun onShown() {
            speedGuideShowing = true
            skipButton.bringToFront()
            maskLayout.bringToFront()
        }
    }

    /**
     * Applies the bottom params for either ad and ignores the view argument.
     */
    private class LayoutParamsUpdater(val layout: MaxHeightFrameLayout, val params: FrameLayout.LayoutParams) : (View?) -> Unit {
        /**
         * Replaces the layer's params wholesale, so the default params it got from addView no
         * longer apply.
         */
        override fun invoke(view: View?) {
            layout.layoutParams = params
        }
    }
}
