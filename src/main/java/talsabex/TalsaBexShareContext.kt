package talsabex

/**
 * This class represents an incoming share context with three values:
 * [firstName] secondary driver's first name
 * [lastName] secondary driver's last name
 * [contractId] contract id
 */

data class TalsaBexShareContext(
        val firstName: String,
        val lastName: String,
        val contractId: String)
