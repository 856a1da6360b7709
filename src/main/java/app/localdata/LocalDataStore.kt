/*
 * Contract that supplies photo-upload view data through getAddress.
 */
package app.localdata

import app.photos.upload.PhotosUploadViewData

interface LocalDataStore {

    fun getAddress(): PhotosUploadViewData
}
