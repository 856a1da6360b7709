/*
 * Maps each required document kind to the snake_case string held in value, grouped into
 * registration certificates, driving licences, supporting documents and identity documents.
 */
package app.housing2

/**
 * Document types.
 */
enum class RequiredDocument(val value: String) {

    // Vehicle registration certificates
    RegistrationCertificatePersonal("registration_certificate_personal"),
    RegistrationCertificateTemporary("registration_certificate_temporary"),
    RegistrationCertificateCrossedOut("registration_certificate_crossed_out"),
    RegistrationCertificateMyOwnCompany("registration_certificate_my_own_company"),
    RegistrationCertificateLeasing("registration_certificate_leasing"),

    // Driving licences
    DrivingLicenceFrenchOrEuropean("driving_licence_french_european"),
    DrivingLicenceForeign("driving_licence_foreign"),

    // Supporting documents
    InformationReport("information_report"),
    EmployerCertificate("employer_certificate"),
    NoClaimCertificate("no_claim_certificate"),

    // Identity documents
    IdentityCard("identity_card"),
    Passport("passport"),
    /**
     * Sits in the identity group and sends "driver_licence", a string distinct from the two
     * driving_licence_ values above.
     */
    DriverLicence("driver_licence"),
    ResidentPermit("resident_permit")
}
