/*
 * Fixed set of eight transfer targets that the consent data classes refer to.
 */
package consent

enum class TransferTarget {
	TransferToAxaMrh,
	TransferToAxaAuto,
	TransferToAllianzMrh,
	TransferToAllianzAuto,
	TransferToMilaMrh,
	TransferToMilaPno,
	TransferToCmamAuto,
	TransferToCmamMrh,
}
