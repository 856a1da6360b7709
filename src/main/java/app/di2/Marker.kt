package app.di2

/**
 * The world time service that NetworkModule.provideWorldTimeApi builds on Retrofit (answers as
 * WorldTimeResponse). No caller asks it anything yet.
 */
interface Marker
