/*
 * Lists the two owner types an owner view state can carry.
 */
package owner.domain

enum class OwnerType {
    Animal, Good
}
