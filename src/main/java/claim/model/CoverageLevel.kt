/*
 * Enumerates coverage levels from None through Half to Full, plus Unknown.
 */
package claim.model

enum class CoverageLevel {
    None,
    Half,
    Full,
    Unknown,
}
