/*
 * Hosts a product-advantages page that reports page views and clicks to an optional tracker and
 * forwards user actions to a DismissSource view model. Both collaborators are set only through
 * create, so an instance built any other way keeps them null and every tracking or view-model call
 * becomes a no-op. The view model also supplies the nav-bar title and the view data that initViews
 * pushes into the bound advantages view.
 */
package app.advantages.view

import analytics.EventHandler
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import app.advantages.viewmodel.DismissSource
import app.databinding.ProductAdvantagesBinding
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.productAdvantages.view.ProductAdvantagesView
import ui.fragment.BaseBindingFragment

class ProductAdvantagesFragment 
    : BaseBindingFragment<ProductAdvantagesBinding>(), ProductAdvantagesView.Listener {

    private var viewModel: DismissSource? = null

    private var tracker: EventHandler? = null

    // Reading this property is itself the handler: every read logs a dismiss click and calls
    // onCenterDismiss, then returns NoPropagation so the event stops here.
    override val centerPropagation: PropagationMode
        get() {
            tracker?.track(
                    ClickEvent.trackDismiss(
                            TrackerView.FACTORY.screen()
                    )
            )

            viewModel?.onCenterDismiss()

            return PropagationMode.NoPropagation
        }

    // Sends the screen view first, then the product-advantages-shown event.
    override fun onPageShown() {
        tracker?.track(
                TrackerView.FACTORY.screen()
        )
        tracker?.track(
                TrackerEvent.productAdvantagesShown()
        )
    }

    // Same pattern as the center button, but it logs a back click and calls onLeftDismiss; every
    // read repeats both calls.
    override val leftPropagation: PropagationMode
        get() {
            tracker?.track(
                    ClickEvent.trackBack(
                            TrackerView.FACTORY.screen()
                    )
            )

            viewModel?.onLeftDismiss()

            return PropagationMode.NoPropagation
        }

    override fun onAdvantagesClick(from: ProductAdvantagesView) {
        tracker?.track(
                ClickEvent.trackAdvantagesClick()
        )
        viewModel?.onAdvantagesClick()
    }

    override fun getNavigationBarStyle(
            navigationContext: Context
    ): NavigationBarStyle {
        // The title is passed as-is, so it is null whenever the view model or its view data is
        // missing.
        val navigationConfig = MessageDialogBuilder()
                .setTextRes(viewModel?.viewData?.navBarTitle)
                .setColor(ResourceIds.titleColorId)
                .build(navigationContext)

        return navigationConfig
    }

    override fun getLayoutResId(): Int = ResourceIds.layoutId

    override fun initViews() {
        // The listener is attached before the data is set, and the data step is skipped entirely
        // when viewData is null, leaving the view empty.
        binding.advantagesView.listener = this
        viewModel?.viewData?.let { viewData ->
            binding.advantagesView.setViewData(viewData)
        }
    }

    private object ResourceIds {
        @get:LayoutRes
        val layoutId: Int = R.layout.fragment_product_advantages

        @get:ColorRes
        val titleColorId: Int = R.color.product_advantages_title
    }

    companion object {
        private val TAG = ProductAdvantagesFragment::class.java.simpleName

        fun create(
                viewModel: DismissSource,
                tracker: EventHandler?
        ): ProductAdvantagesFragment {
            // Both fields are assigned right after construction, before the fragment is attached,
            // so later callbacks can read them.
            return ProductAdvantagesFragment().apply {
                setViewModel(this, viewModel)
                setTracker(this, tracker)
            }
        }

        private fun setTracker(
                fragment: ProductAdvantagesFragment,
                tracker: EventHandler?
        ) {
            fragment.tracker = tracker
        }

        private fun setViewModel(
                fragment: ProductAdvantagesFragment,
                viewModel: DismissSource
        ) {
            fragment.viewModel = viewModel
        }
    }
}
