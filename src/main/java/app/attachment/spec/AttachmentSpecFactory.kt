/*
 * Turns each attachment type into the upload flow used for it, built as a tree of ContextualStep
 * values. specFor is the only public entry point. Its single when returns one of three things: a
 * ready-made InstructionStep, a TemplateStep that chains into an instruction, or the result of one
 * of the private builders. Every builder except the information-report one reads a localized label
 * from the injected Resources, lowercases it and puts it into a title string. Each builder returns
 * an ObneLorStep whose ordered list pairs an UploadDocumentType choice with the step that follows
 * it. No state is kept between calls, so every call builds fresh step objects from the current
 * resources.
 */
package app.attachment.spec

import android.content.res.Resources
import app.document.upload.DocumentUploadInstructionType
import app.documents.upload.DocumentCertificateType
import contract.attachment.AttachmentType
import document.upload.UploadDocumentType
import fr.melrovik.app.R

/**
 * Holds only the Resources used to resolve strings. Titles are looked up on every call, so they
 * follow whatever configuration those Resources carry at that moment.
 */
class AttachmentSpecFactory(
    private val resources: Resources
) {

    /**
     * The when is the function's expression and has no else branch, so a new AttachmentType
     * subtype stops compilation until it is routed here. Bare names match object cases by
     * equality, while is checks match subtypes that are classes, so the form used must fit how
     * each case is declared. For example, CarDriverLicenseFront goes to
     * buildMainDriverLicenceFrontSpec and gets a two-choice ObneLorStep, whereas CarKbis gets a
     * single InstructionStep with nothing to choose.
     */
    fun specFor(attachmentType: AttachmentType): ContextualStep =
        when (attachmentType) {
            // Identity front and back use the same title format and the same four choices. Only
            // the instruction type behind each chosen document changes between the two builders.
            AttachmentType.MrhIdentityCardFront -> buildIdentityCardFrontSpec(attachmentType)
            AttachmentType.MrhIdentityCardBack -> buildIdentityCardBackSpec(attachmentType)
            is AttachmentType.CarDriverLicenseFront,
            is AttachmentType.MbkDriverLicenseFront,
            is AttachmentType.MbkCarDriverLicenseFront -> buildMainDriverLicenceFrontSpec(attachmentType)
            is AttachmentType.TalsaBexDrivingLicenceFront1,
            is AttachmentType.TalsaBexDrivingLicenceFront2,
            is AttachmentType.CarAdditionalCarDriver1,
            is AttachmentType.CarAdditionalCarDriver2,
            is AttachmentType.CarAdditionalCarDriver3,
            is AttachmentType.CarAdditionalCarDriver4 -> buildTalsaBexLicenceFrontSpec(attachmentType)
            is AttachmentType.CarDriverLicenseBack,
            is AttachmentType.MbkDriverLicenseBack,
            is AttachmentType.MbkCarDriverLicenseBack -> buildMainDriverLicenceBackSpec(attachmentType)
            is AttachmentType.TalsaBexDrivingLicenceBack1,
            is AttachmentType.TalsaBexDrivingLicenceBack2 -> buildTalsaBexLicenceBackSpec(attachmentType)
            is AttachmentType.CarGrayCardFront -> buildRegistrationFrontSpec(attachmentType)
            // MbkGrayCardFront skips the five-way registration-status choice that CarGrayCardFront
            // gets and goes straight to the front-side instruction.
            AttachmentType.MbkGrayCardFront -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.RegistrationCertificateFront
            )
            is AttachmentType.CarGrayCardBack -> buildRegistrationBackSpec(attachmentType)
            // MbkGrayCardBack mirrors the front case: a direct back-side instruction with no
            // status choice.
            AttachmentType.MbkGrayCardBack -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.RegistrationCertificateBack
            )
            // CarKbis has a dedicated instruction type and no choice step in front of it.
            AttachmentType.CarKbis -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.Kbis
            )
            // This pairs the UsageCertificate template with the usage-certificate instruction as
            // the step that follows it. The second argument is passed by position rather than by
            // name.
            AttachmentType.CarPersonalUsageCertificate -> ContextualStep.TemplateStep(
                type = DocumentCertificateType.UsageCertificate,
                ContextualStep.InstructionStep(type = DocumentUploadInstructionType.UsageCertificate)
            )
            is AttachmentType.CarInformationsReport,
            is AttachmentType.TalsaBexInformationReport1,
            is AttachmentType.TalsaBexInformationReport2 -> buildInformationReportSpec(attachmentType)
            // Unlike the Car and TalsaBex report cases, these two skip the choice between the
            // report and the certificates. They go straight to the InformationReport instruction.
            AttachmentType.MbkInformationsReport,
            AttachmentType.MbkCarInformationsReport -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.InformationReport
            )
            // Each of the four Car vehicle photos maps to its own instruction type. The Mbk
            // vehicle photo cases further down fall into the Generic group instead.
            AttachmentType.CarVehicleLeft -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.CarVehicleLeft
            )
            AttachmentType.CarVehicleRight -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.CarVehicleRight
            )
            AttachmentType.CarVehicleFront -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.CarVehicleFront
            )
            AttachmentType.CarVehicleBack -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.CarVehicleBack
            )
            // All four Rib cases share the BankIdentification instruction, whichever prefix they
            // carry.
            AttachmentType.CarRib,
            AttachmentType.MrhRib,
            AttachmentType.MbkRib,
            AttachmentType.TelRib -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.BankIdentification
            )
            // All fifteen Mbk invoice cases share the Invoice instruction: the protection items,
            // the vehicle and the eight numbered decorative items. The item does not change the
            // step.
            AttachmentType.MbkInvoiceSelfProtectionHelmet,
            AttachmentType.MbkInvoiceSelfProtectionGloves,
            AttachmentType.MbkInvoiceSelfProtectionJacket,
            AttachmentType.MbkInvoiceSelfProtectionBoots,
            AttachmentType.MbkInvoiceSelfProtectionOthers1,
            AttachmentType.MbkInvoiceSelfProtectionOthers2,
            AttachmentType.MbkInvoiceVehicle,
            AttachmentType.MbkInvoiceDecorativeItem1,
            AttachmentType.MbkInvoiceDecorativeItem2,
            AttachmentType.MbkInvoiceDecorativeItem3,
            AttachmentType.MbkInvoiceDecorativeItem4,
            AttachmentType.MbkInvoiceDecorativeItem5,
            AttachmentType.MbkInvoiceDecorativeItem6,
            AttachmentType.MbkInvoiceDecorativeItem7,
            AttachmentType.MbkInvoiceDecorativeItem8 -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.Invoice
            )
            // TelDeviceInvoice gets its own MobileInvoice instruction rather than the shared
            // Invoice one above.
            AttachmentType.TelDeviceInvoice -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.MobileInvoice
            )
            // The five numbered ObvaNix certificates share one instruction type, so the number
            // does not change the step.
            AttachmentType.ObvaNixPracticeCertificate1,
            AttachmentType.ObvaNixPracticeCertificate2,
            AttachmentType.ObvaNixPracticeCertificate3,
            AttachmentType.ObvaNixPracticeCertificate4,
            AttachmentType.ObvaNixPracticeCertificate5 -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.ObvaNixCertificate
            )
            // Cases routed here, UnknownAttachment among them, get the Generic instruction with no
            // choice step.
            AttachmentType.CarPersonalUsageCertificate,
            AttachmentType.CarSepaForm,
            AttachmentType.CarLegalFinalJudgment,
            AttachmentType.CarNppUnpaidRegularization,
            AttachmentType.CarBreathalyzerPrefectoralDecree,
            AttachmentType.CarBreathalyzerInvoiceBill,
            AttachmentType.MrhDoorOpened,
            AttachmentType.MrhElectricalPanel,
            AttachmentType.MrhWindows,
            AttachmentType.MrhSepaForm,
            AttachmentType.MrhStudentCertificate,
            AttachmentType.TelDeviceFront,
            AttachmentType.TelDeviceBack,
            AttachmentType.MbkA1Licence,
            AttachmentType.MbkBsr,
            AttachmentType.MbkAdditionalMbkDriver1,
            AttachmentType.MbkVehicleLeft,
            AttachmentType.MbkVehicleRight,
            AttachmentType.MbkVehicleFront,
            AttachmentType.MbkVehicleBack,
            AttachmentType.CarGreenCard,
            AttachmentType.MbkGreenCard,
            AttachmentType.CancellationAttachmentDisposal,
            AttachmentType.UnknownAttachment -> ContextualStep.InstructionStep(
                type = DocumentUploadInstructionType.Generic
            )
        }

    /**
     * Builds the identity-front choice. The title embeds the lowercased front label. The four
     * choices map identity card, passport, driving licence and resident permit to their
     * instructions, using front-side types where a side exists.
     */
    private fun buildIdentityCardFrontSpec(
        attachmentType: AttachmentType
    ): ContextualStep {
        // The label is read fresh on every call, so a configuration change between calls changes
        // the title.
        val label = resources.getString(R.string.identity_card_front)
        // Kotlin's lowercase() folds with the invariant locale, not the device locale, so a label
        // that starts with a capital letter becomes all lower-case the same way on every device
        // before it is placed mid-sentence.
        val identityCard = label.lowercase()
        // getString with a format argument substitutes the lowercased label into
        // upload_document_identity_as. If that resource has no placeholder, the extra argument is
        // ignored and the label does not appear.
        val title = resources.getString(R.string.upload_document_identity_as, identityCard)

        return ContextualStep.ObneLorStep(
            title = title,
            possibleValues = buildList {
                // Items appear in the order they are added: identity card, passport, driving
                // licence, resident permit.
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.HousingIdentityCard,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.IdentityCardFront
                        )
                    )
                )
                // Passport maps to the same Passport instruction in both the front and the back
                // builder.
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.HousingPassport,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.Passport
                        )
                    )
                )
                // The driving-licence choice here uses DriverLicenceFront, which is a different
                // instruction type from the MainDriver and TalsaBex ones used by the licence
                // builders.
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.HousingDrivingLicence,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.DriverLicenceFront
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.HousingResidentPermit,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.ResidentPermitFront
                        )
                    )
                )
            }
        )
    }

    /**
     * Mirror of the front builder. The title uses the back label, and identity card, driving
     * licence and resident permit point to back-side instructions. The choice types and their
     * order stay the same.
     */
    private fun buildIdentityCardBackSpec(
        attachmentType: AttachmentType
    ): ContextualStep {
        // Uses the back label but the same identity format string as the front, so only the
        // substituted word differs.
        val label = resources.getString(R.string.identity_card_back)
        val identityCard = label.lowercase()
        val title = resources.getString(R.string.upload_document_identity_as, identityCard)

        return ContextualStep.ObneLorStep(
            title = title,
            possibleValues = buildList {
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.HousingIdentityCard,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.IdentityCardBack
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.HousingPassport,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.Passport
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.HousingDrivingLicence,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.DriverLicenceBack
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.HousingResidentPermit,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.ResidentPermitBack
                        )
                    )
                )
            }
        )
    }

    /**
     * Two-way choice for the front of the licence: French-or-European versus foreign, each with
     * its own MainDriver instruction. specFor sends the Car, Mbk and MbkCar front cases here.
     */
    private fun buildMainDriverLicenceFrontSpec(
        attachmentType: AttachmentType
    ): ContextualStep {
        val label = resources.getString(R.string.driving_licence_front)
        val drivingLicence = label.lowercase()
        // Both licence builders and both TalsaBex builders use upload_document_driving_licence_as;
        // only the front or back label changes.
        val title = resources.getString(R.string.upload_document_driving_licence_as, drivingLicence)

        return ContextualStep.ObneLorStep(
            title = title,
            possibleValues = buildList {
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.DrivingLicenceFrenchOrEuropean,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.MainDriverLicenceFront
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.DrivingLicenceForeign,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.MainDriverLicenceForeignFront
                        )
                    )
                )
            }
        )
    }

    /**
     * Back-side counterpart of the main-driver front builder, reached from the Car, Mbk and MbkCar
     * back cases. It has the same two choices in the same order.
     */
    private fun buildMainDriverLicenceBackSpec(
        attachmentType: AttachmentType
    ): ContextualStep {
        val label = resources.getString(R.string.driving_licence_back)
        val drivingLicence = label.lowercase()
        val title = resources.getString(R.string.upload_document_driving_licence_as, drivingLicence)

        return ContextualStep.ObneLorStep(
            title = title,
            possibleValues = buildList {
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.DrivingLicenceFrenchOrEuropean,
                        step = ContextualStep.InstructionStep(type = DocumentUploadInstructionType.MainDriverLicenceBack)
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.DrivingLicenceForeign,
                        step = ContextualStep.InstructionStep(type = DocumentUploadInstructionType.MainDriverLicenceForeignBack)
                    )
                )
            }
        )
    }

    /**
     * Same title and same two choice types as the main-driver front builder, but pointing at
     * TalsaBex instructions. specFor sends both TalsaBex fronts and the four
     * CarAdditionalCarDriver cases here.
     */
    private fun buildTalsaBexLicenceFrontSpec(
        attachmentType: AttachmentType
    ): ContextualStep {
        val label = resources.getString(R.string.driving_licence_front)
        val drivingLicence = label.lowercase()
        val title = resources.getString(R.string.upload_document_driving_licence_as, drivingLicence)

        return ContextualStep.ObneLorStep(
            title = title,
            possibleValues = buildList {
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.DrivingLicenceFrenchOrEuropean,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.TalsaBexLicenceFront
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.DrivingLicenceForeign,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.TalsaBexLicenceForeignFront
                        )
                    )
                )
            }
        )
    }

    /**
     * Reached from the two TalsaBex back cases. The title is built exactly as in the main-driver
     * back builder.
     */
    private fun buildTalsaBexLicenceBackSpec(
        attachmentType: AttachmentType
    ): ContextualStep {
        val label = resources.getString(R.string.driving_licence_back)
        val drivingLicence = label.lowercase()
        val title = resources.getString(R.string.upload_document_driving_licence_as, drivingLicence)

        return ContextualStep.ObneLorStep(
            title = title,
            possibleValues = buildList {
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.DrivingLicenceFrenchOrEuropean,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.TalsaBexLicenceBack
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.DrivingLicenceForeign,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.TalsaBexLicenceBack
                        )
                    )
                )
            }
        )
    }

    /**
     * Five-way choice on the registration certificate's status: UpToDate, Waiting, CrossedOut,
     * MyOwnCompany and Leasing. The order of the add calls is the order of the list.
     */
    private fun buildRegistrationFrontSpec(
        attachmentType: AttachmentType
    ): ContextualStep {
        val label = resources.getString(R.string.registration_certificate_front)
        val registrationCertificate = label.lowercase()
        // Uses the supporting-document format string rather than the identity or licence one.
        val title = resources.getString(R.string.upload_document_supporting_document_as, registrationCertificate)

        return ContextualStep.ObneLorStep(
            title = title,
            possibleValues = buildList {
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.UpToDateRegistration,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.RegistrationCertificateFront
                        )
                    )
                )
                // WaitingForRegistration leads to TemporaryRegistrationCertificate, the same
                // instruction type the back-side builder uses for this choice.
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.WaitingForRegistration,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.TemporaryRegistrationCertificate
                        )
                    )
                )
                // CrossedOutRegistration pairs with EmptyStep, so this choice carries no
                // instruction of its own.
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.CrossedOutRegistration,
                        step = ContextualStep.EmptyStep
                    )
                )
                // The MyOwnCompany and Leasing choices each have their own front-side instruction,
                // separate from the standard front instruction.
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.MyOwnCompanyRegistration,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.RegistrationCertificateMyOwnCompanyFront
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.LeasingCompanyRegistration,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.RegistrationCertificateLeasingFront
                        )
                    )
                )
            }
        )
    }

    /**
     * Back-side mirror of buildRegistrationFrontSpec, with the same five choices in the same
     * order. The label changes, and so do the instruction types for UpToDate, MyOwnCompany and
     * Leasing; the Waiting and CrossedOut steps are identical to the front.
     */
    private fun buildRegistrationBackSpec(
        attachmentType: AttachmentType
    ): ContextualStep {
        val label = resources.getString(R.string.registration_certificate_back)
        val registrationCertificate = label.lowercase()
        val title = resources.getString(R.string.upload_document_supporting_document_as, registrationCertificate)

        return ContextualStep.ObneLorStep(
            title = title,
            possibleValues = buildList {
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.UpToDateRegistration,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.RegistrationCertificateBack
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.WaitingForRegistration,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.TemporaryRegistrationCertificate
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.CrossedOutRegistration,
                        step = ContextualStep.EmptyStep
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.MyOwnCompanyRegistration,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.RegistrationCertificateMyOwnCompanyBack
                        )
                    )
                )
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.LeasingCompanyRegistration,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.RegistrationCertificateLeasingBack
                        )
                    )
                )
            }
        )
    }

    /**
     * Three choices: the report itself or one of two certificates. Both certificate choices go
     * through a TemplateStep whose next step is the same InformationReport instruction as the
     * first choice, so every path ends on that instruction.
     */
    private fun buildInformationReportSpec(
        attachmentType: AttachmentType
    ): ContextualStep {
        // Read with no format argument and no label, unlike the "_as" variant used by the
        // registration builders.
        val title = resources.getString(R.string.upload_document_supporting_document)

        return ContextualStep.ObneLorStep(
            title = title,
            possibleValues = buildList {
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.InformationReport,
                        step = ContextualStep.InstructionStep(
                            type = DocumentUploadInstructionType.InformationReport
                        )
                    )
                )
                // Choosing EmployerCertificate yields TemplateStep(EmployerCertificate), followed
                // by InstructionStep(InformationReport).
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.EmployerCertificate,
                        step = ContextualStep.TemplateStep(
                            type = DocumentCertificateType.EmployerCertificate,
                            nextStep = ContextualStep.InstructionStep(
                                type = DocumentUploadInstructionType.InformationReport
                            )
                        )
                    )
                )
                // NoClaimCertificate has the same template-then-instruction shape, with its own
                // certificate type.
                add(
                    ObneLorData(
                        choiceType = UploadDocumentType.NoClaimCertificate,
                        step = ContextualStep.TemplateStep(
                            type = DocumentCertificateType.NoClaimCertificate,
                            nextStep = ContextualStep.InstructionStep(
                                type = DocumentUploadInstructionType.InformationReport
                            )
                        )
                    )
                )
            }
        )
    }
}
