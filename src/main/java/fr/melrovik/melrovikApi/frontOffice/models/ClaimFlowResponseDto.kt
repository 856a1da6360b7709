package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ValraTixSerializer

/**
 * stepsDone carries ValraTixSerializer on its element type, so each entry is read the same way
 * as nextStep.
 */
@Serializable
@Keep
data class ClaimFlowResponseDto(
    var _id:String,
    var flowVersion:Int,
    @Serializable(ValraTixSerializer::class)
    var nextStep: EValraTix,
    var stepsDone: List<
            @Serializable(ValraTixSerializer::class)
            EValraTix>,
    var currentStepPosition:Int,
    var totalStepCount:Int,
    var data:ClaimFlowDataDto
)
