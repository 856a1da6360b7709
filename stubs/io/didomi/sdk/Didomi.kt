// Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which Maven Central doesn't serve.
// Nothing leaves the machine: it holds the current user status on this device, which starts with no
// vendor enabled under no regulation, and is ready at once (there is no notice to load). Listeners
// added hear of each committed consent change. The consent notice, when the app forces it, is a
// plain dialog over the activity: agreeing or disagreeing sets every vendor of the app's notice
// (those its trackers name, as the notice's console configuration lists them) and commits.
package io.didomi.sdk

import android.app.AlertDialog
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

    /** No regulation applies, so the notice is not shown by itself at start. */
    fun setupUI(activity: FragmentActivity?) = Unit

    /** Shows the consent notice: the user's answer enables or disables every vendor of the notice. */
    fun forceShowNotice(activity: FragmentActivity?) {
        activity ?: return
        AlertDialog.Builder(activity)
            .setTitle("We value your privacy")
            .setMessage("We and our partners use cookies and similar technologies, with your consent.")
            .setPositiveButton("Agree and close") { _, _ -> openCurrentUserStatusTransaction().enableVendors(*noticeVendors).commit() }
            .setNegativeButton("Disagree and close") { _, _ -> openCurrentUserStatusTransaction().disableVendors(*noticeVendors).commit() }
            .show()
    }

    /** Vendors enabled or disabled here reach the current user status on commit. */
    fun openCurrentUserStatusTransaction(): CurrentUserStatusTransaction =
        CurrentUserStatusTransaction { vendors ->
            currentUserStatus = currentUserStatus.copy(vendors = currentUserStatus.vendors + vendors)
            listeners.toList().forEach { it.consentChanged(ConsentChangedEvent()) }
        }

    companion object {
        /** The vendors of the app's notice. */
        private val noticeVendors = arrayOf("google", "googleana-4TXnJigR", "batchmedi-Wwfa8LJc", "appsflyer-YrPdGF63", "pianohybr-R3VKC2r4")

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
