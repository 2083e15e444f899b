// Stand-in for androidx data binding (not served): inflates a layout into a plain ViewDataBinding.
package androidx.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

object DataBindingUtil {

    /**
     * Always builds a plain ViewDataBinding, where androidx returns the layout's generated binding
     * class.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
            ViewDataBinding(inflater.inflate(layoutId, parent, attachToParent)) as T
}
