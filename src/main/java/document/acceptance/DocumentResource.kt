package document.acceptance

sealed class DocumentResource {
    /**
     * The constructor is only callable inside Asset. equals, hashCode and toString read the
     * lateinit name, so they throw if name was never set.
     */
    class Asset protected constructor() : DocumentResource() {
        lateinit var name: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset) return false
            return name == other.name
        }

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = "Asset(name=$name)"
    }

    data class Resolve (
        val path: String
    ) : DocumentResource()

}
