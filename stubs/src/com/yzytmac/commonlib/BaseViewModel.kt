// Stand-in for com.yzytmac.commonlib.BaseViewModel: the view model the base screens create for their VM type.
package com.yzytmac.commonlib

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
