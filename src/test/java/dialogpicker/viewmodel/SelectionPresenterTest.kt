/*
 * Builds a presenter over the first two City values. The observer records each callback and, on a
 * pick, reads the presenter's state flow from inside the callback. The recorded text shows that
 * select updates the state before it calls onChangeTo. It also shows that goBack calls onChange
 * with no value and keeps the selection.
 */
package dialogpicker.viewmodel

import birthplace.City
import birthplace.SBirthPlaceCountryPickerValue
import observer.ValueObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dialog picker's presenter: a pick is kept before the observer hears of it; leaving passes none. */
@RunWith(RobolectricTestRunner::class)
class SelectionPresenterTest {

    @Test
    fun aPickIsStoredBeforeTheObserverIsToldAndGoingBackPassesNoValue() {
        val events = mutableListOf<String>()
        val values = City.values().take(2).map { SBirthPlaceCountryPickerValue(it, it.name) }
        // lateinit lets the observer, which is created inside the constructor call, refer to the
        // presenter it is passed to.
        lateinit var presenter: SelectionPresenter<SBirthPlaceCountryPickerValue>
        presenter = SelectionPresenter(0, values, null, object : ValueObserver<SBirthPlaceCountryPickerValue> {
            override fun onChange(from: SelectionPresenter<SBirthPlaceCountryPickerValue>) {
                events += "back"
            }

            override fun onChangeTo(from: SelectionPresenter<SBirthPlaceCountryPickerValue>, value: SBirthPlaceCountryPickerValue) {
                events += "picked ${value.testId}, shown ${presenter.stateFlow.value.selectedValue?.testId}"
            }
        })
        assertNull(presenter.stateFlow.value.selectedValue)

        presenter.select(values[1])
        presenter.goBack()

        assertEquals(listOf("picked ${values[1].testId}, shown ${values[1].testId}", "back"), events)
        // goBack leaves the picked value in place.
        assertEquals(values[1], presenter.stateFlow.value.selectedValue)
    }
}
