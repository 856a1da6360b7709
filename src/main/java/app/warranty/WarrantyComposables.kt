/*
 * Provides composable lambdas for previews. One shows a toast preview, and the other renders
 * WarrantyPage from a fixed state that lists the same thirteen warranties the fragment's tracking
 * maps. No view model or tracker is involved, so nothing is fetched or tracked.
 */
package app.warranty

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import warranty.details.Warranty
import warranty.details.WarrantiesDetailsViewState

object WarrantyComposables {
    val emptyContent: @Composable (() -> Unit) = @Composable {
        ToastPreview()
    }

    // Page preview for a sample offer covering every warranty
    val previewContent: @Composable (() -> Unit) = @Composable {
        // Only viewState is passed, so every other WarrantyPage parameter falls back to its
        // default.
        WarrantyPage(
            viewState = previewState()
        )
    }

    /**
     * A fixed state with hasError false and canChangeFormula true, built anew on each call.
     */
    private fun previewState(): WarrantiesDetailsViewState {
        return WarrantiesDetailsViewState(
            currentOfferName = "tous risques",
            canChangeFormula = true,
            availableWarranties = listOf(
                Warranty.CivilLiability,
                Warranty.LegalDefense,
                Warranty.DriverProtection,
                Warranty.Assistance,
                Warranty.GlassBreakage,
                Warranty.FireAndExplosion,
                Warranty.Theft,
                Warranty.AllAccidentDamage,
                Warranty.EnhancedCompensation,
                Warranty.NaturalAndTechnologicalDisasters,
                Warranty.PersonalEffects,
                Warranty.Terrorism,
                Warranty.ClimaticEvents
            ),
            contractDocumentUrl = "https://www.insurer.example",
            hasError = false
        )
    }
}
