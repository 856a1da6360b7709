package validation2

import housing.RoomsViewModelBase
import search2.SearchNavigator

/**
 * onValidate is optional. Its callback takes the id of the next step.
 */
interface StepValidator : SearchNavigator  {
    /**
     * @param from The current state of step
     */
    fun validate(from: RoomsViewModelBase, onValidate: ((nextStepId: Int) -> Unit)?)
}
