/*
 * Holds the layout identifier that FragmentContainerBinding.inflate passes to LayoutInflater.
 */
package layouts;

public final class LayoutIds {

  public static final int LAYOUT_ID;

  static {
    LAYOUT_ID = 2131361949;
  }
}
