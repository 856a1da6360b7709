/*
 * Holds a claim flow's data for serialization: the contract ID, its eligibility, and yes/no flags
 * for third parties, casualties, witnesses and damages, plus two enum choices that use their own
 * serializers. Every field is a nullable var that defaults to null, so an instance can start empty
 * and be filled in step by step.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ClaimFlowTypeSerializer
import serializers.TheftOrVandalismTypeSerializer

@Serializable
@Keep
data class ClaimFlowMetadataDto(var contractId: String? = null,
                                var isContractEligible: Boolean? = null,
                                var hasThirdParties: Boolean? = null,
                                var isDriverInfoExpected: Boolean? = null,
                                var hasCasualties: Boolean? = null,
                                var hasWitnesses: Boolean? = null,
                                var hasDamages: Boolean? = null,
                                @Serializable(with = ClaimFlowTypeSerializer::class) var claimFlowType: EClaimFlowType? = null,
                                @Serializable(with = TheftOrVandalismTypeSerializer::class) var theftOrVandalismType: ETheftOrVandalismType? = null,
                                var hasBrokenGlassOnlyDamages: Boolean? = null) {
  /**
   * An empty companion object still gives a receiver on which companion extension functions can be
   * declared.
   */
  companion object
}
