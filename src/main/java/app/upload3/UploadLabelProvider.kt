/*
 * Maps three kinds of document type to a localized label read from Android string resources. Three
 * private lookups each turn one type, or null, into a string or null: certificate templates,
 * upload instruction types and attachment types. describe tries them in that order, returns the
 * first non-null label, and returns an empty string when none gives one. Many types share a single
 * string. Some numbered variants fill one shared format string with their number, while others
 * have one string per number.
 */
package app.upload3

import android.content.res.Resources
import app.document.upload.DocumentUploadInstructionType
import app.documents.upload.DocumentCertificateType
import contract.attachment.AttachmentType
import fr.melrovik.app.R

/**
 * Keeps no state besides the Resources it reads from, so a new instance per call, as
 * UploadInstructionFactory creates, behaves like a shared one.
 */
class UploadLabelProvider(private val resources: Resources) {

    /**
     * Returns null only for UnknownAttachment and for a null argument, which lets describe fall
     * through to its empty-string default; every other branch returns a string. The when has no
     * else branch, so as an expression it compiles only while it covers every AttachmentType case
     * and null; a new AttachmentType case needs a new branch here.
     */
    private fun attachmentLabel(attachmentToUpload: AttachmentType?) = when (attachmentToUpload) {

        // The four numbered additional-driver types share one label with no number in it, unlike
        // the TalsaBex and ObvaNix types further down. The two driver licence types just after are
        // matched with is, so any instance of those types matches whatever its contents.
        AttachmentType.CarAdditionalCarDriver1,
        AttachmentType.CarAdditionalCarDriver2,
        AttachmentType.CarAdditionalCarDriver3,
        AttachmentType.CarAdditionalCarDriver4 -> resources.getString(R.string.document_additional_car_driver)

        is AttachmentType.CarDriverLicenseFront -> resources.getString(R.string.document_car_driver_license_front)
        is AttachmentType.CarDriverLicenseBack -> resources.getString(R.string.document_car_driver_license_back)

        AttachmentType.CarGrayCardFront -> resources.getString(R.string.document_car_gray_card_front)
        AttachmentType.CarGrayCardBack -> resources.getString(R.string.document_car_gray_card_back)
        AttachmentType.CarInformationsReport -> resources.getString(R.string.document_car_informations_report)
        AttachmentType.CarGreenCard -> resources.getString(R.string.document_car_green_card)
        AttachmentType.CarSepaForm -> resources.getString(R.string.document_car_sepa_form)
        AttachmentType.CarRib -> resources.getString(R.string.document_car_rib)
        AttachmentType.CarVehicleLeft -> resources.getString(R.string.document_car_vehicle_left)
        AttachmentType.CarVehicleRight -> resources.getString(R.string.document_car_vehicle_right)
        AttachmentType.CarVehicleFront -> resources.getString(R.string.document_car_vehicle_front)
        AttachmentType.CarVehicleBack -> resources.getString(R.string.document_car_vehicle_back)
        AttachmentType.CarLegalFinalJudgment -> resources.getString(R.string.document_car_legal_final_judgment)
        AttachmentType.CarNppUnpaidRegularization -> resources.getString(R.string.document_car_npp_unpaid_regularization)
        AttachmentType.CarBreathalyzerPrefectoralDecree -> resources.getString(R.string.document_car_breathalyzer_prefectoral_decree)
        AttachmentType.CarBreathalyzerInvoiceBill -> resources.getString(R.string.document_car_breathalyzer_invoice_bill)
        AttachmentType.CarKbis -> resources.getString(R.string.document_car_kbis)

        AttachmentType.CarPersonalUsageCertificate -> resources.getString(R.string.document_par_additional_private_usage)

        // The number is passed as a format argument to one shared string. For example,
        // TalsaBexDrivingLicenceBack2 fills the placeholder in
        // document_secondary_driver_licence_back with 2.
        AttachmentType.TalsaBexDrivingLicenceFront1 -> resources.getString(R.string.document_secondary_driver_licence_front, 1)
        AttachmentType.TalsaBexDrivingLicenceBack1 -> resources.getString(R.string.document_secondary_driver_licence_back, 1)
        AttachmentType.TalsaBexDrivingLicenceFront2 -> resources.getString(R.string.document_secondary_driver_licence_front, 2)
        AttachmentType.TalsaBexDrivingLicenceBack2 -> resources.getString(R.string.document_secondary_driver_licence_back, 2)

        // Same pattern as the licence pair above: one format string, with 1 or 2 filled in for the
        // driver.
        AttachmentType.TalsaBexInformationReport1 -> resources.getString(R.string.document_secondary_driver_information_report, 1)
        AttachmentType.TalsaBexInformationReport2 -> resources.getString(R.string.document_secondary_driver_information_report, 2)

        // Five certificates share one format string with a number placeholder;
        // ObvaNixPracticeCertificate3, for example, renders it with 3.
        AttachmentType.ObvaNixPracticeCertificate1 -> resources.getString(R.string.document_accompanied_driver_practice_certificate, 1)
        AttachmentType.ObvaNixPracticeCertificate2 -> resources.getString(R.string.document_accompanied_driver_practice_certificate, 2)
        AttachmentType.ObvaNixPracticeCertificate3 -> resources.getString(R.string.document_accompanied_driver_practice_certificate, 3)
        AttachmentType.ObvaNixPracticeCertificate4 -> resources.getString(R.string.document_accompanied_driver_practice_certificate, 4)
        AttachmentType.ObvaNixPracticeCertificate5 -> resources.getString(R.string.document_accompanied_driver_practice_certificate, 5)

        AttachmentType.MrhIdentityCardFront -> resources.getString(R.string.document_mrh_identity_card_front)
        AttachmentType.MrhIdentityCardBack -> resources.getString(R.string.document_mrh_identity_card_back)
        // MrhRib reuses the car RIB string, as do TelRib and MbkRib below, so CarRib and these
        // three all show the same text.
        AttachmentType.MrhRib -> resources.getString(R.string.document_car_rib)
        AttachmentType.MrhStudentCertificate -> resources.getString(R.string.document_student_certificate)
        AttachmentType.MrhDoorOpened -> resources.getString(R.string.document_mrh_door_opened)
        AttachmentType.MrhElectricalPanel -> resources.getString(R.string.document_mrh_electrical_panel)
        AttachmentType.MrhWindows -> resources.getString(R.string.document_mrh_windows)
        AttachmentType.MrhSepaForm -> resources.getString(R.string.document_mrh_sepa_form)

        AttachmentType.TelDeviceInvoice -> resources.getString(R.string.document_tel_device_invoice)
        AttachmentType.TelDeviceFront -> resources.getString(R.string.document_tel_device_front)
        AttachmentType.TelDeviceBack -> resources.getString(R.string.document_tel_device_back)
        AttachmentType.TelRib -> resources.getString(R.string.document_car_rib)

        AttachmentType.MbkDriverLicenseBack -> resources.getString(R.string.document_mbk_driver_license_back)
        AttachmentType.MbkDriverLicenseFront -> resources.getString(R.string.document_mbk_driver_license_front)
        // The Mbk car licence types have their own strings, separate from the CarDriverLicense
        // ones near the top.
        AttachmentType.MbkCarDriverLicenseBack -> resources.getString(R.string.document_mbk_car_driver_license_back)
        AttachmentType.MbkCarDriverLicenseFront -> resources.getString(R.string.document_mbk_car_driver_license_front)
        AttachmentType.MbkA1Licence -> resources.getString(R.string.document_mbk_a1_licence)
        AttachmentType.MbkBsr -> resources.getString(R.string.document_mbk_bsr)
        AttachmentType.MbkGrayCardFront -> resources.getString(R.string.document_mbk_gray_card_front)
        AttachmentType.MbkGrayCardBack -> resources.getString(R.string.document_mbk_gray_card_back)
        AttachmentType.MbkInformationsReport -> resources.getString(R.string.document_mbk_informations_report)
        AttachmentType.MbkCarInformationsReport -> resources.getString(R.string.document_mbk_car_informations_report)
        AttachmentType.MbkGreenCard -> resources.getString(R.string.document_mbk_green_card)
        AttachmentType.MbkRib -> resources.getString(R.string.document_car_rib)
        AttachmentType.MbkVehicleLeft -> resources.getString(R.string.document_mbk_vehicle_left)
        AttachmentType.MbkVehicleRight -> resources.getString(R.string.document_mbk_vehicle_right)
        AttachmentType.MbkVehicleFront -> resources.getString(R.string.document_mbk_vehicle_front)
        AttachmentType.MbkVehicleBack -> resources.getString(R.string.document_mbk_vehicle_back)
        // MbkAdditionalMbkDriver1 gets a fixed label with no number in it, unlike the numbered
        // TalsaBex and ObvaNix labels.
        AttachmentType.MbkAdditionalMbkDriver1 -> resources.getString(R.string.document_additional_mbk_driver)
        AttachmentType.MbkInvoiceSelfProtectionHelmet -> resources.getString(R.string.document_mbk_invoice_self_protection_helmet)
        AttachmentType.MbkInvoiceSelfProtectionGloves -> resources.getString(R.string.document_mbk_invoice_self_protection_gloves)
        AttachmentType.MbkInvoiceSelfProtectionJacket -> resources.getString(R.string.document_mbk_invoice_self_protection_jacket)
        AttachmentType.MbkInvoiceSelfProtectionBoots -> resources.getString(R.string.document_mbk_invoice_self_protection_boots)
        // These numbered invoices, like the decorative items below, carry the number in the
        // resource name, one string per slot, rather than passing it as a format argument.
        AttachmentType.MbkInvoiceSelfProtectionOthers1 -> resources.getString(R.string.document_mbk_invoice_self_protection_others1)
        AttachmentType.MbkInvoiceSelfProtectionOthers2 -> resources.getString(R.string.document_mbk_invoice_self_protection_others2)
        AttachmentType.MbkInvoiceDecorativeItem1 -> resources.getString(R.string.document_mbk_invoice_decorative_item1)
        AttachmentType.MbkInvoiceDecorativeItem2 -> resources.getString(R.string.document_mbk_invoice_decorative_item2)
        AttachmentType.MbkInvoiceDecorativeItem3 -> resources.getString(R.string.document_mbk_invoice_decorative_item3)
        AttachmentType.MbkInvoiceDecorativeItem4 -> resources.getString(R.string.document_mbk_invoice_decorative_item4)
        AttachmentType.MbkInvoiceDecorativeItem5 -> resources.getString(R.string.document_mbk_invoice_decorative_item5)
        AttachmentType.MbkInvoiceDecorativeItem6 -> resources.getString(R.string.document_mbk_invoice_decorative_item6)
        AttachmentType.MbkInvoiceDecorativeItem7 -> resources.getString(R.string.document_mbk_invoice_decorative_item7)
        AttachmentType.MbkInvoiceDecorativeItem8 -> resources.getString(R.string.document_mbk_invoice_decorative_item8)
        AttachmentType.MbkInvoiceVehicle -> resources.getString(R.string.document_mbk_invoice_vehicle)
        AttachmentType.CancellationAttachmentDisposal -> resources.getString(R.string.cancellation_disposal_attachment)
        // UnknownAttachment yields null rather than a placeholder, so describe returns an empty
        // string when no earlier lookup matched either.
        AttachmentType.UnknownAttachment -> null
        null -> null
    }

