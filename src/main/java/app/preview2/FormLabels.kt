/*
 * Lays out five car-form label pairs, each a small title over plain text, in a full-width column
 * spaced 30 dp apart, and a private helper draws each pair from two string resource ids.
 */
package app.preview2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.Typography

/**
 * The first id renders as a titleSmall heading and the second in the default Text style, with no
 * gap between them.
 */
@Composable
private fun twoLabels(labelRes: Int, secondLabelRes: Int) {

    return Column(modifier = Modifier) {
        Text(
            text = stringResource(labelRes),
            style = Typography.titleSmall,
        )
        Text(text = stringResource(secondLabelRes))
    }
}

@Composable
fun labelSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(30.dp),
    ) {
        twoLabels(R.string.car_overnightTitle, R.string.car_overnight)
        twoLabels(R.string.car_secondaryCommutingTitle, R.string.car_secondaryCommuting)
        twoLabels(R.string.car_idleMotorDuringTheNightTitle, R.string.car_idleMotorDuringTheNight)
        // This heading id lacks the Title suffix but is still drawn in the heading style.
        twoLabels(R.string.car_structureWelding, R.string.car_structureWeldingOnlyText)
        twoLabels(R.string.car_overPayingForAGarageTitle, R.string.car_overPayingForAGarage)
    }
}
