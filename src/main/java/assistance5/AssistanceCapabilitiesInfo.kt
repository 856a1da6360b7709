/*
 * Groups the web app and breakdown capabilities; either may be null.
 */
package assistance5

data class AssistanceCapabilitiesInfo(
    val webAppCapabilities: AssistanceCapability?,
    val breakdownCapabilities: AssistanceCapability?,
)
