/*
 * Hosts the person-information form inside a fragment. The view model, region and tracker are set
 * through create rather than a constructor, so they are nullable. Content is collected from the
 * view model's UI state and rebuilt when it changes. Field edits go to onFieldChanged, skip calls
 * requestNavigation and continue calls submitForm, each after its click event is tracked.
 */
package quadetro

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.claim.calmebex2.CDQuadeTroInfoViewState as QuadeTroInfoViewState
import app.claims.personinformation.PersonInformationViewModel
import app.domain.ValueErrorHolder
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import region.Country
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class QuadeTroInfoFragment : BaseFragment() {

    companion object {
        /**
         * Besides setting the three fields, this registers the new fragment as the view model's
         * lifecycle owner.
         */
        fun create(
            viewModel: PersonInformationViewModel,
            region: Country,
            tracker: EventHandler
        ) = QuadeTroInfoFragment().also {
            it.viewModel = viewModel
            it.region = region
            it.tracker = tracker
            viewModel.attachLifecycleOwner(it)
        }
    }

    private var viewModel: PersonInformationViewModel? = null
    private var region: Country? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model or region the content emits nothing, for example when the fragment
        // was built without create.
        val viewModel = viewModel ?: return
        val region = region ?: return
        val uiState = viewModel.getUiState.collectAsState()
        // The Unit key runs this once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.quadeTroInfo())
        }
        val viewState = unwrapViewState(uiState)
        CalmeBexInfoContent(viewState = viewState,
            region = region,
            onChangePersonInfoField = { field, value ->
                changePersonInfoField(viewModel, field, value)
            },
            onSkipClick = { onSkipClick(viewModel) },
            onContinueClick = { onContinueClick(viewModel) })
    }

    private fun unwrapViewState(uiState: State<QuadeTroInfoViewState>) =
        uiState.value

    private fun changePersonInfoField(viewModel: PersonInformationViewModel, field: ValueErrorHolder<*, *>, value: Any?) =
        viewModel.onFieldChanged(field, value)

    /**
     * The navigation bar style comes from a two-button message dialog warning that changes may not
     * be saved.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.changes_on_this_page_may_not_be_saved)
            .setShowSecondButton(true)
            .setShowFirstButton(true)
            .build(navigationContext)

    private fun onSkipClick(viewModel: PersonInformationViewModel) {
        tracker?.track(ClickEvent.calmeBexInfoSkip())
        viewModel.requestNavigation()
    }

    /**
     * Unlike skip, continue submits the form rather than only requesting navigation.
     */
    private fun onContinueClick(viewModel: PersonInformationViewModel) {
        tracker?.track(ClickEvent.calmeBexInfoContinue())
        viewModel.submitForm()
    }

}
