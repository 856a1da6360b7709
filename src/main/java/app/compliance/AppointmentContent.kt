/*
 * Renders a home card that stacks pending items under a pluralised heading: the next appointment,
 * each weather alert, an unpaid-bills button and a waiting-documents compliance list, in that
 * order. Each item appears only when its part of viewState is present or non-empty. Clicks go out
 * through the lambda parameters, and the optional eventHandler is handed unchanged to each child.
 */
package app.compliance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.home2.HomeViewState
import app.theme.Typography
import analytics.EventHandler
import app.home3.HomeContractWaitingDocumentViewState
import app.home3.WeatherAlertViewState
import app.ui.cardselect.ContentWidgets
import fr.melrovik.app.R

@Composable
internal fun AppointmentContent(
    modifier: Modifier,
    viewState: HomeViewState,
    count: Int,
    eventHandler: EventHandler?,
    color: Color,
    onRegularizeClick: () -> Unit,
    onClickWaitingDocumentContract: (HomeContractWaitingDocumentViewState, Int) -> Unit,
    onClickNextAppointment: () -> Unit,
    onClickWeatherAlert: (WeatherAlertViewState) -> Unit
) {
    // The whole card, heading included, is skipped when count is zero or negative; count comes
    // from the caller and is not computed from viewState here.
    if (count > 0) {
        ContentWidgets.surface(
            modifier = modifier,
            containerColor = color,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ) {
            // The chained paddings give 8dp on each side, 8dp below and 16dp above; the title adds
            // its own 8dp horizontally, so its text sits 16dp in while items sit 8dp in.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp)
                    .padding(top = 16.dp),
            ) {
                // count is passed twice, once to pick the plural form and once as the format
                // argument, so with 3 the quantity form for 3 is chosen and 3 is inserted.
                Text(
                    text = pluralStringResource(
                        R.plurals.notification_counts_title,
                        count,
                        count
                    ),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = Typography.titleLarge
                )
                Spacer(modifier = Modifier.height(16.dp))
                // spacedBy puts 8dp only between items actually emitted, so absent sections leave
                // no gap.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    viewState.nextAppointment?.let { nextAppointment ->
                        showNextAppointment(nextAppointment, eventHandler, onClickNextAppointment)
                    }

                    viewState.weatherAlerts.forEach { alert ->
                        WeatherAlertItem(
                            weatherAlert = alert,
                            eventHandler = eventHandler,
                            onClick = onClickWeatherAlert,
                        )
                    }

                    viewState.unpaidBills?.let {
                        RegularizeButton(
                            amount = it.totalAmount,
                            count = it.unpaidBillsCount,
                            tracker = eventHandler,
                            onRegularizeClick = onRegularizeClick
                        )
                    }

                    // ComplianceList gets the whole viewState, and is composed only when at least
                    // one document is waiting.
                    if (viewState.waitingDocuments.isNotEmpty()) {
                        ComplianceList(
                            eventHandler = eventHandler,
                            viewState = viewState,
                            onClick = onClickWaitingDocumentContract
                        )
                    }
                }
            }
        }
    }
}
