/*
 * Shows a form that asks for a phone number and an email, with a title that includes the person's
 * first name and Skip and Continue buttons in a footer. Both fields hand their edits to the same
 * onChangePersonInfoField callback, along with their own state holder from viewState. The Skip
 * button appears only when viewState.canSkip is true, and Continue is enabled only when
 * viewState.canContinue is true, so the caller decides both through the view state it passes in.
 */
package calmebex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults
import app.dialog5.layoutButtonRow
import app.dialog5.loadingButtonPrimary as loadingButton
import app.contract11.CDOnContractCalmeBexInfoViewState as CalmeBexInfoViewState
import app.domain.InvalidStateTextField
import app.domain.RegionPhoneField
import app.domain.ValueErrorHolder
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import region.Country

@Composable
fun CalmeBexInfoScreen(
    viewState: CalmeBexInfoViewState,
    region: Country,
    onChangePersonInfoField: (ValueErrorHolder<*, *>, Any?) -> Unit,
    onSkipClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    scrollWithFooterContent(
        modifier = Modifier
            .fillMaxWidth(),
        footer = {
            layoutButtonRow(
                secondaryButton = {
                    if (viewState.canSkip) {
                        // The button is built only while canSkip is true; otherwise the secondary
                        // slot of the row stays empty and skipping cannot be triggered from this
                        // screen.
                        loadingButton(
                            text = stringResource(2131952442),
                            colors = AppButtonDefaults.secondaryColors(),
                            onClick = onSkipClick,
                        )
                    }
                },
                primaryButton = {
                    loadingButton(
                        text = stringResource(2131952933),
                        colors = AppButtonDefaults.primaryColors(),
                        enabled = viewState.canContinue,
                        onClick = onContinueClick,
                    )
                },
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    ) {
        // The title is a formatted string resource that takes viewState.firstname as its argument,
        // so it recomposes whenever that name changes in the state.
        titleText(topPadding = 0.dp, text = stringResource(2131952488, viewState.firstname))
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The region is passed only to the phone field. ImeAction.Next on the phone field and
            // Done on the email field give a keyboard action that moves forward from phone to
            // email and then finishes.
            RegionPhoneField(
                state = viewState.phoneNumber,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next,
                region = region,
            )
            // The email field shares the callback with the phone field, so a handler tells the two
            // edits apart only by the ValueErrorHolder it receives with the value.
            InvalidStateTextField(
                state = viewState.email,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Done,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}
