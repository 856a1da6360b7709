/*
 * A sealed component shape whose Segments case holds the selectable values.
 */
package insurance.option

sealed class ComponentType<out T> {
    data class Segments<out T>(val values: List<T>) : ComponentType<T>()
}
