/*
 * Lists the four kinds of use a declaration's usage property can hold.
 */
package car.declaration

enum class Usage {
    Private, PrivateAndWork, PrivateBusinessWork, Business
}
