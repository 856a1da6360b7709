/*
 * Builds Compose navigation controllers that already carry the graph, composable and dialog
 * navigators, and keeps one across recreation through saveable state. On restore, the saver builds
 * a fresh controller and loads the saved state into it, so restored and new controllers are set up
 * alike.
 */
package navigation.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.plusAssign

private fun navControllerSaver(context: Context): Saver<NavHostController, *> =
    Saver(save = { it.saveState() }, restore = { state ->
        createNavController(context).apply { restoreState(state) }
    })

fun createNavController(context: Context) = createConfiguredNavController(context)

private fun createConfiguredNavController(context: Context) = NavHostController(context).also {
    it.navigatorProvider += ComposeNavGraphNavigator(it.navigatorProvider)
    it.navigatorProvider += ComposeNavigator()
    it.navigatorProvider += DialogNavigator()
}

@Composable
fun rememberNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
    val context = LocalContext.current
    // Passing the navigators as inputs means a different set produces a new controller instead of
    // the saved one.
    val navController = rememberSaveable(
        inputs = navigators,
        saver = navControllerSaver(context),
    ) {
        createNavController(context)
    }

    // Runs on every recomposition, adding the caller's navigators to the provider.
    navigators.forEach(navController.navigatorProvider::addNavigator)
    return navController
}
