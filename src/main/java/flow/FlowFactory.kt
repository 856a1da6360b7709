package flow

import analytics.EventHandler
import app.offers.choices.ChoiceListSource
import app.bradaRo.redirection.PSRedirectionChoicesFragment
import local.LocalAdapter
import navigation.direction.NavigationDirectionListener
import viewmodel.RedirectionChoicesViewModel
import tabs.TabListBuilder

object FlowFactory {

    /**
     * Wires the tab list into ChoiceListSource, then LocalAdapter, then RedirectionChoicesViewModel. Each
     * layer wraps the one before it, so this order is fixed. A null navigation is passed through
     * unchanged.
     */
    fun create(
        navigation: NavigationDirectionListener?,
        tracker: EventHandler
    ): PSRedirectionChoicesFragment {
        val choices = TabListBuilder
            .buildTabs()

        val listUseCase = ChoiceListSource(
            choices = choices
        )

        val listSource = LocalAdapter(
            local = listUseCase
        )

        val navSource = RedirectionChoicesViewModel(
            navigation = navigation,
            listSource = listSource
        )

        val args = PSRedirectionChoicesFragment.create(
            viewModel = navSource,
            tracker = tracker
        )

        return args
    }
}
