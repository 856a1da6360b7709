/*
 * Builds the garage detail screen body inside a caller's column, reading every value from the view
 * state and passing each user action to a callback from the caller. The public composable stacks
 * the sections top to bottom: a fixed-height map, the name, an optional appointment card, an
 * approval badge, a category alert, the address and distance, contact rows, the service list and a
 * booking card. One private helper draws a tappable icon-and-text contact row. The other draws the
 * booking card, whose call button depends on a phone number. No state is held here.
 */
package app.garage.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.garage.model.GSCalnoRiaViewState as CalnoRiaViewState
import app.appointments.AppointmentCard
import app.checkbox.ButtonContent as StatusIndicator
import app.checkbox.ButtonSize
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.IconTextButton
import app.map.LeoMapView
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.card as ContentCard
import garage2.BookingMode
import maps.model.GeoPoint
import fr.melrovik.app.R

// Clickable row with an icon and a text, followed by a fixed spacing.
@Composable
private fun ColumnScope.IconAndText(
    @DrawableRes icon: Int,
    text: String,
    style: TextStyle,
    onClick: () -> Unit,
) {
    // The whole row is one click target, and the visible text doubles as the accessibility click
    // label, so screen readers announce the action by the same words the user sees.
    Row(
        modifier = Modifier.clickable(onClickLabel = text, role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the text beside it already says what the row
        // is.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
        )
        Text(text = text, style = style)
    }
    // The 20dp gap is part of the helper, so consecutive contact rows (phone, email, search) end
    // up evenly spaced without the caller adding spacers.
    Spacer(Modifier.height(20.dp))
}

// Card shown for the booking mode; the call button only appears when a phone number is given.
@Composable
private fun callGarageSection(
    @StringRes title: Int,
    phoneNumber: String?,
    onClickCallGarage: () -> Unit
) = ContentCard {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.calendar_grid),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        Text(
            text = stringResource(id = title),
            textAlign = TextAlign.Center,
            style = Typography.titleMedium,
        )
        // A null number drops the button entirely, leaving only the icon and title, so the card
        // then offers no way to trigger onClickCallGarage.
        if (phoneNumber != null) {
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                icon = painterResource(id = R.drawable.ic_put_phone_1),
                text = stringResource(id = R.string.sa301_garage_details_get_in_touch),
                buttonColors = ButtonDefaults.secondaryColors(),
                onClick = onClickCallGarage,
            )
        }
    }
}

/**
 * Stateless screen body: everything shown comes from viewState, and every default callback is a
 * no-op, so a caller that passes none gets a display-only screen.
 */
