package com.app.wlanpass.component

/**
 * The network-check step's tip: its text and a button that calls [action].
 */
class CheckNetTip(text: String, buttonText: String, action: () -> Unit) : ActionTip(text, buttonText, action)
