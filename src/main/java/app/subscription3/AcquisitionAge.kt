/*
 * Holds the acquisition age of an auto declaration step; the age may be null.
 */
package app.subscription3

data class SubscriptionAutoDeclarationStepAcquisitionAge ( val age: Int?)
