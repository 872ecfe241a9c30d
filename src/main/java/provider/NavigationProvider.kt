package provider

/**
 * Gives the feature modules the app's navigation.
 */
interface NavigationProvider
