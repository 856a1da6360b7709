// Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which Maven Central doesn't serve.
// Nothing leaves the machine: it holds the current user status on this device, which starts with no
// vendor enabled under no regulation, and is ready at once (there is no notice to load). Listeners
// added hear of each committed consent change.
package io.didomi.sdk

import android.app.Application
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.models.CurrentUserStatus

fun interface DidomiCallable {
    fun call()
}

enum class Regulation { GDPR, CCPA, CPRA, NONE }

/** The app's Didomi project: its API key and consent notice. */
class DidomiInitializeParameters(val apiKey: String, val noticeId: String? = null)

class Didomi private constructor() {

    var currentUserStatus: CurrentUserStatus = CurrentUserStatus()
        private set

    private val listeners = mutableListOf<EventListener>()

    var parameters: DidomiInitializeParameters? = null
        private set

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        this.parameters = parameters
    }

    fun addEventListener(listener: EventListener) {
        listeners += listener
    }

    fun onReady(callback: DidomiCallable) {
        callback.call()
    }

    /** There is no notice to attach to or show on the activity: nothing is displayed. */
    fun setupUI(activity: FragmentActivity?) = Unit

    fun forceShowNotice(activity: FragmentActivity?) = Unit

    /** Vendors enabled or disabled here reach the current user status on commit. */
    fun openCurrentUserStatusTransaction(): CurrentUserStatusTransaction =
        CurrentUserStatusTransaction { vendors ->
            currentUserStatus = currentUserStatus.copy(vendors = currentUserStatus.vendors + vendors)
            listeners.toList().forEach { it.consentChanged(ConsentChangedEvent()) }
        }

    companion object {
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}

class CurrentUserStatusTransaction internal constructor(
    private val onCommit: (Map<String, CurrentUserStatus.VendorStatus>) -> Unit,
) {
    private val vendors = mutableMapOf<String, CurrentUserStatus.VendorStatus>()

    fun enableVendors(vararg ids: String) = apply { ids.forEach { vendors[it] = CurrentUserStatus.VendorStatus(it, true) } }

    fun disableVendors(vararg ids: String) = apply { ids.forEach { vendors[it] = CurrentUserStatus.VendorStatus(it, false) } }

    fun commit(): Boolean {
        onCommit(vendors.toMap())
        return vendors.isNotEmpty()
    }
}
