/*
 * Declares a single populate operation over a result and a PersonInfoPresenter.
 */
package app.claim.calmebex

import app.personinfo.PersonInfoPresenter

interface CalmeBexInfoFiller {
    fun populate(result: CDOnContractCalmeBexInfoResult, from: PersonInfoPresenter)
}
