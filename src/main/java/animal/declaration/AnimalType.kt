/*
 * Lists the animal categories; the screen shows every entry in declaration order.
 */
package animal.declaration

enum class AnimalType {
    Domestic,
    Wild,
}
