package acquisition

import acquisitionstate.AcquisitionTypeStore
import app.quatadex.SwapStep

/**
 * Joins the swap-step contract with the acquisition-type store so one object can serve both roles.
 */
interface AcquisitionTypeSource : SwapStep, AcquisitionTypeStore
