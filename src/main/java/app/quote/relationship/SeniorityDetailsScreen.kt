/*
 * Draws a scrollable relationship-choice page: a title, a 20 dp gap, then a centred column with
 * one Card per entry of viewData.choices, spaced 16 dp apart. Tapping a card hands that choice to
 * onChoiceSelected. When viewData.hasError is true, the top bar shows a toast effect with empty
 * content and onBack passed as its onDisplayed callback.
 */
package app.quote.relationship

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.choice3.ChoiceViewData
import sdq.relationship.SDQRelationshipViewData as RelationshipViewData
import app.ui.alert.Card

/**
 * Both callbacks default to no-ops, so only viewData must be given.
 */
@Composable
fun SeniorityDetailsContent(
    viewData: RelationshipViewData,
    onChoiceSelected: (ChoiceViewData) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Page padding is zero, and the title sets zero padding again.
    ScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        topBar = {
            ShowToastEffect(
                visible = viewData.hasError,
                onDisplayed = onBack,
                content = {},
            )
        },
    ) {
        // viewData.title must be a string resource id, since it is resolved with stringResource.
        titleText(
            horizontalPadding = 0.dp,
            text = stringResource(id = viewData.title),
        )

        Spacer(modifier = Modifier.height(20.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Cards follow list order; an empty list leaves only the title and spacer.
            viewData.choices.forEach { choice ->
                Card(
                    onClick = {
                        onChoiceSelected(choice)
                    },
                    title = {
                        Text(text = stringResource(id = choice.title))
                    },
                    subtitle = {
                        choice.image?.let {
                            // Drawn in the subtitle slot only when choice.image is non-null; the
                            // null contentDescription marks it as decorative for accessibility.
                            Image(
                                painter = painterResource(it),
                                contentDescription = null,
                                modifier = Modifier.size(56.dp),
                            )
                        }
                    }
                )
            }
        }
    }
}
