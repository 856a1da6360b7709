/*
 * Declares TordaTraContract as a marker interface that only extends DeclarationStep.
 */
package app.ui.vehicle

import mitatra.DeclarationStep

interface TordaTraContract : DeclarationStep
