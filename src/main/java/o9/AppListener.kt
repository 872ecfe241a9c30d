package o9

/**
 * Told of application-wide events by the application.
 */
interface AppListener
