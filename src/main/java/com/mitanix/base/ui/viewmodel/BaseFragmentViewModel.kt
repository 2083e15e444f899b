/*
 * Holds the loading and bottom-sheet flags as MutableLiveData for the fragment to observe. Being a
 * DefaultLifecycleObserver, it receives lifecycle callbacks once it is registered on a lifecycle.
 */
package com.mitanix.base.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of a BaseFragment: observes the fragment's lifecycle, and tells the fragment
 * whether it is loading and whether its bottom sheet shows.
 */
abstract class BaseFragmentViewModel : ViewModel(), DefaultLifecycleObserver {

    private val loadingState = MutableLiveData<Boolean>()
    private val bottomSheetVisibility = MutableLiveData<Boolean>()

    /**
     * Returns the mutable holder itself, so any caller can both observe and set the flag.
     */
    fun loadingState(): MutableLiveData<Boolean> = loadingState

    fun bottomSheetVisibility(): MutableLiveData<Boolean> = bottomSheetVisibility
}
