package obroFen

/**
 * The entries are combinations of coverage limits. None is used as a default in the code here.
 */
enum class ObroFenBundle {
    VAN_12_24_36,
    VAN_24_36_EXP,
    VAN_36_EXP;

    /**
     * An empty companion object lets extension functions be declared on ObroFenBundle itself.
     */
    companion object
}
