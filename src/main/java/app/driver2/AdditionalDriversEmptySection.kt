/*
 * Renders the drivers section for when no additional driver is listed, placed inside a Column
 * through the ColumnScope receiver. The title comes in as a string resource id and the body texts
 * as ready strings. driversListSection gets a header lambda that shows the title, plus the content
 * block. While showLoading is true, only a loader fills the content. Once it is false, a rounded
 * tinted card shows the empty-list description and an add-driver link that calls onAddDriverClick.
 */
package app.driver2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.summary2.SummaryLoader
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import clickable.zones.testTag

/**
 * With the default empty onAddDriverClick, the link still looks and announces as clickable but
 * does nothing when tapped.
 */
@Composable
fun ColumnScope.AdditionalDriversEmptySection(titleRes: Int, showLoading: Boolean, addDriverLabel: String, emptyListDescription: String, onAddDriverClick: () -> Unit = {}, addDriverButtonTestId: String) {
    driversListSection(
        header = { Text(stringResource(titleRes)) }
    ) {
        // The loader and the card never show together, so the add-driver link stays hidden until
        // the caller sets showLoading to false.
        if (showLoading) {
            SummaryLoader(modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.contentPadding))
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.palette14)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = emptyListDescription, textAlign = TextAlign.Center, style = Typography.bodyLarge)
                Spacer(modifier = Modifier.height(20.dp))
                // Accessibility services see this text as a button whose click label repeats the
                // visible text, and UI tests can find it through addDriverButtonTestId.
                Text(
                    text = addDriverLabel,
                    modifier = Modifier
                        .clickable(
                            onClickLabel = addDriverLabel,
                            role = Role.Button,
                            onClick = onAddDriverClick,
                        )
                        .testTag(addDriverButtonTestId),
                    color = AppColors.palette02,
                    style = Typography.titleSmall,
                )
            }
        }
    }
}
