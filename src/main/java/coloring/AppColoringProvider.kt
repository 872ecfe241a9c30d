package coloring

import a9.Coloring

/**
 * Whatever gives the app's colours: the graph's [AppColoring], and the screens that pass it on.
 */
interface AppColoringProvider {
    val palette: Coloring
}
