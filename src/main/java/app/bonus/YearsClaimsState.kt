/*
 * Either a known integer count or the single Unknown object.
 */
package app.bonus

sealed class YearsClaimsState {

    data class Known(val value: Int) : YearsClaimsState()

    object Unknown : YearsClaimsState()
}
