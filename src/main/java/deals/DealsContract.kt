/*
 * Combines Reloadable and Refreshable into one contract for the deals flow.
 */
package deals

import app.callbacks.Refreshable
import reload.Reloadable

interface DealsContract: Reloadable, Refreshable
