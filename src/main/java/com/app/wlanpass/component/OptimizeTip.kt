package com.app.wlanpass.component

/**
 * The optimize step's tip: its text and a button that calls [action].
 */
class OptimizeTip(text: String, buttonText: String, action: () -> Unit) : ActionTip(text, buttonText, action)
