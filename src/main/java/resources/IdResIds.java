/*
 * Holds one int id resource identifier, assigned once in a static initializer.
 */
package resources;

public final class IdResIds {

  public static final int ID_RES;

  static {
    ID_RES = 2131363004;
  }
}
