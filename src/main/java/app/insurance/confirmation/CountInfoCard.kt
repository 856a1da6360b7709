/*
 * Draws a card with the declared yearly kilometre cap and its unit on one row and a low-mileage
 * discount line below. The only input is annualKm. The discount text is a fixed string, so it
 * reads the same for any cap.
 */
package app.insurance.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import fr.melrovik.app.R

/**
 * The low-mileage card of a quote's details: the declared yearly kilometre cap with its unit, and
 * the discount that the cap earns.
 */
@Composable
fun CountInfoCard(
    modifier: Modifier = Modifier,
    annualKm: Int,
) {
    // The card always fills the width it is given and uses palette07 as its container colour.
    ContentWidgets.surface(modifier = modifier.fillMaxWidth(), containerColor = AppColors.palette07) {
        Column(Modifier.padding(16.dp)) {
            // The number and the unit share a bottom edge, and the unit's 4dp bottom padding lifts
            // the smaller text off that edge.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Bottom) {
                // The cap is printed with Int.toString, so 8000 shows as "8000", with no grouping
                // separator.
                Text(text = annualKm.toString(), style = Typography.labelLarge, color = AppColors.palette02)
                Text(
                    text = stringResource(R.string.res_km_year),
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = Typography.bodyLarge,
                    color = AppColors.palette19,
                )
            }
            // This line does not depend on annualKm; the card shows it even for a cap of 0.
            Text(
                text = stringResource(R.string.new_offer_guarantees_low_mileage_discount),
                modifier = Modifier.padding(top = 4.dp),
                style = Typography.bodyLarge,
                color = AppColors.palette18,
            )
        }
    }
}
