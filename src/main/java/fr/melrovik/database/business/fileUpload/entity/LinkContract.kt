/*
 * Holds a contract attachment link whose ids kotlinx.serialization writes under the names
 * contractId and linkId; with no arguments it is a Car contract with empty ids and attachment
 * type.
 */
package fr.melrovik.database.business.fileUpload.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secondary constructor below always leaves isForeignDrivingLicense at its default of false.
 */
@Serializable
@Keep
data class LinkContract(@SerialName("contractId") val mContractId: String = "", @SerialName("linkId") val mLinkId: String = "",
                        var contractType: LinkContractType = LinkContractType.Car,
                        val attachmentType: String = "", val isForeignDrivingLicense: Boolean = false) : Link() {

    // The contract id doubles as the link id
    constructor(mContractId: String = "", contractType: LinkContractType = LinkContractType.Car, attachmentType: String = "")
            : this(mContractId, mContractId, contractType, attachmentType)

}
