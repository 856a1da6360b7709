/*
 * Builds the Fragment shown for a tracker step by matching on the step and handing the screen's
 * dependencies to StepScreenBuilder.
 */
package stepflow

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.tracker.TrackerViewHolder
import search2.SearchNavigator
import steprepository.StepRepository
import stepscreen.StepScreenBuilder

object StepDestinationFactory {

    private fun createScreen(
        step: TrackerViewHolder,
        allCurrentSteps: List<TrackerViewHolder>,
        repository: StepRepository,
        navigation: SearchNavigator?,
        tracker: EventHandler,
    ): Fragment {
        // Storage is looked up for this one step, while the builder receives the whole list of
        // current steps.
        val storage = repository.storageFor(step)
        return StepScreenBuilder().build(
            step = allCurrentSteps,
            coreRepository = repository,
            storage = storage,
            tracker = tracker,
            navigation = navigation,
        )
    }

    fun create(
        step: TrackerViewHolder,
        allCurrentSteps: List<TrackerViewHolder>,
        repository: StepRepository,
        navigation: SearchNavigator?,
        tracker: EventHandler,
    ): Fragment = when (step) {
        // The when has no else branch, so it compiles only while this case covers every
        // TrackerViewHolder value; a new subtype needs its own branch here.
        TrackerViewHolder.DefaultTrackerViewHolder -> {
            createScreen(
                step = step,
                allCurrentSteps = allCurrentSteps,
                repository = repository,
                navigation = navigation,
                tracker = tracker,
            )
        }
    }
}
