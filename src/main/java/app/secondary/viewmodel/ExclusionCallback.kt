package app.secondary.viewmodel

import app.driver.domain.TalsaBexDomain
import app.quote.exclusion2.QuoteExclusionChoice

/**
 * What the added-driver quote steps ask of the flow that shows them.
 */
interface ExclusionCallback {

    /** The driver falls under an exclusion: the flow shows it. */
    fun onExclusionSelected(exclusion: QuoteExclusionChoice, from: SourceScreen)

    /** Every step is answered: the flow goes on with the driver they describe. */
    fun onDriverRequired(dataBox: TalsaBexDomain, from: SourceScreen)

    fun onStepsFinished(from: SourceScreen)

    /** The steps were closed without an answer. */
    fun onDismissed(from: SourceScreen)

    fun onEditRequested(from: SourceScreen)
}
