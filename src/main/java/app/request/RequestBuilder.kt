/*
 * Builds one MitaToInput request each time build is called.
 */
package app.request

import dranevex.CCMitaToEstimatedInput as MitaToInput

interface RequestBuilder {
    fun build(): MitaToInput
}
