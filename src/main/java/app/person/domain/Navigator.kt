package app.person.domain

import app.injured.CalmeBex
import mitatra.DeclarationStep

interface Navigator : DeclarationStep {

    /**
     * The callback receives each CalmeBex as it is added.
     */
    fun addOnNewPersonAddedListener(onNewPersonAdded: (CalmeBex) -> Unit)
}
