// Stand-in for the Didomi SDK's user status model (io.didomi.sdk:android, not served by Maven
// Central): the consent given to each vendor, and the regulation that applies.
package io.didomi.sdk.models

import io.didomi.sdk.Regulation

data class CurrentUserStatus(
    val vendors: Map<String, VendorStatus> = emptyMap(),
    val regulation: Regulation = Regulation.NONE,
) {
    data class VendorStatus(val id: String, val enabled: Boolean)
}
