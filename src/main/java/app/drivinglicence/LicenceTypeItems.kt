/*
 * Draws one licence-type card: a centred car image above a markdown label whose text is a
 * formatted string with the chosen licence's name inserted. The name is picked from the
 * LicenceType value by an exhaustive when, so every enum entry needs its own branch or the file
 * will not compile.
 */
package app.drivinglicence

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
import fr.melrovik.app.R

@Composable
fun LicenceTypeItem(type: LicenceType) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is centred on its own even though the column aligns children to the start, and
        // its null content description marks it as decorative.
        Image(
            painter = painterResource(id = R.drawable.small_car_192),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(Modifier.height(20.dp))

        val licenceTypeResId = when (type) {
            LicenceType.B -> R.string.driving_licence_question_b_license
            LicenceType.MotoA1 -> R.string.driving_licence_question_a1_license
            LicenceType.MotoB1 -> R.string.driving_licence_question_b1_license
            LicenceType.MotoBFormation -> R.string.driving_licence_question_b_formation_license
            LicenceType.MotoA2 -> R.string.driving_licence_question_a2_license
            // MotoA2BridgeA reuses the MotoA2 string, so both show the same label.
            LicenceType.MotoA2BridgeA -> R.string.driving_licence_question_a2_license
            LicenceType.MotoA -> R.string.driving_licence_question_a_license
        }

        markdownLabel(
            text = stringResource(R.string.qareebnow_already_owned_driving_licence, stringResource(licenceTypeResId))
        )
    }
}
