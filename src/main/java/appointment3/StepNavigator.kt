/*
 * Declares moving forward and back through an ordered list of flow steps.
 */
package appointment3

interface StepNavigator {
    fun getCurrentStep(): FlowStep?
    fun getProgress(): Int
    fun getStepCount(): Int
    fun getPath(): List<FlowStep>
    fun goNext(step: FlowStep?): FlowStep?
    fun goBack(): FlowStep?
}
