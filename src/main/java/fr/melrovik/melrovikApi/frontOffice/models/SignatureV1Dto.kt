/*
 * Holds one signature record for kotlinx.serialization JSON, tying a signer to contract, file,
 * member, procedure and operation identifiers, with an initial timestamp and optional end.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input may omit endDate, status and "__v", which then default to null; the JSON key "__v" is read
 * into _v.
 */
@Serializable
@Keep
data class SignatureV1Dto (
    var _id: String,
    var signer: AuthentifiedCustomerForZMSDto,
    var contractId: String,
    var idFile: String,
    var idMember: String,
    var idProcedure: String,
    var idOperation: String,
    var authId: String,
    var initDate: Long,
    var endDate: Long? = null,
    var status: String? = null,
    @SerialName("__v")
    var _v: Int? = null
)