@Composable
fun ColumnScope.GSCalnoRiaContent(
    viewState: CalnoRiaViewState,
    onLocationClick: (GeoPoint) -> Unit = {},
    onEmailClick: (String) -> Unit = {},
    onPhoneClick: (String) -> Unit = {},
    onServiceClick: () -> Unit = {},
    onCallGarageClick: () -> Unit = {},
    onBookClick: () -> Unit = {},
) {
    // apply makes viewData the receiver, so bare names such as location, name, phoneNumber and
    // email below resolve to its members. appointmentWay is read through viewState explicitly
    // because it lives on the view state itself.
    viewState.viewData.apply {
        // The 160dp box keeps its height even when location is null, so the header space is
        // reserved but left empty rather than collapsing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
        ) {
            // Zoom, scroll and user location are turned off, so the map acts as a static preview
            // whose only interaction is a tap that reports the garage's point.
            location?.let { location ->
                LeoMapView(
                    modifier = Modifier.fillMaxSize(),
                    latitude = location.latitude,
                    longitude = location.longitude,
                    zoomEnabled = false,
                    scrollEnabled = false,
                    showUserLocation = false,
                    onMapClick = { onLocationClick(location) },
                )
            }
        }
        Column(modifier = Modifier.padding(24.dp)) {
            Text(text = name, style = Typography.displayMedium)
            // With an appointment, the gap above is 24dp and the gap below totals 14 + 10 = 24dp.
            // Without one, only the 10dp spacer remains between the name and what follows.
            appointment?.let { dateTime ->
                Spacer(modifier = Modifier.height(24.dp))
                AppointmentCard(
                    appointment = dateTime,
                    onClick = onBookClick
                )
                Spacer(Modifier.height(14.dp))
            }
            Spacer(Modifier.height(10.dp))
            // The badge is a pill: RoundedCornerShape(50) rounds each corner by half the text's
            // height, giving fully round ends.
            if (isApproved) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_approved),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                    )
                    Text(
                        text = stringResource(id = R.string.approved_garage_content),
                        modifier = Modifier
                            .background(AppColors.palette01, RoundedCornerShape(50))
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        style = Typography.labelMedium,
                    )
                }
            }
            Spacer(Modifier.height(30.dp))
            // The alert's colour, icon and label all come from categoryViewData, so a null value
            // hides the indicator but leaves the 30dp and 20dp spacers around it.
            categoryViewData?.let { alert ->
                StatusIndicator(
                    containerColor = alert.color,
                    leadingContent = { Icon(painterResource(id = alert.icon), contentDescription = null) },
                    content = { Text(text = stringResource(id = alert.labelRes)) },
                    size = ButtonSize.Medium(),
                )
            }
            Spacer(Modifier.height(20.dp))
            Text(text = address, style = Typography.bodyMedium)
            // The distance is formatted with the default locale before being inserted into the
            // string resource, so 3.456 shows as 3.46, or as 3,46 in a locale that uses a comma.
            distanceFromAddress?.let { distance ->
                Spacer(Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = stringResource(id = R.string.sa301_garage_details_distance),
                        color = AppColors.palette18,
                        style = Typography.labelLarge,
                    )
                    Text(
                        text = stringResource(
                            id = R.string.sa301_garage_details_distance_value,
                            "%.2f".format(distance)
                        ),
                        color = AppColors.palette18,
                        style = Typography.titleMedium,
                    )
                }
            }
            Spacer(Modifier.height(30.dp))
            // The lambda parameter shadows the nullable property, so the click handler captures
            // the non-null number. The ByPhone card further down still reads the property itself.
            phoneNumber?.let {
                phoneNumber ->
                IconAndText(
                    icon = R.drawable.ic_put_phone,
                    text = phoneNumber,
                    style = Typography.bodyLarge,
                    onClick = { onPhoneClick(phoneNumber) },
                )
            }
            email?.let {
                emailAddress ->
                IconAndText(
                    icon = R.drawable.ic_mail,
                    text = emailAddress,
                    style = Typography.bodyLarge,
                    onClick = { onEmailClick(emailAddress) })
            }
            // Without braces the if guards only this one call, and the row gets the smaller body
            // style used for the search link.
            if (canSearchOnGoogle)
                IconAndText(
                    icon = R.drawable.ic_google,
                    text = stringResource(id = R.string.google_details),
                    style = Typography.bodyMedium,
                    onClick = onServiceClick
                )
            // spacedBy puts 16dp only between services, none after the last, and an empty list
            // adds nothing visible.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                services.forEach { service ->
                    StatusIndicator(
                        containerColor = AppColors.cardBackground,
                        leadingContent = { Icon(painterResource(id = service.icon), contentDescription = null) },
                        content = { Text(text = stringResource(id = service.description)) },
                        size = ButtonSize.Medium(),
                    )
                }
            }

            // No booking card is drawn when appointmentWay is null. Online passes no number, so
            // its card shows only the title. ByPhone shows the call button only when viewData
            // holds a phone number.
            viewState.appointmentWay?.let { appointmentWay ->
                Spacer(Modifier.height(20.dp))
                when (appointmentWay) {
                    BookingMode.Online ->  {
                        callGarageSection(
                            title = R.string.book_appointment,
                            phoneNumber = null,
                            onClickCallGarage =  onCallGarageClick,
                        )
                    }
                    BookingMode.ByPhone -> {
                        callGarageSection(
                            title = R.string.sa301_garage_details_call_garage,
                            phoneNumber = phoneNumber,
                            onClickCallGarage =  onCallGarageClick,
                        )
                    }
                }
            }
        }
    }

}
