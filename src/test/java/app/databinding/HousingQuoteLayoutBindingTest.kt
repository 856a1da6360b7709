package app.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The housing quote's stepper layout, inflated by the number that DataBinderMapperImpl keys it
 * by, carries the tag the mapper checks and the stepper, banner and fragment container that its
 * binding casts and that ObveLiaView drives.
 */
@RunWith(RobolectricTestRunner::class)
class HousingQuoteLayoutBindingTest {

    @Test
    fun theLayoutInflatesByItsNumberAndItsBindingFindsItsViews() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131558805, null)
        assertEquals("layout/view_housing_quote_0", root.tag)

        val binding = StepperFragmentBinding3(null, root)

        assertEquals(2131362976, binding.stepper.id)
        assertEquals(2131361933, binding.composeView.id)
        assertEquals(2131362829, binding.fragmentContainer.id)
    }
}
