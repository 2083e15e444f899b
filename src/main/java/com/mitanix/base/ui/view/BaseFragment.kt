/*
 * Provides a base fragment that inflates a data-binding layout and binds its Koin-resolved view
 * model as the layout's viewModel variable. Both the fragment and the view model observe the
 * fragment lifecycle. The view model's loading state is copied into the hosting activity's content
 * view model, so the host must be a BaseActivity. Subclasses may supply a bottom sheet dialog,
 * which is then shown or dismissed as the view model's visibility changes. onCreateView must run
 * before anything reads binding or fragmentLayout, because both are lateinit.
 */
package com.mitanix.base.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.parametersOf

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.base.ui.viewmodel.BaseFragmentViewModel

import databinding.BR

import kotlin.reflect.KClass

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * classType tells Koin which view model class to resolve, and layoutId is the data-binding layout
 * inflated in onCreateView.
 */
abstract class BaseFragment<DATA_BINDING : ViewDataBinding,
        VIEW_MODEL : BaseFragmentViewModel>(
    classType: KClass<VIEW_MODEL>,
    private val layoutId: Int,
) : Fragment(), LifecycleObserver {

    /**
     * View model parameters come from the fragment arguments when they are present. Otherwise the
     * empty parameters are used.
     */
    val viewModel: VIEW_MODEL by viewModel(null, classType) { arguments?.let { parametersOf(it) } ?: emptyParametersHolder() }

    lateinit var binding: DATA_BINDING

    lateinit var fragmentLayout: View

    var bottomSheetDialog: BottomSheetDialog? = null

    private fun toggleBottomSheet(createdBottomSheetDialog: BottomSheetDialog, visible: Boolean?) {
        // Any value other than true, including null, dismisses the dialog.
        if (visible == true) {
            createdBottomSheetDialog.show()
        } else {
            createdBottomSheetDialog.dismiss()
        }
    }

    private fun observeLoadingState() {
        viewModel.loadingState().observe(viewLifecycleOwner) { setActivityLoading(it) }
    }

    private fun setActivityLoading(loading: Boolean?) {
        // Null values are ignored and leave the activity's loading flag unchanged. The cast throws
        // ClassCastException if the host is not a BaseActivity.
        loading?.also {
            (requireActivity() as BaseActivity).contentViewModel.loading().value = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Uses the view lifecycle, so bound observers stop once the view is destroyed even if the
        // fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        fragmentLayout = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(this)
        // The view model observes the fragment's own lifecycle rather than the view lifecycle.
        lifecycle.addObserver(viewModel)

        observeLoadingState()

        // A non-null dialog from the subclass is stored and wired to visibility changes; otherwise
        // bottomSheetDialog stays null.
        createBottomSheetDialog()?.apply {
            bottomSheetDialog = this

            viewModel.bottomSheetVisibility().observe(viewLifecycleOwner) { showBottomSheet ->
                toggleBottomSheet(this, showBottomSheet)
            }
        }

    }

    open fun createBottomSheetDialog(): BottomSheetDialog? {
        return null
    }
}
