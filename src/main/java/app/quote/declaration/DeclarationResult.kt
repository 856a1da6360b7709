package app.quote.declaration

import exclusion.Exclusion
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep

/**
 * What the car declaration check answers: the screen the flow goes to next, or the exclusion it
 * found (null when none) with the extra steps the flow takes on.
 */
sealed class DeclarationResult {
    data class Navigation(val target: Target) : DeclarationResult() {
        enum class Target { Offer, RagLanding, YoungDriver }
    }

    data class ExclusionResult(val exclusion: Exclusion?, val steps: List<RenriLixStep>) : DeclarationResult()
}
