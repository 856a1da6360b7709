/*
 * Declares a member-less interface usable wherever a ButtonSpec is expected.
 */
package callbacks4

interface ActionListener : ButtonSpec
