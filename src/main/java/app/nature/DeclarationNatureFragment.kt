/*
 * Shows a Compose screen for picking a claim nature, driven by the state flow of a
 * ClaimNatureBaseViewModel. The companion create puts the view model and tracker on a new instance
 * and attaches that instance to the view model as its lifecycle owner. FragmentContent shows a
 * confirm dialog when the state holds a potential-duplicate date and renders the nature list. When
 * a nature is picked, the tracker and view model are updated and a click is logged if the nature
 * maps to a peril label. While the view is resumed, the same state flow decides whether the
 * fragment is registered or unregistered.
 */
package app.nature

import analytics.EventHandler
import app.claims.nature.ClaimNatureBaseViewModel
import app.dialog7.ConfirmDialog
import app.dialog7.DismissTarget
import app.helpers.formatDateCompact
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.CoveredPeril
import app.nature2.ClaimNature
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.tracking3.ClaimFlowTracker
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class DeclarationNatureFragment : BaseFragment() {

    companion object {
        private val TAG = DeclarationNatureFragment::class.java.simpleName

        /**
         * The fields are set on the instance directly, not through a Bundle, so an instance built
         * any other way keeps viewModel null.
         */
        fun create(
            viewModel: ClaimNatureBaseViewModel,
            tracker: EventHandler?,
        ): DeclarationNatureFragment {
            val instance = DeclarationNatureFragment()

            instance.viewModel = viewModel
            instance.tracker = tracker
            viewModel.attachLifecycleOwner(instance)
            return instance
        }
    }

    /**
     * When viewModel is null, FragmentContent returns early and draws nothing, and the state
     * collection in onViewCreated does not run.
     */
    private var viewModel: ClaimNatureBaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val currentViewModel = viewModel ?: return

        // The Unit key runs this once each time the content enters composition. It clears the
        // nature on a ClaimFlowTracker and logs the screen view.
        LaunchedEffect(Unit) {
            (tracker as? ClaimFlowTracker)?.setNature(null)
            tracker?.track(TrackerView.FACTORY.toEvent())
        }

        val state by currentViewModel.state.collectAsState()

        // The dialog shows only while the state carries a duplicate date. Confirm calls onNext and
        // the negative button calls onClear2. A tap outside does nothing, so the dialog stays as
        // long as the date is set.
        state.dateOfPotentialDuplicate?.let {
            ConfirmDialog(
                title = stringResource(R.string.nature_declaration_confirm_potential_duplicate_file),
                textContent = stringResource(
                    R.string.nature_declaration_confirm_potential_duplicate_file_description,
                    it.formatDateCompact()
                ),
                onConfirmClick = currentViewModel::onNext,
                onDismiss = { dismissTarget ->
                    when (dismissTarget) {
                        DismissTarget.Negative -> currentViewModel.onClear2()
                        DismissTarget.Outside -> {}
                    }
                }
            )
        }

        // On a pick, the tracker gets the nature before the view model handles it. A click event
        // is sent only when natureToLabel returns a label.
        showNatureList(
            viewState = state,
            onNatureClick = {
                (tracker as? ClaimFlowTracker)?.setNature(it)
                currentViewModel.onNatureSelected(it)
                natureToLabel(it)?.let { label ->
                    tracker?.track(
                        ClickEvent.toEvent(),
                        AnalyticsParam.StringParam(AnalyticsKey.Value, label)
                    )
                }
            }
        )
    }

    /**
     * This is an exhaustive when with no else branch, so a new ClaimNature value fails to compile
     * until it gets a branch here. For example, Accident gives CoveredPeril.Accident.value and a
     * click is logged, while Vandalism gives null and no click event is sent.
     */
    private fun natureToLabel(nature: ClaimNature): String? = when (nature) {
        ClaimNature.BrokenGlass -> CoveredPeril.BrokenGlass.value
        ClaimNature.Accident -> CoveredPeril.Accident.value
        ClaimNature.CarClimaticEvent -> CoveredPeril.ClimaticEvent.value
        ClaimNature.CarTheftAndVandalism -> CoveredPeril.TheftAndVandalism.value
        ClaimNature.Fire -> CoveredPeril.Fire.value
        ClaimNature.WaterDamage -> CoveredPeril.WaterDamage.value
        ClaimNature.Explosion -> CoveredPeril.Explosion.value
        ClaimNature.PersonalAccident -> CoveredPeril.PersonalAccident.value
        ClaimNature.Flood -> CoveredPeril.Flood.value
        ClaimNature.Landslide -> CoveredPeril.Landslide.value
        ClaimNature.ThirdPartyLiabilityBodilyInjury -> CoveredPeril.ThirdPartyLiabilityBodilyInjury.value
        ClaimNature.ThirdPartyLiabilityPropertyMaterial -> CoveredPeril.ThirdPartyLiabilityPropertyMaterial.value
        ClaimNature.Drought -> CoveredPeril.Drought.value
        ClaimNature.Storm -> CoveredPeril.Storm.value
        ClaimNature.Theft -> CoveredPeril.Theft.value

        // Special cases - not included
        ClaimNature.ForceOfNature -> null
        ClaimNature.AttemptedTheft -> null
        ClaimNature.Vandalism -> null
        ClaimNature.PreDeclaration -> null
        ClaimNature.ClimaticEvent -> null

        ClaimNature.DamagesWithThirdParties -> null
        ClaimNature.DamagesWithoutThirdParties -> null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle starts collecting each time the view reaches RESUMED and cancels when
        // it drops below, so loading changes register or unregister the fragment only while it is
        // resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect { state ->
                    if (state.isLoading) {
                        unregisterFragment(this@DeclarationNatureFragment)
                    } else {
                        registerFragment(this@DeclarationNatureFragment)
                    }
                }
            }
        }
    }
}
