package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fr.melrovik.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The subscription screen's layout, inflated through DataBindingUtil by the number that
 * DataBinderMapperImpl keys it by (as BaseBindingFragment inflates SubscriptionFragment's
 * R.layout.fragment_subscription_nav), comes back as its generated binding with its subscription
 * view bound, and that view's own layout bound in turn; the number is R.layout's.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun aLayoutInflatesThroughTheMapperByItsNumberIntoItsBinding() {
        assertEquals(2131558599, R.layout.fragment_subscription_nav)
        val context = RuntimeEnvironment.getApplication()

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), 2131558599, FrameLayout(context), false
        )

        assertTrue(binding is SubscriptionBindingImpl)
        val subscriptionView = (binding as SubscriptionBinding).subscriptionView
        assertNotNull(subscriptionView)
        assertEquals(R.id.subscription_view, subscriptionView.id)
        // The subscription view's own layout (view_subscription) went through the mapper too.
        assertNotNull(DataBindingUtil.getBinding<ComposeSectionBinding>(subscriptionView.getChildAt(0)))
    }
}
