/*
 * Maps each ContractAttachmentType to the localized text shown for it: getDescription gives an
 * optional tip, and getTitle gives a heading that is never null. Both functions only read string
 * resources through the supplied Context, so the language follows that Context, and nothing is
 * cached or shared between calls. The two functions are independent and can be called in any
 * order. Each uses a `when` with no else branch as its return value. A new ContractAttachmentType
 * entry therefore stops compiling until it has a branch in both functions.
 */
package app.wallet.proofs

import android.content.Context
import app.contract8.ContractAttachmentType
import fr.melrovik.app.R

/**
 * Returns the help tip for an attachment type, or null when there is none, so callers must handle
 * a missing description. Grouped entries share one resource. For numbered secondary drivers, the
 * tip is two resource strings joined by a newline, so the result can span two lines. Resources are
 * looked up again on every call.
 */
fun ContractAttachmentType.getDescription(context: Context): String? {
    // The `when` is the returned value and must cover every entry. To declare that an entry has no
    // tip, list it in the null group rather than leaving it out.
    return when (this) {
        // All four CAR additional-driver entries and both CAR license faces share the driver
        // license tip. No number is passed, so the tip does not say which additional driver it is
        // for.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_1,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_2,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_3,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_4,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK -> {
            context.getString(R.string.attachment_tip_driver_license)
        }

        // Both faces of the CAR and MBK gray cards get the same tip, so the description does not
        // tell the faces apart. Only getTitle does that.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GRAY_CARD_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GRAY_CARD_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GRAY_CARD_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GRAY_CARD_BACK -> {
            context.getString(R.string.attachment_tip_gray_card)
        }

        // The trailing comma before the arrow is valid Kotlin. Both faces of secondary driver 1
        // get the driver license tip, followed by the more-drivers tip formatted with "1".
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_1,
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_BACK_1,
        -> {
            // joinToString("\n") puts the two strings on separate lines with no trailing newline.
            // For example, BACK_1 gives the license tip, a line break, then
            // attachment_tip_more_drivers with its placeholder filled by "1". The number is passed
            // as a String, so the resource needs a string placeholder; a %d placeholder would
            // throw at format time.
            listOf(
                context.getString(R.string.attachment_tip_driver_license),
                context.getString(R.string.attachment_tip_more_drivers, "1")
            ).joinToString("\n")
        }

        // Same two-line shape as the driver 1 branch; only the "2" argument differs.
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_2,
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_BACK_2,
        -> {
            listOf(
                context.getString(R.string.attachment_tip_driver_license),
                context.getString(R.string.attachment_tip_more_drivers, "2")
            ).joinToString("\n")
        }

        // Both faces of the MRH identity card share one tip. These are the only identity-card
        // entries in the mapping.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_BACK -> {
            context.getString(R.string.attachment_tip_id_card)
        }

        // MBK license entries are split by the license shown: MBK_DRIVER_LICENSE uses the
        // two-wheeler tip.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_BACK -> {
            context.getString(R.string.attachment_tip_two_wheeler_license)
        }

        // MBK_CAR_DRIVER_LICENSE uses the car license tip, not the general driver license tip used
        // for the CAR entries.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_BACK -> {
            context.getString(R.string.attachment_tip_car_license)
        }

        // Every entry in this list yields null. The list includes vehicle photos, forms, invoices
        // and MBK_ADDITIONAL_MBK_DRIVER_1, which does have a title in getTitle. To give one of
        // these a tip, move it to exactly one other branch: if an entry appears twice, the first
        // matching branch wins.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_ADDITIONAL_MBK_DRIVER_1,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_LEFT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_LEFT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_RIGHT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_RIGHT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_KBIS,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_PERSONAL_USAGE_CERTIFICATE,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_SEPA_FORM,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_SEPA_FORM,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_LEGAL_FINAL_JUDGMENT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_NPP_UNPAID_REGULARIZATION,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_A1_LICENCE,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_BSR,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_DOOR_OPENED,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_ELECTRICAL_PANEL,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_WINDOWS,
        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_DEVICE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_DEVICE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_BREATHALYZER_INVOICE_BILL,
        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_DEVICE_INVOICE,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GREEN_CARD,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GREEN_CARD,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_BREATHALYZER_PREFECTORAL_DECREE,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_VEHICLE,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_HELMET,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_GLOVES,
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
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_8,
        -> null

        // The CAR, MBK and MBK_CAR claim-history reports share one tip here. getTitle gives each
        // of the three its own title.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_INFORMATIONS_REPORT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INFORMATIONS_REPORT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_CAR_INFORMATIONS_REPORT -> {
            context.getString(R.string.attachment_tip_claim_history)
        }

        // The secondary driver 1 report reuses the claim-history tip and appends the more-drivers
        // line with "1", in the same way as the license branches above.
        ContractAttachmentType.SECONDARY_DRIVER_INFORMATION_REPORT_1 -> {
            listOf(
                context.getString(R.string.attachment_tip_claim_history),
                context.getString(R.string.attachment_tip_more_drivers, "1")
            ).joinToString("\n")
        }

        // Identical to the previous branch except for the "2" argument.
        ContractAttachmentType.SECONDARY_DRIVER_INFORMATION_REPORT_2 -> {
            listOf(
                context.getString(R.string.attachment_tip_claim_history),
                context.getString(R.string.attachment_tip_more_drivers, "2")
            ).joinToString("\n")
        }

        // Each practice certificate passes its own number to one format resource; for example,
        // certificate 3 gives attachment_tip_training_sheet filled with "3". getTitle gives all
        // five the same title, so the number appears only in this tip.
        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_1 -> {
            context.getString(R.string.attachment_tip_training_sheet, "1")
        }

        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_2 -> {
            context.getString(R.string.attachment_tip_training_sheet, "2")
        }

        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_3 -> {
            context.getString(R.string.attachment_tip_training_sheet, "3")
        }

        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_4 -> {
            context.getString(R.string.attachment_tip_training_sheet, "4")
        }

        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_5 -> {
            context.getString(R.string.attachment_tip_training_sheet, "5")
        }

        // All four RIB entries, across CAR, MRH, MBK and TEL, share one tip here and one title in
        // getTitle.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_RIB,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_RIB,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_RIB,
        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_RIB,
        -> {
            context.getString(R.string.attachment_tip_rib)
        }

        // The only entry that uses attachment_tip_crous. getTitle pairs it with
        // attachment_title_crous_status.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_STUDENT_CERTIFICATE -> {
            context.getString(R.string.attachment_tip_crous)
        }
    }
}

