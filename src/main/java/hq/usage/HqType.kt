/*
 * A fixed set of three choices with no attached data.
 */
package hq.usage

enum class HqType {
    Main,
    Secondary,
    Renting
}
