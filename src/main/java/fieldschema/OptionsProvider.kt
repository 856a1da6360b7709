/*
 * Declares a single call returning a list of CoverageMapper options.
 */
package fieldschema

/**
 * Provides options
 */
internal interface OptionsProvider {
    fun getOptions(): List<CoverageMapper>
}
