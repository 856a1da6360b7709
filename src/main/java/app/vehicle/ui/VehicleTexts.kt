/*
 * Builds display strings for housing and vehicle summaries from string resources. housingSubtitle
 * is composable because it reads resources through stringResource. summaryLine reads them from a
 * Context instead, so it can run outside composition.
 */
package app.vehicle.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.contract9.HousingKind
import app.date.format.parseDate
import app.text2.joinNonBlank
import fr.melrovik.app.R

@Composable
fun housingSubtitle(heatingKind: HousingKind?, numberOfRooms: Int?): String =
    when (heatingKind) {
        // House and Apartment use the room-count format when numberOfRooms is known and a generic
        // label otherwise; a null kind gives an empty string.
        HousingKind.House -> if (numberOfRooms != null) {
            stringResource(R.string.Vehicle_002, numberOfRooms)
        } else {
            stringResource(R.string.Vehicle_003)
        }
        HousingKind.Apartment -> if (numberOfRooms != null) {
            stringResource(R.string.Vehicle_004, numberOfRooms)
        } else {
            stringResource(R.string.Vehicle_005)
        }
        HousingKind.Student -> stringResource(R.string.Vehicle_006)
        null -> ""
    }

fun carTitle(make: String?, model: String?): String =
    listOf(make, model).joinNonBlank()

fun summaryLine(
    context: Context,
    powerDIN: String?,
    realCC: String?,
    registrationDate: String?,
    salesStartYear: String?,
): String {
    val power = powerDIN?.let { String.format(context.getString(R.string.Vehicle_007), it) }
    val displacement = realCC?.let { String.format(context.getString(R.string.Vehicle_008), it) }
    // The registration year takes precedence; salesStartYear is used when registrationDate is null
    // or does not parse.
    val trailing = registrationDate?.parseDate()?.year ?: salesStartYear
    return listOf(power, displacement, trailing).joinNonBlank()
}
