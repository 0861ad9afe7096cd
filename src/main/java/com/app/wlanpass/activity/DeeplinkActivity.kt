/*
 * Entry point for links. It forwards every query parameter of the link as a string extra, either
 * to SplashActivity or, when isDirectToTarget is true, straight to the activity that
 * SplashActivity.ownActivity maps the target to, falling back to SplashActivity. It then closes
 * itself.
 */
package com.app.wlanpass.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Desc: 处理链接跳转，将查询参数转交给目标页面
 */
class DeeplinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        val target = data?.getQueryParameter("target")
        // Only a case-insensitive "true" counts; a missing or any other value gives false.
        val isDirectToTarget = data?.getQueryParameter("isDirectToTarget")?.toBoolean()?:false
        val i = Intent(this,
            SplashActivity::class.java
        )
        if (isDirectToTarget) {
            i.component = ComponentName(packageName,SplashActivity.ownActivity(target)?.name?:
            SplashActivity::
            class.java.name)
        }
        i.putExtra("target", target)
        // Starts a fresh task, clearing whatever activities were already in it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        data?.queryParameterNames?.let {
            for (item in it) {
                i.putExtra(item, data.getQueryParameter(item))
            }
        }
        startActivity(i)
        finish()
    }
}
