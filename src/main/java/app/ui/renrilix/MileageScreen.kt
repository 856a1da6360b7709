/*
 * Builds the mileage question screen in Compose from a CQMileageViewState and callbacks, and holds
 * no state of its own. MileageContent shows one card per threshold, then a card for mileage above
 * the last threshold, then a secondary button for an unknown mileage. Each tap goes out through
 * its callback. The error flag shows a toast, and onErrorDisplayed lets the caller clear it.
 */
package app.ui.renrilix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.checkbox.LeoScrollableContentPage
import app.checkbox.titleText
import app.dialog5.HelpButton
import app.dialog5.AppButtonDefaults as LeoButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.ui.alert.Card
import mileage.CQMileageViewState
import fr.melrovik.app.R

/**
 * All choices are passed up, so the caller updates viewState and recomposition redraws the screen.
 * thresholds must hold at least one value, because the closing card reads its last element.
 */
@Composable
fun MileageContent(
    viewState: CQMileageViewState,
    onClickHelp: () -> Unit,
    onClickMaxMileagePerYear: (Int) -> Unit,
    onClickOutOfBoundMileage: () -> Unit,
    onClickUnknownMileage: () -> Unit,
    onErrorDisplayed: () -> Unit,
) {
    // The page fills three slots: the help button in the top bar, the toast effect, and the
    // scrollable body with the title, the option cards and the unknown-mileage button.
    LeoScrollableContentPage(
        topBar = {
            HelpButton(
                onClick = onClickHelp,
                modifier = Modifier.padding(start = 20.dp),
            )
        },
        toast = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onErrorDisplayed,
                content = { ErrorToastMessage() },
            )
        },
        content = {
            titleText(
                topPadding = 0.dp,
                bottomPadding = 0.dp,
                text = stringResource(R.string.car_quote_mileage_title),
            )
            Spacer(modifier = Modifier.height(20.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Cards follow list order, and each card passes its position to drawIcon, so with
                // thresholds [5000, 8000] they get indices 0 and 1.
                viewState.thresholds.forEachIndexed { index, threshold ->
                    val subContent: @Composable () -> Unit = {
                        drawIcon(viewState, index)
                    }
                    // A tap reports the threshold value itself, e.g. 8000, and not its index.
                    Card(
                        onClick = { onClickMaxMileagePerYear(threshold) },
                        title = {
                            Text(
                                stringResource(
                                    R.string.car_quote_mileage_option,
                                    threshold,
                                ),
                            )
                        },
                        subtitle = subContent,
                    )
                }
                // The "over the last threshold" option gets the icon after the last threshold's one
                val subContent: @Composable () -> Unit = {
                    drawIcon(viewState, viewState.thresholds.lastIndex + 1)
                }
                // With [5000, 8000] this option's label is built from 8000, and its icon index is
                // 2.
                Card(
                    onClick = onClickOutOfBoundMileage,
                    title = {
                        Text(
                            stringResource(
                                R.string.car_quote_mileage_option_over,
                                viewState.thresholds.last(),
                            ),
                        )
                    },
                    subtitle = subContent,
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            loadingButtonPrimary(
                text = stringResource(R.string.car_quote_unknown_mileage_button),
                colors = LeoButtonDefaults.secondaryColors(),
                onClick = onClickUnknownMileage,
            )
        },
    )
}

/**
 * Draws nothing unless there are exactly two thresholds. In that case MileageContent uses indices
 * 0, 1 and 2, which all fall within the icons list.
 */
@Composable
private fun drawIcon(viewState: CQMileageViewState, index: Int) {
    // Icons are only shown for the layout with two thresholds (three options)
    if (viewState.thresholds.size == 2 && index < 3) {
        // Index 0 gets the low icon, 1 the average icon and 2 the high icon, matching the cards
        // from the lowest threshold to the closing card.
        val icons = listOf(
            R.drawable.car_driving_mileage_alt_low,
            R.drawable.car_driving_mileage_alt_average,
            R.drawable.car_driving_mileage_alt_high,
        )
        // A null contentDescription marks the image as decorative, so accessibility services read
        // only the card's text.
        Image(
            painter = painterResource(id = icons[index]),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
        )
    }
}
