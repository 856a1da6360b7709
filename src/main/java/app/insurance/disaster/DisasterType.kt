/*
 * Lists five disaster kinds, used as keys of a declaration's disaster map.
 */
package app.insurance.disaster

enum class DisasterType {
	WaterDamage,
	Fire,
	TheftOrVandalism,
	ClimaticEvent,
	CivilLiability
}
