/*
 * Claims sections, each keeping a private string value; the companion is empty.
 */
package app.deeplink

enum class Section(private val value: String) {
    Garages( "garages"),
    Assistance("assistance"),
    NewClaim("newClaim");

    companion object {}
}
