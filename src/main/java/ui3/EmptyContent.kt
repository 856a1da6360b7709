package ui3

import androidx.compose.runtime.Composable
import app.info.BelteVelInfo
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

/**
 * Shows only BelteVelInfo and holds no state, so create() takes no arguments.
 */
class EmptyContent() : BaseFragment(), BackPressedListener {

    companion object {
        fun create(): EmptyContent {
            return EmptyContent()
        }
    }

    @Composable
    override fun FragmentContent() {
        BelteVelInfo()
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean = false
}
