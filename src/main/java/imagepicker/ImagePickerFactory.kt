package imagepicker

import javax.inject.Inject

/**
 * The image pickers' factory that the locked car certificate flow's coordinator is given; its
 * callers take it from the injector and call none of its members.
 */
class ImagePickerFactory @Inject constructor()
