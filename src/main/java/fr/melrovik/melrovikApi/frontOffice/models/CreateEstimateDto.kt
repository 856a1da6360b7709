/*
 * Mutable serializable payload for creating an estimate, holding a declaration, product type and
 * simulation state plus optional identifiers, partner, customer, estimation and date fields.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateEstimateDto(

var     declaration : CreateEstimateDeclarationDto ,

var     productType : EProductType ,

var     state : ESimulationState ,

var     adnId : String? = null,

var     anonymousUserkey : String? = null,

var     businessPartner : SimplifiedBusinessPartnerDto? = null,

var     customerData : CustomerDataDto? = null,

var     estimation : EstimationSealedDto? = null,

var     estimationDate : Long? = null,

var     firstleo : FirstleoDto? = null,

var     idMobileEstimate : String? = null,

var     influences : PhoneEstimateDtoInfluences? = null,

var     lastViewIndex : Long? = null,

var     options : HouseOptionsDto? = null,

var     partnerEntity : PartnerEntityDto? = null,

var     productBranch : EProductBranch? = null,

var     type : EEstimateType? = null,

var     variabilities : List<String>? = null,

var     idRequest : Int? = null,

var     id : String? = null,

var     creationDate : Long? = null,

var     requestDate : Long? = null,

    )
