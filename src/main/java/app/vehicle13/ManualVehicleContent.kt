/*
 * Renders the manual-vehicle summary block as a full-width column: a car illustration centred at
 * the top, a fixed 30dp gap, then the item's description string drawn through markdownLabel. It
 * reads only description from the SummaryItem.ManualVehicle it receives and keeps no state of its
 * own.
 */
package app.vehicle13

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.summary.SummaryItem
import fr.melrovik.app.R

@Composable
fun ManualVehicleContent(viewData: SummaryItem.ManualVehicle) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        // The align modifier overrides the column's Start alignment for this child only.
        Image(
            painter = painterResource(id = R.drawable.ic_car_line_list),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        Spacer(modifier = Modifier.height(30.dp))

        markdownLabel(text = stringResource(viewData.description))
    }
}
