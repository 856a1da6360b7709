/*
 * Maps each ContractType2 variant to display values: an icon drawable, a name line, a composable
 * title and a context line. Every function is an exhaustive when over the four variants, so a new
 * variant must be added to each of them. For Housing, the name and the context text are built
 * identically from city and post code.
 */
package app.status2

import android.content.Context
import androidx.compose.runtime.Composable
import app.contract9.ContractType2
import app.contract9.HousingKind
import app.text2.joinNonBlank
import app.vehicle.ui.carTitle
import app.vehicle.ui.housingSubtitle
import app.vehicle.ui.summaryLine
import fr.melrovik.app.R

fun ContractType2.iconRes(): Int {
    return when (this) {
        is ContractType2.Auto -> R.drawable.ic_car_outline
        is ContractType2.Housing -> when (type) {
            // isPno switches houses and apartments to dedicated icons; student rooms get one icon
            // either way.
            HousingKind.House -> if (isPno) R.drawable.ic_pno_house else R.drawable.ic_house_outline
            HousingKind.Apartment -> if (isPno) R.drawable.ic_pno_flat else R.drawable.ic_flat_outline
            HousingKind.Student -> R.drawable.ic_student_room_outline
        }

        is ContractType2.Mobile -> R.drawable.ic_phone_outline
        is ContractType2.Moto -> R.drawable.ic_motorcycle_outline
    }
}

/**
 * For Housing, a city of "LYON" becomes "Lyon", because only the first character is uppercased. A
 * null city stays null through the safe calls before joinNonBlank.
 */
fun ContractType2.displayName(): String {
    return when (this) {
        is ContractType2.Auto -> licensePlate.orEmpty()
        // City is shown lowercased with a capital first letter
        is ContractType2.Housing -> listOf(
            city?.lowercase()?.replaceFirstChar { it.uppercaseChar() },
            postCode,
        ).joinNonBlank()
        is ContractType2.Mobile -> ""
        is ContractType2.Moto -> licensePlate.orEmpty()
    }
}

/**
 * Auto and Moto share carTitle with make and model; Mobile returns its model unchanged.
 */
@Composable
fun ContractType2.composeText(): String {
    return when (this) {
        is ContractType2.Auto ->
            carTitle(make, model)

        is ContractType2.Housing ->
            housingSubtitle(type, numRoom)

        is ContractType2.Mobile ->
            model

        is ContractType2.Moto ->
            carTitle(make, model)
    }
}

/**
 * This version is not composable and takes a Context, which only the Moto branch passes on to
 * summaryLine.
 */
fun ContractType2.contextText(context: Context): String {
    return when (this) {
        is ContractType2.Auto ->
            version.orEmpty()

        is ContractType2.Housing ->
            listOf(
                city?.lowercase()?.replaceFirstChar { it.uppercaseChar() },
                postCode,
            ).joinNonBlank()

        is ContractType2.Mobile ->
            ""

        is ContractType2.Moto ->
            summaryLine(context, powerDIN, realCC, registrationDate, salesStartYear)
    }
}
