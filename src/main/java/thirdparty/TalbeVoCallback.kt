/*
 * Callback delivering a TalbeVoResult along with a PersonInfoPresenter given as its source.
 */
package thirdparty

import app.personinfo5.PersonInfoPresenter

interface TalbeVoCallback {
    fun onResult(result: TalbeVoResult, from: PersonInfoPresenter)
}
