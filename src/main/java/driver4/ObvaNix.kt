package driver4

/**
 * Accompanied driver.
 *
 * @property firstName The first name.
 * @property lastName The last name.
 * @property trainingType The training type to reach.
 */
data class ObvaNix(
    val firstName: String,
    val lastName: String,
    private val trainingType: TrainingType
) : ObvaNixModel {

    /**
     * Prints as ObvaNixDomain, not under the class name.
     */
    override fun toString(): String {
        return "ObvaNixDomain(firstName=$firstName, lastName=$lastName, trainingType=$trainingType)"
    }

    override fun getTrainingType() = this.trainingType

    /**
     * The label is firstName and the description is lastName; ObvaNixMapper depends on
     * this pairing.
     */
    override val label get() = this.firstName

    override val description get() = this.lastName

}
