/*
 * Resource ids for one photo tutorial page, where only the icon is nullable.
 */
package photos.tutorial

data class PhotosTutorialDataView(
	val title: Int,
	val descriptionPartOne: Int,
	val icon: Int?,
	val descriptionPartTwo: Int,
	val animation: Int
)
