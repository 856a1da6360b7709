/*
 * Drives NavigationViewModel with a CParkingTypeStorage and a stub ResultAwaiter that hands out
 * prepared results in order. Each selection stores its mapped location and sets loading. Only
 * after the main looper runs does the awaited answer clear loading and then set or leave the error
 * flag. resetState clears the error, and start dismisses the awaiter.
 */
package app.quote.parkingtype

import app.feature.navigation.NavigationViewModel
import app.prompt.ResultAwaiter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Choosing a parking type stores it, waits on the flow's answer and shows a failure until it is cleared. */
@RunWith(RobolectricTestRunner::class)
class ParkingTypeSelectionTest {

    /** Answers each wait with the next result given; counts dismissals. */
    private class Flow(private val results: MutableList<Result<Unit>>) : ResultAwaiter {
        var dismissed = 0
        /**
         * removeAt(0) hands results out first in, first out; a wait beyond the list throws.
         */
        override suspend fun loadResults(onResult: (Result<Unit>) -> Unit) = onResult(results.removeAt(0))
        override fun dismiss() { dismissed++ }
    }

    @Test
    fun aChoiceIsStoredAndAFailedAnswerShowsAnErrorUntilCleared() {
        val storage = CParkingTypeStorage()
        // The first selection fails and the second succeeds, in that order.
        val flow = Flow(mutableListOf(Result.failure(IllegalStateException("refused")), Result.success(Unit)))
        val viewModel = NavigationViewModel(flow, storage)
        assertEquals(ParkingType.entries, viewModel.stateFlow.value.values)

        viewModel.selectParkingType(ParkingType.Garage)
        assertEquals(ParkingLocation.Garage, storage.value)
        assertTrue(viewModel.stateFlow.value.loading)
        // The answer arrives on the main looper, so loading stays true until the looper is idled.
        ShadowLooper.idleMainLooper()
        assertFalse(viewModel.stateFlow.value.loading)
        assertTrue(viewModel.stateFlow.value.error)

        // Without resetState, the error from the first answer would still be set.
        viewModel.resetState()
        assertFalse(viewModel.stateFlow.value.error)
        viewModel.selectParkingType(ParkingType.PublicStreet)
        ShadowLooper.idleMainLooper()
        assertEquals(ParkingLocation.PublicStreet, storage.value)
        assertFalse(viewModel.stateFlow.value.error)

        // start dismisses the awaiter exactly once.
        viewModel.start()
        assertEquals(1, flow.dismissed)
    }
}
