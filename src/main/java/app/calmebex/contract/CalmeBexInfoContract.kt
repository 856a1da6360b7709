/*
 * Marker contract for this step, adding nothing to DeclarationStep.
 */
package app.calmebex.contract

import mitatra.DeclarationStep

interface CalmeBexInfoContract : DeclarationStep
