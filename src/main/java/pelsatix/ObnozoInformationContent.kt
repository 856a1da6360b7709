/*
 * Draws the information form: a scrolling column with a title, explanatory text and first and last
 * name fields, above a footer holding the Next button. It keeps no state of its own. Every value
 * shown, including whether Next is enabled, is read from the passed view state. Clicks and field
 * edits are only handed back through the callbacks, so the caller decides what happens.
 */
package pelsatix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.dialog5.loadingButtonPrimary as PrimaryButton
import app.domain.BlankStateTextField
import app.domain.LastNameTextField
import app.domain.ValueErrorHolder
import app.insurance2.SPelsaTixObnozoInformationViewState as PelsaTixObnozoInformationViewState
import fr.melrovik.app.R

/**
 * Stateless composable, so it redraws whenever the caller passes a new viewState, and nextEnabled
 * alone decides whether the user may go on.
 */
@Composable
fun ObnozoInformationContent(
    viewState: PelsaTixObnozoInformationViewState,
    onClickNext: () -> Unit,
    onChangePersonInfoField: (ValueErrorHolder<*, *>, Any?) -> Unit,
) {
    // Both name fields share onChangePersonInfoField, so the holder argument passed with each
    // change is what tells the caller which field was edited.
    ScrollWithFooter(
        footer = {
            PrimaryButton(
                text = stringResource(R.string.common_next),
                enabled = viewState.nextEnabled,
                onClick = onClickNext,
            )
        },
        scrollableContent = {
            titleText(
                text = stringResource(R.string.pelsatix_info_page_title),
                horizontalPadding = 0.dp,
                topPadding = 20.dp,
            )
            Text(
                stringResource(R.string.pelsatix_info_page_text)
            )

            Spacer(Modifier.height(20.dp))

            BlankStateTextField(
                state = viewState.firstname,
                hint = stringResource(R.string.pelsatix_info_page_firstname_hint),
                onValueChange = onChangePersonInfoField,
            )

            Spacer(Modifier.height(24.dp))

            LastNameTextField(
                state = viewState.lastname,
                hint = stringResource(R.string.pelsatix_info_page_lastname_hint),
                onValueChange = onChangePersonInfoField,
            )
        },
    )
}
