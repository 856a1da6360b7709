/*
 * Renders a scrollable page that shows a title and then the flow's choices, with the layout chosen
 * by how many choices there are. Up to two choices become weighted image squares in a row, and
 * more become a vertical list of rectangles. Each item calls onItemClick with its own choice.
 * While viewData.error is true, a toast shows the body held in
 * ScreenComposables.placeholderContent, and once it has been displayed onBack is invoked.
 */
package app.choice4

import acquisition.type.AcquisitionTypeChoiceViewData
import acquisition.type.AcquisitionTypeViewData
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownLabel
import app.checkbox.ScrollMode
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.theme.Typography
import app.ui.alert.LeoItemRectangle
import app.ui.alert.imageChoiceSquare
import clickable.zones.testTag

/**
 * Displays the choice screen.
 *
 * @param viewData The view data for the flow.
 * @param onItemClick The callback invoked when a choice is clicked.
 * @param onBack The callback invoked when back navigation is requested.
 */
@Composable
fun ScreenContent(
    viewData: AcquisitionTypeViewData,
    onItemClick: (AcquisitionTypeChoiceViewData) -> Unit = {},
    onBack: () -> Unit = {},
) =
    ScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        toast = {
            ShowToastEffect(
                visible = viewData.error,
                onDisplayed = onBack,
                content = ScreenComposables.placeholderContent,
            )
        },
    ) {
        // The page padding is also zero, so the title and the choices line up with the page edges,
        // and viewData.title is a string resource id resolved here.
        titleText(
            horizontalPadding = 0.dp,
            text = stringResource(viewData.title),
        )
        // A fixed 20dp gap separates the title from the choices in both layouts.
        Spacer(modifier = Modifier.height(height = 20.dp))
        // Up to two choices are shown side by side as squares, more are listed as rectangles.
        if (viewData.choices.size <= 2) {
            // An empty choice list also takes this branch and produces an empty row. The weight
            // makes the row take a share of the page's remaining height, so the squares stretch
            // vertically instead of wrapping their content.
            Row(
                modifier = Modifier.weight(weight = 2f, fill = true),
                horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
            ) {
                for (choice in viewData.choices) {
                    // Keying on onItemClick and choice keeps the same lambda across recompositions
                    // until either of them changes, so the square is not handed a new click
                    // callback every time.
                    val onClick = remember(onItemClick, choice) {
                        {
                            onItemClick(choice)
                        }
                    }
                    // Every square has weight 1f, so the squares split the row evenly. On a 360dp
                    // row, two squares are each (360 - 16) / 2 = 172dp wide, while a single square
                    // fills all 360dp.
                    imageChoiceSquare(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .testTag(choice.testId),
                        onClick = onClick,
                        image = {
                            choice.image?.let {
                                // The image slot stays empty when choice.image is null, and the
                                // image carries no content description.
                                Image(
                                    modifier = Modifier.size(size = 88.dp),
                                    painter = painterResource(it),
                                    contentDescription = null,
                                )
                            }
                        },
                        content = {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The title is always shown and centred, and the subtitle below it
                                // only appears when it is not null.
                                MarkdownLabel(
                                    text = stringResource(choice.title),
                                    style = Typography.displayMedium,
                                    textAlign = TextAlign.Center,
                                )
                                choice.subTitle?.let { subTitle ->
                                    MarkdownLabel(
                                        text = stringResource(subTitle),
                                        style = Typography.headlineLarge,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                        },
                    )
                }
            }
        } else {
            // This list has no weight, so its height comes from its items. For example, three
            // rectangles add two 16dp gaps, or 32dp, and the page scrolls when the content
            // overflows.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                for (choice in viewData.choices) {
                    // The same keyed remember as in the square layout keeps one click lambda per
                    // choice.
                    val onClick = remember(onItemClick, choice) {
                        {
                            onItemClick(choice)
                        }
                    }

                    // The rectangle shows the same title and subtitle resources as a square, but
                    // they are left at the default alignment instead of centred.
                    LeoItemRectangle(
                        modifier = Modifier.testTag(choice.testId),
                        onClick = onClick,
                        title = {
                            MarkdownLabel(
                                text = stringResource(choice.title),
                                style = Typography.displayMedium,
                            )
                        },
                        icon = {
                            choice.image?.let {
                                // The icon is smaller than the 88dp square image and is likewise
                                // skipped when choice.image is null.
                                Image(
                                    painter = painterResource(it),
                                    modifier = Modifier.size(size = 66.dp),
                                    contentDescription = null,
                                )
                            }
                        },
                        description = {
                            choice.subTitle?.let { subTitle ->
                                MarkdownLabel(
                                    text = stringResource(subTitle),
                                    style = Typography.headlineLarge,
                                )
                            }
                        },
                    )
                }
            }
        }
    }
