package app.statistics.mapping

import app.statistics.extensions.normalizeCounts
import app.text2.coerceAtLeastZero
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.ClaimStatistics
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.HousingProductStatistics
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.ProductStatistics
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import fr.melrovik.melrovikApi.frontOffice.models.CustomerStatisticsDto

/**
 * Maps [CustomerStatisticsDto] from the API to the internal [Statistics] model.
 *
 * Estimate counts are always left at 0.
 */
object StatisticsMapper {

    /**
     * Converts a [CustomerStatisticsDto] from the API into the internal [Statistics] model.
     * @param from The DTO returned by the statistics API.
     * @return The mapped [Statistics] instance.
     */
    fun toStatistics(from: CustomerStatisticsDto): Statistics {
        // Counts the DTO leaves null become 0 here, and the whole result then passes through
        // normalizeCounts before it is returned.
        return Statistics(
            carProduct = toCarStatistics(from),
            housingProduct = toHousingStatistics(from),
            motoProduct = toMotorbikeStatistics(from),
            mobileProduct = toMobileStatistics(from),
            numberOfInvoices = from.nbOfInvoices ?: 0,
            numberOfMissingSupportingDocuments = from.nbOfMissingContractAttachments ?: 0,
            numberOfCertificates = from.nbOfProofsOfInsurance ?: 0,
            claims = toClaimStatistics(from),
        ).normalizeCounts()
    }

    /**
     * Maps car-related statistics from the DTO to [ProductStatistics].
     *
     * Note: Estimates are always 0.
     *
     * @param from The DTO containing raw statistics.
     * @return A [ProductStatistics] instance for the car category.
     */
    private fun toCarStatistics(from: CustomerStatisticsDto): ProductStatistics =
        ProductStatistics(
            numberOfPartials = 0,
            numberOfQuotes = from.nbOfValidatedCarEstimates,
            numberOfContracts = from.nbOfSubscribedCarEstimates ?: 0,
        )

    /**
     * Maps declaration-related statistics from the DTO to [ClaimStatistics].
     *
     * @param from The DTO containing raw statistics.
     * @return A [ClaimStatistics] instance for claims/declarations data.
     */
    private fun toClaimStatistics(from: CustomerStatisticsDto): ClaimStatistics =
        ClaimStatistics(
            numberOfClaims = from.nbOfSinistres ?: 0,
            numberOfActivesClaims = from.nbOfDisasterCasesActives ?: 0,
            numberOfClaimsWithPendingActions = from.nbOfDisasterCasesWithPendingActions ?: 0,
        )

    /**
     * Maps housing-related statistics from the DTO to [HousingProductStatistics].
     *
     * Note: Estimates are always 0.
     *
     * @param from The DTO containing raw statistics.
     * @return A [HousingProductStatistics] instance for the housing category.
     */
    private fun toHousingStatistics(from: CustomerStatisticsDto): HousingProductStatistics {
        // Partial estimates are read but not used
        from.nbOfPartialHouseEstimates.coerceAtLeastZero()
        from.nbOfPartialHousePnoEstimates.coerceAtLeastZero()
        // Quotes add house and PNO validated estimates into one figure, each term run
        // through coerceAtLeastZero first. Subscribed house and subscribed PNO stay in separate
        // fields (numberOfResideContracts, numberOfRentingContracts). Partials stay 0 whatever the DTO holds.
        return HousingProductStatistics(
            numberOfPartials = 0,
            numberOfQuotes = from.nbOfValidatedHouseEstimates.coerceAtLeastZero() +
                from.nbOfValidatedHousePnoEstimates.coerceAtLeastZero(),
            numberOfResideContracts = from.nbOfSubscribedHouseEstimates ?: 0,
            numberOfRentingContracts = from.nbOfSubscribedHousePnoEstimates ?: 0,
        )
    }

    /**
     * Maps mobile-related statistics from the DTO to [ProductStatistics].
     *
     * Note: Estimates are always 0.
     *
     * @param from The DTO containing raw statistics.
     * @return A [ProductStatistics] instance for the mobile category.
     */
    private fun toMobileStatistics(from: CustomerStatisticsDto): ProductStatistics =
        ProductStatistics(
            numberOfPartials = 0,
            numberOfQuotes = from.nbOfValidatedMobileEstimates,
            numberOfContracts = from.nbOfSubscribedMobileEstimates ?: 0,
        )

    /**
     * Maps motorbike-related statistics from the DTO to [ProductStatistics].
     *
     * Note: Estimates are always 0.
     *
     * @param from The DTO containing raw statistics.
     * @return A [ProductStatistics] instance for the motorbike category.
     */
    private fun toMotorbikeStatistics(from: CustomerStatisticsDto): ProductStatistics =
        ProductStatistics(
            numberOfPartials = 0,
            numberOfQuotes = from.nbOfValidatedMotorbikeEstimates,
            numberOfContracts = from.nbOfSubscribedMotorbikeEstimates ?: 0,
        )
}
