package location2

class CountryData(
    private var id: Int,
    private var name: String,
    private var alpha2Code: String,
    private var alpha3Code: String
): Country {
    override fun getAlpha2Code(): String {
        return alpha2Code
    }
    override fun getName(): String {
        return name
    }
    /**
     * Returns itself, so each country is the root of its own tree.
     */
    override fun getParent(): Country {
        return this
    }
    /**
     * The display key is the plain name, so countries sharing a name give the same key.
     */
    override fun getId3(): String {
        return getName()
    }
}
