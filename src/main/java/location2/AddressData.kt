package location2

class AddressData(
    private var id: String,
    private var town: String,
    private var zipCode: String
): Address2 {
    override fun getTown(): String {
        return town
    }

    override fun getZipCode(): String {
        return zipCode
    }

    override fun getId(): String {
        return id
    }

    /**
     * Returns itself, so each address acts as the root of its own tree.
     */
    override fun getParent(): Address2 {
        return this
    }

    /**
     * Town and zip code as one label, e.g. "Springfield" and "12345" give "Springfield (12345)".
     */
    override fun getId3(): String {
        return "${getTown()} (${getZipCode()})"
    }

    override fun getTitle(): String {
        return getId()
    }


}
