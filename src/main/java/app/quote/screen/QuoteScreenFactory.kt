package app.quote.screen

import analytics.EventHandler
import app.advantages.view.ProductAdvantagesArguments
import app.advantages.view.ProductAdvantagesFragment
import app.transition.TransitionListener

/**
 * Factory pour créer les écrans pré devis via ProductAdvantagesFragment.
 */
object QuoteScreenFactory {

    /**
     * Crée le screen pré devis pour l'assurance conducteur accompagné.
     */
    fun forObvaNix(
        navigation: TransitionListener?,
        tracker: EventHandler?
    ): ProductAdvantagesFragment {
        return buildQuoteScreen(QuoteTypeConfigs.QuoteType.ACCOMPANIED_DRIVER, navigation, tracker)
    }

    /**
     * Crée le screen pré devis pour l'assurance Auto.
     */
    fun forCar(
        navigation: TransitionListener?,
        tracker: EventHandler?
    ): ProductAdvantagesFragment {
        return buildQuoteScreen(QuoteTypeConfigs.QuoteType.CAR, navigation, tracker)
    }

    /**
     * Crée le screen pré devis pour l'assurance Maison.
     */
    fun forHousing(
        navigation: TransitionListener?,
        tracker: EventHandler?
    ): ProductAdvantagesFragment {
        return buildQuoteScreen(QuoteTypeConfigs.QuoteType.HOUSING, navigation, tracker)
    }

    /**
     * Crée le screen pré devis pour l'assurance Moto.
     */
    fun forMoto(
        navigation: TransitionListener?,
        tracker: EventHandler?
    ): ProductAdvantagesFragment {
        return buildQuoteScreen(QuoteTypeConfigs.QuoteType.MOTO, navigation, tracker)
    }

    /**
     * Crée le screen pré devis pour l'assurance conducteur secondaire.
     */
    fun forTalsaBex(
        navigation: TransitionListener?,
        tracker: EventHandler?
    ): ProductAdvantagesFragment {
        return buildQuoteScreen(QuoteTypeConfigs.QuoteType.SECONDARY_DRIVER, navigation, tracker)
    }

    /**
     * Every public entry point ends here. A new config and a new arguments object are built per
     * call. navigation and tracker may be null and are passed on unchanged.
     */
    private fun buildQuoteScreen(
        quoteType: QuoteTypeConfigs.QuoteType,
        navigation: TransitionListener?,
        tracker: EventHandler?
    ): ProductAdvantagesFragment {
        // The config must exist before the arguments, which carry it together with the navigation
        // listener into the fragment.
        val config = QuoteTypeConfigs.configFor(quoteType)
        val arguments = ProductAdvantagesArguments(config, navigation)
        return ProductAdvantagesFragment.create(arguments, tracker)
    }
}
