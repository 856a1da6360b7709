/*
 * Gives every subclass the pop controller that it delegates to.
 */
package fragnav.pop

import fragnav.FragNavPopController

abstract class BasePopHandler(val fragNavPopController: FragNavPopController)
    : PopHandler
