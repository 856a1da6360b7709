/*
 * Holds one int layout resource identifier, assigned once in a static initializer.
 */
package resources;

public final class LayoutResIds {

  public static final int LAYOUT_RES;

  static {
    LAYOUT_RES = 2131558715;
  }
}
