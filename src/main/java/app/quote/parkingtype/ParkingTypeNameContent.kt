/*
 * Shows a ParkingType's label by resolving its string resource, applying the caller's modifier
 * unchanged.
 */
package app.quote.parkingtype

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
internal fun ParkingTypeNameContent(
    value: ParkingType,
    modifier: Modifier
) {
    Text(
        text = stringResource(value.textResId),
        modifier = modifier
    )
}
