/*
 * Supplies a fixed row body for a proof section hint, kept as a companion lambda so a Row can take
 * it directly as its content.
 */
package app.proof2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppColors
import app.theme.Typography

/**
 * Row content: a leading icon, a hint text filling the remaining width and a faded trailing arrow.
 */
internal class ProofSectionComposables {
    /**
     * Both members live in the companion, and content never reads the instance, so it can be used
     * without creating this class.
     */
    companion object {
        val instance = ProofSectionComposables()
        /**
         * The lambda has a RowScope receiver so the hint text can use Modifier.weight(1f) and take
         * the width left after the two icons and two 10.dp spacers. The leading icon keeps its own
         * colours through Color.Unspecified. The trailing icon is tinted palette18 at 30% alpha.
         */
        val content: @Composable RowScope.() -> Unit = {
            val primaryColor = AppColors.palette18
            Icon(
                painterResource(R.drawable.ic_arrow_blue_right),
                tint = Color.Unspecified,
                modifier = Modifier.size(16.dp),
                contentDescription = null
            )
            Spacer(Modifier.width(10.dp))
            Text(
                stringResource(R.string.proof_section_hint),
                modifier = Modifier.weight(1f),
                color = AppColors.palette19,
                style = Typography.bodyMedium
            )
            Spacer(Modifier.width(10.dp))
            Icon(
                painterResource(R.drawable.ic_arrow_blue_down),
                tint = primaryColor.copy(alpha = 0.3f),
                contentDescription = null
            )
        }
    }
}
