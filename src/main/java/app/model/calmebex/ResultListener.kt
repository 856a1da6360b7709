/*
 * Callback that receives a person-info result together with the view model that produced it.
 */
package app.model.calmebex

import app.claims.personinformation.PersonInformationViewModel

interface ResultListener {
    fun onResult(result: CDQuadeTroInfoResult, from: PersonInformationViewModel)
}
