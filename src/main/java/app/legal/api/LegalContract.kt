/*
 * Declaration step type for the legal contract, adding no members of its own.
 */
package app.legal.api

import mitatra.DeclarationStep

interface LegalContract: DeclarationStep
