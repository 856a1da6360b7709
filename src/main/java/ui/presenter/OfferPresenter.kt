/*
 * Registers itself with an ItemListener on start. On stop it unregisters and then asks the
 * reminder store to refresh.
 */
package ui.presenter

import coroutines.CoroutineContextProvider
import listener.ItemListener
import reminder.store.ReminderStore

class OfferPresenter(
    private val repository: ReminderStore,
    private val navigation: ItemListener,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : BasePresenter() {

    companion object {
        private val TAG = OfferPresenter::class.java.simpleName
    }

    override fun onStart() {
        navigation.onAdded(this)
    }

    override fun onStop() {
        navigation.onRemoved(this)
        // Runs after onRemoved, so the refresh happens once this presenter is no longer
        // registered.
        repository.refresh()
    }

}
