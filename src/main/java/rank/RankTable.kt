package rank

/**
 * The lookup uses exact float equality, so 0.90f ranks 2 and 0.91f has no rank.
 */
private val ranks = mutableListOf<Float>().apply {
    add(0.95f)
    add(0.90f)
    add(0.85f)
    add(0.80f)
    add(0.76f)
    add(0.72f)
    add(0.68f)
    add(0.64f)
    add(0.60f)
    add(0.57f)
    add(0.54f)
    add(0.51f)
    add(0.50f)
}

// 1-based position of the value in the table, or null when it is not listed.
fun Float.rankOf(): Int? =
    ranks.indexOf(this).takeIf { it > -1 }?.plus(1)
