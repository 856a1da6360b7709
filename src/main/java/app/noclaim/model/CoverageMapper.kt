package app.noclaim.model

/**
 * The claim details' state: the rows once loaded, none when the contract had no claim, or an
 * error when they could not be had.
 */
sealed interface CoverageMapper {
    data class Loaded(val details: List<ButtonSpec>) : CoverageMapper
    data object Empty : CoverageMapper
    data object Error : CoverageMapper
}
