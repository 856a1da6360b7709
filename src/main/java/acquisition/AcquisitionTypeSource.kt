/*
 * Merges SwapStep with the storage-package AcquisitionTypeHolder interface into one type that adds
 * no members of its own.
 */
package acquisition

import acquisition.storage.AcquisitionTypeHolder
import app.quatadex.SwapStep

interface AcquisitionTypeSource : SwapStep, AcquisitionTypeHolder
