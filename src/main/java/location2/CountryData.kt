/*
 * Country tree item that is its own parent and uses its name as both id and title.
 */
package location2

class CountryData(
    id: Int,
    override val name: String,
    override val alpha2Code: String,
    private var alpha3Code: String
): Country {
    override val parent: Country
        get() = this
    override val id: String
        get() = name

    override val title: String
        get() = name
}
