/*
 * Lays out a scrollable person-info form with a title, a column of name, zip code and city,
 * insurer and optional license plate fields, and a checkbox card, with continue and back buttons
 * in the footer. The screen keeps no state of its own: every value comes from viewState and every
 * action goes to a callback. All text fields share onChangePersonInfoField, which receives the
 * field's holder and the new data, so the caller must tell fields apart by that holder.
 */
package app.personinfo4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.LeoCheckBoxCard
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.domain.BlankStateTextField
import app.domain.FlagStateTextField
import app.domain.LastNameTextField
import app.domain.ValidityTextField
import app.domain.ValueErrorHolder
import app.domain.zipCityFields
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import talbevo.CDTalbeVoViewState as TalbeVoViewState
import fr.melrovik.app.R

/**
 * onCheckedChange and onBack default to no-ops, so callers that omit them get a checkbox and back
 * button that do nothing; onSkip has no default.
 */
public @Composable fun PersonInfoScreen(
    viewState: TalbeVoViewState,
    onChangePersonInfoField: (
        field: ValueErrorHolder<*, *>,
        data: Any?,
    ) -> Unit,
    onCheckedChange: (checked: Boolean) -> Unit = ::noopBoolean,
    onBack: () -> Unit = ::noop,
    onSkip: () -> Unit,
) {
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.address_continue_button),
                secondaryText = stringResource(R.string.back_button),
                onPrimaryClick = onSkip,
                onSecondaryClick = onBack,
            )
        },
    ) {
        titleText(topPadding = 0.dp, text = stringResource(R.string.dialogueinfo_header))

        Spacer(modifier = Modifier.height(20.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            BlankStateTextField(
                state = viewState.firstName,
                onValueChange = onChangePersonInfoField,
            )
            LastNameTextField(
                state = viewState.lastName,
                onValueChange = onChangePersonInfoField,
            )
            zipCityFields(
                zipCodeState = viewState.zipCode,
                onZipCodeChange = onChangePersonInfoField,
                cityState = viewState.city,
                onCityChange = onChangePersonInfoField,
            )
            FlagStateTextField(
                state = viewState.insurerName,
                onValueChange = onChangePersonInfoField,
            )
            // A null licensePlate emits nothing, so the field and its 12.dp gap both disappear,
            // since spacedBy only spaces present children.
            viewState.licensePlate?.let { licensePlate ->
                ValidityTextField(
                    state = licensePlate,
                    onValueChange = onChangePersonInfoField,
                )
            }

            LeoCheckBoxCard(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                checked = viewState.fledOrNotIdentified.value ?: false,
                palette = AppColors.palette14,
                onCheckedChange = onCheckedChange,
                content = PersonInfoComposables.checkboxCardContent,
            )
        }
    }
}

private fun noopBoolean(checked: Boolean) {}

private fun noop() {}
