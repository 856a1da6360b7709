/*
 * Shows a scrollable person-information form with a button footer. Five text fields each take
 * their own slice of the view state and share one change callback. Each field hands that callback
 * its own state holder along with the new value, so a single handler can update the right entry.
 * The view state's flags decide whether the skip button appears and whether continue is enabled.
 * No state is kept here, so every change flows back in through a new view state.
 */
package quadetro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.claim.calmebex2.CDQuadeTroInfoViewState as QuadeTroInfoViewState
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow
import app.dialog5.loadingButtonPrimary
import app.domain.ValueErrorHolder
import app.domain.BlankStateTextField
import app.domain.LastNameTextField
import app.domain.FlagStateTextField
import app.domain.InvalidStateTextField
import app.domain.RegionPhoneField
import region.Country
import fr.melrovik.app.R

@Composable
internal fun CalmeBexInfoContent(
    viewState: QuadeTroInfoViewState,
    region: Country,
    onChangePersonInfoField: (ValueErrorHolder<*, *>, Any?) -> Unit,
    onSkipClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    val modifier = Modifier.fillMaxSize()
    // The form is passed as the trailing content lambda and the buttons go into the separate
    // footer slot.
    ScrollWithFooter(
        modifier = modifier,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        footer = {
            layoutButtonRow(
                primaryButton = {
                    // The skip button is only shown when skipping is allowed
                    if (viewState.canSkip) {
                        // Skip fills the primary slot but uses secondary colours. It passes no
                        // enabled flag, so it stays clickable whenever it is shown.
                        loadingButtonPrimary(
                            text = stringResource(R.string.common_skip),
                            colors = ButtonDefaults.secondaryColors(),
                            onClick = onSkipClick,
                        )
                    }
                },
                secondaryButton = {
                    loadingButtonPrimary(
                        text = stringResource(R.string.common_continue),
                        colors = ButtonDefaults.primaryColors(),
                        enabled = viewState.canContinue,
                        onClick = onContinueClick,
                    )
                },
            )
        }
    ) {
        // The title's top padding is zeroed, and a fixed 20dp spacer separates it from the fields.
        titleText(topPadding = 0.dp, text = stringResource(R.string.calmeBex2_otherInfo_title))
        Spacer(Modifier.height(20.dp))

        // spacedBy puts 12dp only between fields, not before the first or after the last.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each field gets its holder from the view state and the same callback, which receives
            // that holder to identify the field.
            BlankStateTextField(
                state = viewState.firstName,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next
            )

            LastNameTextField(
                state = viewState.lastName,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next
            )

            // The phone field also takes the region passed in by the caller.
            RegionPhoneField(
                state = viewState.phoneNumber,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next,
                region = region
            )

            InvalidStateTextField(
                state = viewState.email,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next
            )

            // As the last field, this one uses ImeAction.Done, while the four before it use Next.
            FlagStateTextField(
                state = viewState.insurerName,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Done
            )
        }
        // Adds space under the last field, since spacedBy leaves none after it.
        Spacer(Modifier.height(12.dp))
    }
}
