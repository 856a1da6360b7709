/*
 * Turns each offer id in offerContext.offers into one guarantee section, keeping the input order,
 * and reads every guarantee text from string resources. Mobile knows only F1, while moto knows F1,
 * F2 and F3. For F2, the guarantees depend on the declared vehicle's age and parking type. An
 * unknown id is logged as an IllegalStateException through Logger but still yields a section with
 * that id and no guarantees, so the output size equals the number of offers.
 */
package offer.factory

import android.content.Context
import app.R
import app.logging.Logger
import app.parking3.ParkingLocation
import garrelix.GarneMexDeclaration
import offer.context.OfferContext
import app.offer.guarantee.OfferGuarantee
import app.offer.guarantee.OfferGuaranteeSection
import app.helpers.monthsBetween
import java.util.Calendar

object OfferOptionsFactory {

    private val TAG = OfferOptionsFactory::class.java.simpleName

    fun buildMobileOptions(context: Context, offerContext: OfferContext): List<OfferGuaranteeSection> {
        return offerContext.offers.map { option ->
            val guarantees = when (option) {
                "F1" -> listOf(
                    OfferGuarantee(context.getString(R.string.mobile_offer_f1_guarantee_one)),
                    OfferGuarantee(context.getString(R.string.mobile_offer_f1_guarantee_two)),
                    OfferGuarantee(context.getString(R.string.mobile_offer_f1_guarantee_three))
                )
                else -> {
                    Logger.logThrowable(TAG, IllegalStateException("Unknown option for mobile offer"))
                    listOf()
                }
            }

            OfferGuaranteeSection(
                id = option,
                additionTitle = null,
                guarantees = guarantees
            )
        }
    }

    fun buildMotoOptions(
        context: Context,
        offerContext: OfferContext,
        declaration: GarneMexDeclaration
    ): List<OfferGuaranteeSection> {
        return offerContext.offers.map { option ->
            val guarantees = mutableListOf<OfferGuarantee>()
            // Stays null for F1 and unknown ids. Only F2 and F3 set a title, built from
            // offer_vehicle_included_addition with the moto or scooter word filled in.
            var additionTitle: String? = null

            when (option) {
                "F1" -> {
                    guarantees.addAll(
                        listOf(
                            OfferGuarantee(context.getString(R.string.moto_offer_f1_guarantee_one)),
                            OfferGuarantee(context.getString(R.string.moto_offer_f1_guarantee_two))
                        )
                    )
                }

                "F2" -> {
                    val motoText = context.getString(R.string.offer_moto)
                    additionTitle = context.getString(R.string.offer_vehicle_included_addition, motoText)

                    // Age of the vehicle in months, counted from its registration date
                    val vehicleAge = declaration.vehicle
                        ?.lastRegistrationYear
                        ?.let { year ->
                            val cal = Calendar.getInstance()
                            // Inside the let, vehicle is already known to be non-null. With no
                            // vehicle or no lastRegistrationYear, the whole chain gives null and
                            // the assistance guarantee is skipped.
                            val month = declaration.vehicle.modelYear

                            // With modelYear, the date is pinned to the first day of that month in
                            // the registration year. Without it, only the year changes, so the day
                            // and month stay those of today.
                            if (month != null) {
                                cal.set(Calendar.DAY_OF_MONTH, 1)
                                cal.set(Calendar.YEAR, year.toInt())
                                cal.set(Calendar.MONTH, month.toInt())
                            } else {
                                cal.set(Calendar.YEAR, year.toInt())
                            }

                            monthsBetween(cal.time)
                        }

                    // Assistance is added only for a known age of at most 12. For example, an age
                    // of 12 adds it, but an age of 13 or an unknown age does not.
                    if (vehicleAge != null && vehicleAge <= 12) {
                        guarantees.add(
                            OfferGuarantee(title = context.getString(R.string.asistance_motorbike_description))
                        )
                    }

                    // Any parking type other than Outside adds the life guarantee. F2 always ends
                    // with the legal guarantee, giving one to three entries in this order.
                    if (declaration.parkingType != ParkingLocation.Outside) {
                        guarantees.add(
                            OfferGuarantee(title = context.getString(R.string.life_guarantee_title))
                        )
                    }

                    guarantees.add(
                        OfferGuarantee(title = context.getString(R.string.legal_guarantee_for_vehicle_title))
                    )
                }

                "F3" -> {
                    val scooterText = context.getString(R.string.offer_scooter)
                    additionTitle = context.getString(R.string.offer_vehicle_included_addition, scooterText)
                }

                else -> {
                    // Leaves the guarantees empty and additionTitle null; the section is still
                    // emitted below.
                    Logger.logThrowable(TAG, IllegalStateException("Unknown option for moto offer"))
                }
            }

            OfferGuaranteeSection(
                id = option,
                additionTitle = additionTitle,
                guarantees = guarantees
            )
        }
    }

}
