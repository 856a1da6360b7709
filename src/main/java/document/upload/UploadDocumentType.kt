/*
 * Lists the kinds of document that can be uploaded, in four blank-line-separated groups.
 */
package document.upload

/**
 * Reordering entries changes their ordinal values.
 */
enum class UploadDocumentType {
    UpToDateRegistration,
    WaitingForRegistration,
    CrossedOutRegistration,
    MyOwnCompanyRegistration,
    LeasingCompanyRegistration,

    DrivingLicenceFrenchOrEuropean,
    DrivingLicenceForeign,

    InformationReport,
    EmployerCertificate,
    NoClaimCertificate,

    HousingIdentityCard,
    HousingPassport,
    HousingDrivingLicence,
    HousingResidentPermit,
}
