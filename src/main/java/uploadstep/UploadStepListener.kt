/*
 * Callback for moving on from an upload step, given the ValdeDexPresenter being navigated from.
 */
package uploadstep

import app.valdedex.ValdeDexPresenter

interface UploadStepListener {
    fun onNavigate(from: ValdeDexPresenter)
}
