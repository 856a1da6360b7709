/*
 * Renders a Compose page from an OfferCardActions' view data and routes its buttons and
 * navigation-bar taps back to those actions, logging each tap through the EventHandler.
 * Factory.create fills the three nullable fields; without it, FragmentContent draws nothing and
 * every handler skips its tracking and actions.
 */
package quote2

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.PropagationPolicy.PropagationMode
import app.offers.presenter.OfferCardActions
import app.prompt2.DialogPresenter
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.understood.ShowUnderstoodPage
import dialog.MessageDialogBuilder
import app.dialog2.ButtonSpec
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class SDQRelationshipIxneLinFragment : BaseFragment() {

    // region objects

    companion object Factory {

        fun create(
            viewModel: OfferCardActions,
            dialog: DialogPresenter,
            tracker: EventHandler
        ): SDQRelationshipIxneLinFragment =
            SDQRelationshipIxneLinFragment().apply {
                // Set through apply right after construction, so the fields are filled before the
                // caller can attach the fragment.
                this.viewModel = viewModel
                this.dialog = dialog
                this.tracker = tracker
            }
    }

    // endregion
    // region navigation

    override val centerPropagation: PropagationMode get() {
        // Each read of this getter logs a top-bar click and opens a dialog, so it acts as the
        // center tap handler rather than a plain value.
        tracker?.track(
            ClickEvent.topBar(
                fromView = trackingContext
            )
        )

        val alertCase = DialogPresenter.DialogCase.PreventQuitCase(
            // string resource of the alert message
            message = 2131955858,
            fromView = trackingContext,
            negativeCompletion = object : ButtonSpec.ButtonClickListener {
                override fun onClick() {
                    viewModel?.onInfoClicked()
                }
            }
        )

        dialog?.show(
            context = requireContext(),
            case = alertCase,
            navigationController = dialogHost(),
            tracker = tracker
        )

        return PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationMode get() {
        // Logs the tap as a cancel before forwarding it to onCardClicked.
        tracker?.track(
            ClickEvent.cancel(
                fromView = trackingContext
            )
        )
        viewModel?.onCardClicked()
        return PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(
        navigationContext: Context
    ) = MessageDialogBuilder()
        .setShowFirstButton(true)
        .setShowSecondButton(true)
        .setTextRes(R.string.message_alert_quit_quote)
        .build(navigationContext)


    // endregion
    // region variables

    private var viewModel: OfferCardActions? = null

    private var dialog: DialogPresenter? = null

    private var tracker: EventHandler? = null

    private val trackingContext = TrackerView.sdqRelationshipIxneLin()

    // endregion
    // region content

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is composed, and the tracking effect below never starts.
        val vm = viewModel ?: return

        // Keyed on Unit, the effect runs once when this content enters composition, not on each
        // recomposition.
        LaunchedEffect(
            key1 = Unit
        ) {
            tracker?.track(
                trackingContext
            )
        }

        // The chat button is logged as a dismiss and calls onDismissed, while the understood
        // button calls onInfoClicked, like the dialog's negative button.
        ShowUnderstoodPage(
            viewData = vm.viewData,
            onUnderstoodClick = {
                tracker?.track(
                    ClickEvent.understood()
                )
                vm.onInfoClicked()
            },
            onChatClick = {
                tracker?.track(
                    ClickEvent.dismiss(
                        fromView = trackingContext
                    )
                )
                vm.onDismissed()
            }
        )
    }
    // endregion
}
