/*
 * Callback that receives the sponsorship view model which changed.
 */
package callbacks

import app.sponsorship5.SponsorshipBaseViewModel

interface StepListener {
  fun onChanged(from: SponsorshipBaseViewModel)
}
