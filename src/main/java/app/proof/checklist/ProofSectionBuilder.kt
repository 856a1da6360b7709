/*
 * Groups proof items into screen sections by attachment type, works out each section's state and
 * action, and returns them as view data sorted by state. The flow runs from buildSections:
 * sectionOf buckets the items, stateOf gives each section's state, pickAction picks its button,
 * and grayCardNotice may add a trailing notice item. States are computed once for all sections
 * before mapping, because an Optional section's expansion depends on every other section.
 * ProofSection supplies each section's title, optional tag and tracking value.
 */
package app.proof.checklist

import androidx.annotation.StringRes
import app.R
import app.contract8.ContractAttachmentType
import app.R as CRMR
import featureflags.PartnershipFlags
import app.proof2.ProofSectionAction
import app.proof2.ProofSectionState
import app.proof2.ProofSectionViewData

/**
 * Builds the view data of the sections of ProofsScreen, sorted by their state.
 */
fun ProofsViewStateMapper.buildSections(
    proofItems: List<ProofModel.Proof>
): List<ProofSectionViewData> {

    // groupBy keeps sections in the order their first item appears in proofItems, and keeps item
    // order inside each group; an empty input gives no sections and an empty result.
    val sections = proofItems
        .groupBy { sectionOf(it.contractAttachment) }

    // States of all sections are computed first so that an Optional section can decide its
    // expansion against the whole screen.
    val sectionStates = sections.map { (_, items) ->
        items.stateOf()
    }

    // Each section's state is computed again here and matches the matching entry of sectionStates,
    // since both use the same items.
    val mappedSections = sections
        .map { (section, items) ->

            // state of all proof items grouped in this section
            val state = items.stateOf()

            // null when no action applies to the items of this section
            val action = items.pickAction(section)

            // Every item gets its section's tracking value through copy, so the caller's items are
            // not changed; sections sharing a tracking value, such as DRIVER_LICENCE and
            // CAR_DRIVER_LICENCE, still stay separate because grouping is by the enum constant.
            val markedItems = items.map { item ->
                item.copy(trackingSection = section.trackingValue)
            }

            // Null unless the flag is on, the section is GRAY_CARD and its state is not Valid.
            val grayCardNotice = grayCardNotice(section, state)

            // listOfNotNull drops a null notice, so the notice, when present, is always the last
            // item of the section.
            val allItems = markedItems + listOfNotNull(grayCardNotice)

            ProofSectionViewData(
                title = section.title,
                state = state,
                tag = section.tag,
                action = action,
                expanded = when (state) {
                    // A valid section starts closed.
                    ProofSectionState.Valid -> false
                    // An optional section starts open only when no section on the screen is
                    // UnderStudy or ToComplete: states [Optional, Valid] open it,
                    // [Optional, ToComplete] do not.
                    ProofSectionState.Optional -> sectionStates.all {
                        // sectionStates includes this section's own Optional state, so only the
                        // other sections decide; a screen with a single Optional section therefore
                        // opens it.
                        it == ProofSectionState.Optional || it == ProofSectionState.Valid
                    }

                    else -> true
                },
                items = allItems
            )
        }
        .sortedBy {
            // Sections follow the declaration order of ProofSectionState, and sortedBy is stable,
            // so sections with the same state keep their groupBy order.
            it.state.ordinal
        }
        .toList()

    return mappedSections
}

/**
 * Notice item appended to the gray card section while it is not valid, when the flag allows it.
 */
private fun grayCardNotice(section: ProofSection, state: ProofSectionState): ProofModel.Empty? {
    // takeIf returns the Empty object itself when the predicate holds and null otherwise; the flag
    // is read on each call, so a flag change shows on the next build.
    return ProofModel.Empty.takeIf {
        PartnershipFlags.isCertimatAvailable && section == ProofSection.GRAY_CARD && state != ProofSectionState.Valid
    }
}

/**
 * State of the [ProofSection] for the given items
 */
private fun List<ProofModel>.stateOf(): ProofSectionState {

    // Only Proof entries count, so a non-Proof item such as the Empty notice never changes the
    // state.
    val proofItems = filterIsInstance<ProofModel.Proof>()

    // The order of checks decides the result: an empty list or a list of only optional proofs is
    // Optional before any status is looked at, even if some of them are Missing.
    return if (proofItems.isEmpty()) {
        ProofSectionState.Optional
    } else if (proofItems.all { it.isOptional }) {
        ProofSectionState.Optional
    } else if (proofItems.isNotEmpty() && proofItems.all { it.status is ProofStatusItem.Validated }) {
        // This must come before the UnderStudy test, since an all-Validated list also passes it.
        ProofSectionState.Valid
    } else if (
        proofItems.isNotEmpty() &&
        proofItems.all { it.status is ProofStatusItem.Validated || it.status is ProofStatusItem.PendingValidation }
    ) {
        // Reached only when at least one proof is PendingValidation and the rest are Validated,
        // for example [Validated, PendingValidation].
        ProofSectionState.UnderStudy
    } else {
        // Any other status present gives ToComplete, for example [Validated, Missing].
        ProofSectionState.ToComplete
    }
}

