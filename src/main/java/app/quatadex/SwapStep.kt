/*
 * Marker type for the per-step storage the repository hands out.
 */
package app.quatadex

interface SwapStep
