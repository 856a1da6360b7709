package app.viewstate2

import quote.status.Storage

/**
 * A Storage that the fragment factory accepts. The answer is writable so the view model can record
 * it.
 */
interface CertifiedWoodHeatingStore : Storage {

    /** True if certified wood heating is selected, False if not, null if not selected */
    var isCertified: Boolean?
}
