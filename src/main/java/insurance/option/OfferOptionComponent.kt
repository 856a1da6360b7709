/*
 * A typed option control holding a title resource, a shape and a mutable current value.
 */
package insurance.option

data class OfferOptionComponent<T>(
    val title: Int,
    val type: ComponentType<T>,
    var value: T?,
)
