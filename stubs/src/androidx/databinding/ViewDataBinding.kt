// Stand-in for androidx data binding (databinding-runtime is not served, and no binding classes are
// generated): a binding that holds the inflated view, its lifecycle owner and its variables.
package androidx.databinding

import android.util.SparseArray
import android.view.View
import androidx.lifecycle.LifecycleOwner

open class ViewDataBinding(val root: View) {

    var lifecycleOwner: LifecycleOwner? = null

    private val variables = SparseArray<Any?>()

    /**
     * Keeps any id and returns true, where androidx bindings return false for a variable the
     * layout doesn't declare.
     */
    fun setVariable(variableId: Int, value: Any?): Boolean {
        variables.put(variableId, value)
        return true
    }

    fun getVariable(variableId: Int): Any? = variables.get(variableId)
}
