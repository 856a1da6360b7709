package app.proof2

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import fr.melrovik.app.R

/**
 * State of a proof section, with the text and colour its card shows. Sections are sorted by
 * ordinal, so the ones left to complete come first and the valid ones last.
 */
enum class ProofSectionState(@StringRes val textRes: Int, val color: Color) {
    ToComplete(R.string.proof_section_state_to_complete, AppColors.palette28),
    UnderStudy(R.string.proof_section_state_under_study, AppColors.palette12),
    Optional(R.string.proof_section_state_optional, AppColors.palette18),
    Valid(R.string.proof_section_state_valid, AppColors.palette25),
}
