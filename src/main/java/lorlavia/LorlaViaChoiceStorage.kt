package lorlavia

import choice.ReasonChoice

interface LorlaViaChoiceStorage {
    /**
     * Null means no reason for leaving to another insurer has been chosen.
     */
    var choice: ReasonChoice?
}
