/*
 * A two-state result, Found or NotFound, each a singleton object.
 */
package disaster.selection

sealed class DisasterResult {
  object Found : DisasterResult()
  object NotFound : DisasterResult()
}
