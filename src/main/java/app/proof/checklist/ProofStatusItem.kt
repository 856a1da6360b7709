/*
 * Maps each proof status to the drawable, background and content colors, and optional badge that a
 * checklist row shows. Each state is a subclass that passes fixed constructor arguments, so a row
 * reads its look straight from the status object. States without data are objects. States with
 * data are data classes, so equal arguments give equal instances.
 */
package app.proof.checklist

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.R
import app.theme.AppColors

/**
 * Colors come from AppColors; a null tag shows no badge, and items are clickable unless
 * they pass false.
 */
sealed class ProofStatusItem(
    @DrawableRes val icon: Int,
    val backgroundColor: Color,
    val contentColor: Color,
    val tag: ProofStatusTag? = null,
    val clickable: Boolean = true
) {
    /**
     * This is the only object that has a tag. It stays clickable through the default.
     */
    object NotSubmitted : ProofStatusItem(
        R.drawable.ic_charger,
        AppColors.palette10,
        AppColors.palette12,
        ProofStatusTag(
            icon = R.drawable.ic_pencil,
            label = R.string.ic_pencil_accessibility
        )
    )

    /**
     * Missing has no tag, so it shows no badge, and it stays clickable.
     */
    object Missing : ProofStatusItem(
        R.drawable.ic_pro,
        AppColors.palette14,
        AppColors.palette18
    )

    /**
     * progress is never passed to the constructor, so it changes neither the look nor
     * clickability. This is the only state built with clickable = false.
     */
    data class Uploading(val progress: Int) : ProofStatusItem(
        icon = R.drawable.ic_upload,
        backgroundColor = AppColors.palette05,
        contentColor = AppColors.palette19,
        tag = ProofStatusTag(
            icon = R.drawable.ic_upload,
            label = R.string.proof_status_uploading
        ),
        clickable = false
    )

    /**
     * isPdf picks ic_file over ic_basic for the main icon. For example, TemporaryValidated(true)
     * shows ic_file. The same switch repeats in every state below.
     */
    data class TemporaryValidated(val isPdf: Boolean) : ProofStatusItem(
        icon = if (isPdf) R.drawable.ic_file else R.drawable.ic_basic,
        backgroundColor = AppColors.palette07,
        contentColor = AppColors.palette09,
        tag = ProofStatusTag(
            icon = R.drawable.ic_temporary_validated,
            label = R.string.proof_status_temporary_validated
        )
    )

    data class Uploaded(val isPdf: Boolean) : ProofStatusItem(
        icon = if (isPdf) R.drawable.ic_file else R.drawable.ic_basic,
        backgroundColor = AppColors.palette01,
        contentColor = AppColors.palette03,
        tag = ProofStatusTag(
            icon = R.drawable.ic_insta_send,
            label = R.string.proof_status_uploaded
        )
    )

    /**
     * PendingValidation shares Uploaded's colors and tag icon and differs only in its label, so
     * the two rows look alike apart from the text.
     */
    data class PendingValidation(val isPdf: Boolean) : ProofStatusItem(
        icon = if (isPdf) R.drawable.ic_file else R.drawable.ic_basic,
        backgroundColor = AppColors.palette01,
        contentColor = AppColors.palette03,
        tag = ProofStatusTag(
            icon = R.drawable.ic_insta_send,
            label = R.string.proof_status_pending_validation
        )
    )

    data class Validated(val isPdf: Boolean) : ProofStatusItem(
        icon = if (isPdf) R.drawable.ic_file else R.drawable.ic_basic,
        backgroundColor = AppColors.palette21,
        contentColor = AppColors.palette25,
        tag = ProofStatusTag(
            icon = R.drawable.ic_double_tick,
            label = R.string.proof_status_validated
        )
    )

    data class Rejected(val isPdf: Boolean) : ProofStatusItem(
        icon = if (isPdf) R.drawable.ic_file else R.drawable.ic_basic,
        backgroundColor = AppColors.palette26,
        contentColor = AppColors.palette28,
        tag = ProofStatusTag(
            icon = R.drawable.ic_rejected,
            label = R.string.proof_status_rejected
        )
    )
}
