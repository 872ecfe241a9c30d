/*
 * Maps an Apollo response reader to MyConnectionsQuery.Data by passing the reader unchanged to
 * Data's invoke factory.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyConnectionsQueryResponseFieldMapper : ResponseFieldMapper<MyConnectionsQuery.Data> {
    override fun map(responseReader: ResponseReader): MyConnectionsQuery.Data {
        return MyConnectionsQuery.Data.invoke(responseReader)
    }
}
