/*
 * Hosts a Compose settings screen in a fragment. newInstance injects the view model and an
 * optional tracker. The screen renders the view model's viewState, and each item click is first
 * tracked, then passed to onSettingsAction. Each time the view is resumed, the fragment asks the
 * view model to refresh its state. Reading the propagation properties or handling back calls the
 * view model's onStop or onStart as a side effect. The navigation bar style is a two-button dialog
 * built from the reset-app string.
 */
package app.views.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.navigation5.PropagationPolicy.PropagationMode as PropagationPolicy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.settings.model.SettingsSection
import app.settings.ui.SettingsScreen
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import settings.SettingsViewModelBase
import ui.fragment.BaseFragment

class SettingsFragment : BaseFragment(), BackPressedListener {

    /**
     * Set only through newInstance. A fragment recreated through its no-arg constructor keeps both
     * null, and every use is null-guarded, so the screen then renders nothing and tracks nothing.
     */
    private var viewModel: SettingsViewModelBase? = null
    private var tracker: EventHandler? = null

    companion object {
        fun newInstance(
            viewModel: SettingsViewModelBase,
            tracker: EventHandler?,
        ): SettingsFragment {
            val fragment = SettingsFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // Binds the view model to the fragment as lifecycle owner as soon as the fragment is
            // created, before it is attached or shown.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the screen view is tracked once each time this composable enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.settingsScreen())
        }
        viewModel
            ?.apply {
                SettingsScreen(
                    viewState = viewState.collectAsState().value,
                    onSettingsItemClick = { settingType ->
                        applyPreference(settingType)
                        onSettingsAction(settingType)
                    }
                )
            }
    }

    /**
     * Every read of this property calls onStop on the view model, not just the first one.
     */
    override val centerPropagation: PropagationPolicy get() {
        viewModel?.onStop()
        return PropagationPolicy.NoPropagation
    }

    /**
     * Every read calls onStart on the view model, the same call that a back press makes.
     */
    override val leftPropagation: PropagationPolicy get() {
        viewModel?.onStart()
        return PropagationPolicy.NoPropagation
    }

    /**
     * Calls onStart and then returns false for every pop strategy, including null.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onStart()
        return false
    }

    /**
     * Both buttons are shown, with the settings_reset_app text, and the dialog is built again on
     * every call.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.settings_reset_app)
            .setShowSecondButton(true)
            .setShowFirstButton(true)
            .build(navigationContext)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view reaches RESUMED and is cancelled when the view
            // drops below it. For example, coming back from another screen runs updateViewState
            // again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel?.updateViewState()
                }
            }
        }
    }

    private fun applyPreference(type: SettingsSection) {
        // Without a tracker, clicks are not recorded.
        val tracker = tracker ?: return

        // This when is an expression with no else, so every SettingsSection case needs a branch.
        // The toggles carry newValue: Biometric with newValue true is tracked as
        // SETTINGS_BIOMETRIC with the value "on".
        val event = when (type) {
            SettingsSection.Consents -> ClickEvent.SETTINGS_CONSENTS
            SettingsSection.Notifications -> ClickEvent.SETTINGS_NOTIFICATIONS
            SettingsSection.Others -> ClickEvent.SETTINGS_OTHERS
            is SettingsSection.Biometric -> ClickEvent.SETTINGS_BIOMETRIC.withValue(if (type.newValue) "on" else "off")
            is SettingsSection.PrivateMode -> ClickEvent.SETTINGS_PRIVATE_MODE.withValue(if (type.newValue) "on" else "off")
            SettingsSection.PrivacyPolicy -> ClickEvent.SETTINGS_PRIVACY_POLICY
            SettingsSection.StoreRating -> ClickEvent.SETTINGS_STORE_RATING
            SettingsSection.TermsOfService -> ClickEvent.SETTINGS_TERMS_OF_SERVICE
        }
        tracker.track(event)
    }
}
