package com.dravono.apps.android.coreapi

import e3.InputFieldWriter
import e3.Marshaller

class MyConnectionsQueryVariablesMarshaller(private val query: MyConnectionsQuery) : Marshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The cursor is only sent when it was explicitly set
        if (query.after.defined) {
            // A cursor that is set but null is still written, as a null value.
            writer.writeString("after", query.after.value as String?)
        }
        // Count is written on every request, whether or not a cursor was set.
        writer.writeInt("count", query.count)
    }
}
