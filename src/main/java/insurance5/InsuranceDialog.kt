/*
 * Shows a dialog telling the user about insurance for one product, with text built from string
 * resources that have the product name filled in. The public entry point passes dismissal to the
 * dialog container. It hands the button callback and the product resource id to the private
 * content builder. That builder lays out, top to bottom, a markdown title, a shield image, body
 * text and one confirm button. The button only invokes onUnderstoodClick, and the caller owns both
 * callbacks.
 */
package insurance5

import app.R
import app.checkbox.markdownLabel
import app.dialog5.loadingButtonPrimary
import app.dialog7.ShowDialog
import app.dialog7.ShowDialogTitleWithActions
import app.theme.Typography
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

@Composable
fun showInsuranceDialog(onDismissRequest: () -> Unit, onUnderstoodClick: () -> Unit, productNameResId: Int){
    ShowDialog(onDismissRequest = onDismissRequest) {
        showInsuranceContent(onUnderstoodClick, productNameResId)
    }
}

@Composable
private fun showInsuranceContent(
    onUnderstoodClick: () -> Unit,
    productNameResId: Int
) {
    Column {
        // Lowercased once and reused in both the title and the body, so a resource reading "Car"
        // shows as "car" in both; lowercase() without a locale uses the invariant root locale.
        val productName = stringResource(productNameResId).lowercase()

        ShowDialogTitleWithActions(
            title = {
                markdownLabel(
                    text = stringResource(R.string.insurance_title, productName),
                    style = Typography.headlineSmall.copy(fontStyle = FontStyle.Normal),
                )
            },
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The image is decorative, so it has no content description, and it is centered
        // horizontally within the outer column.
        Image(
            painter = painterResource(id = R.drawable.ic_shield),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(12.dp))

        Column(
            modifier = Modifier.padding(horizontal = 30.dp)
        ) {
            Text(
                text = stringResource(
                    R.string.insurance_content,
                    productName
                )
            )
            Spacer(modifier = Modifier.height(30.dp))

            loadingButtonPrimary(
                text = stringResource(R.string.understoodish),
                onClick = onUnderstoodClick
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}
