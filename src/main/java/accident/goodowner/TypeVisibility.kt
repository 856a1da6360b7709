/*
 * Converts a Visibility to the PublicPrivateOwnership value of the same name.
 */
package accident.goodowner

import app.housing2.PublicPrivateOwnership

fun Visibility.toVisibility(): PublicPrivateOwnership {
    return when (this) {
        Visibility.Public-> PublicPrivateOwnership.Public
        Visibility.Private-> PublicPrivateOwnership.Private
    }
}
