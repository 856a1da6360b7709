/*
 * Turns a document-choice step into the view data for its list of choices. toChoicesData splits
 * the step into its title and its list of entries, then passes each entry through
 * toChoiceViewData. That method picks a string resource title and a RequiredDocument value from
 * the entry's choiceType and carries the entry's step through unchanged. No state is kept, and
 * both methods only map input to output.
 */
package obnelor

import app.attachment.spec.ObneLorData
import app.attachment.spec.ContextualStep
import app.housing2.RequiredDocument
import document.upload.DocumentUploadObneLorItem as ObneLorItem
import document.upload.DocumentUploadObneLorViewData as ObneLorViewData
import document.upload.UploadDocumentType
import fr.melrovik.app.R

object ChoiceMapper {

    /**
     * Builds one list item; the title and document value depend only on choiceType, and the next
     * step is copied from the entry.
     */
    private fun toChoiceViewData(
        obneLorData: ObneLorData
    ): ObneLorItem {
        // The when is used as a value, so it must cover every UploadDocumentType case, and a new
        // case needs a branch here. For example, an entry of type WaitingForRegistration with step
        // S gives the pending title, S, and RegistrationCertificateTemporary's value.
        val (title, nextStep, type) = when (obneLorData.choiceType) {
            UploadDocumentType.UpToDateRegistration -> Triple(
                R.string.it_addchoicedata_registration_updated_title,
                obneLorData.step,
                RequiredDocument.RegistrationCertificatePersonal.value
            )

            UploadDocumentType.WaitingForRegistration -> Triple(
                R.string.it_addchoicedata_registration_pending_title,
                obneLorData.step,
                RequiredDocument.RegistrationCertificateTemporary.value
            )

            UploadDocumentType.CrossedOutRegistration -> Triple(
                R.string.it_addchoicedata_registration_crossed_title,
                obneLorData.step,
                RequiredDocument.RegistrationCertificateCrossedOut.value
            )

            UploadDocumentType.MyOwnCompanyRegistration -> Triple(
                R.string.it_addchoicedata_registration_business_title,
                obneLorData.step,
                RequiredDocument.RegistrationCertificateMyOwnCompany.value
            )

            UploadDocumentType.LeasingCompanyRegistration -> Triple(
                R.string.it_addchoicedata_registration_leasing_title,
                obneLorData.step,
                RequiredDocument.RegistrationCertificateLeasing.value
            )

            UploadDocumentType.DrivingLicenceFrenchOrEuropean -> Triple(
                R.string.it_addchoicedata_drivinglicence_gb_title,
                obneLorData.step,
                RequiredDocument.DrivingLicenceFrenchOrEuropean.value
            )

            UploadDocumentType.DrivingLicenceForeign -> Triple(
                R.string.it_addchoicedata_drivinglicence_other_title,
                obneLorData.step,
                RequiredDocument.DrivingLicenceForeign.value
            )

            UploadDocumentType.InformationReport -> Triple(
                R.string.it_addchoicedata_information_report_title,
                obneLorData.step,
                RequiredDocument.InformationReport.value
            )

            UploadDocumentType.EmployerCertificate -> Triple(
                R.string.it_addchoicedata_employer_certificate_title,
                obneLorData.step,
                RequiredDocument.EmployerCertificate.value
            )

            UploadDocumentType.NoClaimCertificate -> Triple(
                R.string.it_addchoicedata_rc_proof_title,
                obneLorData.step,
                RequiredDocument.NoClaimCertificate.value
            )

            // The housing choices map to RequiredDocument entries with other names, for example
            // HousingDrivingLicence to DriverLicence rather than DrivingLicenceFrenchOrEuropean.
            UploadDocumentType.HousingIdentityCard -> Triple(
                R.string.it_addchoicedata_identitycard_title,
                obneLorData.step,
                RequiredDocument.IdentityCard.value
            )

            UploadDocumentType.HousingPassport -> Triple(
                R.string.it_addchoicedata_passport_title,
                obneLorData.step,
                RequiredDocument.Passport.value
            )

            UploadDocumentType.HousingDrivingLicence -> Triple(
                R.string.it_addchoicedata_drivinglicence_title,
                obneLorData.step,
                RequiredDocument.DriverLicence.value
            )

            UploadDocumentType.HousingResidentPermit -> Triple(
                R.string.it_addchoicedata_residence_permit_title,
                obneLorData.step,
                RequiredDocument.ResidentPermit.value
            )
        }
        // The arguments are positional, so the Triple order of title, step and type must match the
        // item's constructor.
        return ObneLorItem(title, nextStep, type)
    }

    fun toChoicesData(
        obneLor: ContextualStep.ObneLorStep
    ): ObneLorViewData {
        // Positional destructuring binds the step's first two components; reordering the step's
        // properties would silently swap these values.
        val (
            title,
            uploadDocumentTypes,
        ) = obneLor

        // map keeps the entries in the step's order, so the choices are shown in that order.
        return ObneLorViewData(
            title,
            uploadDocumentTypes.map { u -> toChoiceViewData(u) }
        )
    }
}
