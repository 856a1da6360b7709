/*
 * Draws the type-selection screen as a scrollable column with a title, a spacer and one clickable
 * card per entry in the view state. Each card shows the type's title as plain text and its
 * description as markdown. A tap hands that type to onTypeSelected, whose default does nothing,
 * and the composable keeps no state of its own.
 */
package app.quote.type

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownLabel
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as ScrollWithFooterContent
import app.checkbox.titleText as TitleText
import app.ui.alert.Card
import quote.adq.AdqType
import quote.adq.ADQTypeViewState as AdqTypeViewState

/**
 * Stateless content Composable for TypeFragment.
 */
@Composable
fun TypeContent(
    viewState: AdqTypeViewState,
    onTypeSelected: (AdqType) -> Unit = {}
) {
    // Horizontal padding is zero here and on the title below, so neither adds side insets.
    ScrollWithFooterContent(
        modifier = Modifier.fillMaxHeight(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
    ) {
        TitleText(
            horizontalPadding = 0.dp,
            text = stringResource(2131955188)
        )

        Spacer(modifier = Modifier.height(20.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Cards follow the order of viewState.types; an empty list leaves only the title and
            // spacer.
            viewState.types.forEach { type ->
                Card(
                    onClick = { onTypeSelected(type) },
                    title = {
                        Text(
                            text = stringResource(type.titleRes)
                        )
                    }
                ) {
                    MarkdownLabel(text = stringResource(type.descriptionRes))
                }
            }
        }
    }
}
