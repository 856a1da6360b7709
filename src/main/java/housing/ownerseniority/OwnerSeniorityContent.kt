/*
 * Lays out the owner-seniority question as a headline, a hint and a yes/no selector in a scrolling
 * area, with an error toast in the footer. Choices go straight to onValueSelected, and the screen
 * keeps no selection of its own.
 */
package housing.ownerseniority

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.ui.cardselect.YesNoSelector

@Composable
fun OwnerSeniorityScreen(
    viewState: HQOwnerSeniorityViewState,
    onTechnicalErrorDisplayed: () -> Unit,
    onValueSelected: (Boolean) -> Unit
) {
    ScrollWithFooter(
        horizontalPadding = 0.dp,
        footer = {
            ShowToastEffect(
                visible = viewState.hasTechnicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = QuoteDialogContent.dialogContent
            )
        },
        scrollableContent = {
            titleText(
                topPadding = 0.dp,
                bottomPadding = 20.dp,
                text = stringResource(R.string.home_new_property_years_question_headline)
            )
            Text(stringResource(R.string.home_edl_property_years_question_hint))
            Spacer(Modifier.height(16.dp))
            YesNoSelector(
                value = null,
                onValueClick = onValueSelected
            )
        },
    )
}
