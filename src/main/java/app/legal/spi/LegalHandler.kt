/*
 * Declaration step type for the legal handler, with no extra members.
 */
package app.legal.spi

import mitatra.DeclarationStep

interface LegalHandler : DeclarationStep
