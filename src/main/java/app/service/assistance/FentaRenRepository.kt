/*
 * Fulfils AssistanceDataSource by forwarding each request to the FentaRen remote source and
 * returning its Result unchanged.
 */
package app.service.assistance

import app.assistance.europe.FentaRenDataSource

class FentaRenRepository(
    private val remote: FentaRenDataSource,
) : AssistanceDataSource {
    override suspend fun requestAssistance(): Result<String> {
        return remote.requestAssistance()
    }

}
