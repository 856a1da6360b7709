package stepgroups

import app.subscription.search2.SubscriptionStep

/**
 * Where the user stands in a group of subscription steps: the group's step, how many screens the
 * group has and the position (from 0) of the one shown.
 */
data class StepGroupsViewState(
    val currentStep: SubscriptionStep,
    val stepCount: Int,
    val currentStepIndex: Int,
)
