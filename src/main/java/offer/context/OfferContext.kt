/*
 * Holds what is gathered for one estimate's offers: ids, labels, prices, options, guaranties,
 * documents, drivers and optional profile flags. Most fields default to empty collections or null,
 * so a caller only has to supply estimateId, offers, offersLabel and prices. getDrivers merges the
 * two driver lists. toOfferSummary reduces the context to a NewOfferLocalContext carrying only
 * ids, variabilities, driver presence, low-mileage data and profile flags.
 */
package offer.context

import app.document3.DocumentDomain
import app.driver.domain.TalsaBexDomain
import app.guarantee.GuarantyCategoryModel
import app.insurance3.OfferVariability
import app.offer.lowmileage.LowMileageVelroNia
import app.offer5.NewOfferLocalContext
import app.offers.labels.OfferText
import driver4.ObvaNixModel
import guaranty.GuarantyEntity
import guaranty2.GuarantyDescriptionDomain as GuarantyDescription
import insurance.option.OfferOption
import offer.price.OfferPrice

/**
 * As a data class, equality and copy() cover every field, including the defaulted collections and
 * the nullable flags.
 */
data class OfferContext(val estimateId:String,
                        val offers:List<String>,
                        val offersLabel: Map<String, String>,
                        val prices: List<OfferPrice>,
                        val options: Map<String, List<OfferOption>> = mapOf(),
                        val variabilities: List<OfferVariability> = listOf(),
                        val guaranties: Map<String, List<GuarantyEntity>> = mapOf(),
                        val guarantiesDetail: List<GuarantyCategoryModel> = listOf(),
                        val guarantyDescriptions: Map<String, List<GuarantyDescription>> = mapOf(),
                        val mobileGuarantiesDetail: List<GuarantyCategoryModel> = listOf(),
                        val isHousing: Boolean = false,
                        val accompaniedDrivers: List<ObvaNixModel> = listOf(),
                        val telroTra: List<TalsaBexDomain> = listOf(),
                        val documents: Map<String, List<DocumentDomain>> = mapOf(),
                        val lowMileageDriver: Map<String, LowMileageVelroNia> = mapOf(),
                        val isMellaLia:Boolean? = null,
                        val numberOfChildren:Int? = null,
                        val isPno:Boolean? = null,
                        val isStudent:Boolean? = null
) {

    /**
     * Builds a new list with the accompanied drivers first, then telroTra, which compiles only
     * because both element types are OfferText subtypes. Two empty lists give an empty result.
     */
    fun getDrivers() : List<OfferText> = accompaniedDrivers + telroTra

    /**
     * Drops labels, prices, options, guaranties, documents and isHousing, so anything needed from
     * those must be read before summarising.
     */
    fun toOfferSummary() : NewOfferLocalContext {
        // Here isAdditionalDriversEnabled is true when either driver list is non-empty. Both offers and
        // lowMileageDriver are rebuilt as new collections, each low-mileage value passed through
        // copy(). Nullable profile flags pass through unchanged, so null stays null.
        return NewOfferLocalContext(
            estimateId = estimateId,
            offers = offers.toList(),
            variabilities = variabilities.map { it.toNewOfferVariability() },
            isAdditionalDriversEnabled =  (accompaniedDrivers.isNotEmpty() || telroTra.isNotEmpty()),
            lowMileageDriver = lowMileageDriver.mapValues { it.value.copy() },
            isMellaLia = isMellaLia,
            numberOfChildren = numberOfChildren,
            isPno = isPno,
            isStudent = isStudent
        )
    }
}
