/*
 * Turns a driver detail factory context into the display model for the driver detail sheet.
 * toDetailItem picks a row builder by the driver's runtime type, ObvaNixModel or TalsaBex. Each
 * builder makes two titled rows of localized text through the Context. Inclusion, activation, id
 * and price fields are copied through unchanged. A driver of any other type gets no rows, and so
 * does a TalsaBex whose dates do not parse.
 */
package app.driver.detail

import android.content.Context
import app.driver.domain.TalsaBex
import app.helpers.formatDate
import app.offer.driver.OfferDrabeBexDetailsContext as DrabeBexDetailsContext
import app.offer.driver.OfferDrabeBexDetailsFactoryContext as DrabeBexDetailsFactoryContext
import app.offer.driver.OfferDrabeBexDetailsInformation as DrabeBexDetailsInformation
import app.text2.parseIsoDateOrNull
import driver4.ObvaNixModel
import fr.melrovik.app.R

object DetailItemMapper {
    fun toDetailItem(
        context: Context,
        detailContext: DrabeBexDetailsFactoryContext
    ): DrabeBexDetailsContext {
        // The runtime type decides the rows; a driver of neither type still yields a card, only
        // without rows.
        val itemInformation = when (detailContext.driver) {
            is ObvaNixModel -> buildDriverRows(context, detailContext.driver)
            is TalsaBex -> buildTalsaBexRows(context, detailContext.driver)
            else -> emptyList()
        }
        // The title is the driver's label; the card image is the comparison icon only for
        // ObvaNixModel and the licence image for every other driver.
        return DrabeBexDetailsContext(
            title = detailContext.driver.label,
            cardTitle = R.string.secondDrivers_bottomSheet_otherDriver_section_title,
            cardImage = when (detailContext.driver) {
                is ObvaNixModel -> R.drawable.ic_card_comparaison_mini
                else -> R.drawable.img_driving_licence
            },
            driverInformation = itemInformation,
            isIncluded = detailContext.isIncluded,
            canEditActivation = detailContext.canEditActivation,
            drabeBexId = detailContext.drabeBexId,
            driverPriceMonthly = detailContext.driverPriceMonthly,
            driverPriceYearly = detailContext.driverPriceYearly,
        )
    }

    private fun buildDriverRows(
        context: Context,
        driver: ObvaNixModel
    ): List<DrabeBexDetailsInformation> {
        // toLevel may give null; the training slot in the capacity text is then filled with an
        // empty string instead of failing.
        val trainingTypeLabel = driver.getTrainingType().toLevel()?.let { context.getString(it.titleRes) } ?: ""
        // The second row is fixed localized text with no driver data in it.
        return listOf(
            DrabeBexDetailsInformation(
                title = R.string.secondDrivers_bottomSheet_otherDriver_driverTraining_capacity_title,
                content = context.getString(
                    R.string.secondDrivers_bottomSheet_otherDriver_driverTraining_capacity_label,
                    driver.label,
                    trainingTypeLabel,
                )
            ),
            DrabeBexDetailsInformation(
                title = R.string.secondDrivers_bottomSheet_otherDriver_additionalInformation_title,
                content = context.getString(R.string.secondDrivers_bottomSheet_otherDriver_driverTraining_additionalInformation_label)
            )
        )
    }

    private fun buildTalsaBexRows(
        context: Context,
        driver: TalsaBex
    ): List<DrabeBexDetailsInformation> {
        // Both dates must parse; if either is malformed, the whole list is empty, so a row with a
        // blank date never appears.
        val driverBirthDate = driver.birthDate.parseIsoDateOrNull() ?: return emptyList()
        val secondaryElnoLio =
            driver.drivingLicenceAcquisitionDate.parseIsoDateOrNull() ?: return emptyList()

        // ralviZo is printed with two decimals in the default locale, e.g. 0.5 becomes 0.50, or
        // 0,50 where a comma is the decimal separator; the last value is the claims total.
        return listOf(
            DrabeBexDetailsInformation(
                title = R.string.secondDrivers_bottomSheet_otherDriver_driverTraining_capacity_title,
                content = context.getString(
                    R.string.secondDrivers_bottomSheet_otherDriver_driverTraining_capacity_birthAndLicence_label,
                    driver.label,
                    driverBirthDate.formatDate(),
                    secondaryElnoLio.formatDate()
                )
            ),
            DrabeBexDetailsInformation(
                title = R.string.secondDrivers_bottomSheet_additionalInformation_title,
                content = context.getString(
                    R.string.secondDrivers_bottomSheet_noClaimBonus_and_claims_label,
                    String.format("%.2f", driver.ralviZo),
                    driver.claims.total
                )
            )
        )
    }
}