/**
 * The action of the [ProofSection] for the given items
 */
private fun List<ProofModel>.pickAction(section: ProofSection): ProofSectionAction? {
    // Uses the same Proof filter as stateOf, so a notice item does not affect the action.
    val proofItems = filterIsInstance<ProofModel.Proof>()

    // An empty or all-optional section gets no action, matching the Optional state from stateOf.
    if (proofItems.isEmpty()) {
        return null
    } else if (proofItems.all { it.isOptional }) {
        return null
    } else if (proofItems.isEmpty()) {
        return null
    } else if (proofItems.all { it.status is ProofStatusItem.Missing }) {
        // Only when every proof is Missing is there no action: [Missing, Missing] gives null, but
        // [Missing, Validated] falls through to Add.
        return null
    } else if (proofItems.any { it.status !is ProofStatusItem.Validated }) {
        // Any proof not yet Validated gives Add, so both UnderStudy and partly Missing sections
        // show Add.
        return ProofSectionAction.Add
    }

    // Reached only when every proof is Validated, so a Valid section shows UpdateIban for bank
    // details and Complete for any other section.
    return when (section) {
        ProofSection.BANK_DETAILS -> ProofSectionAction.UpdateIban
        else -> ProofSectionAction.Complete
    }
}

/**
 * Mapping of a [ContractAttachmentType] to its [ProofSection].
 */
private fun sectionOf(attachmentType: ContractAttachmentType): ProofSection =
    when (attachmentType) {
        // The when has no else branch, so every ContractAttachmentType value must be mapped here
        // for the expression to compile; each value maps to exactly one section.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_1,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_2,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_3,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_4 ->
            ProofSection.DRIVER_LICENCE

        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_1,
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_BACK_1 ->
            ProofSection.SECONDARY_DRIVER_LICENCE_1

        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_2,
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_BACK_2 ->
            ProofSection.SECONDARY_DRIVER_LICENCE_2

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_RIGHT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_LEFT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GREEN_CARD,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_RIGHT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_LEFT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GREEN_CARD,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_VEHICLE ->
            ProofSection.VEHICLE_PHOTOS

        // GRAY_CARD is the only section that grayCardNotice can add a notice item to.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GRAY_CARD_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GRAY_CARD_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_KBIS,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_PERSONAL_USAGE_CERTIFICATE,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GRAY_CARD_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GRAY_CARD_BACK ->
            ProofSection.GRAY_CARD

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_NPP_UNPAID_REGULARIZATION ->
            ProofSection.UNPAID

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_LEGAL_FINAL_JUDGMENT ->
            ProofSection.LEGAL_FINAL_JUDGEMENT

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_BREATHALYZER_INVOICE_BILL,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_BREATHALYZER_PREFECTORAL_DECREE ->
            ProofSection.BREATHALYZER

        ContractAttachmentType.SECONDARY_DRIVER_INFORMATION_REPORT_1 ->
            ProofSection.INFORMATION_REPORT_SECONDARY_1

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_INFORMATIONS_REPORT ->
            ProofSection.INFORMATION_REPORT

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_CAR_INFORMATIONS_REPORT ->
            ProofSection.CAR_INFORMATION_REPORT

        ContractAttachmentType.SECONDARY_DRIVER_INFORMATION_REPORT_2 ->
            ProofSection.INFORMATION_REPORT_SECONDARY_2

        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_1,
        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_2,
        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_3,
        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_4,
        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_5 ->
            ProofSection.CERTIFICATES

        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_STUDENT_CERTIFICATE ->
            ProofSection.STUDENT_CERTIFICATE

        // Bank detail proofs of every product share one section, which is the only one that gets
        // UpdateIban when fully validated.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_RIB,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_RIB,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_RIB,
        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_RIB ->
            ProofSection.BANK_DETAILS

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_SEPA_FORM,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_SEPA_FORM,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_ADDITIONAL_MBK_DRIVER_1 ->
            ProofSection.OTHERS

        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_FRONT
        -> ProofSection.IDENTITY

        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_DEVICE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_DEVICE_FRONT
        -> ProofSection.SMARTPHONE

        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_DOOR_OPENED,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_ELECTRICAL_PANEL,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_WINDOWS
        -> ProofSection.GOODS

        // The BSR proof lands in the same MBK_DRIVER_LICENCE section as the motorbike licences
        // below, so they group, and take a state, together.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_BSR ->
            ProofSection.MBK_DRIVER_LICENCE

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INFORMATIONS_REPORT ->
            ProofSection.MBK_INFORMATION_REPORT

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_A1_LICENCE ->
            ProofSection.MBK_DRIVER_LICENCE

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_FRONT ->
            ProofSection.CAR_DRIVER_LICENCE

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_GLOVES,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_HELMET,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_JACKET,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_BOOTS,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_1,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_2,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_1,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_2,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_3,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_4,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_5,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_6,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_7,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_8 ->
            ProofSection.EQUIPMENTS

        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_DEVICE_INVOICE -> ProofSection.INVOICE
    }

