/*
 * A single shared list item that stands for a skeleton row while the meeting list loads.
 */
package com.dravono.apps.feature.meetings

object MeetingItemPlaceholder : ListItem()
