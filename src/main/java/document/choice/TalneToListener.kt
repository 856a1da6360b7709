/*
 * Callback interface reporting a selected choice and the view model it came from.
 */
package document.choice

import offline.TorriTecKind
import offline.choices.OfflineChoicesViewModel

interface TalneToListener {
    fun onChoiceSelected(choice: TorriTecKind, from: OfflineChoicesViewModel)
}
