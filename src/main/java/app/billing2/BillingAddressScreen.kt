/*
 * Fragment that shows BelteVelInfo, takes a BaseViewModel through create and returns false for
 * every back press, whatever the pop strategy.
 */
package app.billing2

import androidx.compose.runtime.Composable
import app.info.BelteVelInfo
import app.subscription.checkinformation.BaseViewModel
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

class BillingAddressScreen : BaseFragment(), BackPressedListener {

    companion object {

        fun create(viewModel: BaseViewModel): BillingAddressScreen {
            val fragment = BillingAddressScreen()
            fragment.viewModel = viewModel
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    private var viewModel: BaseViewModel? = null

    @Composable
    override fun FragmentContent() {

        BelteVelInfo()
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {

        return false
    }
}
