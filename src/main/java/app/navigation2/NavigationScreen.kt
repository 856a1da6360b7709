/*
 * The fragment keeps a listener and display options, which only create sets. Its Compose content
 * reads the options to choose which texts to show, and every button or back press is forwarded to
 * the listener with this screen as the source.
 */
package app.navigation2

import analytics.EventHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

/**
 * The accompanied-driving screen shown when no accompanist qualifies: the listener hears a back
 * press (onBack), the close button (onClose) and the main button (onCompleted).
 */
class NavigationScreen : BaseFragment(), BackPressedListener {

    /**
     * isDriver shows the text about the driver's accompanists; acknowledgment makes the main
     * button an acknowledgment (Understood) rather than Continue.
     */
    data class NavigationOptions(
        val isDriver: Boolean,
        val acknowledgment: Boolean,
    )

    /**
     * This stays null on an instance not built by create. Every call through it uses ?., so taps
     * on such an instance do nothing.
     */
    private var navigationListener: NavigationListener? = null
    /**
     * The default shows no driver text and labels the main button Continue.
     */
    private var navigationOptions = NavigationOptions(isDriver = false, acknowledgment = false)

    @Composable
    override fun FragmentContent() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(R.string.common_accompanied_driving))
            // The explanation about the driver's accompanists appears only for a driver.
            if (navigationOptions.isDriver) {
                Text(text = stringResource(R.string.amendment_actual_drivers_exclusion_no_valid_accompanying_driver))
            }
            Button(
                onClick = { navigationListener?.onCompleted(this@NavigationScreen) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // One button carries either label, so onCompleted is the callback whichever text
                // it shows.
                Text(
                    text = stringResource(
                        if (navigationOptions.acknowledgment) R.string.common_understood else R.string.common_continue
                    )
                )
            }
            TextButton(
                onClick = { navigationListener?.onClose(this@NavigationScreen) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.common_close))
            }
        }
    }

    /**
     * With no listener this returns false, so the back press is left unhandled. Otherwise it tells
     * the listener and returns true to consume the press.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        val listener = navigationListener ?: return false
        listener.onBack(this)
        return true
    }

    companion object {
        /**
         * The listener and options are set on the new instance before the caller shows it.
         */
        fun create(
            navigationListener: NavigationListener,
            navigationOptions: NavigationOptions,
            tracker: EventHandler,
        ): NavigationScreen = NavigationScreen().also {
            it.navigationListener = navigationListener
            it.navigationOptions = navigationOptions
        }
    }
}
