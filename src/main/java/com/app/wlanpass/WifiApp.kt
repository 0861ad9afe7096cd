/*
 * Sets up the process when it starts: it stores itself for getInstance, registers the read and
 * write storage permissions with two description strings, calls AppInitializer.initIfAgreed, and
 * then registers the ScreenStateBroadcaster singleton for activity lifecycle events.
 */
package com.app.wlanpass

import android.Manifest
import android.app.Application
import com.app.wlanpass.utils.AppInitializer
import com.smilingwifi.android.R
import com.yzytmac.permissionlib.PermissionHelper

class WifiApp : Application() {

    var OAID: String = ""

    override fun onCreate() {
        super.onCreate()

        // Set first so that later calls in this method can use getInstance; reading the lateinit
        // field before onCreate throws.
        instance = this

        initPermission()

        AppInitializer.initIfAgreed(this)

        registerActivityLifecycleCallbacks(ScreenStateBroadcaster.getInstance())
    }

    private fun initPermission() {
        val permissionDescriptions = arrayOf(getString(R.string.permission_desc_1), getString(R.string.permission_desc_2))
        PermissionHelper.setupPermissions(permissionDescriptions.toList(), arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).toList())
    }

    companion object {
        private lateinit var instance: WifiApp

        fun getInstance(): WifiApp {
            return instance
        }
    }

}
