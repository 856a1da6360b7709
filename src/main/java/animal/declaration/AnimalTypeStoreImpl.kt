/*
 * Holds the chosen type in memory; isComplete is true only while a non-null type is stored.
 */
package animal.declaration

data class AnimalTypeStoreImpl(
    private var value: AnimalType?,
) : AnimalTypeStore {
    override var claimId: String? = null
    override fun isComplete(): Boolean = value != null

    override fun getValue() = value

    override fun setValue(value: AnimalType?) {
        this.value = value
    }

    override fun toString(): String = "CDAnimalStorage(value=$value)"
}
