/*
 * Binding for the feedback screen: a title bar, two EditText inputs and a submit Button, each
 * resolved by id when the binding is constructed, with no variables.
 */
package com.app.wlanpass.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.smilingwifi.android.R
import com.yzytmac.commonlib.databinding.CommonTitleBarBinding

abstract class ActivityFeedBackBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val activityFeedbackTitleBar: CommonTitleBarBinding = include(R.id.activity_feedback_title_bar)
    /**
     * No two-way binding is declared, so code reads the typed text from the EditText itself when
     * it needs it.
     */
    val activityFeedbackInput: EditText = view(R.id.activity_feedback_input)
    val activityFeedbackContact: EditText = view(R.id.activity_feedback_contact)
    val activityFeedbackSubmit: Button = view(R.id.activity_feedback_submit)
}

class ActivityFeedBackBindingImpl(component: DataBindingComponent?, root: View) : ActivityFeedBackBinding(component, root)
