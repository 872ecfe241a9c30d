package com.dravono.apps.android.coreapi

import e3.ResponseMapper
import e3.ResponseReader

class MyConnectionsQueryResponseFieldMapper : ResponseMapper {
    /**
     * Builds the query's Data result by delegating to Data's own invoke factory.
     */
    override fun map(responseReader: ResponseReader): MyConnectionsQuery.Data {
        return MyConnectionsQuery.Data.invoke(responseReader)
    }
}
