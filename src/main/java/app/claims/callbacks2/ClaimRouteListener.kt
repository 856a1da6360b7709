/*
 * Marker interface that adds no members beyond DeclarationStep.
 */
package app.claims.callbacks2

import mitatra.DeclarationStep

interface ClaimRouteListener : DeclarationStep
