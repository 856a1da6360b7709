/*
 * Models a promotional offer as a serializable data record whose required fields come first,
 * followed by optional restrictions that default to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PromotionalOfferDto(
    var _id : String,
    var code: String,
    var startDate: String,
    var endDate: String,
    var contractTypes: List<EProductType>,
    var shortDescription: String,
    var needsCustomerInput: Boolean,
    var applicationLanguages: List<String>,
    var detailedDescription: String,
    var userTargeted: PromotionalOfferUserTargetEnum,
    var isEnabled: Boolean,
    var productBranch : List<EProductBranch>? = null,
    var authorizedFormulas: List<String>? = null,
    var maxApplicationCount : Int? = null,
    var makes : List<String>? = null
)
