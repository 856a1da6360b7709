package app.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The citation component's layout, inflated by the number that DataBinderMapperImpl keys it by,
 * carries the tag the mapper checks, and its binding finds its views by their numeric ids.
 */
@RunWith(RobolectricTestRunner::class)
class CitationLayoutBindingTest {

    @Test
    fun theLayoutInflatesByItsNumberAndItsBindingFindsItsViews() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131558890, null)
        assertEquals("layout/view_quote_exclusion_citation_component_0", root.tag)

        val binding = TextAndViewBindingImpl(null, root)

        assertNotNull(binding.titleText)
        assertNotNull(binding.dividerView)
        assertEquals(2131362526, binding.dividerView.id)
        assertEquals(2131362196, binding.titleText.id)
    }
}
