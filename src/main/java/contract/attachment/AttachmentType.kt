/*
 * Maps attachment type strings to a closed set of singleton objects, each carrying its string
 * value and two flags, isDocument and isCameraMandatory. Callers turn a received string into a
 * type through the companion's fromValue, then read value (or code, which returns the same string)
 * and the flags from the object it returns. Because every subtype is an object, types can be
 * compared by identity and matched exhaustively in a when over the sealed hierarchy. No object
 * here sets both flags, a few set neither, and a string that matches no branch of fromValue falls
 * back to UnknownAttachment.
 */
package contract.attachment

/**
 * Both flags default to false, so an object that names neither, such as CarSepaForm or
 * UnknownAttachment, reports false for both; the constructor itself does not stop a subtype from
 * setting both to true. Equality is not overridden, so two types are equal only when they are the
 * same object, and each branch of fromValue yields one of these singletons.
 */
sealed class AttachmentType(
    val value: String,
    val isDocument: Boolean = false,
    val isCameraMandatory: Boolean = false,
) {
    /** The name most callers (tracking, uploads, proofs) read the value under. */
    val code: String get() = value

    /**
     * Holds the string-to-type lookup; as a companion it is called as AttachmentType.fromValue
     * with no instance.
     */
    companion object {
        /**
         * Compares the input with each listed string by exact, case-sensitive equality and returns
         * that branch's singleton; it never throws or returns null. For example,
         * "CONTRACT_ATTACHMENT_CAR_VEHICLE_FRONT" returns CarVehicleFront, whose isCameraMandatory
         * is true, while "contract_attachment_car_vehicle_front" or the same text with a trailing
         * space matches no branch and returns UnknownAttachment. The literal "Unknown" is listed
         * and gives the same result as the else branch. A new object only becomes reachable from
         * its string once a branch for its value is added here.
         */
        fun fromValue(value: String): AttachmentType = when (value) {
            "CONTRACT_ATTACHMENT_CAR_GRAY_CARD_BACK" -> CarGrayCardBack
            "CONTRACT_ATTACHMENT_MRH_DOOR_OPENED" -> MrhDoorOpened
            "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_BOOTS" -> MbkInvoiceSelfProtectionBoots
            "CONTRACT_ATTACHMENT_CAR_KBIS" -> CarKbis
            "SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_1" -> TalsaBexDrivingLicenceFront1
            "SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_2" -> TalsaBexDrivingLicenceFront2
            "CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_BACK" -> MrhIdentityCardBack
            "CONTRACT_ATTACHMENT_CAR_BREATHALYZER_PREFECTORAL_DECREE" -> CarBreathalyzerPrefectoralDecree
            "CONTRACT_ATTACHMENT_CAR_PERSONAL_USAGE_CERTIFICATE" -> CarPersonalUsageCertificate
            "CONTRACT_ATTACHMENT_TEL_DEVICE_FRONT" -> TelDeviceFront
            "CONTRACT_ATTACHMENT_MBK_GRAY_CARD_FRONT" -> MbkGrayCardFront
            "CONTRACT_ATTACHMENT_CAR_INFORMATIONS_REPORT" -> CarInformationsReport
            "CONTRACT_ATTACHMENT_MBK_ADDITIONAL_MBK_DRIVER_1" -> MbkAdditionalMbkDriver1
            "CONTRACT_ATTACHMENT_MBK_INFORMATIONS_REPORT" -> MbkInformationsReport
            "CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_BACK" -> MbkCarDriverLicenseBack
            "CONTRACT_ATTACHMENT_CAR_BREATHALYZER_INVOICE_BILL" -> CarBreathalyzerInvoiceBill
            "CONTRACT_ATTACHMENT_CAR_GREEN_CARD" -> CarGreenCard
            "CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_1" -> CarAdditionalCarDriver1
            "CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_2" -> CarAdditionalCarDriver2
            "CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_3" -> CarAdditionalCarDriver3
            "CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_4" -> CarAdditionalCarDriver4
            "CONTRACT_ATTACHMENT_CAR_RIB" -> CarRib
            "CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_FRONT" -> MbkDriverLicenseFront
            "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_GLOVES" -> MbkInvoiceSelfProtectionGloves
            "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_HELMET" -> MbkInvoiceSelfProtectionHelmet
            "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_JACKET" -> MbkInvoiceSelfProtectionJacket
            "CONTRACT_ATTACHMENT_CAR_LEGAL_FINAL_JUDGMENT" -> CarLegalFinalJudgment
            "CONTRACT_ATTACHMENT_MRH_ELECTRICAL_PANEL" -> MrhElectricalPanel
            "CONTRACT_ATTACHMENT_MBK_RIB" -> MbkRib
            "CONTRACT_ATTACHMENT_TEL_DEVICE_INVOICE" -> TelDeviceInvoice
            "CONTRACT_ATTACHMENT_CAR_NPP_UNPAID_REGULARIZATION" -> CarNppUnpaidRegularization
            "CONTRACT_ATTACHMENT_MBK_VEHICLE_BACK" -> MbkVehicleBack
            "CONTRACT_ATTACHMENT_MBK_VEHICLE_LEFT" -> MbkVehicleLeft
            "CONTRACT_ATTACHMENT_MBK_VEHICLE_FRONT" -> MbkVehicleFront
            "CONTRACT_ATTACHMENT_MBK_VEHICLE_RIGHT" -> MbkVehicleRight
            "CONTRACT_ATTACHMENT_CAR_VEHICLE_BACK" -> CarVehicleBack
            "CONTRACT_ATTACHMENT_CAR_VEHICLE_LEFT" -> CarVehicleLeft
            "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_1" -> MbkInvoiceDecorativeItem1
            "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_2" -> MbkInvoiceDecorativeItem2
            "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_3" -> MbkInvoiceDecorativeItem3
            "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_4" -> MbkInvoiceDecorativeItem4
            "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_5" -> MbkInvoiceDecorativeItem5
            "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_6" -> MbkInvoiceDecorativeItem6
            "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_7" -> MbkInvoiceDecorativeItem7
            "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_8" -> MbkInvoiceDecorativeItem8
            "SECONDARY_DRIVER_DRIVING_LICENCE_BACK_1" -> TalsaBexDrivingLicenceBack1
            "SECONDARY_DRIVER_DRIVING_LICENCE_BACK_2" -> TalsaBexDrivingLicenceBack2
            "CONTRACT_ATTACHMENT_MRH_RIB" -> MrhRib
            "CONTRACT_ATTACHMENT_CAR_GRAY_CARD_FRONT" -> CarGrayCardFront
            "CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_FRONT" -> MrhIdentityCardFront
            "CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_FRONT" -> MbkCarDriverLicenseFront
            "CONTRACT_ATTACHMENT_MRH_STUDENT_CERTIFICATE" -> MrhStudentCertificate
            "SECONDARY_DRIVER_INFORMATION_REPORT_1" -> TalsaBexInformationReport1
            "SECONDARY_DRIVER_INFORMATION_REPORT_2" -> TalsaBexInformationReport2
            "CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK" -> CarDriverLicenseBack
            "CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_BACK" -> MbkDriverLicenseBack
            "CONTRACT_ATTACHMENT_TEL_DEVICE_BACK" -> TelDeviceBack
            "CANCELLATION_ATTACHMENT_DISPOSAL" -> CancellationAttachmentDisposal
            "CONTRACT_ATTACHMENT_MBK_CAR_INFORMATIONS_REPORT" -> MbkCarInformationsReport
            "Unknown" -> UnknownAttachment
            "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_1" -> ObvaNixPracticeCertificate1
            "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_2" -> ObvaNixPracticeCertificate2
            "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_3" -> ObvaNixPracticeCertificate3
            "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_4" -> ObvaNixPracticeCertificate4
            "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_5" -> ObvaNixPracticeCertificate5
            "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_1" -> MbkInvoiceSelfProtectionOthers1
            "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_2" -> MbkInvoiceSelfProtectionOthers2
            "CONTRACT_ATTACHMENT_MBK_GRAY_CARD_BACK" -> MbkGrayCardBack
            "CONTRACT_ATTACHMENT_MRH_WINDOWS" -> MrhWindows
            "CONTRACT_ATTACHMENT_MBK_GREEN_CARD" -> MbkGreenCard
            "CONTRACT_ATTACHMENT_TEL_RIB" -> TelRib
            "CONTRACT_ATTACHMENT_CAR_VEHICLE_FRONT" -> CarVehicleFront
            "CONTRACT_ATTACHMENT_CAR_VEHICLE_RIGHT" -> CarVehicleRight
            "CONTRACT_ATTACHMENT_CAR_SEPA_FORM" -> CarSepaForm
            "CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT" -> CarDriverLicenseFront
            "CONTRACT_ATTACHMENT_MRH_SEPA_FORM" -> MrhSepaForm
            "CONTRACT_ATTACHMENT_MBK_INVOICE_VEHICLE" -> MbkInvoiceVehicle
            else -> UnknownAttachment
        }
    }

    /**
     * Five numbered objects whose values share the ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_ prefix
     * and differ only in the trailing digit, 1 to 5; all are documents, and fromValue maps each
     * digit to the object with the same number, so "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_3"
     * yields ObvaNixPracticeCertificate3.
     */
    object ObvaNixPracticeCertificate1 : AttachmentType(isDocument = true, value = "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_1")
    object ObvaNixPracticeCertificate2 : AttachmentType(isDocument = true, value = "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_2")
    object ObvaNixPracticeCertificate3 : AttachmentType(isDocument = true, value = "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_3")
    object ObvaNixPracticeCertificate4 : AttachmentType(isDocument = true, value = "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_4")
    object ObvaNixPracticeCertificate5 : AttachmentType(isDocument = true, value = "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_5")
    /**
     * Its value begins with CANCELLATION_ATTACHMENT_ rather than CONTRACT_ATTACHMENT_, so the
     * prefix of a value alone does not tell whether a type belongs to the contract group.
     */
    object CancellationAttachmentDisposal : AttachmentType(isDocument = true, value = "CANCELLATION_ATTACHMENT_DISPOSAL")
    /**
     * Four numbered additional-driver documents for the car line, 1 to 4; the MBK counterpart,
     * MbkAdditionalMbkDriver1, exists only for number 1 and is not flagged as a document.
     */
    object CarAdditionalCarDriver1 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_1")
    object CarAdditionalCarDriver2 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_2")
    object CarAdditionalCarDriver3 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_3")
    object CarAdditionalCarDriver4 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_4")
    object CarBreathalyzerInvoiceBill : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_BREATHALYZER_INVOICE_BILL")
    object CarBreathalyzerPrefectoralDecree : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_BREATHALYZER_PREFECTORAL_DECREE")
    /**
     * Driver licence types come as front and back pairs, one object per side, so a caller that
     * needs both sides must handle two distinct types with two distinct values.
     */
    object CarDriverLicenseBack : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK")
    object CarDriverLicenseFront : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT")
    /**
     * Gray card and green card types exist for both the car and MBK lines, all as documents; the
     * gray card has separate front and back objects, while each green card is a single object.
     */
    object CarGrayCardBack : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_GRAY_CARD_BACK")
    object CarGrayCardFront : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_GRAY_CARD_FRONT")
    object CarGreenCard : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_GREEN_CARD")
    object CarInformationsReport : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_INFORMATIONS_REPORT")
    object CarKbis : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_KBIS")
    object CarLegalFinalJudgment : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_LEGAL_FINAL_JUDGMENT")
    object CarNppUnpaidRegularization : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_NPP_UNPAID_REGULARIZATION")
    object CarPersonalUsageCertificate : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_PERSONAL_USAGE_CERTIFICATE")
    object CarRib : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_CAR_RIB")
    /**
     * One of the few objects that passes only value, so isDocument and isCameraMandatory both read
     * false; MrhSepaForm is built the same way.
     */
    object CarSepaForm : AttachmentType(value = "CONTRACT_ATTACHMENT_CAR_SEPA_FORM")
    /**
     * The four vehicle views are the only car types with isCameraMandatory set, and none of them
     * is also flagged as a document.
     */
    object CarVehicleBack : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_CAR_VEHICLE_BACK")
    object CarVehicleFront : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_CAR_VEHICLE_FRONT")
    object CarVehicleLeft : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_CAR_VEHICLE_LEFT")
    object CarVehicleRight : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_CAR_VEHICLE_RIGHT")
    object MbkA1Licence : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_A1_LICENCE")
    /**
     * Unlike the CarAdditionalCarDriver objects, this passes only value, so both flags default to
     * false.
     */
    object MbkAdditionalMbkDriver1 : AttachmentType(value = "CONTRACT_ATTACHMENT_MBK_ADDITIONAL_MBK_DRIVER_1")
    object MbkBsr : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_BSR")
    /**
     * MbkCarDriverLicenseBack, MbkCarDriverLicenseFront and MbkCarInformationsReport carry values
     * containing MBK_CAR_ and are separate objects from MbkDriverLicenseBack,
     * MbkDriverLicenseFront and MbkInformationsReport; fromValue maps each string to its own
     * object, so the two sets never collapse into one.
     */
    object MbkCarDriverLicenseBack : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_BACK")
    object MbkCarDriverLicenseFront : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_FRONT")
    object MbkCarInformationsReport : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_CAR_INFORMATIONS_REPORT")
    object MbkDriverLicenseBack : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_BACK")
    object MbkDriverLicenseFront : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_FRONT")
    object MbkGrayCardBack : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_GRAY_CARD_BACK")
    object MbkGrayCardFront : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_GRAY_CARD_FRONT")
    object MbkGreenCard : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_GREEN_CARD")
    object MbkInformationsReport : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INFORMATIONS_REPORT")
    /**
     * Eight numbered decorative-item invoices, 1 to 8, all documents; fromValue maps each trailing
     * digit to the object with the same number.
     */
    object MbkInvoiceDecorativeItem1 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_1")
    object MbkInvoiceDecorativeItem2 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_2")
    object MbkInvoiceDecorativeItem3 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_3")
    object MbkInvoiceDecorativeItem4 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_4")
    object MbkInvoiceDecorativeItem5 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_5")
    object MbkInvoiceDecorativeItem6 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_6")
    object MbkInvoiceDecorativeItem7 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_7")
    object MbkInvoiceDecorativeItem8 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_8")
    /**
     * The self-protection invoices come as four named kinds (boots, gloves, helmet, jacket) plus
     * two numbered Others slots, 1 and 2; all six are documents.
     */
    object MbkInvoiceSelfProtectionBoots : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_BOOTS")
    object MbkInvoiceSelfProtectionGloves : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_GLOVES")
    object MbkInvoiceSelfProtectionHelmet : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_HELMET")
    object MbkInvoiceSelfProtectionJacket : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_JACKET")
    object MbkInvoiceSelfProtectionOthers1 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_1")
    object MbkInvoiceSelfProtectionOthers2 : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_2")
    object MbkInvoiceVehicle : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_INVOICE_VEHICLE")
    object MbkRib : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MBK_RIB")
    /**
     * Like the car views above, the four MBK vehicle views set only isCameraMandatory.
     */
    object MbkVehicleBack : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_MBK_VEHICLE_BACK")
    object MbkVehicleFront : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_MBK_VEHICLE_FRONT")
    object MbkVehicleLeft : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_MBK_VEHICLE_LEFT")
    object MbkVehicleRight : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_MBK_VEHICLE_RIGHT")
    /**
     * MRH types split between camera-mandatory objects (MrhDoorOpened, MrhElectricalPanel,
     * MrhWindows) and documents (both identity card sides, MrhRib, MrhStudentCertificate), with
     * MrhSepaForm carrying neither flag.
     */
    object MrhDoorOpened : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_MRH_DOOR_OPENED")
    object MrhElectricalPanel : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_MRH_ELECTRICAL_PANEL")
    object MrhIdentityCardBack : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_BACK")
    object MrhIdentityCardFront : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_FRONT")
    object MrhRib : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MRH_RIB")
    /**
     * Same shape as CarSepaForm: value only, both flags false.
     */
    object MrhSepaForm : AttachmentType(value = "CONTRACT_ATTACHMENT_MRH_SEPA_FORM")
    object MrhStudentCertificate : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_MRH_STUDENT_CERTIFICATE")
    object MrhWindows : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_MRH_WINDOWS")
    /**
     * The secondary-driver types pair a front and a back licence side with an information report
     * for numbers 1 and 2; their values start with SECONDARY_DRIVER_ rather than
     * CONTRACT_ATTACHMENT_, and all six are documents.
     */
    object TalsaBexDrivingLicenceBack1 : AttachmentType(isDocument = true, value = "SECONDARY_DRIVER_DRIVING_LICENCE_BACK_1")
    object TalsaBexDrivingLicenceBack2 : AttachmentType(isDocument = true, value = "SECONDARY_DRIVER_DRIVING_LICENCE_BACK_2")
    object TalsaBexDrivingLicenceFront1 : AttachmentType(isDocument = true, value = "SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_1")
    object TalsaBexDrivingLicenceFront2 : AttachmentType(isDocument = true, value = "SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_2")
    object TalsaBexInformationReport1 : AttachmentType(isDocument = true, value = "SECONDARY_DRIVER_INFORMATION_REPORT_1")
    object TalsaBexInformationReport2 : AttachmentType(isDocument = true, value = "SECONDARY_DRIVER_INFORMATION_REPORT_2")
    /**
     * TEL types mix one camera-mandatory pair, TelDeviceFront and TelDeviceBack, with two
     * documents, TelRib and TelDeviceInvoice.
     */
    object TelRib : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_TEL_RIB")
    object TelDeviceBack : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_TEL_DEVICE_BACK")
    object TelDeviceFront : AttachmentType(isCameraMandatory = true, value = "CONTRACT_ATTACHMENT_TEL_DEVICE_FRONT")
    object TelDeviceInvoice : AttachmentType(isDocument = true, value = "CONTRACT_ATTACHMENT_TEL_DEVICE_INVOICE")
    /**
     * The fallback fromValue returns for any unlisted string as well as for "Unknown"; it sets
     * neither flag, so reading isDocument or isCameraMandatory on an unrecognised string gives
     * false for both rather than an error.
     */
    object UnknownAttachment : AttachmentType(value = "Unknown")
}
