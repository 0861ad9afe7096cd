// Stand-in for com.yzytmac.commonlib's view-model lookup: finds the VM type argument of a base screen's subclass.
package com.yzytmac.commonlib

import java.lang.reflect.ParameterizedType

/**
 * The BaseViewModel class given as a type argument nearest to [clazz], walking up its generic superclasses (a
 * screen may extend BaseActivity several levels down, e.g. MainActivity : RewardBaseActivity<.., MainViewModel>).
 */
internal fun viewModelClass(clazz: Class<*>): Class<out BaseViewModel> {
    var current: Class<*>? = clazz
    while (current != null) {
        val type = current.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                if (it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)) {
                    @Suppress("UNCHECKED_CAST")
                    return it as Class<out BaseViewModel>
                }
            }
        }
        current = current.superclass
    }
    return BaseViewModel::class.java
}
