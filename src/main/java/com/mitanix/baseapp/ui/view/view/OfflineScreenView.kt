/*
 * Shows an overlay inside a CoordinatorLayout that renders one of several auth state screens or an
 * offline screen, using texts, icons and callbacks held by an injected OfflineScreenViewModel.
 * bind must run first: it stores the screen settings in the view model, inflates the overlay
 * layout, looks up its child views, then registers observers that call updateScreen whenever the
 * screen type, screen state or online state LiveData changes. updateScreen reads the current
 * screen type and either hides the overlay or calls one show method, which fills the shared title,
 * message, icon and button views. detachObservers removes those observers again, and
 * setOfflineState supplies the offline flag and the offline button action.
 */
package com.mitanix.baseapp.ui.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import baseapp.R

import com.mitanix.baseapp.ui.viewmodel.OfflineScreenViewModel

import extensions.setVisibleOrGone

import kotlin.UninitializedPropertyAccessException
import kotlin.jvm.JvmOverloads

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Overlay view showing the auth state screens (need login, verify waiting, need verify, no permission)
 * and the offline screen.
 * OfflineScreenModuleType: texts and images shown for each screen state
 * Primary/Secondary callbacks: action buttons of the need login and need verify screens
 */

class OfflineScreenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Resolved lazily from Koin on first access; bind, the observers and the click handlers all
     * read their settings and callbacks from this view model.
     */
    private val offlineScreenViewModel: OfflineScreenViewModel by inject()

    /**
     * Passed to the view model by bind; this view does not branch on it itself.
     */
    enum class ScreenType {
        ONLY_AUTH_STATE_SCREEN,
        ONLY_OFFLINE_SCREEN,
        ALL_TYPE_OF_SCREENS
    }

    /**
     * Copied from bind and applied by every show method to bottomPaddingView.
     */
    private var bottomPaddingVisible: Boolean = false

    /**
     * Assigned in bind; until then adding or removing observers throws
     * UninitializedPropertyAccessException, which detachObservers absorbs.
     */
    private lateinit var viewLifecycleOwner: LifecycleOwner

    private lateinit var offlineView: View

    /**
     * These child views come from the layout inflated in bind and are reused by every screen, so a
     * show method that skips a field leaves the previous screen's value in it.
     */
    private lateinit var txtTitle: TextView
    private lateinit var txtMessage: TextView
    private lateinit var imgIcon: ImageView
    private lateinit var btnAction: Button
    private lateinit var bottomPaddingView: View

    /**
     * Public teardown that can be called even before bind, because both exception types from
     * removeScreenObservers are swallowed.
     */
    fun detachObservers() {
        try {
            removeScreenObservers()
        } catch (e: IllegalArgumentException) {
            // ignore
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    private fun hideOfflineView() {
        offlineView.setVisibleOrGone(false)
    }

    /**
     * removeObservers drops every observer tied to viewLifecycleOwner on these three LiveData, not
     * only the ones added by observeScreenState.
     */
    private fun removeScreenObservers() {
        offlineScreenViewModel.offlineScreenType.removeObservers(viewLifecycleOwner)
        offlineScreenViewModel.screenState.removeObservers(viewLifecycleOwner)
        offlineScreenViewModel.onlineState.removeObservers(viewLifecycleOwner)
    }

    /**
     * All three sources lead into updateScreen, which rereads the current values, so it does not
     * matter which one changed.
     */
    private fun observeScreenState() {
        offlineScreenViewModel.offlineScreenType
            .observe(viewLifecycleOwner) { updateScreen() }
        offlineScreenViewModel.screenState
            .observe(viewLifecycleOwner) { updateScreen() }
        offlineScreenViewModel.onlineState
            .observe(viewLifecycleOwner) { updateScreen() }
    }

    private fun showNeedLoginScreen() {
        // With a null moduleType the method does nothing, so the overlay keeps its previous
        // visibility and content.
        offlineScreenViewModel.moduleType.value?.let { type ->
            with(type) {

                offlineView.setVisibleOrGone(true)

                txtTitle.text = context.getString(titleStringId)
                // Optional ids: a null message or icon leaves the text or image from the previous
                // screen in place.
                needLoginMessageStringId?.let {
                    txtMessage.text = context.getString(it)
                }
                needLoginIconDrawableId?.let {
                    imgIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, it)
                    )
                }
                needLoginActionStringId?.let {
                    btnAction.text = context.getString(it)
                }
                btnAction.setVisibleOrGone(true)
                // The callback is looked up at click time, not captured here, so a later bind with
                // a new primaryCallback takes effect without reshowing the screen.
                btnAction.onClick {
                    offlineScreenViewModel.primaryCallback?.invoke()
                }

                bottomPaddingView.setVisibleOrGone(bottomPaddingVisible)
            }
        }
    }

    private fun showNeedVerifyScreen() {
        offlineScreenViewModel.moduleType.value?.let { type ->
            with(type) {

                offlineView.setVisibleOrGone(true)

                txtTitle.text = context.getString(titleStringId)
                needVerifyMessageStringId?.let {
                    txtMessage.text = context.getString(it)
                }
                needVerifyIconDrawableId?.let {
                    imgIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, it)
                    )
                }
                needVerifyActionStringId?.let {
                    btnAction.text = context.getString(it)
                }
                // Unlike the login screen, the button appears only when a secondaryCallback was
                // supplied.
                btnAction.setVisibleOrGone(offlineScreenViewModel.secondaryCallback != null)
                btnAction.onClick {
                    offlineScreenViewModel.secondaryCallback?.invoke()
                }

                bottomPaddingView.setVisibleOrGone(bottomPaddingVisible)
            }
        }
    }

    private fun showNoPermissionScreen() {
        offlineScreenViewModel.moduleType.value?.let { type ->
            with(type) {

                offlineView.setVisibleOrGone(true)

                txtTitle.text = context.getString(titleStringId)
                noPermissionMessageStringId?.let {
                    txtMessage.text = context.getString(it)
                }
                noPermissionIconDrawableId?.let {
                    imgIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, it)
                    )
                }
                // Text is cleared and the button hidden because this screen offers no action.
                btnAction.text = null
                btnAction.setVisibleOrGone(false)

                bottomPaddingView.setVisibleOrGone(bottomPaddingVisible)
            }
        }
    }

    private fun showOfflineScreen() {
        offlineScreenViewModel.moduleType.value?.let { type ->
            with(type) {

                offlineView.setVisibleOrGone(true)

                txtTitle.text = context.getString(titleStringId)
                // The offline message and action ids are used without null checks, unlike the
                // optional auth screen ids.
                txtMessage.text = context.getString(offlineStateMessageStringId)
                needLoginIconDrawableId?.let {
                    imgIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, it)
                    )
                }
                btnAction.text = context.getString(offlineStateActionStringId)
                btnAction.setVisibleOrGone(true)
                btnAction.onClick {
                    // offlineCallback is read at click time, so the most recent one from
                    // setOfflineState is used.
                    offlineCallback?.invoke()
                }

                bottomPaddingView.setVisibleOrGone(bottomPaddingVisible)
            }
        }
    }

    private fun showVerifyWaitingScreen() {
        offlineScreenViewModel.moduleType.value?.let { type ->
            with(type) {

                offlineView.setVisibleOrGone(true)

                txtTitle.text = context.getString(titleStringId)
                verifyWaitingMessageStringId?.let {
                    txtMessage.text = context.getString(it)
                }
                verifyWaitingIconDrawableId?.let {
                    imgIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, it)
                    )
                }

                btnAction.text = null
                btnAction.setVisibleOrGone(false)
                bottomPaddingView.setVisibleOrGone(bottomPaddingVisible)
            }
        }
    }

    /**
     * Example: NEED_VERIFY shows the verify screen whatever the offline flag; a null or unlisted
     * type with offlineState true shows the offline screen, and with false or null hides the
     * overlay.
     */
    private fun updateScreen() {
        when (offlineScreenViewModel.offlineScreenType.value) {
            OfflineScreenType.NEED_LOGIN -> {
                showNeedLoginScreen()
            }
            OfflineScreenType.VERIFY_WAITING -> {
                showVerifyWaitingScreen()
            }
            OfflineScreenType.NEED_VERIFY -> {
                showNeedVerifyScreen()
            }
            OfflineScreenType.NO_PERMISSION -> {
                showNoPermissionScreen()
            }
            OfflineScreenType.HIDDEN_OFFLINE_SCREEN -> {
                hideOfflineView()
            }
            else -> { // No auth state screen: show the offline screen only while offline
                // Comparing with true treats a null offlineState the same as online.
                if (offlineScreenViewModel.offlineState.value == true) {
                    showOfflineScreen()
                } else {
                    hideOfflineView()
                }
            }
        }

    }

    fun bind(
        viewLifecycleOwner: LifecycleOwner,
        bottomPaddingVisible: Boolean,
        screenType: ScreenType?,
        moduleType: OfflineScreenModuleType?,
        primaryCallback: (() -> Unit)?,
        secondaryCallback: (() -> Unit)?
    ) {
        // View model values are set before observeScreenState, so the first updateScreen delivered
        // on observe already sees the module type and callbacks.
        offlineScreenViewModel.screenType.value = screenType
        offlineScreenViewModel.moduleType.value = moduleType
        offlineScreenViewModel.primaryCallback = primaryCallback
        offlineScreenViewModel.secondaryCallback = secondaryCallback

        // Inflated with a null root and attached by addView; every bind call inflates and adds a
        // fresh copy of the layout.
        offlineView = ViewGroup.inflate(context, R.layout.offline_screen_layout, null).apply {
            txtTitle = findViewById(R.id.txtTitle)
            txtMessage = findViewById(R.id.txtMessage)
            imgIcon = findViewById(R.id.imgIcon)
            btnAction = findViewById(R.id.btnAction)
            bottomPaddingView = findViewById(R.id.bottomPaddingView)
        }
        addView(offlineView)

        // Must be assigned before observeScreenState, which registers against this owner.
        this.viewLifecycleOwner = viewLifecycleOwner
        this.bottomPaddingVisible = bottomPaddingVisible

        observeScreenState()
    }

    /**
     * Kept on the view rather than in the view model; while null, the offline button does nothing.
     */
    private var offlineCallback: (() -> Unit)? = null

    fun setOfflineState(status: Boolean, actionCallback: (() -> Unit)?) {
        // postValue applies the flag later on the main thread, so this may be called from any
        // thread, while the callback is stored immediately.
        offlineScreenViewModel.offlineState.postValue(status)
        offlineCallback = actionCallback
    }
}
