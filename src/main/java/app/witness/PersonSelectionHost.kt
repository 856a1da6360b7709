/*
 * Extends DeclarationStep with a hook for receiving each newly added WitnessPerson.
 */
package app.witness

import mitatra.DeclarationStep

interface PersonSelectionHost : DeclarationStep {
  fun setOnNewPersonAdded(onNewPersonAdded: (WitnessPerson) -> Unit)
}
