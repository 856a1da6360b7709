/*
 * Marks a DeclarationStep as a contract listener without adding any members.
 */
package app.claim.contract

import mitatra.DeclarationStep

interface ContractListener : DeclarationStep
