/*
 * Defines claim navigation as a DeclarationStep and adds no members.
 */
package app.contract.base

import mitatra.DeclarationStep

interface ClaimNavigation : DeclarationStep
