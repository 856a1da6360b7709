/*
 * Renders a scrollable date selection screen with a title, a description, a bounded date spinner
 * and a pinned footer of action buttons. All text and dates come from the view data, and every
 * user action goes to the caller's lambdas, so the screen keeps no state of its own.
 */
package ui.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow as DialogButtons
import app.dialog5.loadingButtonPrimary
import app.mitato.CCMitaToDateViewData
import app.map.DateSpinner
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.patronum.pickers.date.DatePickerView
import java.time.LocalDate

@Composable
fun DatePickerScreen(
    viewData: CCMitaToDateViewData,
    onPrimaryAction: () -> Unit = { },
    onDateChanged: (LocalDate) -> Unit = {},
    onSecondaryAction: () -> Unit = { },
    onTertiaryAction: () -> Unit = { }
) {

    // The footer stays outside the scrolling content. Its leading button reports onSecondaryAction
    // and its trailing button reports onTertiaryAction, and enablePrimaryAction sets whether the
    // trailing button is enabled.
    ScrollWithFooter(
        modifier = Modifier.background(AppColors.palette13),
        footer = {
            ActionFooter(
                trailingTextRes = viewData.primaryActionTitle,
                trailingEnabled = viewData.enablePrimaryAction,
                leadingTextRes = viewData.secondaryActionTitle,
                onLeadingAction = { onSecondaryAction() },
                onTrailingAction = {onTertiaryAction() }
            )
        },
        scrollMode = ScrollMode.SCROLLABLE,
        horizontalPadding = 24.dp
    ) {

        // Zero top padding keeps the title flush with the top of the scrolling content.
        titleText(
            topPadding = 0.dp,
            text = stringResource(viewData.title)
        )

        Text(
            text = stringResource(viewData.description),
            color = AppColors.palette19,
            style = Typography.titleMedium
        )

        // Selection is bounded by minDate and maxDate from the view data. A cancelled spinner
        // fires onPrimaryAction, and every changed date is passed to onDateChanged.
        DateSpinner(
            date = viewData.currentDate,
            minDate = viewData.minDate,
            maxDate = viewData.maxDate,
            onCancelled = onPrimaryAction,
            onDateChanged = {
                onDateChanged(it)
            },
            mode = DatePickerView.Mode.Enhanced
        )
    }
}

/**
 * Lays out two full-width buttons 30 dp apart. trailingTextRes and leadingTextRes are string
 * resource ids resolved with stringResource.
 */
@Composable
private fun ActionFooter(
    trailingTextRes: Int,
    trailingEnabled: Boolean,
    leadingTextRes: Int?,
    onLeadingAction: () -> Unit = { },
    onTrailingAction: () -> Unit = { }
) {
    DialogButtons(
        spacing = 30.dp,
        secondaryButton = {
            leadingTextRes?.let {
                // This button is drawn only when leadingTextRes is non-null, so a null id leaves
                // the secondary slot empty. It reuses the primary button composable with secondary
                // colors.
                loadingButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(it),
                    colors = ButtonDefaults.secondaryColors(),
                    onClick = { onLeadingAction() }
                )
            }
        },
        primaryButton = {
            loadingButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(trailingTextRes),
                enabled = trailingEnabled,
                onClick = { onTrailingAction() }
            )
        }
    )
}
