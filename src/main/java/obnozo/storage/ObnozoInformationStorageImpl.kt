/*
 * Mutable name storage with both fields null by default; toString uses its own label.
 */
package obnozo.storage

data class ObnozoInformationStorageImpl(
	override var firstName: String? = null,
	override var lastName: String? = null,
) : ObnozoInformationStorage {
	override fun toString() = "SPelsaTixObnozoInformationStorage(firstName=$firstName, lastName=$lastName)"
}