    /**
     * Returns null only for Generic and for a null argument; every other branch returns a string.
     * Licence instructions for the main driver, for TalsaBex, for foreign licences and the plain
     * DriverLicence pair all collapse onto the same two strings, one for the front and one for the
     * back. Like attachmentLabel, the when has no else branch, so a new
     * DocumentUploadInstructionType case must be added here to compile.
     */
    private fun instructionLabel(instructionType: DocumentUploadInstructionType?) = when (instructionType) {

        DocumentUploadInstructionType.MainDriverLicenceFront -> resources.getString(R.string.document_licence_front)
        DocumentUploadInstructionType.MainDriverLicenceForeignFront -> resources.getString(R.string.document_licence_front)
        DocumentUploadInstructionType.MainDriverLicenceBack -> resources.getString(R.string.document_licence_back)
        DocumentUploadInstructionType.MainDriverLicenceForeignBack -> resources.getString(R.string.document_licence_back)
        DocumentUploadInstructionType.TalsaBexLicenceFront -> resources.getString(R.string.document_licence_front)
        DocumentUploadInstructionType.TalsaBexLicenceForeignFront -> resources.getString(R.string.document_licence_front)
        DocumentUploadInstructionType.TalsaBexLicenceBack -> resources.getString(R.string.document_licence_back)
        DocumentUploadInstructionType.TalsaBexLicenceForeignBack -> resources.getString(R.string.document_licence_back)
        // A call with both ObvaNixCertificate and ObvaNixPracticeCertificate2 shows this
        // unnumbered label, because describe never reaches attachmentLabel once this returns a
        // string.
        DocumentUploadInstructionType.ObvaNixCertificate -> resources.getString(R.string.document_accompanied_driver_certificate)
        DocumentUploadInstructionType.BankIdentification -> resources.getString(R.string.document_bank_identification)
        DocumentUploadInstructionType.TemporaryRegistrationCertificate -> resources.getString(R.string.document_registration_certificate)
        DocumentUploadInstructionType.RegistrationCertificateFront -> resources.getString(R.string.document_registration_certificate_front)
        DocumentUploadInstructionType.RegistrationCertificateBack -> resources.getString(R.string.document_registration_certificate_back)
        DocumentUploadInstructionType.RegistrationCertificateMyOwnCompanyFront -> resources.getString(R.string.document_registration_certificate_front_myowncompany)
        DocumentUploadInstructionType.RegistrationCertificateMyOwnCompanyBack -> resources.getString(R.string.document_registration_certificate_back_myowncompany)
        // Leasing registration certificates reuse the my-own-company strings, so both owner kinds
        // show the same front and back text.
        DocumentUploadInstructionType.RegistrationCertificateLeasingFront -> resources.getString(R.string.document_registration_certificate_front_myowncompany)
        DocumentUploadInstructionType.RegistrationCertificateLeasingBack -> resources.getString(R.string.document_registration_certificate_back_myowncompany)
        DocumentUploadInstructionType.Kbis -> resources.getString(R.string.document_kbis)
        DocumentUploadInstructionType.UsageCertificate -> resources.getString(R.string.document_usage_certificate)
        DocumentUploadInstructionType.InformationReport -> resources.getString(R.string.document_information_report)
        DocumentUploadInstructionType.EmployerCertificate -> resources.getString(R.string.document_employer_certificate)
        DocumentUploadInstructionType.NoClaimCertificate -> resources.getString(R.string.document_no_claim_certificate)
        DocumentUploadInstructionType.IdentityCardFront -> resources.getString(R.string.document_identity_card_front)
        DocumentUploadInstructionType.IdentityCardBack -> resources.getString(R.string.document_identity_card_back)
        DocumentUploadInstructionType.Passport -> resources.getString(R.string.document_passport)
        DocumentUploadInstructionType.DriverLicenceFront -> resources.getString(R.string.document_licence_front)
        DocumentUploadInstructionType.DriverLicenceBack -> resources.getString(R.string.document_licence_back)
        DocumentUploadInstructionType.ResidentPermitFront -> resources.getString(R.string.document_resident_permit_front)
        DocumentUploadInstructionType.ResidentPermitBack -> resources.getString(R.string.document_resident_permit_back)
        DocumentUploadInstructionType.Invoice -> resources.getString(R.string.document_invoice)
        // Invoice and MobileInvoice share one label.
        DocumentUploadInstructionType.MobileInvoice -> resources.getString(R.string.document_invoice)
        // All four vehicle views share one vehicle label here, and since this wins over the
        // attachment label the side never shows: describe(null, CarVehicleLeft,
        // AttachmentType.CarVehicleLeft) returns the document_car_vehicle text, not
        // document_car_vehicle_left.
        DocumentUploadInstructionType.CarVehicleFront -> resources.getString(R.string.document_car_vehicle)
        DocumentUploadInstructionType.CarVehicleBack -> resources.getString(R.string.document_car_vehicle)
        DocumentUploadInstructionType.CarVehicleLeft -> resources.getString(R.string.document_car_vehicle)
        DocumentUploadInstructionType.CarVehicleRight -> resources.getString(R.string.document_car_vehicle)
        // Generic is the only instruction type without a label, so for it the attachment type
        // decides the text; describe(null, Generic, MrhWindows) gives the document_mrh_windows
        // string.
        DocumentUploadInstructionType.Generic -> null

        null -> null
    }

