/*
 * Contract for moving forward and back through insurance form steps, exposing counts of all steps,
 * of steps per group and of steps behind.
 */
package steps.navigation

import form.InsuranceFormField
import app.subscription.search2.SubscriptionStep

/**
 * Abstraction for navigating items.
 */
interface StepNavigator {

    val currentStep: InsuranceFormField?

    val stepCount: Int

    fun countStepsInGroup(group: SubscriptionStep): Int

    fun requestNext(step: InsuranceFormField?): InsuranceFormField?

    fun requestBack(): InsuranceFormField?

    val stepsBehind: Int
}
