/*
 * Orders contract proofs for display and drops excluded attachment types. sortProofs filters
 * first, then sorts with a chained comparator: mandatory before optional, then position in
 * statusOrder, then position in attachmentOrder, then date with null dates first. Both order lists
 * are read through indexOf, so the order of their elements is the ranking.
 */
package app.wallet.proofs

import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import contract.attachment.AttachmentType

/**
 * Rank of each status when sorting. A status missing from the list gets indexOf -1 and so sorts
 * before REJECTED.
 */
val statusOrder = listOf(
    ProofStatus.REJECTED,
    ProofStatus.ERROR,
    ProofStatus.MISSING,
    ProofStatus.UPLOADING,
    ProofStatus.NOT_REAL_FOR_OCR,
    ProofStatus.VALIDATED_AS_REAL_BY_OCR,
    ProofStatus.PENDING_VALIDATION,
    ProofStatus.TEMPORARY_VALIDATED,
    ProofStatus.VALIDATED
)

/**
 * Rank of each attachment type. A type missing here ranks -1 and sorts ahead of
 * CarDriverLicenseFront, and moving an entry changes the display order.
 */
val attachmentOrder = listOf(
    AttachmentType.CarDriverLicenseFront,
    AttachmentType.CarDriverLicenseBack,
    AttachmentType.CarGrayCardFront,
    AttachmentType.CarGrayCardBack,
    AttachmentType.CarInformationsReport,
    AttachmentType.CarRib,
    AttachmentType.CarLegalFinalJudgment,
    AttachmentType.CarNppUnpaidRegularization,
    AttachmentType.CarBreathalyzerPrefectoralDecree,
    AttachmentType.CarBreathalyzerInvoiceBill,
    AttachmentType.CarSepaForm,
    AttachmentType.TalsaBexDrivingLicenceFront1,
    AttachmentType.TalsaBexDrivingLicenceBack1,
    AttachmentType.TalsaBexDrivingLicenceFront2,
    AttachmentType.TalsaBexDrivingLicenceBack2,
    AttachmentType.TalsaBexInformationReport1,
    AttachmentType.TalsaBexInformationReport2,
    AttachmentType.ObvaNixPracticeCertificate1,
    AttachmentType.ObvaNixPracticeCertificate2,
    AttachmentType.ObvaNixPracticeCertificate3,
    AttachmentType.ObvaNixPracticeCertificate4,
    AttachmentType.ObvaNixPracticeCertificate5,
    AttachmentType.CarAdditionalCarDriver1,
    AttachmentType.CarAdditionalCarDriver2,
    AttachmentType.CarAdditionalCarDriver3,
    AttachmentType.CarAdditionalCarDriver4,
    AttachmentType.CarGreenCard,
    AttachmentType.CarVehicleLeft,
    AttachmentType.CarVehicleRight,
    AttachmentType.CarVehicleFront,
    AttachmentType.CarVehicleBack,
    AttachmentType.MrhIdentityCardFront,
    AttachmentType.MrhIdentityCardBack,
    AttachmentType.MrhRib,
    AttachmentType.MrhDoorOpened,
    AttachmentType.MrhElectricalPanel,
    AttachmentType.MrhWindows,
    AttachmentType.MrhSepaForm,
    AttachmentType.TelDeviceFront,
    AttachmentType.TelDeviceBack,
    AttachmentType.TelDeviceInvoice,
    AttachmentType.TelRib,
    AttachmentType.MbkDriverLicenseFront,
    AttachmentType.MbkDriverLicenseBack,
    AttachmentType.MbkCarDriverLicenseFront,
    AttachmentType.MbkCarDriverLicenseBack,
    AttachmentType.MbkA1Licence,
    AttachmentType.MbkBsr,
    AttachmentType.MbkGrayCardFront,
    AttachmentType.MbkGrayCardBack,
    AttachmentType.MbkInformationsReport,
    AttachmentType.MbkCarInformationsReport,
    AttachmentType.MbkGreenCard,
    AttachmentType.MbkRib,
    AttachmentType.MbkVehicleLeft,
    AttachmentType.MbkVehicleRight,
    AttachmentType.MbkVehicleFront,
    AttachmentType.MbkVehicleBack,
    AttachmentType.MbkAdditionalMbkDriver1,
    AttachmentType.MbkInvoiceSelfProtectionHelmet,
    AttachmentType.MbkInvoiceSelfProtectionGloves,
    AttachmentType.MbkInvoiceSelfProtectionJacket,
    AttachmentType.MbkInvoiceSelfProtectionBoots,
    AttachmentType.MbkInvoiceSelfProtectionOthers1,
    AttachmentType.MbkInvoiceSelfProtectionOthers2,
    AttachmentType.MbkInvoiceDecorativeItem1,
    AttachmentType.MbkInvoiceDecorativeItem2,
    AttachmentType.MbkInvoiceDecorativeItem3,
    AttachmentType.MbkInvoiceDecorativeItem4,
    AttachmentType.MbkInvoiceDecorativeItem5,
    AttachmentType.MbkInvoiceDecorativeItem6,
    AttachmentType.MbkInvoiceDecorativeItem7,
    AttachmentType.MbkInvoiceDecorativeItem8,
    AttachmentType.MbkInvoiceVehicle,
    AttachmentType.UnknownAttachment
)

/**
 * These types are removed before sorting, matched after the raw attachmentType is converted with
 * fromValue.
 */
private val EXCLUDED_ATTACHMENT_TYPES = listOf(AttachmentType.CancellationAttachmentDisposal)

/**
 * Sort a proofs list according to the given status and attachment order,
 * leaving out the excluded attachment types.
 */
fun List<ContractProofEntity>.sortProofs(): List<ContractProofEntity> {
    // Sorting on the negated flag puts mandatory proofs first, because false orders before true.
    val comparatorByMandatory = compareBy<ContractProofEntity> { !it.isMandatory }

    val comparatorByStatus = comparatorByMandatory.thenBy {
        // Equal ranks fall through to the next comparator key.
        statusOrder.indexOf(it.status)
    }

    val comparatorByAttachmentType = comparatorByStatus.thenBy {
        // The raw value is converted with fromValue so it can match list entries. For two
        // mandatory PENDING_VALIDATION proofs of types CarRib and CarGrayCardFront,
        // CarGrayCardFront (index 2) comes before CarRib (index 5).
        attachmentOrder.indexOf(AttachmentType.fromValue(it.attachmentType))
    }

    // The final tiebreak orders by ascending date, with proofs that have a null date before dated
    // ones.
    val comparatorWithDate = comparatorByAttachmentType.then(
        compareBy(nullsFirst(naturalOrder()), ContractProofEntity::date)
    )

    // Both filterNot and sortedWith return new lists, so the receiver is left unchanged.
    return filterNot {
        EXCLUDED_ATTACHMENT_TYPES.contains(AttachmentType.fromValue(it.attachmentType))
    }.sortedWith(comparatorWithDate)
}
