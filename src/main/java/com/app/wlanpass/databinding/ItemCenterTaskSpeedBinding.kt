/*
 * Binds one task row to a TaskInfo: the title, a progress bar and a percent text both driven by
 * speed, and a button label chosen by state. Setting the task, directly or through setVariable,
 * stores it and redraws at once.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.BR
import com.smilingwifi.android.R
import com.yzytmac.http.TaskInfo

abstract class ItemCenterTaskSpeedBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val a: TextView = view(R.id.a)
    val b: TextView = view(R.id.b)
    val c: ProgressBar = view(R.id.c)
    val d: TextView = view(R.id.d)

    protected var mTaskInfo: TaskInfo? = null

    abstract fun setTaskInfo(taskInfo: TaskInfo?)
}

class ItemCenterTaskSpeedBindingImpl(component: DataBindingComponent?, root: View) : ItemCenterTaskSpeedBinding(component, root) {
    override fun setTaskInfo(taskInfo: TaskInfo?) {
        mTaskInfo = taskInfo
        executeBindings()
    }

    /**
     * Returns true only for BR.taskInfo; every other id returns false and leaves the row
     * untouched.
     */
    override fun setVariable(variableId: Int, value: Any?) = when (variableId) {
        BR.taskInfo -> {
            setTaskInfo(value as TaskInfo?)
            true
        }
        else -> false
    }

    override fun executeBindings() {
        // A null task leaves every view showing what it last showed.
        val taskInfo = mTaskInfo ?: return
        a.text = taskInfo.title
        c.progress = taskInfo.speed
        // A speed of 45 puts the bar at 45 and the text at "45%".
        d.text = "${taskInfo.speed}%"
        // state 0 in progress, 1 reached, 2 withdrawn
        b.text = when (taskInfo.state) {
            // Only 1 and 2 have their own labels; 0 and any unknown state share the else label.
            1 -> "去提现"
            2 -> "已提现"
            else -> "去完成"
        }
    }
}
