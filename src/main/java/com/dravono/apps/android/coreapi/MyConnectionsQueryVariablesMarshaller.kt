/*
 * Writes MyConnectionsQuery's variables into an Apollo input writer: an optional after cursor,
 * then count.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MyConnectionsQueryVariablesMarshaller(private val query: MyConnectionsQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The cursor is only sent when it was explicitly set
        if (query.after.defined) {
            writer.writeString("after", query.after.value as String?)
        }
        // count is written unconditionally, so it goes out even when after is left unset.
        writer.writeInt("count", query.count)
    }
}
