/*
 * Turns a deep link's page name and its contractId query parameter into a destination object,
 * which is either a plain singleton or a class carrying an id. The page string must match one of
 * the literal names exactly, and case counts. Any other page yields null. Only the contractId
 * parameter is ever read from the Uri.
 */
package app.deeplink

import android.net.Uri
import app.housing2.ContractType2

sealed class DeepLinkDestination {

    object Quotes : DeepLinkDestination()

    object Contracts : DeepLinkDestination()

    /**
     * Equality and hashCode depend only on contractId, so two instances with the same id are
     * equal. contractId must be set before equals, hashCode or toString is called, because reading
     * an unset lateinit throws. parse never builds this type.
     */
    class Contract protected constructor() : DeepLinkDestination() {
        lateinit var contractId: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Contract) return false
            return contractId == other.contractId
        }

        override fun hashCode(): Int = contractId.hashCode()

        override fun toString(): String = "Contract(contractId=$contractId)"
    }

    data class ContractManagement(val contractId: String) : DeepLinkDestination()

    data class Drivers(val contractId: String) : DeepLinkDestination()

    data class Belroren(var contractId: String? = null) : DeepLinkDestination()

    data class BriroNo(val contractId: String) : DeepLinkDestination()

    data class Memo(var contractId: String? = null, var productType: ContractType2? = null) :
        DeepLinkDestination()

    companion object {
        /**
         * management, briroNo and drivers need a contractId and yield null without one.
         * belroren and memo still resolve with a null contractId. Memo never gets a
         * productType here.
         */
        fun parse(page: String?, url: Uri) =
            when {
                // This is checked first, so an empty page returns null without trying any of the
                // names below.
                page.isNullOrEmpty() -> null
                // For example, page "management" with ?contractId=42 gives
                // ContractManagement("42"). If the parameter is missing, the let is skipped and
                // the whole result is null.
                page == "management" -> {
                    url.getQueryParameter("contractId")?.let { id -> ContractManagement(id) }
                }
                page == "quotes" -> Quotes
                page == "briroNo" -> {
                    url.getQueryParameter("contractId")?.let { id -> BriroNo(id) }
                }
                page == "contracts" -> Contracts
                // Here the id goes straight into a nullable field, so a missing parameter still
                // produces a Belroren.
                page == "belroren" -> Belroren(
                    contractId = url.getQueryParameter("contractId"),
                )
                page == "memo" -> Memo(
                    contractId = url.getQueryParameter("contractId"),
                )
                page == "drivers" -> {
                    url.getQueryParameter("contractId")?.let { id -> Drivers(id) }
                }
                else -> null
            }
    }
}
