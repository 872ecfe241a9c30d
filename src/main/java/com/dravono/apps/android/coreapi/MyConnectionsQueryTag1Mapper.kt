/*
 * Maps an Apollo response reader to MyConnectionsQuery.Tag1, leaving all field parsing to Tag1's
 * invoke factory.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyConnectionsQueryTag1Mapper : ResponseFieldMapper<MyConnectionsQuery.Tag1> {
    override fun map(responseReader: ResponseReader): MyConnectionsQuery.Tag1 {
        return MyConnectionsQuery.Tag1.invoke(responseReader)
    }
}
