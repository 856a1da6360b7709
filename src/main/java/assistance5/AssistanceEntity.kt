/*
 * Holds one contract's assistance record: its provider, availability flag, optional version, phone
 * number, convention and capabilities.
 */
package assistance5

data class AssistanceEntity(
    val contractId: String,
    val isAvailable: Boolean,
    val assister: AssistanceProvider,
    val version: String?,
    val phoneNumber: String?,
    val convention: String?,
    val capabilities: AssistanceCapabilitiesInfo?,
)
