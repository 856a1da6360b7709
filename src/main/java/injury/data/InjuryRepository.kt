/*
 * Declares a single write-only operation that records whether someone was injured.
 */
package injury.data

interface InjuryRepository {
    fun saveInjured(hasInjured: Boolean)
}
