/*
 * Defines a contract extra as a DeclarationStep and adds no members.
 */
package app.contract.extra

import mitatra.DeclarationStep

interface ContractExtra : DeclarationStep
