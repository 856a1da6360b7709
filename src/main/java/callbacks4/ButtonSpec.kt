package callbacks4

/**
 * Marker interface that ActionListener and ResultListener extend.
 */
interface ButtonSpec
