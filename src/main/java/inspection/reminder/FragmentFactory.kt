/*
 * Builds the reminder fragment by passing the navigator and tracker to its companion create
 * method.
 */
package inspection.reminder

import analytics.EventHandler

object FragmentFactory {
    fun create(navigation: Navigator, tracker: EventHandler): MitaToScheduledFragment {
        return MitaToScheduledFragment.create(navigation, tracker)
    }
}
