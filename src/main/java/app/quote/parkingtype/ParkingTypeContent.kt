/*
 * Draws a fixed, centered help column: a title followed by four markdown labels, one per parking
 * type, spaced 24dp apart. It takes no state or callbacks and only reads string resources.
 */
package app.quote.parkingtype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import fr.melrovik.app.R

@Composable
fun ParkingTypeContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(id = R.string.shield_parking_types_order_title))
        // The labels run in the same order as the branches in selectParkingType: public street,
        // collective, garage, private street.
        markdownLabel(text = stringResource(id = R.string.shield_parking_types_order_public_street))
        markdownLabel(text = stringResource(id = R.string.shield_parking_types_order_collective))
        markdownLabel(text = stringResource(id = R.string.shield_parking_types_order_garage))
        markdownLabel(text = stringResource(id = R.string.shield_parking_types_order_private_street))
    }
}
