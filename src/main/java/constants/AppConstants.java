/*
 * Final class with no members, so it declares nothing to use.
 */
package constants;

public final class AppConstants {
}
