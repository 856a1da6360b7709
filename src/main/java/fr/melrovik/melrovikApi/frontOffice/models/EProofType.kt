/*
 * Defines the closed set of proof types as enum constants, each tied to one fixed upper-case
 * string code. EProofTypeSerializer does the encoding through the annotation, and toString returns
 * the same code, so logs and string templates show the code rather than the Kotlin name. Constants
 * group by code prefix, and numbered constants are separate slots of the same kind. Kotlin names
 * do not always spell the code, so code that starts from a received string must compare it against
 * value, not name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EProofTypeSerializer

@Serializable(with = EProofTypeSerializer::class)
@Keep
enum class EProofType(val value: String) {
    /**
     * In this group the name and the code differ. ObvaNixPracticeCertificate1.name is the
     * identifier, while its value is ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_1. Slots run from 1
     * to 5, so a sixth certificate needs a new constant.
     */
    ObvaNixPracticeCertificate1("ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_1"),
    ObvaNixPracticeCertificate2("ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_2"),
    ObvaNixPracticeCertificate3("ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_3"),
    ObvaNixPracticeCertificate4("ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_4"),
    ObvaNixPracticeCertificate5("ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_5"),
    /**
     * Additional-driver slots stop at 4. As in the other numbered groups, each number is its own
     * constant, not an index.
     */
    ContractAttachmentCarAdditionalCarDriver1("CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_1"),
    ContractAttachmentCarAdditionalCarDriver2("CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_2"),
    ContractAttachmentCarAdditionalCarDriver3("CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_3"),
    ContractAttachmentCarAdditionalCarDriver4("CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_4"),
    ContractAttachmentCarDriverLicenseBack("CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK"),
    ContractAttachmentCarDriverLicenseFront("CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT"),
    ContractAttachmentCarGrayCardBack("CONTRACT_ATTACHMENT_CAR_GRAY_CARD_BACK"),
    ContractAttachmentCarGrayCardFront("CONTRACT_ATTACHMENT_CAR_GRAY_CARD_FRONT"),
    ContractAttachmentCarGreenCard("CONTRACT_ATTACHMENT_CAR_GREEN_CARD"),
    ContractAttachmentCarInformationsReport("CONTRACT_ATTACHMENT_CAR_INFORMATIONS_REPORT"),
    ContractAttachmentCarRib("CONTRACT_ATTACHMENT_CAR_RIB"),
    ContractAttachmentCarVehicleBack("CONTRACT_ATTACHMENT_CAR_VEHICLE_BACK"),
    ContractAttachmentCarVehicleFront("CONTRACT_ATTACHMENT_CAR_VEHICLE_FRONT"),
    ContractAttachmentCarVehicleLeft("CONTRACT_ATTACHMENT_CAR_VEHICLE_LEFT"),
    ContractAttachmentCarVehicleRight("CONTRACT_ATTACHMENT_CAR_VEHICLE_RIGHT"),
    ContractAttachmentCarLegalFinalJudgment("CONTRACT_ATTACHMENT_CAR_LEGAL_FINAL_JUDGMENT"),
    ContractAttachmentCarNppUnpaidRegularization("CONTRACT_ATTACHMENT_CAR_NPP_UNPAID_REGULARIZATION"),
    ContractAttachmentCarBreathalyzerPrefectoralDecree("CONTRACT_ATTACHMENT_CAR_BREATHALYZER_PREFECTORAL_DECREE"),
    ContractAttachmentCarBreathalyzerInvoiceBill("CONTRACT_ATTACHMENT_CAR_BREATHALYZER_INVOICE_BILL"),
    ContractAttachmentCarKbis("CONTRACT_ATTACHMENT_CAR_KBIS"),
    ContractAttachmentCarPersonalUsageCertificate("CONTRACT_ATTACHMENT_CAR_PERSONAL_USAGE_CERTIFICATE"),
    /**
     * The MBK group has both MbkCarDriverLicense and MbkDriverLicense pairs. Their codes differ by
     * the CAR_ segment, so they are separate types and cannot be merged without changing the
     * codes.
     */
    ContractAttachmentMbkCarDriverLicenseBack("CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_BACK"),
    ContractAttachmentMbkCarDriverLicenseFront("CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_FRONT"),
    ContractAttachmentMbkCarInformationsReport("CONTRACT_ATTACHMENT_MBK_CAR_INFORMATIONS_REPORT"),
    ContractAttachmentMbkDriverLicenseBack("CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_BACK"),
    ContractAttachmentMbkDriverLicenseFront("CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_FRONT"),
    ContractAttachmentMbkGrayCardBack("CONTRACT_ATTACHMENT_MBK_GRAY_CARD_BACK"),
    ContractAttachmentMbkGrayCardFront("CONTRACT_ATTACHMENT_MBK_GRAY_CARD_FRONT"),
    ContractAttachmentMbkGreenCard("CONTRACT_ATTACHMENT_MBK_GREEN_CARD"),
    ContractAttachmentMbkInformationsReport("CONTRACT_ATTACHMENT_MBK_INFORMATIONS_REPORT"),
    ContractAttachmentMbkInvoiceDecorativeItem1("CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_1"),
    ContractAttachmentMbkInvoiceDecorativeItem2("CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_2"),
    ContractAttachmentMbkInvoiceDecorativeItem3("CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_3"),
    ContractAttachmentMbkInvoiceDecorativeItem4("CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_4"),
    ContractAttachmentMbkInvoiceDecorativeItem5("CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_5"),
    ContractAttachmentMbkInvoiceDecorativeItem6("CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_6"),
    ContractAttachmentMbkInvoiceDecorativeItem7("CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_7"),
    ContractAttachmentMbkInvoiceDecorativeItem8("CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_8"),
    ContractAttachmentMbkInvoiceSelfProtectionItemsBoots("CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_BOOTS"),
    ContractAttachmentMbkInvoiceSelfProtectionItemsGloves("CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_GLOVES"),
    ContractAttachmentMbkInvoiceSelfProtectionItemsHelmet("CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_HELMET"),
    ContractAttachmentMbkInvoiceSelfProtectionItemsJacket("CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_JACKET"),
    ContractAttachmentMbkInvoiceSelfProtectionItemsOthers1("CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_1"),
    ContractAttachmentMbkInvoiceSelfProtectionItemsOthers2("CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_2"),
    ContractAttachmentMbkRib("CONTRACT_ATTACHMENT_MBK_RIB"),
    ContractAttachmentMbkVehicleBack("CONTRACT_ATTACHMENT_MBK_VEHICLE_BACK"),
    ContractAttachmentMbkVehicleFront("CONTRACT_ATTACHMENT_MBK_VEHICLE_FRONT"),
    ContractAttachmentMbkVehicleLeft("CONTRACT_ATTACHMENT_MBK_VEHICLE_LEFT"),
    ContractAttachmentMbkVehicleRight("CONTRACT_ATTACHMENT_MBK_VEHICLE_RIGHT"),
    ContractAttachmentMbkA1Licence("CONTRACT_ATTACHMENT_MBK_A1_LICENCE"),
    ContractAttachmentMbkBsr("CONTRACT_ATTACHMENT_MBK_BSR"),
    ContractAttachmentMrhDoorOpened("CONTRACT_ATTACHMENT_MRH_DOOR_OPENED"),
    ContractAttachmentMrhElectricalPanel("CONTRACT_ATTACHMENT_MRH_ELECTRICAL_PANEL"),
    ContractAttachmentMrhIdentityCardBack("CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_BACK"),
    ContractAttachmentMrhIdentityCardFront("CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_FRONT"),
    ContractAttachmentMrhRib("CONTRACT_ATTACHMENT_MRH_RIB"),
    ContractAttachmentMrhStudentCertificate("CONTRACT_ATTACHMENT_MRH_STUDENT_CERTIFICATE"),
    ContractAttachmentMrhWindows("CONTRACT_ATTACHMENT_MRH_WINDOWS"),
    ContractAttachmentTelDeviceBack("CONTRACT_ATTACHMENT_TEL_DEVICE_BACK"),
    ContractAttachmentTelDeviceFront("CONTRACT_ATTACHMENT_TEL_DEVICE_FRONT"),
    ContractAttachmentTelDeviceInvoice("CONTRACT_ATTACHMENT_TEL_DEVICE_INVOICE"),
    ContractAttachmentTelRib("CONTRACT_ATTACHMENT_TEL_RIB"),
    /**
     * TalsaBex constants carry SECONDARY_DRIVER_ codes, another case where name and code differ.
     * Their codes spell DRIVING_LICENCE, unlike the DRIVER_LICENSE codes above, and each string is
     * a distinct text.
     */
    TalsaBexDrivingLicenceBack1("SECONDARY_DRIVER_DRIVING_LICENCE_BACK_1"),
    TalsaBexDrivingLicenceBack2("SECONDARY_DRIVER_DRIVING_LICENCE_BACK_2"),
    TalsaBexDrivingLicenceFront1("SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_1"),
    TalsaBexDrivingLicenceFront2("SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_2"),
    TalsaBexInformationReport1("SECONDARY_DRIVER_INFORMATION_REPORT_1"),
    TalsaBexInformationReport2("SECONDARY_DRIVER_INFORMATION_REPORT_2"),
    CancellationAttachmentDisposal("CANCELLATION_ATTACHMENT_DISPOSAL"),
    /**
     * ParsingUnknown is an ordinary constant with its own code, and nothing in this enum selects
     * it automatically. Declaration order sets ordinal and the order of entries, so inserting a
     * constant mid-list shifts the ordinal of every constant after it.
     */
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the enum constant as string value.
     * @return enum constant as string value
     */
    override fun toString(): String {
        // Returning value makes "$type" and concatenation produce the code:
        // ContractAttachmentTelRib prints CONTRACT_ATTACHMENT_TEL_RIB. valueOf still expects the
        // Kotlin name, so valueOf("CONTRACT_ATTACHMENT_TEL_RIB") throws IllegalArgumentException.
        return value
    }
}
