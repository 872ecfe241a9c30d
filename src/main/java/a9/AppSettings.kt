package a9

/**
 * The app's settings screen state; nothing reads a setting yet.
 */
class AppSettings