/**
 * Returns a heading for every attachment type. Unlike getDescription, no branch combines strings:
 * each returns one resource, some with a number argument. Document faces collapse to a generic
 * recto or verso title, so the kind of document is named only by the description.
 */
fun ContractAttachmentType.getTitle(context: Context): String {
    return when (this) {
        // Every front face maps to the recto title, including the four CAR additional-driver
        // entries whose names carry no face. A new two-sided document needs one entry here and one
        // in the verso branch.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_1,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_2,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_3,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_ADDITIONAL_CAR_DRIVER_4,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GRAY_CARD_FRONT,
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_1,
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_FRONT_2,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GRAY_CARD_FRONT,
        -> {
            context.getString(R.string.attachment_title_document_recto)
        }

        // These back faces match the front list above one for one, except that the four
        // additional-driver entries have no back counterpart.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GRAY_CARD_BACK,
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_BACK_1,
        ContractAttachmentType.SECONDARY_DRIVER_DRIVING_LICENCE_BACK_2,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_DRIVER_LICENSE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_CAR_DRIVER_LICENSE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GRAY_CARD_BACK,
        -> {
            context.getString(R.string.attachment_title_document_verso)
        }

        // CAR_KBIS and the personal usage certificate get dedicated titles but return null from
        // getDescription.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_KBIS -> {
            context.getString(R.string.attachment_title_corporate_excerpt)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_PERSONAL_USAGE_CERTIFICATE -> {
            context.getString(R.string.attachment_title_personal_usage)
        }

        // Both secondary driver reports share the CAR claims-history title with no number, so they
        // show identical titles. Only their descriptions carry the driver number.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_INFORMATIONS_REPORT,
        ContractAttachmentType.SECONDARY_DRIVER_INFORMATION_REPORT_1,
        ContractAttachmentType.SECONDARY_DRIVER_INFORMATION_REPORT_2,
        -> {
            context.getString(R.string.attachment_title_claims_history)
        }

        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_1,
        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_2,
        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_3,
        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_4,
        ContractAttachmentType.ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_5,
        -> {
            context.getString(R.string.attachment_title_license_driving_sheet)
        }

        // The A1 licence and BSR each have their own title and no tip.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_A1_LICENCE -> {
            context.getString(R.string.attachment_title_a1_license)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_BSR -> {
            context.getString(R.string.attachment_title_mbk_bsr)
        }

        // This title reuses the attachment_tip_more_drivers format resource with "1". That is the
        // same text getDescription appends for secondary driver 1; this entry has no tip of its
        // own.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_ADDITIONAL_MBK_DRIVER_1 -> {
            context.getString(R.string.attachment_tip_more_drivers, "1")
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INFORMATIONS_REPORT -> {
            context.getString(R.string.attachment_title_mbk_claim_history)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_CAR_INFORMATIONS_REPORT -> {
            context.getString(R.string.attachment_title_mbk_car_claim_history)
        }

        // Green cards, SEPA forms, RIBs and vehicle photos each merge their CAR, MBK, MRH or TEL
        // variants under one title. The title alone therefore does not show the prefix of the
        // entry.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_GREEN_CARD,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_GREEN_CARD,
        -> {
            context.getString(R.string.attachment_title_green_card)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_SEPA_FORM,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_SEPA_FORM,
        -> {
            context.getString(R.string.attachment_title_sepa)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_RIB,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_RIB,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_RIB,
        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_RIB,
        -> {
            context.getString(R.string.attachment_title_rib)
        }

        // Vehicle photos get a title for each side but no tip, so the title is their only text.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_LEFT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_LEFT,
        -> {
            context.getString(R.string.attachment_title_vehicle_left)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_RIGHT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_RIGHT,
        -> {
            context.getString(R.string.attachment_title_vehicle_right)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_FRONT,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_FRONT,
        -> {
            context.getString(R.string.attachment_title_vehicle_front)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_VEHICLE_BACK,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_VEHICLE_BACK,
        -> {
            context.getString(R.string.attachment_title_vehicle_back)
        }

        // The legal judgment, NPP, breathalyzer and MRH photo entries each map to their own title
        // resource and return null from getDescription.
        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_LEGAL_FINAL_JUDGMENT -> {
            context.getString(R.string.attachment_title_legal_final_judgment)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_NPP_UNPAID_REGULARIZATION -> {
            context.getString(R.string.attachment_title_npp_regularization)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_BREATHALYZER_PREFECTORAL_DECREE -> {
            context.getString(R.string.attachment_title_breathalyser_decree)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_BREATHALYZER_INVOICE_BILL -> {
            context.getString(R.string.attachment_title_breathalyser_invoice)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_DOOR_OPENED -> {
            context.getString(R.string.attachment_title_door_opened)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_ELECTRICAL_PANEL -> {
            context.getString(R.string.attachment_title_electrical_panel)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_WINDOWS -> {
            context.getString(R.string.attachment_title_windows)
        }

        // Titled from attachment_title_crous_status; the matching tip comes from
        // attachment_tip_crous.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MRH_STUDENT_CERTIFICATE -> {
            context.getString(R.string.attachment_title_crous_status)
        }

        // TEL device photos use generic front and back photo titles, separate from the recto and
        // verso titles used for document faces.
        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_DEVICE_FRONT -> {
            context.getString(R.string.attachment_title_photo_front)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_DEVICE_BACK -> {
            context.getString(R.string.attachment_title_photo_back)
        }

        // The MBK vehicle invoice and the TEL device invoice share one generic invoice title.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_VEHICLE,
        ContractAttachmentType.CONTRACT_ATTACHMENT_TEL_DEVICE_INVOICE,
        -> {
            context.getString(R.string.attachment_title_invoice)
        }

        // Each protective gear invoice gets its own title, from helmet through boots.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_HELMET -> {
            context.getString(R.string.attachment_title_helmet)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_GLOVES -> {
            context.getString(R.string.attachment_title_gloves)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_JACKET -> {
            context.getString(R.string.attachment_title_jacket)
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_BOOTS -> {
            context.getString(R.string.attachment_title_boots)
        }

        // The two OTHERS entries share attachment_title_prot_items_others with no number, so they
        // show the same title.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_1,
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_SELF_PROTECTION_ITEMS_OTHERS_2,
        -> {
            context.getString(R.string.attachment_title_prot_items_others)
        }

        // Decorative items 1 to 8 each pass their number as a String to one format resource. For
        // example, DECORATIVE_ITEM_5 gives attachment_title_decorative_item filled with "5". None
        // of them has a tip.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_1 -> {
            context.getString(R.string.attachment_title_decorative_item, "1")
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_2 -> {
            context.getString(R.string.attachment_title_decorative_item, "2")
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_3 -> {
            context.getString(R.string.attachment_title_decorative_item, "3")
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_4 -> {
            context.getString(R.string.attachment_title_decorative_item, "4")
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_5 -> {
            context.getString(R.string.attachment_title_decorative_item, "5")
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_6 -> {
            context.getString(R.string.attachment_title_decorative_item, "6")
        }

        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_7 -> {
            context.getString(R.string.attachment_title_decorative_item, "7")
        }

        // This is the last branch. A ninth decorative item would need a branch here and an entry
        // in getDescription's null group, or neither `when` compiles.
        ContractAttachmentType.CONTRACT_ATTACHMENT_MBK_INVOICE_DECORATIVE_ITEM_8 -> {
            context.getString(R.string.attachment_title_decorative_item, "8")
        }
    }
}
