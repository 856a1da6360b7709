package ui.pullrefresh

import h1.i_2

/**
 * Both values, 80 and 56, go through the same conversion.
 */
object PullRefreshSizes {
    val largeSize = i_2.j(80)
    val smallSize = i_2.j(56)
}
