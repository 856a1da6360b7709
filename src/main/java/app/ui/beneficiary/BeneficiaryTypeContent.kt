/*
 * Renders a full-width column with the illustration centred and capped at 260dp wide, a 30dp gap,
 * and then a markdown label whose string depends on the beneficiary type.
 */
package app.ui.beneficiary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import fr.melrovik.app.R

@Composable
fun Content(type: BeneficiaryType) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.quote_housing_beneficiary),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .sizeIn(maxWidth = 260.dp)
        )
        Spacer(modifier = Modifier.height(30.dp))
        // This when has no else branch, so adding a BeneficiaryType value stops compilation until
        // it gets a string here.
        val title = when (type) {
            BeneficiaryType.Yourself -> R.string.home_quote_house_type_beneficiary_you
            BeneficiaryType.SomeoneElse -> R.string.home_quote_house_type_beneficiary_someone_else
        }
        // The resource id is resolved to text during composition before being handed to
        // markdownLabel.
        markdownLabel(text = stringResource(id = title))
    }
}
