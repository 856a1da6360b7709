/*
 * Pairs a title and a description string resource for each text used in the offer-amendment flow.
 * Most variants are singleton objects; WaitingPeriodDateText is a data class that also carries a
 * date. Several variants reuse the same title, so only the full pair tells them apart.
 */
package app.offer.viewdata

import fr.melrovik.app.R

sealed class ResourceTextPair(
    val title: Int,
    val description: Int,
) {
    object ChangeDateText : ResourceTextPair(
        title = R.string.AmendSettlement_Chargements_TitreDateDemande,
        description = R.string.AmendSettlement_Chargements_DescriptionDateDemande,
    ) {
        /**
         * labelRes is declared only on this object and on WaitingPeriodDateText, not on the base
         * class, so callers must match the subtype to read it.
         */
        val labelRes = R.string.AmendSettlement_Chargements_LibelléDateDemande
    }

    /**
     * Equality depends on date alone, so two instances with the same date string are equal. Its
     * description and labelRes are the same as ChangeDateText's.
     */
    data class WaitingPeriodDateText(val date: String) : ResourceTextPair(
        title = R.string.AmendSettlement_CarFormula_Credits_Title,
        description = R.string.AmendSettlement_Chargements_DescriptionDateDemande,
    ) {
        val labelRes = R.string.AmendSettlement_Chargements_LibelléDateDemande
    }

    /**
     * RemoveMemberDialogText, ValidateDialogText and CloseText share this title and differ only in
     * description.
     */
    object RemoveMemberDialogText : ResourceTextPair(
        title = R.string.PFRead2_NotFound_Title,
        description = R.string.AmendSettlement_Carrecapitulatif_suppressionModalDescription,
    )

    object ValidateDialogText : ResourceTextPair(
        title = R.string.PFRead2_NotFound_Title,
        description = R.string.AED_Modal_Saved_Description,
    )

    object CancelDialogText : ResourceTextPair(
        title = R.string.RemoveMember_Leaving,
        description = R.string.AmendSettlement_Carrecapitulatif_modalDescription,
    )

    object CloseText : ResourceTextPair(
        title = R.string.PFRead2_NotFound_Title,
        description = R.string.AED_Modal_Quit_Button2,
    )

    /**
     * Shares its title with CancelDialogText.
     */
    object DiscardChangesText : ResourceTextPair(
        title = R.string.RemoveMember_Leaving,
        description = R.string.AED_Modal_Quit_Button,
    )

    object ErrorText : ResourceTextPair(
        title = R.string.PFServiceErrors_ConnectionError_Title,
        description = R.string.PFServiceErrors_ConnectionError_Description,
    )

    object RetryText : ResourceTextPair(
        title = R.string.JR_SignupFlow_Summary_Error_Retry_Button,
        description = R.string.JR_SignupFlow_Summary_Error_Retry_Message,
    )

    object SaveChangesText : ResourceTextPair(
        title = R.string.RemoveMember_Saving,
        description = R.string.RemoveMember_Saving_Description,
    )

    /**
     * Shares its title with SaveChangesText, so only the description tells these two apart.
     */
    object ConfirmChangesText : ResourceTextPair(
        title = R.string.RemoveMember_Saving,
        description = R.string.AmendSettlement_Carrecapitulatif_modalLeaveButton,
    )
}