    /**
     * Handles three template types and null. Each template reads the same string as the
     * instruction type of the same name, so describe shows identical text whether a certificate
     * arrives as a template or as an instruction type. The same exhaustiveness rule as the other
     * lookups applies.
     */
    private fun templateLabel(templateType: DocumentCertificateType?) = when (templateType) {

        DocumentCertificateType.UsageCertificate -> resources.getString(R.string.document_usage_certificate)
        DocumentCertificateType.EmployerCertificate -> resources.getString(R.string.document_employer_certificate)
        DocumentCertificateType.NoClaimCertificate -> resources.getString(R.string.document_no_claim_certificate)

        null -> null
    }

    /**
     * All parameters default to null so callers pass only the types they have. The Elvis chain
     * runs each lookup in turn and stops at the first non-null label, so later lookups are not
     * called. Priority is template, then instruction, then attachment, then an empty string. For
     * example, describe(NoClaimCertificate, Passport, MrhRib) returns the no-claim string,
     * describe(null, null, MrhRib) returns the RIB string, and describe() returns an empty string.
     * The result is never null, so callers must treat an empty string as the missing-label case.
     */
    fun describe(
        templateType: DocumentCertificateType? = null,
        instructionType: DocumentUploadInstructionType? = null,
        attachmentToUpload: AttachmentType? = null
    ): String {
        return templateLabel(templateType)
            ?: instructionLabel(instructionType)
            ?: attachmentLabel(attachmentToUpload)
            ?: ""
    }
}
