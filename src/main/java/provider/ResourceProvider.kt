package provider

/**
 * Gives the feature modules the app's resources.
 */
interface ResourceProvider
