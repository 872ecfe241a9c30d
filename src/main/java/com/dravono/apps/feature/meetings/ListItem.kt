/*
 * An empty sealed base type; its subclasses must be declared in this package and module.
 */
package com.dravono.apps.feature.meetings

sealed class ListItem