/**
 * title is a string resource, tag optionally tells apart sections sharing a title, and
 * trackingValue is copied onto every item of the section; tracking values are not unique, for
 * example four sections use "Unknown".
 */
private enum class ProofSection(@StringRes val title: Int, val tag: SectionTag? = null, val trackingValue: String) {
    IDENTITY(R.string.proof_checklist_category_identity, trackingValue = "Identity card"),
    DRIVER_LICENCE(R.string.proof_checklist_category_driving_license, trackingValue = "License driver auto"),
    /**
     * CAR_ and MBK_ variants reuse the licence title and differ only by an uppercase suffix tag.
     */
    CAR_DRIVER_LICENCE(R.string.proof_checklist_category_driving_license, SectionTag(CRMR.string.pp_pixa_suffix_car, uppercase = true), "License driver auto"),
    MBK_DRIVER_LICENCE(R.string.proof_checklist_category_driving_license, SectionTag(CRMR.string.pp_pixa_suffix_moto, uppercase = true), "License driver moto"),
    /**
     * The two secondary-driver sections share the suffix resource and differ by the "1" or "2"
     * parameter.
     */
    SECONDARY_DRIVER_LICENCE_1(R.string.proof_checklist_category_driving_license, SectionTag(CRMR.string.pp_pixa_suffix_secondary_driver, "1"), "License 2nd driver auto"),
    SECONDARY_DRIVER_LICENCE_2(R.string.proof_checklist_category_driving_license, SectionTag(CRMR.string.pp_pixa_suffix_secondary_driver, "2"), "License 2nd driver auto"),
    GRAY_CARD(R.string.proof_checklist_category_gray_card, trackingValue = "Registration certificate"),
    UNPAID(R.string.proof_checklist_category_unpaid, trackingValue = "Unknown"),
    LEGAL_FINAL_JUDGEMENT(R.string.proof_checklist_category_legal_judgement, trackingValue = "Unknown"),
    BREATHALYZER(R.string.proof_checklist_category_breathalyzer, trackingValue = "Unknown"),
    INFORMATION_REPORT(R.string.proof_checklist_category_information_report, trackingValue = "Information report auto"),
    CAR_INFORMATION_REPORT(R.string.proof_checklist_category_information_report, SectionTag(CRMR.string.pp_pixa_suffix_car, uppercase = true), "Information report auto"),
    MBK_INFORMATION_REPORT(R.string.proof_checklist_category_information_report, SectionTag(CRMR.string.pp_pixa_suffix_moto, uppercase = true), "Information report moto"),
    INFORMATION_REPORT_SECONDARY_1(R.string.proof_checklist_category_information_report, SectionTag(CRMR.string.pp_pixa_suffix_secondary_driver, "1"), "Information report 2nd driver"),
    INFORMATION_REPORT_SECONDARY_2(R.string.proof_checklist_category_information_report, SectionTag(CRMR.string.pp_pixa_suffix_secondary_driver, "2"), "Information report 2nd driver"),
    CERTIFICATES(R.string.proof_checklist_category_certificates, trackingValue = "Certificates"),
    STUDENT_CERTIFICATE(CRMR.string.pp_home_navigation_proof_student_certificate_label, trackingValue = "Certificates"),
    INVOICE(R.string.proof_checklist_category_invoice, trackingValue = "Invoice"),
    SMARTPHONE(R.string.proof_checklist_category_smartphone, trackingValue = "Device"),
    BANK_DETAILS(R.string.proof_checklist_category_bank_details, trackingValue = "IBAN"),
    GOODS(R.string.proof_checklist_category_goods, trackingValue = "Good"),
    VEHICLE_PHOTOS(R.string.proof_checklist_category_vehicle_photos, trackingValue = "Vehicle"),
    EQUIPMENTS(R.string.proof_checklist_category_equipments, trackingValue = "Equipment"),
    OTHERS(R.string.proof_checklist_category_others, trackingValue = "Unknown")
}
