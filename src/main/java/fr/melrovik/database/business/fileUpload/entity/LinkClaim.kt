/*
 * Link for a claim: mContractId and mLinkId serialize under the keys contractId and linkId, and
 * every property has a default, so absent keys still decode.
 */
package fr.melrovik.database.business.fileUpload.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secondary constructor passes claimId twice, so both ids start out equal; because claimId is
 * a var and mLinkId is a val, later changes to claimId leave the link id unchanged.
 */
@Keep
@Serializable
data class LinkClaim(
    @SerialName("contractId")
    val mContractId: String = "",
    @SerialName("linkId")
    val mLinkId: String = "",
    var claimId: String = "",
    var categoryType: String = "",
    var contractType: LinkContractType = LinkContractType.Car,
) : Link() {
    // The claim id is also used as the link id.
    constructor(mContractId: String = "",
                claimId: String = "",
                categoryType: String = "",
                contractType: LinkContractType = LinkContractType.Car) :
            this(mContractId, claimId, claimId, categoryType, contractType)
}
