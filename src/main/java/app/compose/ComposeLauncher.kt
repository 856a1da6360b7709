/*
 * Registers an activity result contract with the activity's result registry from a composable and
 * returns a remembered launcher. The registry key is a random UUID that rememberSaveable keeps
 * across recreation, so a pending result comes back under the same key. Registration is redone
 * when the registry, key or contract changes, and it is unregistered on dispose.
 */
package app.compose

import androidx.activity.result.ActivityResultRegistry
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.activity.result.contract.ActivityResultContract
import java.util.UUID

@Composable
fun <I, O> rememberLauncher(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): RememberedActivityLauncher<I, O> {
    val currentOnResult = rememberUpdatedState(onResult)
    val currentContract = rememberUpdatedState(contract)


    val resultRegistry: ActivityResultRegistry? = LocalActivityResolver.resolveActivity()?.activityResultRegistry
    val key = rememberSaveable { UUID.randomUUID().toString() }
    resultRegistry ?: throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")

    val launcher = remember { ActivityLauncherHolder<I>() }
    val actual = remember { RememberedActivityLauncher(launcher, currentContract) }


    DisposableEffect(resultRegistry, key, contract) {
        // The callback reads currentOnResult only when a result arrives, so the newest onResult
        // receives it.
        launcher.setLauncher(resultRegistry.register(key, contract) { result ->
            currentOnResult.value(result)
        })
        onDispose {
            launcher.unregister()
        }
    }
    return actual

}
