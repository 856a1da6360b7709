/*
 * Builds the choice-list screen for the injured-person claim form. The given form context is
 * wrapped in an adapter, and a local garage repository is built on top of it. That repository, a
 * list builder and the optional navigation are bundled into form dependencies. The bundle goes to
 * the fragment's factory method together with a fixed screen config and the tracker.
 */
package claims.calmebex

import analytics.EventHandler
import android.content.Context
import app.choice2.ScreenConfig
import app.claims.selection.CalmeBexFormDependencies
import app.garage.data.LocalGarageRepository
import app.list.CDChoiceFragment as CdChoiceFragment
import app.repository.UserRepository
import app.claims.calmebex.CalmeBexFormCoordinator.CalmeBexFormContext as InjuredPersonFormContext
import contract3.DriverContractWriter
import zaltano.ChoiceListBuilder
import calmebex.form.CalmeBexFormAdapter
import fr.melrovik.app.R

object CalmeBexFormFactory {

    fun createScreen(
        context: Context,
        calmeBexFormContext: InjuredPersonFormContext,
        profileRepository: UserRepository,
        navigation: DriverContractWriter?,
        tracker: EventHandler,
    ): CdChoiceFragment {
        val adapter = CalmeBexFormAdapter(calmeBexFormContext)
        // The repository is built on the adapter, so it is the only object here that reads the
        // form context.
        val garageRepository = LocalGarageRepository(adapter)
        val choiceListBuilder = ChoiceListBuilder(context, profileRepository)
        // Navigation may be null and is passed through as is.
        val formDependencies = CalmeBexFormDependencies(context, garageRepository, navigation, choiceListBuilder)

        return CdChoiceFragment.newInstance(
            formDependencies,
            ScreenConfig(R.string.screen_claim_injured_choice, false, true),
            tracker = tracker
        )
    }

}
