/*
 * Draws a contract header: a 36.dp image beside a column with a title and an optional description.
 * All of it is read from ProofsContractHeaderViewData.
 */
package app.proof2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography

/**
 * The caller's modifier is applied only to the outer Row. The inner image and column use fixed
 * sizes and spacing.
 */
@Composable
fun ProofSection(
    modifier: Modifier = Modifier,
    viewData: ProofsContractHeaderViewData,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the image and the title
        // carries the meaning.
        Image(
            painterResource(viewData.iconResId),
            contentDescription = null, modifier = Modifier.size(36.dp)
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            Text(viewData.title, color = AppColors.palette19, style = Typography.titleSmall)
            // A null description leaves out the second Text, so the 4.dp gap appears only when
            // both lines are shown.
            viewData.description?.let {
                Text(it, color = AppColors.palette18, style = Typography.bodyMedium)
            }
        }
    }
}
