/*
 * Navigation contract that adds nothing beyond DeclarationStep.
 */
package sytelor

import mitatra.DeclarationStep

interface WelveMexNavigation : DeclarationStep
