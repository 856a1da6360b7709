package assistance5

/**
 * Either capability may be null independently of the other.
 */
internal data class AssistanceCapabilitiesInfo(
    val webAppCapabilities: AssistanceCapability?,
    val breakdownCapabilities: AssistanceCapability?,
)
