/*
 * Holds two composable pieces for the garage appointment summary. One is a preview lambda that
 * renders summaryContent with sample data. The other is the header slot that summaryContent hands
 * to ScreenContent.
 */
package claims.garageappointment

import address9.AddressViewState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import garage.appointment.ui.CDGarageAppointmentViewState as GarageAppointmentViewState
import java.time.LocalDateTime
import androidx.compose.foundation.layout.ColumnScope
import fr.melrovik.app.R

object GarageAppointmentSummaryComposables {


    /**
     * LocalDateTime.now() is not remembered, so every recomposition shows a new time. All
     * callbacks are no-ops, so taps in the preview do nothing.
     */
    val previewContent = @Composable {
        val time = LocalDateTime.now()
        val garageAddress = AddressViewState(
            address = "Garage Address",
            zipCode = "12345",
            town = "Garage City"
        )
        val appointmentAddress = AddressViewState(
            address = "Place Address",
            zipCode = "54321",
            town = "Place City"
        )
        summaryContent(
            viewState = GarageAppointmentViewState(
                dateTime = time,
                garageName = "Garage Name",
                garageAddress = garageAddress,
                placeAddress = appointmentAddress
            ),
            onClickSaveInCalendar = {},
            onClickChat = {},
            onClickAdvisorAppointment = {}
        )
    }


    /**
     * The ColumnScope receiver is what makes align(CenterHorizontally) available to the image. The
     * title's top and bottom padding are zero, so only the 20dp spacer separates the title from
     * the 88dp image. The null contentDescription makes accessibility services skip the image.
     */
    val garageAppointmentPageContent: @Composable ColumnScope.() -> Unit = {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            text = stringResource(R.string.claim_garage_appointment_summary_title)
        )
        Spacer(modifier = Modifier.size(20.dp))
        Image(
            painter = painterResource(R.drawable.ic_garage_appointment_successful),
            modifier = Modifier
                .size(88.dp)
                .align(Alignment.CenterHorizontally),
            contentDescription = null,
        )
    }


}
