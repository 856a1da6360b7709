package app.duration

sealed class Experience {
    object NoExperience : Experience()

    /**
     * duration defaults to null, so HadExperience can exist without a duration.
     */
    data class HadExperience(val duration: ExperienceDuration? = null) : Experience() {
        enum class ExperienceDuration {
            LessThan2,
            From2To3,
            From3To5,
            MoreThan5
        }
    }
}
