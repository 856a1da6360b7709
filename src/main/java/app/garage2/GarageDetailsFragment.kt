/*
 * Shows a garage's details in Compose and tracks screen and click events. The tracker and view
 * model are set only through newInstance, and either may be null. A null tracker skips tracking,
 * and a null view model skips the content entirely. Phone, address and website taps are each
 * tracked first, then passed to the view model, which is disposed on every stop.
 */
package app.garage2

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.core.Result
import app.garage3.GarageContent
import fr.melrovik.app.R
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import garage.details.GarageDetailsViewState
import garage.details2.GarageDetailsViewModel
import ui.fragment.BaseFragment

class GarageDetailsFragment : BaseFragment() {

    private var tracker: EventHandler? = null
    private var viewModel: GarageDetailsViewModel? = null

    @Composable
    override fun FragmentContent() {

        // Keyed on Unit, so the view event is sent once each time this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.event())
        }

        // Until the view state flow emits, a loading result is shown.
        viewModel?.let { viewModel ->

            val viewState =
                viewModel
                    .viewState
                    .collectAsState(
                        initial = GarageDetailsViewState(
                            state = Result
                                .loading()
                        )
                    )
                    .value

            // Each callback reads the fragment's current view model field, so a null field skips
            // only the action.
            GarageContent(
                garage = viewState,
                onPhoneClick = { phoneNumber ->
                    tracker?.track(ClickEvent.phoneClick())
                    this.viewModel?.callPhone(phoneNumber)
                },
                onAddressClick = { mapsUrl ->
                    tracker?.track(ClickEvent.mapsClick())
                    this.viewModel?.openUrl(mapsUrl)
                },
                onWebsiteClick = { webSiteUrl ->
                    tracker?.track(ClickEvent.websiteClick())
                    this.viewModel?.openUrl(webSiteUrl)
                }
            )


        }
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The bar style is built by a message dialog builder with both buttons shown and the
        // loading string as text.
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.string_loading)
            .build(navigationContext)
    }

    override fun onStop() {
        super.onStop()
        // The field is not cleared, so content composed after a restart still uses this same
        // instance.
        viewModel?.dispose()
    }

    companion object {
        fun newInstance(
            tracker: EventHandler,
            viewModel: GarageDetailsViewModel
        ): GarageDetailsFragment {
            val garageDetailsFragment = GarageDetailsFragment()
            garageDetailsFragment.tracker = tracker
            garageDetailsFragment.viewModel = viewModel
            return garageDetailsFragment
        }

    }
}
