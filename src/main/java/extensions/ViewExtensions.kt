/*
 * Shows a view, or removes it from layout entirely with GONE.
 */
package extensions

import android.view.View

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
