/*
 * Maps an exit reason and optional follow-up choices onto a CreateIRRequestDto and sends it for
 * one contract through IrRequestApi. Each app enum is converted to its API counterpart, and fields
 * that do not apply to the chosen reason are sent as null. A failed result is reported to the
 * tracker and then returned unchanged to the caller.
 */
package app.altador.request

import api.IrRequestApi

import app.contract.choice.SubscriptionState

import analytics.EventHandler

import fr.melrovik.melrovikApi.frontOffice.models.CreateIRRequestDto
import fr.melrovik.melrovikApi.frontOffice.models.EIRRequestCompanyReason
import fr.melrovik.melrovikApi.frontOffice.models.EIRRequestReason

import exitreason.ExitReason
import choice.ReasonChoice

class NcbcRequestConfirmationRemoteDataSource(
    private val irRequestApi: IrRequestApi,
    private val tracker: EventHandler?,
) {
    suspend fun requestRenbeBex(
        contractId: String,
        reason: ExitReason,
        otherInsuranceReason: ReasonChoice?,
        newContractChoice: SubscriptionState?,
    ): Result<Unit> {
        // This when has no else branch, so it must cover every ExitReason; adding a value to that
        // type needs a mapping here before the code compiles.
        val contractExistenceReasonType = when(reason) {
            ExitReason.LorlaVia -> EIRRequestReason.OtherCompany
            ExitReason.OtherMelrovikContract -> EIRRequestReason.OtherMelrovikContract
            ExitReason.CheckBonusValue -> EIRRequestReason.ForInformation
        }
        // The names do not match one to one: Dissatisfaction is sent as Satisfaction and
        // OtherProduct as NewProperty. A null choice stays null.
        val insuranceReason = otherInsuranceReason?.let {
            when (it) {
                ReasonChoice.Price -> EIRRequestCompanyReason.Price
                ReasonChoice.Dissatisfaction -> EIRRequestCompanyReason.Satisfaction
                ReasonChoice.OtherProduct -> EIRRequestCompanyReason.NewProperty
                ReasonChoice.Other -> EIRRequestCompanyReason.Other
            }
        }
        // The company reason is sent only for LorlaVia; it is dropped for other reasons even
        // if a choice was given.
        val contractExistenceReasonCompany = if(reason == ExitReason.LorlaVia) insuranceReason else null
        // Null unless the reason is OtherMelrovikContract. Then it is true only for
        // AlreadySubscribed, and false for any other or missing choice.
        val otherMelrovikHasOtherRequest = if(reason == ExitReason.OtherMelrovikContract) newContractChoice == SubscriptionState.AlreadySubscribed else null

        // Example: OtherMelrovikContract with AlreadySubscribed sends reason
        // OtherMelrovikContract, a null otherCompanyReason and hasSubscribed true.
        val response = irRequestApi.createIRRequestIRRequest(
            contractId,
            CreateIRRequestDto(
                reason = contractExistenceReasonType,
                otherCompanyReason = contractExistenceReasonCompany,
                hasSubscribed = otherMelrovikHasOtherRequest
            )
        )
        // The error reaches the tracker only when one was supplied, and the caller still gets the
        // failure.
        response.onFailure { exception -> tracker?.onError(exception) }
        return response
    }
}
