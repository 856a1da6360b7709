/*
 * Builds the click events of the insurance termination screen, each a new ClickEvent tied to that
 * screen's TrackerView.
 */
package app.tracking2

import app.tracking2.ClickEvent.ClickCategory

/** The events of the insurance termination screen: its reason, insurer, unpaid answer and confirmation. */
object EvdaVoEvents {
    fun reasonSelected() = ClickEvent(name = "reasonSelected", type = ClickCategory.Interaction, view = TrackerView.insuranceTerminationScreen())
    fun insurerSelected() = ClickEvent(name = "insurerSelected", type = ClickCategory.Interaction, view = TrackerView.insuranceTerminationScreen())
    fun unpaidToggled() = ClickEvent(name = "unpaidToggled", type = ClickCategory.Interaction, view = TrackerView.insuranceTerminationScreen())
    /**
     * Confirm is the only event typed Navigation; the other three are Interaction.
     */
    fun confirmClicked() = ClickEvent(name = "confirmClicked", type = ClickCategory.Navigation, view = TrackerView.insuranceTerminationScreen())
}
