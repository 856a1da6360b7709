/*
 * Holds one int string resource identifier, assigned once in a static initializer.
 */
package resources;

public final class StringResIds {

  public static final int STRING_RES;

  static {
    STRING_RES = 2131954757;
  }
}
