package com.app.wlanpass.viewmodel

import com.yzytmac.commonlib.BaseViewModel

/**
 * The main screen's view model; the screen keeps its state itself.
 */
class MainViewModel : BaseViewModel()
