/*
 * Maps a furnished flag to one of two options and back; fromFurnished returns null for a null
 * flag, since no entry matches it.
 */
package furniture

enum class FurnishedOption {
    Furnished, Unfurnished;

    val label = this.name

    val isFurnished : Boolean
        get() = when(this) {
            Furnished -> true
            Unfurnished -> false
        }

    companion object {

        fun fromFurnished(isFurnished: Boolean?): FurnishedOption? {
            return FurnishedOption
                .entries
                .find { it.isFurnished == isFurnished }
        }
    }
}
