/*
 * Adapts a launcher holder and a State holding the contract into an ActivityResultLauncher:
 * launches go to the holder, and the contract is read from the State on every access.
 */
package app.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat

class RememberedActivityLauncher<I, O>(
    private val launcher: ActivityLauncherHolder<I>,
    private val currentContract: State<ActivityResultContract<I, O>>
) : ActivityResultLauncher<I>() {

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        launcher.launch(input, options)
    }

    override val contract: ActivityResultContract<I, *>
        get() = currentContract.value

    /**
     * Always throws, so callers can never unregister this launcher by hand.
     */
    override fun unregister() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}
