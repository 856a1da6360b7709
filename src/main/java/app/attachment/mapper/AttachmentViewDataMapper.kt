package app.attachment.mapper

import android.content.Context
import app.documents.reuse.LanriFenChoiceViewData
import app.lanrofen.mapper.LanroFenItemMapper
import contract.attachment.AttachmentType
import lanrofen.LanroFen
import fr.melrovik.app.R

/**
 * The Context is held for the mapper's lifetime and is also passed to the default
 * LanroFenItemMapper; a caller may supply a different item mapper instead.
 */
class AttachmentViewDataMapper(
    private val context: Context,
    private val lanroFenViewDataMapper: LanroFenItemMapper = LanroFenItemMapper(context)
) {
    /**
     * The title never depends on the documents, so an empty reusableDocuments list still yields
     * the computed title with an empty documents list; items keep the input order, one per
     * LanroFen.
     */
    fun toViewData(attachment: AttachmentType, reusableDocuments: List<LanroFen>): LanriFenChoiceViewData {
        val attachmentType = attachmentLabel(attachment)
        return LanriFenChoiceViewData(
            title = attachmentType,
            documents = reusableDocuments.map(lanroFenViewDataMapper::toDocumentItem)
        )
    }

    /**
     * This when is an expression with no else branch, so it must cover every AttachmentType;
     * adding a new type stops compilation until a branch is added here. Most branches fill the
     * documents_reuse_title_document template with a name read from another resource.
     */
    private fun attachmentLabel(attachment: AttachmentType): String = when (attachment) {
        // The inner name is lowercased before it becomes the format argument, while the outer
        // template keeps its own casing.
        AttachmentType.CarDriverLicenseFront -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_car_driver_license_front).lowercase()
        )

        AttachmentType.CarDriverLicenseBack -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_car_driver_license_back).lowercase()
        )

        // The two identity card sides use the documents_reuse_title_identity_card template instead
        // of the generic document template, but still insert a lowercased name.
        AttachmentType.MrhIdentityCardBack -> context.getString(
            R.string.documents_reuse_title_identity_card,
            context.getString(R.string.common_mrh_identity_card_back).lowercase()
        )

        AttachmentType.MrhIdentityCardFront -> context.getString(
            R.string.documents_reuse_title_identity_card,
            context.getString(R.string.common_mrh_identity_card_front).lowercase()
        )

        // All four Rib types share one label, and unlike the other inserted names the abbreviation
        // is passed without lowercasing.
        AttachmentType.CarRib, AttachmentType.MrhRib,
        AttachmentType.MbkRib, AttachmentType.TelRib -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_rib_abbreviated)
        )

        // The five numbered certificates all map to the same label, so their number never appears
        // in the title.
        AttachmentType.ObvaNixPracticeCertificate1, AttachmentType.ObvaNixPracticeCertificate2,
        AttachmentType.ObvaNixPracticeCertificate3, AttachmentType.ObvaNixPracticeCertificate4,
        AttachmentType.ObvaNixPracticeCertificate5 -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_accompanied_driving).lowercase()
        )

        // The order differs from the branches above: the secondary-driver string is first
        // formatted with the index 1, then the whole formatted result is lowercased, and only then
        // is it wrapped in the document template; the Back2 branch repeats this with 2.
        AttachmentType.TalsaBexDrivingLicenceBack1 -> context.getString(
            R.string.documents_reuse_title_secondary_driver_driving_licence_back,
            1
        ).lowercase().let { context.getString(R.string.documents_reuse_title_document, it) }

        AttachmentType.TalsaBexDrivingLicenceBack2 -> context.getString(
            R.string.documents_reuse_title_secondary_driver_driving_licence_back,
            2
        ).lowercase().let { context.getString(R.string.documents_reuse_title_document, it) }

        // Same three steps as the Back branches, with the front-side resource; index 1 here and 2
        // in the next branch select which driver the title names.
        AttachmentType.TalsaBexDrivingLicenceFront1 -> context.getString(
            R.string.documents_reuse_title_secondary_driver_driving_licence_front,
            1
        ).lowercase().let { context.getString(R.string.documents_reuse_title_document, it) }

        AttachmentType.TalsaBexDrivingLicenceFront2 -> context.getString(
            R.string.documents_reuse_title_secondary_driver_driving_licence_front,
            2
        ).lowercase().let { context.getString(R.string.documents_reuse_title_document, it) }

        // The information report pair follows the same format, lowercase and wrap sequence, again
        // with the indexes 1 and 2.
        AttachmentType.TalsaBexInformationReport1 -> context.getString(
            R.string.documents_reuse_title_secondary_driver_information_report,
            1
        ).lowercase().let { context.getString(R.string.documents_reuse_title_document, it) }

        AttachmentType.TalsaBexInformationReport2 -> context.getString(
            R.string.documents_reuse_title_secondary_driver_information_report,
            2
        ).lowercase().let { context.getString(R.string.documents_reuse_title_document, it) }

        AttachmentType.CarInformationsReport -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_car_informations_report).lowercase()
        )

        // The Kbis title resource is read without a format argument, then lowercased and wrapped
        // in the document template like the numbered branches.
        AttachmentType.CarKbis -> context.getString(R.string.documents_reuse_title_kbis).lowercase().let {
            context.getString(R.string.documents_reuse_title_document, it)
        }

        AttachmentType.MbkCarDriverLicenseBack -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_mbk_car_driver_license_back).lowercase()
        )

        AttachmentType.MbkCarDriverLicenseFront -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_mbk_car_driver_license_front).lowercase()
        )

        AttachmentType.MbkCarInformationsReport -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_mbk_car_informations_report).lowercase()
        )

        AttachmentType.MbkDriverLicenseBack -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_mbk_driver_license_back).lowercase()
        )

        AttachmentType.MbkDriverLicenseFront -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_mbk_driver_license_front).lowercase()
        )

        // This branch inserts the lowercased common_mbk string as the document name.
        AttachmentType.MbkInformationsReport -> context.getString(
            R.string.documents_reuse_title_document,
            context.getString(R.string.common_mbk).lowercase()
        )

        // Every remaining type, UnknownAttachment included, gets the plain documents_reuse_title
        // string with no format argument, so for these the title does not name the document.
        AttachmentType.CarGrayCardBack, AttachmentType.CarGrayCardFront, AttachmentType.CarAdditionalCarDriver1,
        AttachmentType.CarAdditionalCarDriver2, AttachmentType.CarAdditionalCarDriver3,
        AttachmentType.CarAdditionalCarDriver4, AttachmentType.CarSepaForm, AttachmentType.CarVehicleBack,
        AttachmentType.CarVehicleFront, AttachmentType.CarVehicleLeft, AttachmentType.CarVehicleRight,
        AttachmentType.CarGreenCard, AttachmentType.CarLegalFinalJudgment, AttachmentType.CarNppUnpaidRegularization,
        AttachmentType.CarPersonalUsageCertificate, AttachmentType.CarBreathalyzerInvoiceBill,
        AttachmentType.CarBreathalyzerPrefectoralDecree, AttachmentType.CancellationAttachmentDisposal,
        AttachmentType.MbkBsr, AttachmentType.MbkGrayCardBack, AttachmentType.MbkGrayCardFront,
        AttachmentType.MbkAdditionalMbkDriver1, AttachmentType.MbkGreenCard, AttachmentType.MbkA1Licence,
        AttachmentType.MbkInvoiceVehicle, AttachmentType.MbkInvoiceDecorativeItem1,
        AttachmentType.MbkInvoiceDecorativeItem2, AttachmentType.MbkInvoiceDecorativeItem3,
        AttachmentType.MbkInvoiceDecorativeItem4, AttachmentType.MbkInvoiceDecorativeItem5,
        AttachmentType.MbkInvoiceDecorativeItem6, AttachmentType.MbkInvoiceDecorativeItem7,
        AttachmentType.MbkInvoiceDecorativeItem8, AttachmentType.MbkInvoiceSelfProtectionBoots,
        AttachmentType.MbkInvoiceSelfProtectionGloves, AttachmentType.MbkInvoiceSelfProtectionHelmet,
        AttachmentType.MbkInvoiceSelfProtectionJacket, AttachmentType.MbkInvoiceSelfProtectionOthers1,
        AttachmentType.MbkInvoiceSelfProtectionOthers2, AttachmentType.MbkVehicleBack, AttachmentType.MbkVehicleFront,
        AttachmentType.MbkVehicleLeft, AttachmentType.MbkVehicleRight, AttachmentType.MrhDoorOpened,
        AttachmentType.MrhElectricalPanel, AttachmentType.MrhSepaForm, AttachmentType.MrhWindows,
        AttachmentType.MrhStudentCertificate, AttachmentType.TelDeviceBack, AttachmentType.TelDeviceFront,
        AttachmentType.TelDeviceInvoice, AttachmentType.UnknownAttachment -> context.getString(R.string.documents_reuse_title)
    }
}
