/*
 * Describes how the proofs list header looks for each compliance state: a label string resource,
 * its colour, an optional drawable icon with a tint, and a background colour. Each subclass fixes
 * these values, so callers only pick a state. The missing-proofs state also carries a day count
 * and optional upload counts.
 */
package app.proofs

import app.theme.AppColors
import androidx.compose.ui.graphics.Color
import fr.melrovik.app.R

/**
 * label and icon are Android resource ids. icon and iconTint default to null, and only the
 * subclasses that pass them show an icon.
 */
sealed class ProofsListHeaderData(
        val label: Int,
        val labelColor: Color,
        val icon: Int? = null,
        val iconTint: Color? = null,
        val backgroundColor: Color,
) {

    /**
     * This is the only state with data, and it sets no icon. uploaded and total are null when
     * findMissingProofsHeader builds a summary across several contracts.
     */
    data class Missing(
            val remainingDays: Int,
            val uploaded: Int?,
            val total: Int?,
    ) : ProofsListHeaderData(
            label = R.string.proof_files_status_missing_proofs,
            labelColor = AppColors.palette28,
            backgroundColor = AppColors.palette26,
    )

    data object Checking : ProofsListHeaderData(
            label = R.string.proof_files_status_checking,
            labelColor = AppColors.palette03,
            icon = R.drawable.ic_lc_hourglass,
            iconTint = AppColors.palette02,
            backgroundColor = AppColors.palette01,
    )

    data object TemporaryValidated : ProofsListHeaderData(
            label = R.string.proof_files_status_temporary_validated,
            labelColor = AppColors.palette09,
            icon = R.drawable.ic_lc_exclamationmark,
            iconTint = AppColors.palette08,
            backgroundColor = AppColors.palette07,
    )

    data object Validated : ProofsListHeaderData(
            label = R.string.proof_files_status_validated,
            labelColor = AppColors.palette25,
            icon = R.drawable.ic_lc_checkmark,
            iconTint = AppColors.palette24,
            backgroundColor = AppColors.palette21,
    )
}
