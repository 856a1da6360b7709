/*
 * Draws a ParkingType's icon drawable as a 56 dp square image.
 */
package app.quote.parkingtype

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun ParkingTypeIconContent(
    value: ParkingType,
    modifier: Modifier
) {
    Image(
        painter = painterResource(value.imageResId),
        contentDescription = null,
        modifier = modifier.size(56.dp)
    )
}
