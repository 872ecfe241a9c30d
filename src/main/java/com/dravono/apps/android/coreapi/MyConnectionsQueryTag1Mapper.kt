package com.dravono.apps.android.coreapi

import e3.ResponseMapper
import e3.ResponseReader

class MyConnectionsQueryTag1Mapper : ResponseMapper {
    /**
     * Builds Tag1 by delegating all field reading to Tag1's own invoke factory.
     */
    override fun map(responseReader: ResponseReader): MyConnectionsQuery.Tag1 {
        return MyConnectionsQuery.Tag1.invoke(responseReader)
    }
}
