// Stand-in for androidx.databinding's runtime (not served on Maven Central): the base of every generated binding.
package androidx.databinding

import android.view.View

abstract class ViewDataBinding protected constructor(
    bindingComponent: DataBindingComponent?,
    val root: View,
    localFieldCount: Int
) {
    /** Sets the layout variable with this BR id; false when the layout has no such variable. */
    open fun setVariable(variableId: Int, value: Any?): Boolean = false

    /** Shows the variables' current values in their views. */
    protected open fun executeBindings() {}

    /**
     * Calls executeBindings directly, without androidx's re-entry guard and rebind callbacks.
     */
    fun executePendingBindings() = executeBindings()

    /** A view of this layout, as the generated code finds it by id. */
    protected fun <T : View> view(id: Int): T = root.findViewById(id)

    /** The binding of an included layout, found by the include's id. */
    protected fun <T : ViewDataBinding> include(id: Int): T = DataBindingUtil.bind(root.findViewById(id))!!
}
