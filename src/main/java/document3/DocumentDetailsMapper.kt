/*
 * Turns a document's validation context into the details shown beside it, resolving rejection text
 * through Android resources. map dispatches on the context subtype. A rejection becomes a
 * RejectedDocument whose text comes from the context's own message, else from the RejectionReason
 * constant whose name equals the reason code, else from a generic string. A temporary validation
 * becomes a TemporaryValidatedDocument holding two string resource ids chosen from the reason
 * code. Rejection text is resolved here with getString, while temporary-validation text is left as
 * ids for the caller to resolve; the only state held is the Resources passed in.
 */
package document3

import android.content.res.Resources
import androidx.annotation.StringRes
import fr.melrovik.app.R

/**
 * Only the rejection branch reads resources; the temporary-validation branch never touches it and
 * returns raw resource ids instead.
 */
class DocumentDetailsMapper(private val resources: Resources) {

    /**
     * Returns null for a null context and for any subtype not matched below. A TemporaryValidated
     * with a null reason also yields null, so a null result does not by itself tell the caller
     * which of these cases occurred.
     */
    fun map(context: DocumentValidationContext?): DocumentValidationDetails? {
        return when (context) {
            is DocumentValidationContext.Rejected -> context.toRejectedDocument()
            is DocumentValidationContext.TemporaryValidated -> context.toTemporaryValidatedDocument()
            else -> null
        }
    }

    /**
     * Picks the text by priority: an explicit message first, then the text of a known reason, then
     * a generic fallback. The title flag is true for the first two and false only for the
     * fallback. Example: reason = "ID_CARD_IS_EXPIRED", message = null gives the expired id card
     * string with the title shown; the same reason with message = "See agent" gives "See agent"
     * and ignores the reason.
     */
    private fun DocumentValidationContext.Rejected.toRejectedDocument(): DocumentValidationDetails.RejectedDocument {
        // A null reason skips the lookup; an unrecognised or differently cased code becomes null
        // through fromName rather than throwing, so it falls through to the generic branch.
        val rejectionReason = reason?.let { RejectionReason.fromName(it) }
        // Any non-null message wins even when reason is a known code, and it is used verbatim with
        // no resource lookup.
        return if (message != null) {
            DocumentValidationDetails.RejectedDocument(displayRejectedTitle = true, message = message)
        } else if (rejectionReason != null) {
            // Resolves the matched constant's string resource using the configuration of the held
            // Resources.
            val explanation = resources.getString(rejectionReason.explanationResId)
            DocumentValidationDetails.RejectedDocument(displayRejectedTitle = true, message = explanation)
        } else {
            // Reached when message is null and reason is either null or not an exact constant
            // name, e.g. reason = "id_card_is_expired" fails the case-sensitive lookup and lands
            // here.
            val explanation = resources.getString(R.string.attachment_detail_mitt_generic_rejection_reason)
            // Hiding the title is the one flag that separates this generic fallback from the two
            // specific cases above.
            DocumentValidationDetails.RejectedDocument(displayRejectedTitle = false, message = explanation)
        }
    }

    /**
     * Returns null when reason is null; otherwise always returns a document, because unknown codes
     * fall to the generic pair. Codes are matched as exact, case-sensitive strings and are not
     * checked against RejectionReason.
     */
    private fun DocumentValidationContext.TemporaryValidated.toTemporaryValidatedDocument(): DocumentValidationDetails.TemporaryValidatedDocument? {
        // Each branch sets both description and info, so info is never null from this mapper even
        // though the type allows it.
        return reason?.let { temporaryValidationReason ->
            when (temporaryValidationReason) {
                "TEMPORARY_REGISTRATION_CERTIFICATE" -> DocumentValidationDetails.TemporaryValidatedDocument(description = R.string.attachment_detail_mitt_temporary_attestation_description, info = R.string.attachment_detail_mitt_temporary_attestation_info)

                "FOREIGN_DRIVING_LICENSE" -> DocumentValidationDetails.TemporaryValidatedDocument(description = R.string.attachment_detail_mitt_temporary_foreign_license_description, info = R.string.attachment_detail_mitt_temporary_foreign_license_info)
                else -> {
                    // Any other non-null code, including a lowercase variant of the two codes
                    // above, gets the generic description and info.
                    DocumentValidationDetails.TemporaryValidatedDocument(description = R.string.attachment_detail_mitt_temporary_generic_reason, info = R.string.attachment_detail_mitt_temporary_generic_info)
                }
            }
        }
    }

