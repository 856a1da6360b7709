/*
 * Converts a GarneMexDeclaration into the ordered label and value lines of its summary. Each
 * private builder reads one field or group of fields and returns null when that data is absent.
 * Otherwise it pairs a localized label with a formatted value. buildItems calls them all and keeps
 * only the non-null lines. Nothing is cached, so every call reads the declaration and the Context
 * resources afresh.
 */
package app.quote.details

import android.content.Context
import app.date.format.createDateFormat
import app.helpers.formatDate
import app.helpers.formatDateMedium
import app.garnemex.vehicle.VehicleInfo
import app.parking3.ParkingLocation
import app.payment.model.PaymentType
import app.resume2.QResumeLine as ResumeLine
import app.text2.formatDecimal
import fr.melrovik.app.R
import garrelix.GarneMexDeclaration
import java.util.Calendar
import usage5.UsageType

object DeclarationDetailsMapper {

    /**
     * A null acquisitionDate gives no line; otherwise the date is shown in medium format.
     */
    private fun buildPurchaseDate(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.acquisitionDate?.let {
            val value = it.formatDateMedium()
            ResumeLine(
                context.getString(R.string.quoteV3_R2_date_purchase),
                value)
        }

    private fun buildPaymentMethod(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.acquisitionMode?.let {
            // The when has no else branch, so it must name every PaymentType; adding a payment
            // type fails compilation until a label resource is chosen here.
            val key = when (it) {
                PaymentType.CashPayment -> R.string.helper_paiementcomptant
                PaymentType.CreditPaymentDone -> R.string.helper_creditpaid
                PaymentType.CreditPaymentProgress -> R.string.helper_creditprogress
                PaymentType.Leasing -> R.string.helper_leasing
            }
            ResumeLine(
                context.getString(R.string.quoteV3_R2_payment),
                context.getString(key))
        }

    /**
     * Reads birthDate for the end-date line; a null date gives no line.
     */
    private fun buildEndDate(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.birthDate
            ?.let { date -> date.formatDate()}
            ?.let { formatted ->
                ResumeLine(
                    context.getString(R.string.quoteV3_R2_date_end),
                    formatted)
            }

    /**
     * Partially filled data gives no line, because only data passing hasAllValues is shown.
     * totalValue is both the displayed value and the count that picks the plural form of the
     * label.
     */
    private fun buildFirstQuantity(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.disasterCar
            ?.takeIf { it.hasAllValues() }
            ?.let { data ->
                ResumeLine(
                    context.resources.getQuantityString(R.plurals.quoteV3_R2_car_quantity, data.totalValue),
                    "${data.totalValue}")
            }

    /**
     * Same rule as buildFirstQuantity, applied to disasterMoto with the moto plural label.
     */
    private fun buildSecondQuantity(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.disasterMoto
            ?.takeIf { it.hasAllValues() }
            ?.let { data ->
                ResumeLine(
                    context.resources.getQuantityString(R.plurals.quoteV3_R2_moto_quantity, data.totalValue),
                    "${data.totalValue}")
            }

    private fun buildExpiryDate(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.drivingElnoLio
            ?.let { date -> date.formatDate()}
            ?.let { formatted ->
                ResumeLine(
                    context.getString(R.string.quoteV3_R2_date_licence),
                    formatted)
            }

    /**
     * The value text is the string resource held in the licence type's description.
     */
    private fun buildCategory(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.drivingLicenseType?.let {
            ResumeLine(
                context.getString(R.string.quoteV3_R2_category),
                context.getString(it.description))
        }

    /**
     * The count is turned into a String and passed as the argument of the passenger format
     * resource; buildSeatCount does the same for renvoNixMoto.
     */
    private fun buildPassengerCount(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.renvoNixCar?.let {
            ResumeLine(
                context.getString(R.string.quoteV3_R2_passenger),
                context.getString(R.string.quoteV3_R2_passenger_format, "$it"))
        }

    private fun buildSeatCount(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.renvoNixMoto?.let {
            ResumeLine(
                context.getString(R.string.quoteV3_R2_seat),
                context.getString(R.string.quoteV3_R2_seat_format, "$it"))
        }

    /**
     * formatDecimal gives the value text; buildDistance does the same for ralviZoMoto.
     */
    private fun buildMileage(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.ralviZoCar?.let {
            ResumeLine (
                context.getString(R.string.quoteV3_R2_car_mileage),
                it.formatDecimal())
        }

    private fun buildDistance(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.ralviZoMoto?.let {
            ResumeLine (
                context.getString(R.string.quoteV3_R2_moto_distance),
                it.formatDecimal())
        }

    /**
     * Shows only the town of parkingLocation under the precise-parking label.
     */
    private fun buildNote(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.parkingLocation?.let {
            ResumeLine (
                context.getString(R.string.quoteV3_R2_parking_precise),
                it.town)
        }

    private fun buildParking(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.parkingType?.let {
            // The when has no else branch, so every ParkingLocation needs a label here, as does
            // every UsageType in buildUsage.
            val key = when (it) {
                ParkingLocation.Garage -> R.string.parking_Garage_nodeclaration
                ParkingLocation.Parking -> R.string.parking_VirtualGarage_nodeclaration
                ParkingLocation.Outside -> R.string.parking_Outside_nodeclaration
            }
            ResumeLine (
                context.getString(R.string.quoteV3_R2_parking),
                context.getString(key))
        }

    private fun buildUsage(context: Context, declaration: GarneMexDeclaration): ResumeLine? =
        declaration.usageType?.let {
            val key = when (it) {
                UsageType.LeisureAndBusiness -> R.string.usage_LeisureBusiness_nodeclaration
                UsageType.Leisure -> R.string.usage_leisureOnly_nodeclaration
                UsageType.Business -> R.string.driver_easywayLabel
            }
            ResumeLine(
                context.getString(R.string.quoteV3_R2_usage),
                context.getString(key))
        }

    /**
     * Collects the brand names, the vehicle name and a registration period into one multi-line
     * value. Blank parts are dropped, and the line is omitted when nothing remains.
     */
    private fun buildPeriod(context: Context, declaration: GarneMexDeclaration): ResumeLine? {
        val vehicle: VehicleInfo? = declaration.vehicle

        // modelYear is used as a Calendar month, which counts from zero, so modelYear 2 with
        // lastRegistrationYear 2015 gives "03/2015". The day is set to 1 so that a current day
        // such as the 31st cannot roll the date into the next month. With a year but no month, the
        // bare year is used. With no year, the empty string is used, and the blank filter then
        // removes it.
        val formatDate = vehicle?.modelYear
            ?.let { month ->
                vehicle.lastRegistrationYear?.let{ year -> month to year }
            }
            ?.let { pair ->
                val pos = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.YEAR, pair.second)
                    set(Calendar.MONTH, pair.first)
                }
                "MM/yyyy".createDateFormat(true).format(pos.time)
            }
            ?: vehicle?.lastRegistrationYear?.toString()
            ?: ""

        // listOfNotNull drops null names and the filter drops blank ones; the remaining parts are
        // joined with line breaks, e.g. brand, model and "03/2015" become three lines.
        return listOfNotNull(
            vehicle?.brandName,
            vehicle?.brandName2,
            vehicle?.vehicleName,
            formatDate)
            .filter { !it.isNullOrBlank()  }
            .takeIf { it.isNotEmpty() }
            ?.let { ResumeLine(
                context.getString(R.string.quoteV3_R2_pickup),
                it.joinToString(separator = "\n")) }
    }

    /**
     * Argument order is the display order of the summary; a builder returning null leaves no gap.
     */
    fun buildItems(context: Context, declaration: GarneMexDeclaration) : List<ResumeLine> {
        return listOfNotNull(
            buildPeriod(context, declaration),
            buildPaymentMethod(context, declaration),
            buildPurchaseDate(context, declaration),
            buildUsage(context, declaration),
            buildNote(context, declaration),
            buildParking(context, declaration),
            buildEndDate(context, declaration),
            buildCategory(context, declaration),
            buildExpiryDate(context, declaration),
            buildSeatCount(context, declaration),
            buildPassengerCount(context, declaration),
            buildDistance(context, declaration),
            buildMileage(context, declaration),
            buildSecondQuantity(context, declaration),
            buildFirstQuantity(context, declaration),
        )
    }
}
