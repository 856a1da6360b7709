/*
 * Builds the party selection choice screen: a fresh view model from the context and the nullable
 * navigation listener, wrapped in a choice fragment with a titled bar.
 */
package app.screens2

import analytics.EventHandler
import android.content.Context
import app.choice2.ScreenConfig
import app.injury.party.PartySelectionViewModel
import app.list.CDChoiceFragment as CdChoiceFragment
import third.party.ThirdPartyRoleListener
import fr.melrovik.app.R

object ScreenFactory {
    fun create(
        context: Context,
        navigation: ThirdPartyRoleListener?,
        tracker: EventHandler,
        canGoBack: Boolean
    ): CdChoiceFragment {
        val viewModel = PartySelectionViewModel(context, navigation)
        // In the navigation bar, the second button always shows, and the first shows only when
        // canGoBack is true.
        return CdChoiceFragment.newInstance(
            viewModel = viewModel,
            navigationBarConfigurator = ScreenConfig(
                textRes = R.string.cd_choice_prompt_title_a,
                showSecondButton = true,
                showFirstButton = canGoBack
            ),
            tracker = tracker
        )
    }
}
