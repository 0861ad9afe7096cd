// Stand-in for com.yzytmac.permissionlib.WebActivity: shows a page (the agreement's service and privacy pages) in
// a WebView.
package com.yzytmac.permissionlib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

class WebActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "about:blank")
    }

    companion object {
        private const val EXTRA_URL = "url"

        /** Opens [url]; the page's result comes back to [activity] under [requestCode] (-1: none). */
        fun start(activity: Activity, url: String, requestCode: Int = -1) {
            activity.startActivityForResult(Intent(activity, WebActivity::class.java).putExtra(EXTRA_URL, url), requestCode)
        }
    }
}
