package m9

/**
 * File helpers the deep-link handling is given; none is used yet.
 */
class FileUtils
