/*
 * Either an estimated amount or no price; SyveFenMapper.toPrice chooses which.
 */
package syvefen

sealed class Price{
    data class Estimated(val amount: Double) : Price()
    object NoPrice : Price()
}
