/*
 * Builds a variability fragment through a chain of objects. The variabilities go into a section,
 * the section serves as subtitle provider for a title repository, and that repository plus the
 * optional navigation listener form the title observable. The fragment receives that observable
 * along with the context and tracker.
 */
package app.variability

import analytics.EventHandler
import app.insurance3.Variability
import app.offer.variability.VariabilityContext
import app.quote.listener.QuoteListener
import app.variability.section.VariabilitySection
import offer.title.TitleObservableImpl
import title.TitleRepositoryImpl
import variability3.VariabilityFragment

object VariabilityScreenFactory {

    fun create(
        context: VariabilityContext,
        variabilities: List<Variability>,
        navigation: QuoteListener?,
        tracker: EventHandler,
    ): VariabilityFragment {
        val section = VariabilitySection(context, variabilities)
        val subtitleProvider = TitleRepositoryImpl(section)
        val titleObservable = TitleObservableImpl(navigation, subtitleProvider)
        return VariabilityFragment.create(context, titleObservable, tracker)
    }

}
