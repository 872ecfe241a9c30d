/*
 * A document row's data: its id, shown name and link.
 */
package com.dravono.apps.core.ui.adapter.vh.document

data class Document(val id: String, val name: String, val url: String)
