/*
 * Enumerates the document choices offered for an upload, each carrying a fixed snake_case string.
 * The strings do not always follow the constant names, as the TalsaBex and ObvaNix entries show,
 * so use trackingValue rather than deriving the string from the name. isForeignDriverLicence
 * singles out the four foreign-licence sides.
 */
package app.document.upload

/**
 * List of all possible choice for attaching one document.
 *
 * Front and back of a document are separate entries.
 */
enum class DocumentUploadInstructionType(val trackingValue: String) {
    /**
     * Two-sided documents have separate Front and Back constants that share a prefix.
     */
    IdentityCardFront("identity_card_front"),
    IdentityCardBack("identity_card_back"),
    /**
     * Passport has a single entry with no Front or Back side.
     */
    Passport("passport"),
    DriverLicenceFront("driver_licence_front"),
    DriverLicenceBack("driver_licence_back"),
    ResidentPermitFront("resident_permit_front"),
    ResidentPermitBack("resident_permit_back"),
    MainDriverLicenceFront("main_driver_licence_front"),
    MainDriverLicenceForeignFront("main_driver_licence_foreign_front"),
    MainDriverLicenceBack("main_driver_licence_back"),
    MainDriverLicenceForeignBack("main_driver_licence_foreign_back"),
    /**
     * The string uses secondary_driver wording even though the constant name does not.
     */
    TalsaBexLicenceFront("secondary_driver_licence_front"),
    TalsaBexLicenceForeignFront("secondary_driver_licence_foreign_front"),
    TalsaBexLicenceBack("secondary_driver_licence_back"),
    TalsaBexLicenceForeignBack("secondary_driver_licence_foreign_back"),
    ObvaNixCertificate("accompanied_driver_certificate"),
    RegistrationCertificateFront("registration_certificate_front"),
    RegistrationCertificateBack("registration_certificate_back"),
    RegistrationCertificateMyOwnCompanyFront("registration_certificate_my_own_company_front"),
    RegistrationCertificateMyOwnCompanyBack("registration_certificate_my_own_company_back"),
    RegistrationCertificateLeasingFront("registration_certificate_leasing_front"),
    RegistrationCertificateLeasingBack("registration_certificate_leasing_back"),
    /**
     * Like Kbis and the certificates that follow, this has a single entry with no sides.
     */
    TemporaryRegistrationCertificate("temporary_registration_certificate"),
    Kbis("kbis"),
    UsageCertificate("usage_certificate"),
    Invoice("invoice"),
    MobileInvoice("mobile_invoice"),
    InformationReport("information_report"),
    EmployerCertificate("employer_certificate"),
    NoClaimCertificate("no_claim_certificate"),
    BankIdentification("bank_identification"),
    /**
     * The four vehicle photos are separate entries: front, back, left and right.
     */
    CarVehicleFront("car_vehicle_front"),
    CarVehicleBack("car_vehicle_back"),
    CarVehicleLeft("car_vehicle_left"),
    CarVehicleRight("car_vehicle_right"),
    /**
     * Generic covers uploads that match none of the specific types.
     */
    Generic("generic");


    /**
     * Builds the list on each call and returns true for the four foreign front and back entries
     * only; for example, MainDriverLicenceFront returns false.
     */
    fun isForeignDriverLicence(): Boolean {
        return listOf(
            MainDriverLicenceForeignFront,
            MainDriverLicenceForeignBack,
            TalsaBexLicenceForeignFront,
            TalsaBexLicenceForeignBack
        ).contains(this)
    }
}
