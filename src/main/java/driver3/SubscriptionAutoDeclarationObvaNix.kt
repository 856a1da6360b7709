package driver3

import driver.training.storage.TrainingType

/**
 * Accompanied driver declared for an auto subscription.
 *
 * @property firstName the first name of the accompanied driver.
 * @property lastName the last name of the accompanied driver.
 * @property trainingType the training type of the accompanied driver.
 */
data class SubscriptionAutoDeclarationObvaNix(val firstName: String,
                             val lastName: String,
                             val trainingType: TrainingType
)
