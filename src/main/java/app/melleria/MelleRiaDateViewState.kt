package app.melleria

import androidx.annotation.StringRes
import java.time.LocalDate

/**
 * View state of the transfer date screen.
 */
data class MelleRiaDateViewState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val transferDate: LocalDate,
    val minDate: LocalDate,
    val isLoadingEligibility: Boolean = false,
    val hasError: Boolean = false,
    val eligibilityDialog: EligibilityDialogType? = null
)
