/*
 * Draws the status header as a column with a full-width background: status text, an optional step
 * bar, the situation title and the help text inside an outlined box. Status and situation are
 * string resource ids resolved here, so they must be valid ids, while helpText goes to
 * markdownLabel unchanged. Items are 10dp apart and the block ends with a 20dp gap.
 */
package app.feature.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ShimmerList
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.claims.dashboard2.ValteToStatusViewData
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets

@Composable
fun showSectionHeader(
    viewData: ValteToStatusViewData,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.palette21)
            .padding(horizontal = Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        Text(modifier = Modifier, text = stringResource(viewData.status), style = Typography.bodyLarge)
        Spacer(modifier = Modifier.height(10.dp))
        // The step bar and its trailing spacer draw together only when step is non-null, so a null
        // step leaves no extra gap; with step 2 and stepCount 4, ShimmerList gets 4 rows of which
        // 2 are used, and lastStepAnimated goes to overrideLastRowColor.
        viewData.step?.let { stepViewData ->
            ShimmerList(
                Modifier.height(8.dp),
                shimmerRows = stepViewData.stepCount,
                usedShimmerRows = stepViewData.step,
                overrideLastRowColor = stepViewData.lastStepAnimated,
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        titleText(horizontalPadding = 0.dp, text = stringResource(viewData.situation))
        Spacer(modifier = Modifier.height(10.dp))
        // The help text sits inside a 1dp palette08 border with 16dp of inner padding.
        ContentWidgets.outlinedSurface(border = BorderStroke(1.dp, AppColors.palette08)) {
            markdownLabel(
                Modifier.padding(16.dp),
                text = viewData.helpText,
                style = Typography.titleMedium,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}
