/*
 * Base for the text-only detail screens. Subclasses observe their view model and push strings into
 * the TextViews of fragment_detail through show, build multi-line text with lines, and toggle the
 * whole layout with setVisible. For lines, a null flag counts as unset and a null text as empty:
 * (true, a), (null, b), (true, null) gives a followed by an empty line.
 */
package com.mitanix.swp.ui

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.mitanix.base.ui.view.BaseFragment
import com.mitanix.base.ui.viewmodel.BaseFragmentViewModel
import com.mitanix.swp.R
import kotlin.reflect.KClass

/**
 * A screen of texts (fragment_detail): title, subtitle, body and extra lines.
 */
abstract class DetailFragment<VIEW_MODEL : BaseFragmentViewModel>(classType: KClass<VIEW_MODEL>) :
        BaseFragment<ViewDataBinding, VIEW_MODEL>(classType, R.layout.fragment_detail) {

    protected fun show(id: Int, text: CharSequence?) {
        fragmentLayout.findViewById<TextView>(id).text = text
    }

    /**
     * The lines whose flag is set, one a line.
     */
    protected fun lines(vararg lines: Pair<Boolean?, String?>) =
            lines.filter { it.first == true }.joinToString("\n") { it.second.orEmpty() }

    /**
     * Anything but true hides the layout with INVISIBLE, which keeps its space, unlike GONE.
     */
    protected fun setVisible(visible: Boolean?) {
        fragmentLayout.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
    }
}
