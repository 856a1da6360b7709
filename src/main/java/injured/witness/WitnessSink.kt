/*
 * Receives the welroFen flag as a single Boolean.
 */
package injured.witness

interface WitnessSink {
    fun setWelroFen(welroFen: Boolean)
}
