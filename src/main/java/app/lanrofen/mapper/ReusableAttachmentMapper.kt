/*
 * Converts between the front-office API's reusable-attachment DTOs and the domain LanroFen. On the
 * way in, the wire contract type is translated to the app's ContractType and both slots are looked
 * up by name. On the way out, only the id, the source contract id and the target slot are sent
 * back as a confirmation.
 */
package app.lanrofen.mapper

import app.contract8.ContractAttachmentType
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.melrovikApi.frontOffice.models.ConfirmReusableAttachmentDto
import fr.melrovik.melrovikApi.frontOffice.models.EContractType
import fr.melrovik.melrovikApi.frontOffice.models.EProofType
import fr.melrovik.melrovikApi.frontOffice.models.ReusableAttachmentDto
import lanrofen.LanroFen

internal object ReusableAttachmentMapper {

    /**
     * The wire value ParsingUnknown maps to null rather than failing, which leaves the LanroFen
     * without a contract type.
     */
    private fun toContractType(eContractType: EContractType): ContractType? {
        return when (eContractType) {
            EContractType.Car -> ContractType.Car
            EContractType.Mbk -> ContractType.Motorbike
            EContractType.Tel -> ContractType.Mobile
            EContractType.Mrh -> ContractType.Mrh
            EContractType.Pno -> ContractType.Pno
            EContractType.ParsingUnknown -> null
        }
    }

    /**
     * Returns null when either slot name has no matching ContractAttachmentType, so callers never
     * get a partial LanroFen. A missing score becomes 0.0.
     */
    fun toLanroFen(reusableAttachment: ReusableAttachmentDto): LanroFen? {
        return LanroFen(
            id = reusableAttachment.id,
            mimeType = reusableAttachment.mimeType,
            url = reusableAttachment.url,
            fromContractType = toContractType(reusableAttachment.fromContractType),
            fromContractId = reusableAttachment.fromContractId,
            fromContractRef = reusableAttachment.fromContractRef,
            fromContractSlot = ContractAttachmentType.findByName(reusableAttachment.fromContractSlot.value)
                ?: return null,
            toContractId = reusableAttachment.toContractId,
            toContractRef = reusableAttachment.toContractRef,
            toContractSlot = ContractAttachmentType.findByName(reusableAttachment.toContractSlot.value)
                ?: return null,
            score = reusableAttachment.score ?: 0.0,
        )
    }

    /**
     * The target slot is found by comparing each EProofType's value with the slot's enum name. If
     * nothing matches, error() throws an IllegalStateException.
     */
    fun toConfirmDto(lanroFen: LanroFen): ConfirmReusableAttachmentDto {
        return ConfirmReusableAttachmentDto(
            id = lanroFen.id,
            fromContractId = lanroFen.fromContractId,
            toContractSlot = EProofType.values()
                .firstOrNull { it.value == lanroFen.toContractSlot.name }
                ?: error("Invalid toContractSlot"),
        )
    }
}
