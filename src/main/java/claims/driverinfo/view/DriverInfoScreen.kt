/*
 * Renders the driver details form: a headline, six input fields and a Next button in a footer that
 * sits outside the scrolling content. Every field reads its own slice of the view state and
 * reports edits through the same callback. The callback receives the field's holder together with
 * the new value, so one handler can update any field. The button is enabled only while the state's
 * canContinue flag is set.
 */
package claims.driverinfo.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.displayButtons as DialogButtons
import app.domain.BlankStateTextField
import app.domain.DateTextField
import app.domain.InvalidStateTextField
import app.domain.LastNameTextField
import app.domain.RegionPhoneField
import app.domain.ToggleTextField
import app.domain.ValueErrorHolder
import app.claims.driverinfo.CDDriverPersonInfoViewState as DriverPersonInfoViewState
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as ScrollWithFooterContent
import app.checkbox.titleText as TitleText
import region.Country
import fr.melrovik.app.R

@Composable
internal fun DriverInfoScreen(
    viewState: DriverPersonInfoViewState,
    region: Country,
    onChangePersonInfoField: (ValueErrorHolder<*, *>, Any?) -> Unit,
    onContinueClick: () -> Unit,
) {
    // The footer lambda is passed separately from the trailing content lambda, so the Next button
    // is laid out apart from the fields rather than inside the scrolled column.
    ScrollWithFooterContent(
        modifier = Modifier.fillMaxSize(),
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.common_nav_next_button),
                primaryEnabled = viewState.canContinue,
                onPrimaryClick = onContinueClick,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    ) {
        // An injured driver gets a different subtitle; otherwise the two layouts are identical.
        val headline =
            if (viewState.isInjured) R.string.driver_subtitle_injuries else R.string.driver_subtitle
        TitleText(horizontalPadding = 0.dp, text = stringResource(headline))
        Spacer(Modifier.height(20.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // All six fields share onChangePersonInfoField, so the handler cannot tell them apart
            // by callback; it has to go by the ValueErrorHolder instance passed as the first
            // argument.
            BlankStateTextField(
                state = viewState.firstName,
                onValueChange = onChangePersonInfoField,
            )
            LastNameTextField(
                state = viewState.lastName,
                onValueChange = onChangePersonInfoField,
            )
            // The phone field is the only one that also receives the region.
            RegionPhoneField(
                state = viewState.phoneNumber,
                onValueChange = onChangePersonInfoField,
                region = region,
            )
            InvalidStateTextField(
                state = viewState.email,
                onValueChange = onChangePersonInfoField,
            )
            ToggleTextField(
                state = viewState.drivingLicenseNumber,
                onValueChange = onChangePersonInfoField,
            )
            DateTextField(
                state = viewState.drivingLicenseDate,
                onValueChange = onChangePersonInfoField,
            )
        }
        // Trailing gap below the last field, inside the scrolling content.
        Spacer(Modifier.height(12.dp))
    }
}
