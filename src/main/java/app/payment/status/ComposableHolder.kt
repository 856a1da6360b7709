/*
 * Holds the body of the page that AppointmentButton lays out: a centred 120dp illustration, a 32dp
 * gap, a centred title and a centred markdown message, all stacked in the caller's column. The
 * ColumnScope receiver is needed because the image centres itself with align. previewContent
 * renders the whole page with a no-op click, which leads back into scrollableContent.
 */
package app.payment.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.checkbox.titleText
import fr.melrovik.app.R

object ComposableHolder {

    @Composable
    fun ColumnScope.scrollableContent() {
        // The content description is null, so accessibility services treat the illustration as
        // decorative.
        Image(
            painterResource(R.drawable.ill_paper_lost),
            null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(120.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        titleText(
            Modifier.fillMaxWidth(),
            0.dp,
            20.dp,
            textAlign = TextAlign.Center,
            text = stringResource(R.string.generate_documents_error_title),
        )
        markdownLabel(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.generate_documents_error_message),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Renders AppointmentButton with an empty callback, so the page can be viewed without any
     * fragment or listener.
     */
    @Composable
    fun previewContent() {
        AppointmentButton(onClickAppointment = {})
    }
}
