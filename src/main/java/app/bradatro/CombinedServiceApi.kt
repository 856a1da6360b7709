package app.bradatro

import app.callback.ResultRequester
import app.dialog3.DialogActionListener
import app.prompt.ResultAwaiter
import app.search.contract.SearchActions

/**
 * Combined interface of several action interfaces.
 */
interface CombinedServiceApi : SearchActions,
    app.search6.SearchActions,
    ResultAwaiter,
    ResultRequester,
    DialogActionListener
