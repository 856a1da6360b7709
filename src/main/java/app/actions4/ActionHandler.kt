/*
 * Declares one operation that routes an AppRoute action together with the BaseViewModel it came
 * from.
 */
package app.actions4

import app.routing.AppRoute
import app.splash4.BaseViewModel

interface ActionHandler {

    fun dispatch(action: AppRoute, from: BaseViewModel)

}
