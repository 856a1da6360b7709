/*
 * Shows the partner price screen for one provider and logs a landing view when the content first
 * composes. On continue it logs the matching product type and then passes the choice to the
 * navigation contract. Navigation, tracker and partner are set only through create, and reading
 * centerPropagation also reports a back request to navigation.
 */
package app.partner.landing

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.housing2.AnalyticsParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.NavigationBarStyleProvider
import app.navigation5.PropagationPolicy
import app.navigation5.PropagationPolicy.PropagationMode
import product.ProductType
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import ui.fragment.BaseFragment

/**
 * Partner Quote Landing fragment.
 */
class PartnerQuoteLandingFragment : BaseFragment(), NavigationBarStyleProvider, PropagationPolicy {
    private var navigation: PartnerQuoteNavigation? = null
    private var tracker: EventHandler? = null
    private var partner: ProviderType? = null

    @Composable
    override fun FragmentContent() {
        // Without a partner nothing is drawn, which is what happens for an instance not built
        // through create.
        val partner = partner ?: return
        // The Unit key makes the landing view event fire once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.landingEvent())
        }
        showPriceScreen(partner, {
            // This when is used as a value, so it must cover every provider: Dalma maps to
            // ProductType.Pets, and a new ProviderType value will not compile until it is mapped
            // here.
            val productType = when (partner) {
                ProviderType.Ulygo -> ProductType.Bike
                ProviderType.Dalma -> ProductType.Pets
            }

            tracker?.track(
                ClickEvent.continueEvent(),
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.ProductTypeWorkflow, productType.type),
            )
            navigation?.onPartnerChosen(partner, this)
        })
    }

    override val centerPropagation: PropagationMode
        get() {
            // Every read of this property asks navigation to go back and then stops propagation,
            // so the getter has a side effect on each access.
            navigation?.onBackRequested(this)
            return PropagationMode.NoPropagation
        }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        val partnerText = when (partner) {
            ProviderType.Ulygo -> R.string.partner_quote_landing_directive_text_the_ulygo
            ProviderType.Dalma -> R.string.partner_quote_landing_directive_text_the_dalma
            // With no partner the builder receives a null text resource.
            null -> null
        }

        return MessageDialogBuilder()
            .setTextRes(partnerText)
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .build(navigationContext)
    }

    companion object {
        /**
         * Creates the fragment with its navigation, tracker and partner.
         */
        fun create(
            navigation: PartnerQuoteNavigation,
            tracker: EventHandler,
            partner: ProviderType
        ): PartnerQuoteLandingFragment = PartnerQuoteLandingFragment().apply {
            this.navigation = navigation
            this.tracker = tracker
            this.partner = partner
        }
    }
}
