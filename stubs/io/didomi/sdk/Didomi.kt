// Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which Maven Central doesn't serve.
// Nothing leaves the machine: it holds the current user status on this device, which starts with no
// vendor enabled under no regulation, and is ready at once (there is no notice to load).
package io.didomi.sdk

import io.didomi.sdk.models.CurrentUserStatus

fun interface DidomiCallable {
    fun call()
}

enum class Regulation { GDPR, CCPA, CPRA, NONE }

class Didomi private constructor() {

    var currentUserStatus: CurrentUserStatus = CurrentUserStatus()
        private set

    fun onReady(callback: DidomiCallable) {
        callback.call()
    }

    /** Vendors enabled or disabled here reach the current user status on commit. */
    fun openCurrentUserStatusTransaction(): CurrentUserStatusTransaction =
        CurrentUserStatusTransaction { vendors -> currentUserStatus = currentUserStatus.copy(vendors = currentUserStatus.vendors + vendors) }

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
