/*
 * Ties declaration steps to step navigation over MitaTraStep.
 */
package app.claims.declaration.steps

import app.steps.StepNavigation
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

interface DeclarationStep : StepNavigation<MitaTraStep>
