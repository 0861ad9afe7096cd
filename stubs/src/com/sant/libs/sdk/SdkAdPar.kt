// Stand-in for the ad SDK's (com.sant.libs) platform parameters passed to Libs.initSdks.
package com.sant.libs.sdk

abstract class SdkAdPar

class SdkTtAdPar(appName: String, appId: String) : SdkAdPar()

class SdkTxAdPar(appId: String) : SdkAdPar()

class SdkBaiduAdPar(appId: String) : SdkAdPar()

class SdkMobrainAdPar(appId: String, appName: String) : SdkAdPar()
