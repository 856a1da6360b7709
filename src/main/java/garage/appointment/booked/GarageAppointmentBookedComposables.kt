/*
 * Defines the header shown at the top of the booked-appointment screen, and a preview that renders
 * the full screen content with fixed sample data. The header lambda is passed to showContent,
 * which hands it to ScreenContent as its header slot.
 */
package garage.appointment.booked

import address9.AddressViewState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import java.time.LocalDateTime
import fr.melrovik.app.R

/**
 * Runs inside a ColumnScope, which is what lets the image call align to center itself
 * horizontally. The title's padding is all zero, so the only spacing here comes from the 20 dp
 * spacer.
 */
internal val contentLambda: @Composable ColumnScope.() -> Unit = {
    titleText(
        text = stringResource(R.string.garage_appointment_g10_title),
        horizontalPadding = 0.dp,
        topPadding = 0.dp,
        bottomPadding = 0.dp,
    )
    Spacer(modifier = Modifier.size(20.dp))
    Image(
        painter = painterResource(R.drawable.img_garage_48),
        contentDescription = null,
        modifier = Modifier
            .size(88.dp)
            .align(Alignment.CenterHorizontally),
    )
}

/**
 * Calls LocalDateTime.now() each time it runs, so the previewed date moves between renders, and
 * both callbacks do nothing.
 */
private val previewLambda: @Composable () -> Unit = {
    showContent(
        viewState = garage.appointment.ui.CDGarageAppointmentViewState(
            dateTime = LocalDateTime.now(),
            garageName = "Garage Name",
            garageAddress = AddressViewState(
                address = "Garage Address",
                zipCode = "12345",
                town = "Garage City",
            ),
            placeAddress = AddressViewState(
                address = "Place Address",
                zipCode = "54321",
                town = "Place City",
            ),
        ),
        onClickUnderstood = {},
        onClickSaveInCalendar = {}
    )
}
