/*
 * Shows the animal-type step of a declaration as Compose content, driven by the state flow of an
 * AnimalTypeViewModel. When that state carries a potential-duplicate date, a confirmation dialog
 * is drawn over the screen: confirming calls requestNext and the negative action calls goBack.
 * Picking an option is tracked and then passed to selectType. The view model and tracker are set
 * only by newInstance, so a fragment built any other way renders nothing and collects no state.
 * While the view is resumed, a loading state unregisters the fragment and any other state
 * registers it again.
 */
package animal.declaration

import android.os.Bundle
import android.view.View
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.dialog7.ConfirmDialog
import app.dialog7.DismissTarget
import app.helpers.formatDateCompact
import app.housing2.AnalyticsParam
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch

class AnimalDeclarationFragment : BaseFragment() {

    private var viewModel: AnimalTypeViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // A null view model, for example on a fragment made without newInstance, ends composition
        // here with an empty screen.
        val viewModel = this.viewModel ?: return
        // The Unit key sends the view event once each time this content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.createView()) }
        val state = viewModel.state.collectAsState()
        // The dialog exists only while dateOfPotentialDuplicate is non-null. Dismissing by tapping
        // outside does not change the state.
        state.value.dateOfPotentialDuplicate?.let { duplicateDate ->
            ConfirmDialog(
                title = stringResource(R.string.animal_declaration_potential_duplicate_title),
                textContent = stringResource(
                    R.string.animal_declaration_potential_duplicate_description,
                    duplicateDate.formatDateCompact(),
                ),
                onConfirmClick = viewModel::requestNext,
                onDismiss = { onDialogAction(viewModel, it) },
            )
        }
        AnimalTypeScreen(state.value, { onOptionSelected(this, viewModel, it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collect the state while the view is at least RESUMED
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle starts this collection on every resume and cancels it on
                // pause, so registration follows the state only while the screen is in front.
                viewModel?.state?.collect { state ->
                    if (state.isLoading) {
                        this@AnimalDeclarationFragment.unregisterFragment()
                    } else {
                        this@AnimalDeclarationFragment.registerFragment()
                    }
                }
            }
        }
    }

    companion object {

        fun newInstance(
            viewModel: AnimalTypeViewModel,
            tracker: EventHandler?,
        ) = AnimalDeclarationFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            // The fragment itself is passed as the lifecycle owner, so the view model is attached
            // before the fragment is shown.
            this.viewModel?.attachLifecycleOwner(this)
        }

        private fun onDialogAction(
            viewModel: AnimalTypeViewModel,
            target: DismissTarget,
        ) {
            when (target) {
                DismissTarget.Negative -> viewModel.goBack()
                DismissTarget.Outside -> Unit
            }
        }

        private fun onOptionSelected(
            fragment: AnimalDeclarationFragment,
            viewModel: AnimalTypeViewModel,
            type: AnimalType,
        ) {
            // The clicked type is sent as its enum constant name in lower case, so a constant
            // named ABC is tracked as "abc".
            fragment.tracker?.track(
                ClickEvent.createClick(),
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, type.name.lowercase())
            )
            viewModel.selectType(type)
        }
    }
}