    /**
     * Each constant's name is the exact reason code expected in Rejected.reason, paired with the
     * string resource that explains it. Renaming a constant silently stops that code from
     * matching, so it shows the generic rejection text with no title; adding a code here needs a
     * matching string resource.
     */
    private enum class RejectionReason(@StringRes val explanationResId: Int) {
        REGISTRATION_NUMBER_NOT_READABLE(R.string.attachment_detail_mitt_registration_number_not_readable),
        WRONG_DOCUMENT_MANAGER_NAME(R.string.attachment_detail_mitt_wrong_document_manager_name),
        BARRED_GRAY_CARD(R.string.attachment_detail_mitt_barred_gray_card),
        WRONG_GRAY_CARD_OWNER_NAME(R.string.attachment_detail_mitt_wrong_gray_card_owner_name),
        WAITING_DEFINITIVE_GREY_CARD(R.string.attachment_detail_mitt_waiting_definitive_grey_card),
        WRONG_REGISTRATION_NUMBER_CERTIFICATE(R.string.attachment_detail_mitt_wrong_registration_number_certificate),
        MISSING_KBIS(R.string.attachment_detail_mitt_missing_kbis),
        MISSING_LOCATION_CONTRACT(R.string.attachment_detail_mitt_missing_location_contract),
        GREY_CARD_NOT_READABLE(R.string.attachment_detail_mitt_grey_card_not_readable),
        TEMPORARY_REGISTRATION_CERTIFICATE_IS_EXPIRED(R.string.attachment_detail_mitt_temporary_registration_certificate_is_expired),
        KBIS_VALIDITY_IS_OVER_3_MONTHS(R.string.attachment_detail_mitt_kbis_validity_is_over_3_months),
        MBK_POWER_IS_TOO_HIGH(R.string.attachment_detail_mitt_mbk_power_is_too_high),
        WRONG_ID_CARD_OWNER_NAME(R.string.attachment_detail_mitt_wrong_id_card_owner_name),
        ID_CARD_IS_EXPIRED(R.string.attachment_detail_mitt_id_card_is_expired),
        ID_CARD_NOT_READABLE(R.string.attachment_detail_mitt_id_card_not_readable),
        PASSPORT_IS_EXPIRED(R.string.attachment_detail_mitt_passport_is_expired),
        PASSPORT_NOT_READABLE(R.string.attachment_detail_mitt_passport_not_readable),
        WRONG_DRIVING_LICENCE_OWNER_NAME(R.string.attachment_detail_mitt_wrong_driving_licence_owner_name),
        DRIVING_LICENCE_IS_EXPIRED(R.string.attachment_detail_mitt_driving_licence_is_expired),
        DRIVING_LICENCE_NOT_READABLE(R.string.attachment_detail_mitt_driving_licence_not_readable),
        YOUNG_DRIVER(R.string.attachment_detail_mitt_young_driver),
        WRONG_SECONDARY_DRIVING_LICENCE_OWNER_NAME(R.string.attachment_detail_mitt_wrong_secondary_driving_licence_owner_name),
        SECONDARY_DRIVING_LICENCE_IS_EXPIRED(R.string.attachment_detail_mitt_secondary_driving_licence_is_expired),
        SECONDARY_DRIVING_LICENCE_NOT_READABLE(R.string.attachment_detail_mitt_secondary_driving_licence_not_readable),
        LICENCE_NOT_ACCEPTED_IN_FRANCE(R.string.attachment_detail_mitt_licence_not_accepted_in_france),
        FOREIGN_LICENCE_TO_FRENCH_PROOF(R.string.attachment_detail_mitt_foreign_licence_to_french_proof),
        TEMPORARY_EXAM_CERTIFICATE_VALID_4_MONTH(R.string.attachment_detail_mitt_temporary_exam_certificate_valid_4_month),
        INELIGIBLE_DRIVING_LICENCE(R.string.attachment_detail_mitt_ineligible_driving_licence),
        WRONG_ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE_OWNER_NAME(R.string.attachment_detail_mitt_wrong_accompanied_driver_practice_certificate_owner_name),
        ACCOMPANIED_DRIVER_PRACTICE_NOT_READABLE(R.string.attachment_detail_mitt_accompanied_driver_practice_not_readable),
        WRONG_BANK_ID_OWNER_NAME(R.string.attachment_detail_mitt_wrong_bank_id_owner_name),
        BANK_ID_NOT_READABLE(R.string.attachment_detail_mitt_bank_id_not_readable),
        BANK_ID_NON_DEBITABLE(R.string.attachment_detail_mitt_bank_id_non_debitable),
        WRONG_IR_OWNER_NAME(R.string.attachment_detail_mitt_wrong_ir_owner_name),
        HAMON_LAW_IR_DOES_NOT_MATCH_THE_CAR(R.string.attachment_detail_mitt_hamon_law_ir_does_not_match_the_car),
        IR_NOT_READABLE(R.string.attachment_detail_mitt_ir_not_readable),
        INSURED_PERIOD_IS_NOT_ENOUGH(R.string.attachment_detail_mitt_insured_period_is_not_enough),
        IR_EDITION_DATE_IS_EXPIRED(R.string.attachment_detail_mitt_ir_edition_date_is_expired),
        INELIGIBLE_INFORMATION_REPORT(R.string.attachment_detail_mitt_ineligible_information_report),
        CLAIM_BONUS_IS_OVER_THE_LIMIT(R.string.attachment_detail_mitt_claim_bonus_is_over_the_limit),
        WRONG_TEL_BILL_OWNER_NAME(R.string.attachment_detail_mitt_wrong_tel_bill_owner_name),
        IMEI_IS_MISSING(R.string.attachment_detail_mitt_imei_missing),
        TEL_BILL_NOT_READABLE(R.string.attachment_detail_mitt_tel_bill_not_readable),
        SELLER_SIGNATURE_NOT_READABLE(R.string.attachment_detail_mitt_seller_signature_not_readable),
        BUYER_SIGNATURE_NOT_READABLE(R.string.attachment_detail_mitt_buyer_signature_not_readable),
        WRONG_REGISTRATION_NUMBER(R.string.attachment_detail_mitt_wrong_registration_number),
        SELL_DATE_NOT_READABLE(R.string.attachment_detail_mitt_sell_date_not_readable),
        TRANSFER_CERTIFICATE_REGISTRATION_NUMBER_NOT_READABLE(R.string.attachment_detail_mitt_transfer_certificate_registration_number_not_readable),
        IR_DOES_NOT_MATCH_THE_CAR(R.string.attachment_detail_mitt_ir_does_not_match_the_car),
        NOT_A_DRIVING_LICENCE(R.string.attachment_detail_mitt_not_a_driving_licence),
        NOT_AN_IR(R.string.attachment_detail_mitt_not_an_ir),
        NOT_A_GRAY_CARD(R.string.attachment_detail_mitt_not_a_gray_card),
        NOT_A_BANK_ID(R.string.attachment_detail_mitt_not_a_bank_id),
        NOT_AN_ID_CARD(R.string.attachment_detail_mitt_not_an_id_card),
        NOT_A_FRONT(R.string.attachment_detail_mitt_not_a_front),
        NOT_A_BACK(R.string.attachment_detail_mitt_not_a_back),
        NOT_AN_ORIGINAL(R.string.attachment_detail_mitt_not_an_original),
        BANK_ID_CHANGE_ASKED_BY_CLIENT(R.string.attachment_detail_mitt_bank_id_change_asked_by_client),
        WRONG_REGISTRATION_NUMBER_CERTIFICATE_AMENDMENT(R.string.attachment_detail_mitt_wrong_registration_number_certificate_amendment),
        INVALID_UNPAID_REGULARIZATION_OWNER(R.string.attachment_detail_mitt_invalid_unpaid_regularization_owner),
        INVALID_UNPAID_REGULARIZATION_AMOUNT(R.string.attachment_detail_mitt_invalid_unpaid_regularization_amount),
        INVALID_UNPAID_REGULARIZATION(R.string.attachment_detail_mitt_invalid_unpaid_regularization),
        UNREADABLE_UNPAID_REGULARIZATION(R.string.attachment_detail_mitt_unreadable_unpaid_regularization),
        INVALID_LEGAL_FINAL_JUDGMENT_OWNER(R.string.attachment_detail_mitt_invalid_legal_final_judgment_owner),
        MISMATCH_LEGAL_FINAL_JUDGMENT_DECLARATION(R.string.attachment_detail_mitt_mismatch_legal_final_judgment_declaration),
        NOT_LEGAL_FINAL_JUDGMENT(R.string.attachment_detail_mitt_not_legal_final_judgment),
        INCOMPLETE_LEGAL_FINAL_JUDGMENT(R.string.attachment_detail_mitt_incomplete_legal_final_judgment),
        UNREADABLE_LEGAL_FINAL_JUDGMENT(R.string.attachment_detail_mitt_unreadable_legal_final_judgment),
        INVALID_PREFECTURAL_DECREE_OWNER(R.string.attachment_detail_mitt_invalid_prefectural_decree_owner),
        INVALID_PREFECTURAL_DECREE_OWNER_BIRTHDATE(R.string.attachment_detail_mitt_invalid_prefectural_decree_owner_birthdate),
        INVALID_PREFECTURAL_DECREE_ALCOHOL_RATE(R.string.attachment_detail_mitt_invalid_prefectural_decree_alcohol_rate),
        INCOMPLETE_PREFECTURAL_DECREE(R.string.attachment_detail_mitt_incomplete_prefectural_decree),
        UNREADABLE_PREFECTURAL_DECREE(R.string.attachment_detail_mitt_unreadable_prefectural_decree),
        INVALID_BREATHALYZER_BILL_DATE(R.string.attachment_detail_mitt_invalid_breathalyzer_bill_date),
        INVALID_BREATHALYZER_BILL(R.string.attachment_detail_mitt_invalid_breathalyzer_bill),
        UNREADABLE_BREATHALYZER_BILL(R.string.attachment_detail_mitt_unreadable_breathalyzer_bill),
        INVALID_BREATHALYZER_BILL_AMOUNT(R.string.attachment_detail_mitt_invalid_breathalyzer_bill_amount),
        GRAY_CARD_NEED_PERSONAL_USAGE_CERTIFICATE(R.string.attachment_detail_mitt_gray_card_need_personal_usage_certificate),
        KBIS_NOT_READABLE(R.string.attachment_detail_mitt_kbis_not_readable),
        WRONG_PERSONAL_USAGE_CERTIFICATE_OWNER_NAME(R.string.attachment_detail_mitt_wrong_personal_usage_certificate_owner_name),
        PERSONAL_USAGE_CERTIFICATE_MISSING_VEHICLE_USAGE(R.string.attachment_detail_mitt_personal_usage_certificate_missing_vehicle_usage),
        PERSONAL_USAGE_CERTIFICATE_PROFESSIONAL_USE(R.string.attachment_detail_mitt_personal_usage_certificate_professional_use),
        PERSONAL_USAGE_CERTIFICATE_NOT_READABLE(R.string.attachment_detail_mitt_personal_usage_certificate_not_readable),
        PERSONAL_USAGE_CERTIFICATE_NOT_SIGNED(R.string.attachment_detail_mitt_personal_usage_certificate_not_signed),
        PERSONAL_USAGE_CERTIFICATE_REGISTRATION_NUMBER_NOT_READABLE(R.string.attachment_detail_mitt_personal_usage_certificate_registration_number_not_readable),
        NOT_A_STUDENT_CERTIFICATE(R.string.attachment_detail_mitt_not_a_student_certificate),
        STUDENT_CERTIFICATE_IS_EXPIRED(R.string.attachment_detail_mitt_student_certificate_is_expired),
        WRONG_STUDENT_CERTIFICATE_CARD_OWNER_NAME(R.string.attachment_detail_mitt_wrong_student_certificate_card_owner_name),
        STUDENT_CERTIFICATE_NOT_READABLE(R.string.attachment_detail_mitt_student_certificate_not_readable);

        companion object {
            /**
             * Looks a code up by constant name; unlike a bare valueOf it returns null instead of
             * throwing for unknown names.
             */
            fun fromName(value: String): RejectionReason? {
                // valueOf compares the full name case-sensitively, so "YOUNG_DRIVER" matches but
                // "young_driver" or " YOUNG_DRIVER" does not.
                return try {
                    valueOf(value)
                } catch (e: IllegalArgumentException) {
                    // Catching only IllegalArgumentException keeps an unknown code from failing
                    // the mapping; toRejectedDocument treats the null as a signal to use the
                    // generic text.
                    null
                }
            }
        }
    }
}
