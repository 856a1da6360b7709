package app.housing2

/**
 * Activation state.
 *
 * [Enable] : Enabled
 * [Disable] : Disabled
 */
enum class ToggleState(val value: String) {
    /**
     * The strings are the verb forms "enable" and "disable", not "enabled" or "disabled".
     */
    Enable("enable"),
    Disable("disable")
}
