package app.text2

import insurance.option.OfferOption

fun List<OfferOption>.haveSameIds(list: List<OfferOption>): Boolean {
	if (this.size != list.size) return false
	// Compares by type only; each element just needs some same-typed element in the other list.
	val thisByTypes = this.mapNotNull { source ->
		list.firstOrNull { target -> target.type == source.type }
	}
	return this.size == thisByTypes.size
}
