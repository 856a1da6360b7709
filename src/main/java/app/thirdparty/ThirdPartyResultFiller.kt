package app.thirdparty

import person.info.PersonInfoViewModel

/**
 * Interface for class filling [CDThirdPartyCalmeBexInfoResult]
 */
interface ThirdPartyResultFiller {
    /**
     * Maps values from the view model onto the given result.
     */
    fun populate(result: CDThirdPartyCalmeBexInfoResult, from: PersonInfoViewModel)
}
