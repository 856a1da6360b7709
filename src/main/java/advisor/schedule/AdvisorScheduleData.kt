/*
 * Joins the step-result and date-time holder contracts into one schedule type.
 */
package advisor.schedule

import app.booking.storage.StepResult
import app.booking.ui.DateTimeHolder

interface AdvisorScheduleData : StepResult, DateTimeHolder
