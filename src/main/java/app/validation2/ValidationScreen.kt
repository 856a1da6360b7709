/*
 * Renders a validation screen with a section header that has an empty title, an explainer
 * paragraph, three numbered steps, a two-line text button and a bottom primary button.
 * ValidationContent builds the layout and passes each step string to ValidationItem, which draws a
 * numbered circular badge next to markdown text. The screen keeps no state; the caller supplies
 * both the count and the action.
 */
package app.validation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownText
import app.dialog5.displayButtons as dialogButtons
import compose.showSectionHeader
import app.theme.AppColors
import app.theme.Typography as AppTypography
import app.theme.Dimens
import app.ui.cardselect.ContentWidgets.simpleTextButton

@Composable
fun ValidationContent(count: Int, onClickValidate: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        showSectionHeader(
            title = {}
        )

        Column(
            modifier = Modifier.padding(
                horizontal = Dimens.contentPadding
            )
        ) {
            markdownText(
                text = stringResource(id = R.string.SNI_EXPLAINER_VALID_10),
                style = AppTypography.body
            )
            // forEachIndexed counts from zero, so index + 1 labels the three steps 1, 2 and 3;
            // reordering this list renumbers the badges.
            listOf(
                R.string.SNI_LBL_VALID_2,
                R.string.SNI_LBL_VALID_3,
                R.string.SNI_LBL_VALID_4
            ).forEachIndexed { index, id ->
                ValidationItem(
                    modifier = Modifier.padding(top = 16.dp),
                    index = index + 1,
                    text = stringResource(id = id)
                )
            }

            Spacer(modifier = Modifier.height(30.dp))
            // The button's label stacks a fixed line above the count-formatted explainer, so with
            // count = 3 the second line is SNI_EXPLAINER_VALID_11 filled with 3.
            simpleTextButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = {
                    Column {
                        markdownText(
                            text = stringResource(id = R.string.SNI_LBL_VALID_1)
                        )
                        markdownText(
                            text = stringResource(
                                id = R.string.SNI_EXPLAINER_VALID_11,
                                count
                            )
                        )
                    }
                }
            )
        }

        // The primary button sits outside the padded inner Column, so it does not get the
        // horizontal content padding.
        dialogButtons(
            modifier = Modifier.padding(vertical = 24.dp),
            primaryText = stringResource(R.string.BEE_CTN_BEGIN),
            onPrimaryClick = onClickValidate
        )
    }

}

@Composable
private fun ValidationItem(modifier: Modifier = Modifier, index: Int, text: String) {
    // The caller's modifier applies only to this Row. The badge's outer top padding moves it down
    // 2dp, and its inner bottom padding lifts the centred number slightly inside the 30dp circle.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Numbered circular badge
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
                .clip(CircleShape)
                .background(AppColors.badgeBackground)
                .size(30.dp)
                .padding(bottom = 1.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "$index",
                color = AppColors.palette02,
                textAlign = TextAlign.Center,
                style = AppTypography.number
            )
        }
        // The text follows the badge after the 16dp gap set by spacedBy.
        markdownText(
            text = text,
            style = AppTypography.body
        )
    }

}
