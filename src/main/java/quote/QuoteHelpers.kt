/*
 * Extension functions on QuoteFull turn a quote into display values: a status text, an icon
 * resource, an address line, a detail text and a day-count text. The icon, address and detail
 * functions test the declarations in the same order: car, then moto, then house, then mobile. The
 * first non-null declaration decides the result, and error() is called when none is set.
 * statusText falls back to the offer name instead of failing. Texts are resolved through the
 * caller's Context resources.
 */
package quote

import android.content.Context
import androidx.annotation.DrawableRes
import fr.melrovik.app.R
import fr.melrovik.app.commons.contract.ContractType
import app.helpers.toJavaLocalDate as toLocalDate2
import app.contract9.HousingKind
import app.quote5.QuoteFull
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlin.math.abs

fun QuoteFull.isExpired(): Boolean {
    return Date().time <= (quote.validityEndDate ?: 0L)
}

fun QuoteFull.statusText(context: Context): String {
    val housing = houseDeclaration

    // Mobile is tested before housing, so a quote with a mobile declaration gets an empty status
    // even if a housing declaration is also set.
    return when {
        mobileDeclaration != null -> ""
        housing != null -> {
            // Only the Pno product type builds a composed text: the tenant insurance label, a
            // space, then the lowercased student or non-student rental label. Other housing
            // products show the offer name.
            if (housing.productType == ContractType.Pno.value) {
                val tenant = if (housing.type.type == HousingKind.Student) {
                    R.string.quote_rental_student
                } else {
                    R.string.quote_rental_not_student
                }
                val tenantStudent = context.getString(R.string.quote_tenant_insurance)
                val suffixe = context.getString(tenant)
                    .lowercase()

                "$tenantStudent $suffixe"
            } else {
                quote.offerName
            }
        }
        else -> quote.offerName
    }
}

@DrawableRes
fun QuoteFull.iconResId(): Int {
    val carDetails = carDeclarationWithDrivers
    val motoDetails = motoDeclaration
    val houseDetails = houseDeclaration
    val mobileDetails = mobileDeclaration

    // Branch order sets priority, so a quote carrying both car and house declarations gets the car
    // icon.
    return when {
        carDetails != null -> R.drawable.ic_car
        motoDetails != null -> R.drawable.ic_moto
        houseDetails != null -> {
            // Only the Student housing kind gets the student icon; any other or null kind uses the
            // home icon.
            if (houseDeclaration?.type?.type == HousingKind.Student)
                R.drawable.ic_student_housing
            else R.drawable.ic_home

        }
        mobileDetails != null -> R.drawable.ic_smartphone
        else -> {
            // error() throws IllegalStateException, so callers must pass a quote with at least one
            // of the four declarations set.
            error("This type of quote is not handle, quote = $quote")
        }
    }
}

fun QuoteFull.addressLine(): String {
    val carDetails = carDeclarationWithDrivers
    val motoDetails = motoDeclaration
    val houseDetails = houseDeclaration
    val mobileDetails = mobileDeclaration

    return when {
        carDetails != null -> {
            // A missing vehicle or licence plate gives an empty string instead of null.
            carDetails.carDeclaration.vehicle?.licensePlate.orEmpty()
        }
        motoDetails != null -> {
            val licensePlate = motoDetails.vehicle.licensePlate

            licensePlate.orEmpty()
        }
        // Housing shows the town and zip code separated by " - ".
        houseDetails != null -> {
            "${houseDetails.location.town} - ${houseDetails.location.zipCode}"
        }
        mobileDetails != null -> {
            ""
        }
        else -> {
            error("This type of quote is not handle, quote = $quote")
        }
    }
}

fun QuoteFull.detailText(context: Context): String {
    val carDetails = carDeclarationWithDrivers
    val motoDetails = motoDeclaration
    val houseDetails = houseDeclaration
    val mobileDetails = mobileDeclaration

    return when {
        carDetails != null -> {
            // "Toyota Yaris"
            val techSpec = carDetails.carDeclaration.vehicle?.technicalSpecification

            if (techSpec != null) {
                "${techSpec.make} ${techSpec.model}"
            } else {
                ""
            }
        }
        motoDetails != null -> {
            "${motoDetails.vehicle.technicalSpecification.brand} " +
                motoDetails.vehicle.technicalSpecification.model
        }
        houseDetails != null -> {
            // "3 pièces" or "Chambre étudiant"
            val housing = houseDetails.type
            val roomsCount = houseDetails.roomsCount

            // roomsCount is both the plural selector and the formatted number, so 3 picks the
            // plural form for 3 with "3" inserted. A null housing kind gives an empty string.
            when (housing.type) {
                HousingKind.House -> {
                    context.resources.getQuantityString(
                        R.plurals.quotes_list_house_features,
                        roomsCount,
                        roomsCount
                    )
                }
                HousingKind.Apartment -> {
                    context.resources.getQuantityString(
                        R.plurals.quotes_list_flat_features,
                        roomsCount,
                        roomsCount
                    )
                }
                HousingKind.Student -> {
                    context.getString(R.string.user_housing_student)
                }
                null -> ""
            }
        }
        mobileDetails != null -> {
            "${mobileDetails.brand} - ${mobileDetails.model}"
        }
        else -> {
            error("This type of quote is not handle, quote = $quote")
        }
    }
}

fun QuoteFull.daysAgoText(context: Context): String {
    // A missing end date falls back to 0, the epoch, which produces a very large day count.
    val timestamp = quote.validityEndDate ?: 0L
    val quoteDate = Date(timestamp).toLocalDate2()
    // abs makes past and future dates both count positively, so an end date three days ahead or
    // three days back both give 3.
    val daysAgo = abs(
        ChronoUnit.DAYS.between(
            quoteDate,
            LocalDate.now()
        )
    ).toInt()

    return context.resources.getQuantityString(
        R.plurals.quotes_list_days_ago,
        daysAgo,
        daysAgo
    )
}
