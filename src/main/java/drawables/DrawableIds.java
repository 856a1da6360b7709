/*
 * Holds one int drawable identifier, assigned once in a static initializer.
 */
package drawables;

public final class DrawableIds {

  public static final int DRAWABLE_ID;

  static {
    DRAWABLE_ID = 2131230867;
  }
}
