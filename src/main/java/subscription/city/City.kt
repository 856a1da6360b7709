/*
 * City tree item that is its own parent. Its id is the name plus the zip code in parentheses, or
 * just the name when there is no zip.
 */
package subscription.city

import app.tree.TreeItem
import java.util.UUID

data class City(
	val name: String,
	val zipCode: String? = null
): TreeItem<City> {
	override val parent: City = this

	private val uuid: String = UUID.randomUUID().toString()

	override val id: String
			get() = if (zipCode == null) name else "$name ($zipCode)"

	override fun toString() = "City(name=$name, zipCode=$zipCode)"
}
