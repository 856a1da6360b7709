/*
 * Renders the transfer date editing screen from a MelleRiaDateViewState: a scrollable page with a
 * title, a markdown description and a date spinner, plus an error toast and an eligibility error
 * dialog layered alongside it. The page keeps no state of its own. It reads everything from
 * viewState and reports actions only through the callbacks. The optional eventHandler is used only
 * to track the dialog being shown and closed, so a null handler skips tracking without changing
 * behaviour.
 */
package app.ui.transferdate

import analytics.EventHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.melleria.MelleRiaDateViewState
import app.melleria.EligibilityDialogType
import app.dialog5.displayButtons as DialogButtons
import app.dialog7.showConfirmDialog as ConfirmDialog
import app.map.DateSpinner
import app.theme.AppColors
import app.theme.Typography
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.patronum.pickers.date.DatePickerView
import java.time.LocalDate
import fr.melrovik.app.R

@Composable
fun MelleRiaDateEditionPage(
    viewState: MelleRiaDateViewState,
    onBack: () -> Unit = {},
    onContinue: () -> Unit = {},
    onDateChanged: (LocalDate) -> Unit = {},
    onDismiss: () -> Unit = {},
    eventHandler: EventHandler? = null
) {
    // The footer's single OK button calls onBack, not onContinue.
    LeoScrollableContentPage(
        modifier = Modifier.background(AppColors.palette13),
        footer = {
            DialogButtons(onPrimaryClick = onBack, primaryText = stringResource(R.string.Ok))
        },
        scrollMode = ScrollMode.SCROLLABLE
    ) {
        titleText(horizontalPadding = 0.dp, text = stringResource(viewState.title))
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(text = stringResource(viewState.description), style = Typography.titleMedium)
        Spacer(modifier = Modifier.height(30.dp))
        // The spinner gets only a lower bound (maxDate is null). A picked date goes straight to
        // onDateChanged, and the displayed date comes back through viewState.transferDate.
        DateSpinner(
            mode = DatePickerView.Mode.Enhanced,
            date = viewState.transferDate,
            minDate = viewState.minDate,
            maxDate = null,
            onDateChanged = onDateChanged
        )
    }

    // Visibility follows viewState.hasError, and onContinue is passed as the toast's onDisplayed
    // callback rather than being wired to any button.
    ShowToastEffect(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp),
        visible = viewState.hasError,
        onDisplayed = onContinue,
        content = TransferDateComposables.bottomBarContent
    )

    // Because the effect is keyed on the dialog type, the view event is tracked once each time
    // this dialog enters composition, not on every recomposition.
    if (viewState.eligibilityDialog == EligibilityDialogType.EligibilityErrorClaim) {
        // Tracks the display of the eligibility error dialog
        LaunchedEffect(viewState.eligibilityDialog) {
            eventHandler?.track(TrackerView.FACTORY.eligibilityErrorJalreZaView())
        }
        // Both ways of closing the dialog call onDismiss, but only the button click also tracks a
        // click event.
        ConfirmDialog(
            title = stringResource(R.string.Echec),
            description = stringResource(R.string.release_permission_error_claims_expired),
            buttonText = stringResource(R.string.fermer),
            onDismiss = { onDismiss() },
            onClick = {
                eventHandler?.track(ClickEvent.closeEligibilityErrorJalreZa())
                onDismiss()
            }
        )
    }
}
