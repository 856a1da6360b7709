/*
 * Builds the referral invitation screen as one centred column: a QR image decoded from the view
 * state, a title, a body text, an "or" divider label and a full-width share button. Spacers of 24,
 * 16, 32 and 24 dp separate these blocks. The only interaction is the button, which calls
 * onCloseClicked, so the caller decides what pressing it does. The QR payload goes through
 * toQrBitmap on each composition of this function.
 */
package bradaRo.jallezo.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.drawLabel
import app.dialog5.IconTextButton
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.surfaceWithDefaults
import contract.share.JalleZoViewState
import fr.melrovik.app.R

@Composable
fun JalleZoContent(
    viewState: JalleZoViewState,
    onCloseClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        surfaceWithDefaults {
            Image(
                bitmap = viewState.qrCode.toQrBitmap().asImageBitmap(),
                contentDescription = "Qr code",
                modifier = Modifier
                    .size(212.dp),
            )
        }
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        Text(
            text = stringResource(id = R.string.invitation_parrainage_dialog_scan_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Typography.titleLarge,
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Text(
            text = stringResource(id = R.string.invitation_parrainage_dialog_scan_content),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        Spacer(
            modifier = Modifier.height(32.dp)
        )
        drawLabel(
            text = stringResource(id = R.string.common_or).lowercase()
                .replaceFirstChar { it.uppercaseChar() },
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        IconTextButton(
            modifier = Modifier.fillMaxWidth(),
            // drawable resource id
            icon = painterResource(2131231527),
            buttonColors = ButtonDefaults.indicatorColors(),
            text = stringResource(id = R.string.invitation_parrainage_dialog_share_button),
            onClick = onCloseClicked,
        )
    }
}

// Decodes the base64 payload that follows the first comma of a data URL
private fun String.toQrBitmap(): Bitmap {
    // Everything after the first comma is kept, so "abc,XYZ" gives "XYZ"; with no comma indexOf
    // returns -1, the start index becomes 0 and the whole string is decoded.
    val base64 = substring(indexOf(",") + 1)
    // Flag 0 is Base64.DEFAULT, the standard alphabet with line breaks allowed.
    val imageAsBytes = Base64.decode(base64, 0)
    return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
}
