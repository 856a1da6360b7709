/*
 * Renders the remaining-days bottom sheet as a full-width column. It shows a fixed header, the
 * item's description formatted with its day count, an optional info button, and a primary
 * understood button that calls onClick. Callers choose the text by choosing a RemainingDaysItem
 * subtype.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownLabel
import app.dialog5.LoadingButtonPrimary
import compose.showSectionHeader as HSBottomSheetBaseSectionHeader
import app.theme.Dimens
import app.ui.cardselect.ContentWidgets.simpleTextButton
import clickable.zones.testTag
import fr.melrovik.app.R

@Composable
internal fun UnderstoodBottomSheet(viewData: RemainingDaysItem, onClick: () -> Unit = {}) {
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        HSBottomSheetBaseSectionHeader(title = ComposableSingletons.textLambda)
        // The description resource takes remainingDays as its format argument, so Car(30) puts 30
        // into the car description.
        MarkdownLabel(modifier = Modifier.padding(top = 10.dp), text = stringResource(viewData.description, viewData.remainingDays))
        // Only Car and Mbk carry info, so House and HouseStudent sheets skip this button.
        if (viewData.info != null) {
            simpleTextButton(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)) { MarkdownLabel(text = stringResource(viewData.info)) }
        }
        // The test tag lets UI tests find the confirm button.
        LoadingButtonPrimary(
                modifier = Modifier
                        .padding(vertical = 20.dp)
                        .testTag(id = "understood_bottom_sheet_button"),
                text = stringResource(id = R.string.app_generic_understood),
                onClick = onClick
        )
    }
}
