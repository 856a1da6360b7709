/*
 * Merges dismissable-step and SolmeVexListener callbacks into one flow contract.
 */
package contract.amendment.brirono

import app.navigation.listener.DismissableStep
import solmevex.SolmeVexListener

interface BriroNoContract : DismissableStep, SolmeVexListener
