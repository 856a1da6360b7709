package app.text2

import insurance.option.OfferOption

fun List<OfferOption>.haveSameIds(list: List<OfferOption>): Boolean {
	if (this.size != list.size) return false
	// Compares by type only; each type must occur equally often in both lists.
	val thisByTypes = this.mapNotNull { source ->
		list.firstOrNull { target -> target.type == source.type }
	}
	return this.size == thisByTypes.size &&
		this.groupingBy { it.type }.eachCount() == list.groupingBy { it.type }.eachCount()
}
