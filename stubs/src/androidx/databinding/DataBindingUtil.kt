// Stand-in for androidx.databinding's runtime (not served on Maven Central): inflates and binds layouts through
// the app's DataBinderMapperImpl and the mappers it depends on.
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    private val mappers: List<DataBinderMapper> by lazy {
        val app = com.app.wlanpass.DataBinderMapperImpl()
        listOf(app) + app.collectDependencies()
    }

    fun <T : ViewDataBinding> bind(root: View, layoutId: Int): T? {
        for (mapper in mappers) {
            @Suppress("UNCHECKED_CAST")
            (mapper.getDataBinder(null, root, layoutId) as T?)?.let { return it }
        }
        return null
    }

    /**
     * Unlike androidx, does not first look for a binding the view already has.
     */
    fun <T : ViewDataBinding> bind(root: View): T? {
        val tag = root.tag as? String ?: throw IllegalArgumentException("View is not a binding layout")
        val layoutId = mappers.map { it.getLayoutId(tag) }.firstOrNull { it != 0 }
            ?: throw IllegalArgumentException("View is not a binding layout. Tag: $tag")
        return bind(root, layoutId)
    }

    /**
     * Binds only the last added child, unlike androidx, which binds every root a merge layout
     * adds.
     */
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T {
        val view = inflater.inflate(layoutId, parent, attachToParent)
        val root = if (attachToParent && parent != null) parent.getChildAt(parent.childCount - 1) else view
        return bind(root, layoutId)!!
    }

    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return bind(content.getChildAt(content.childCount - 1), layoutId)!!
    }
}
