/*
 * Serializable data class holding three string identifiers, kept by @Keep so code shrinking does
 * not remove it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DalbenoContractInfoDto(
    var adnReference:String,
    var contractId:String,
    var userKey:String
)
