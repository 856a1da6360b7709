/*
 * Draws a full-size scrolling page: a title from a string resource, then a column of clickable
 * cards, one for each choice in the view data. Each card shows the choice's title text with a 70dp
 * image below it, and a tap reports that choice to onChoiceClick.
 */
package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.theme.Typography
import app.ui.alert.Card
import quote.driver2.DrabeBexTelbeVikViewData
import quote.driver2.DrabeBexElteVioViewData

@Composable
fun showScrollableContent(
    viewData: DrabeBexElteVioViewData,
    onChoiceClick: (DrabeBexTelbeVikViewData) -> Unit = {},
) {
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
    ) {

        titleText(
            horizontalPadding = 0.dp,
            text = stringResource(viewData.title)
        )

        // A fixed 20dp gap separates the title from the cards, and the column below spaces the
        // cards 16dp apart.
        Spacer(modifier = Modifier.height(20.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty choices list leaves only the title and the gap.
            for (choice in viewData.choices) {
                // Keyed on both the callback and the choice, this keeps the same click lambda
                // across recompositions. A new callback or a different choice builds a fresh
                // lambda.
                val onClickItem = remember(onChoiceClick, choice) {
                    { onChoiceClick(choice) }
                }
                Card(
                    title = {
                        Text(
                            text = stringResource(choice.title),
                            style = Typography.displayMedium
                        )
                    },
                    subtitle = {
                        Image(
                            painter = painterResource(id = choice.image),
                            contentDescription = null,
                            modifier = Modifier.size(70.dp)
                        )
                    },
                    onClick = onClickItem
                )
            }
        }
    }
}
