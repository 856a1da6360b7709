package app.viewdata

/**
 * What the server settings page shows: the server type (first) and server name (second) fields'
 * values and error flags, and whether its submit button is enabled.
 */
interface ButtonModes {
    fun isSubmitEnabled(): Boolean
    fun firstValue(): String
    fun firstError(): Boolean
    fun secondValue(): String
    fun secondError(): Boolean
}
