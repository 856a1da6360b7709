/*
 * Offers one static method, handle, whose body is empty, so a call leaves the listener untouched.
 */
package models;

import fr.melrovik.app.views.common.DateSpinnerView;

public final class DateSpinnerUtil {

	public static void handle(final DateSpinnerView.Listener listener) {
	}
}
