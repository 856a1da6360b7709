/*
 * Holds one customer's statistics as plain counts, grouped by estimate stage (partial, validated,
 * subscribed) and by insured kind. These are followed by counts of contract attachments, invoices,
 * proofs of insurance and claim cases.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CustomerStatisticsDto(
    var nbOfPartialEstimates: Int,
    var nbOfPartialCarEstimates: Int,
    var nbOfPartialHouseEstimates: Int,
    var nbOfPartialHousePnoEstimates: Int,
    var nbOfPartialMotorbikeEstimates: Int,
    var nbOfValidatedEstimates: Int,
    var nbOfValidatedCarEstimates: Int,
    var nbOfValidatedHouseEstimates: Int,
    var nbOfValidatedHousePnoEstimates: Int,
    var nbOfValidatedMobileEstimates: Int,
    var nbOfValidatedMotorbikeEstimates: Int,
    var nbOfSubscribedEstimates: Int? = null,
    var nbOfSubscribedCarEstimates: Int? = null,
    var nbOfSubscribedHouseEstimates: Int? = null,
    var nbOfSubscribedHousePnoEstimates: Int? = null,
    var nbOfSubscribedMobileEstimates: Int? = null,
    var nbOfSubscribedMotorbikeEstimates: Int? = null,
    var nbOfMissingContractAttachments: Int? = null,
    var nbOfInvoices: Int? = null,
    var nbOfProofsOfInsurance: Int? = null,
    var nbOfSinistres: Int? = null,
    var nbOfDisasterCasesActives: Int? = null,
    var nbOfDisasterCasesWithPendingActions: Int? = null,
)
