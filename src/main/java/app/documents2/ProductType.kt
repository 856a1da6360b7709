/*
 * Lists the product kinds a DocumentSection can be tied to.
 */
package app.documents2

enum class ProductType {
    Housing, Car, Moto
}
