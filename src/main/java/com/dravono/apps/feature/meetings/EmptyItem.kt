/*
 * Single shared list row instance that carries no data of its own.
 */
package com.dravono.apps.feature.meetings

object EmptyItem : ListItem()
