// Stand-in for the ad SDK's (com.sant.libs) platform parameters passed to Libs.initSdks.
package com.sant.libs.sdk

abstract class SdkAdPar

class SdkTtAdPar(val appName: String, val appId: String) : SdkAdPar()

class SdkTxAdPar(val appId: String) : SdkAdPar()

class SdkBaiduAdPar(val appId: String) : SdkAdPar()

class SdkMobrainAdPar(val appId: String, val appName: String) : SdkAdPar()
