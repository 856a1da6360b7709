/*
 * Renders the owner-type selection step: a title, then one clickable card per entry of the view
 * state's type list, and a skip button in the footer. Each card takes its icon, description and
 * label from TypeResources. A tap passes that card's type to onSelectType, and the footer button
 * calls onSkip. The screen holds no state of its own, so everything it shows comes from viewState.
 */
package accident.goodowner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonTertiary as outlineButton
import app.theme.AppColors
import app.theme.Typography
import app.ui.alert.Card
import fr.melrovik.app.R

@Composable
fun GoodOwnerTypeScreen(
    viewState: GoodOwnerTypeViewState,
    onSelectType: (Visibility) -> Unit,
    onSkip: () -> Unit
) {
    // The footer lambda holds only the skip button. The title and the cards go in the trailing
    // content lambda.
    scrollWithFooterContent(
        footer = {
            outlineButton(
                text = stringResource(R.string.common_skip),
                colors = ButtonDefaults.textColors(),
                onClick = onSkip
            )
        }
    ) {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 32.dp,
            text = stringResource(R.string.goodowner_type_title)
        )

        // The context is read once in composable scope and reused by every card's getDescription
        // and getLabel calls to resolve strings.
        val context = LocalContext.current

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Cards appear in the list's order. With Visibility.entries from the view model, that
            // is the enum's declaration order. An empty list leaves only the title and the skip
            // button.
            for (type in viewState.typeList) {
                // The title shows the longer description, and the bottom content shows the short
                // label after a 4 dp gap. The icon has a null contentDescription, so only the two
                // texts describe the card.
                Card(
                    onClick = { onSelectType(type) },
                    title = {
                        Text(
                            text = TypeResources.getDescription(context, type)
                        )
                    },
                    startIcon = {
                        Image(
                            painter = painterResource(TypeResources.getIconRes(type)),
                            contentDescription = null,
                            modifier = Modifier.size(56.dp)
                        )
                    },
                    spacing = 16.dp,
                    bottomContent = {
                        Spacer(
                            modifier = Modifier.height(4.dp)
                        )

                        Text(
                            text = TypeResources.getLabel(context, type),
                            style = Typography.bodySmall,
                            color = AppColors.palette18
                        )
                    }
                )
            }
        }
    }
}
