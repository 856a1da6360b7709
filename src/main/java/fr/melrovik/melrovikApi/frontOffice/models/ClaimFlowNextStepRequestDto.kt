/*
 * Serializable payload holding a flow id, the current step, flow data and metadata, with
 * currentStep encoded through ClaimInnerStepsSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ClaimInnerStepsSerializer

@Serializable
@Keep
data class ClaimFlowNextStepRequestDto (
    var flowId:String,
    @Serializable(ClaimInnerStepsSerializer::class)
    var currentStep:EClaimInnerSteps,
    var data:ClaimFlowDataDto,
    var metadata:ClaimFlowMetadataDto
)
