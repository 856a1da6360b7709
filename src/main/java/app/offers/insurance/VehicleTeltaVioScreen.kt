/*
 * Renders the insurance-history question from a view state and passes every user action back
 * through callbacks, holding no state of its own. The yes/no selector is always drawn, the
 * duration list only for a no answer, and the Next footer only when viewState.next is set. A toast
 * reports technical errors, and showMonthLabel gives each duration option its text.
 */
package app.offers.insurance

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import app.R
import app.ui.cardselect.YesNoSelector
import app.ui.cardselect.SelectableItemList
import app.checkbox.markdownLabel
import app.checkbox.titleText as TitleText
import app.checkbox.ScrollWithFooter
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.dialog5.loadingButtonPrimary

@Composable
internal fun VehicleTeltaVioScreen(
    viewState: CQRagVehicleTeltaVioViewState,
    onIsInsuredSelected: (Boolean) -> Unit,
    onNotInsuredDurationSelected: (ResponseState.NoResponse.DurationOption) -> Unit,
    onNextClick: () -> Unit,
    onTechnicalErrorDisplayed: () -> Unit
) {
    ScrollWithFooter(
        footer = viewState.next?.let { next ->
            {
                loadingButtonPrimary(
                    text = stringResource(R.string.next),
                    isLoading = viewState.loading,
                    enabled = next.isEnabled,
                    onClick = onNextClick
                )
            }
        },
        bottomContent = {
            ShowToastEffect(
                visible = viewState.technicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = { ErrorToastMessage() }
            )
        }
    ) {
        TitleText(
            topPadding = 0.dp,
            bottomPadding = 20.dp,
            text = stringResource(R.string.vehicle_insurance_history_title)
        )

        markdownLabel(text = stringResource(R.string.vehicle_insurance_history_subtitle))

        Spacer(modifier = Modifier.height(16.dp))

        // YesResponse passes true, NoResponse false, and no answer null.
        YesNoSelector(
            value = viewState.isInsured?.let { it is ResponseState.YesResponse },
            onValueClick = onIsInsuredSelected
        )

        // This check also smart-casts isInsured, so duration can be read below without a cast.
        if (viewState.isInsured is ResponseState.NoResponse) {
            Spacer(modifier = Modifier.height(24.dp))

            markdownLabel(text = stringResource(R.string.vehicle_insurance_history_subtitle_no))

            Spacer(modifier = Modifier.height(16.dp))

            // Lists every DurationOption in declaration order; selectedItem stays null until a
            // duration is picked.
            SelectableItemList(
                items = ResponseState.NoResponse.DurationOption.entries,
                selectedItem = viewState.isInsured.duration,
                onItemClick = onNotInsuredDurationSelected
            ) { showMonthLabel(it) }
        }
    }
}


@Composable
private fun showMonthLabel(monthValue: ResponseState.NoResponse.DurationOption) {
    // The when is exhaustive over the enum, so a new DurationOption will not compile until it gets
    // a label; both labels use the same 3-month threshold.
    val text = when (monthValue) {
        ResponseState.NoResponse.DurationOption.LessThan3 -> stringResource(
            R.string.vehicle_insurance_history_no_duration_less_than_months,
            3
        )
        ResponseState.NoResponse.DurationOption.MoreThan3 -> stringResource(
            R.string.vehicle_insurance_history_no_duration_more_than_months,
            3
        )
    }

    Text(text)
}
