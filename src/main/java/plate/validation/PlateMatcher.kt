/*
 * Checks input one character at a time against each rule's per-position regex list, then asks the
 * formatters of the surviving rules for a complete plate. The isValid flag on each Match is state
 * kept between calls: match resets it, feedCharacter passes only still-valid rules on, and
 * applyRule overwrites it, so calls on one instance must not overlap.
 */
package plate.validation

import licenseplate.LicensePlateFormatter

open class PlateMatcher(regexes: List<Match>) {
	private val rules = regexes

	fun match(letters: String): MatchResult2 {
		rules.forEach { it.isValid = true }

		letters.forEachIndexed(::feedCharacter)

		val valid = rules.filter { it.isValid }

		// Empty here means no rule fit every character, not that the input was empty.
		if (valid.isEmpty()) return MatchResult2.Empty

		val plateList = valid.map { it.style.check(letters) }
		// Rule order decides ties: the first complete formatter result wins.
		val result = plateList.firstOrNull { it.isComplete }

		return if (result == null || result.isComplete.not()) {
			MatchResult2.Invalid
		} else {
			MatchResult2.Valid((result.licensePlate).uppercase())
		}
	}

	private fun feedCharacter(offset: Int, element: Char) {
		Index(offset = offset, element = element)
			.let { rules.filter { it.isValid }.map { rule -> rule to it } }
			.forEach(::applyRule)
	}

	// A rule stays valid only while the regex at the character's position matches it
	private fun applyRule(pair: Pair<Match, Index>) = with(pair) {
		// Input longer than a rule's regex list gets null here at the first extra offset, which
		// drops that rule.
		val rule = first.regexList.getOrNull(second.offset)

		first.isValid =
			if (rule != null)
				// The regex must match the whole one-character string, so a pattern such as a
				// digit class must fit exactly one character.
				rule.toRegex().matches(second.element.toString())
			else
				false
	}

	private data class Index(
		val offset: Int,
		val element: Char,
	)

	data class Match(
		val regexList: List<String>,
		var isValid: Boolean = true,
		val style: LicensePlateFormatter,
	)
}
