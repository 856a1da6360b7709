package app.text2

import insurance.option.OfferOption

fun List<OfferOption>.haveSameIds(list: List<OfferOption>): Boolean {
	if (this.size != list.size) return false
	// Compares by type only; each type must occur equally often in both lists.
	return this.groupingBy { it.type }.eachCount() == list.groupingBy { it.type }.eachCount()
}
