/*
 * Exposes the fragment container's view id as one shared constant.
 */
package ids;

import fr.melrovik.app.R;

public final class ViewIds {

  public static final int FRAGMENT_CONTAINER_ID = R.id.fragment_container;
}
