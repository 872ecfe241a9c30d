/*
 * Checks how the query writes its variables and how it parses a response.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Input
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class MyConnectionsQueryTest {
    @Test
    fun writesTheCursorOnlyWhenDefined() {
        // An absent cursor is left out, a defined null is written as null, and a value is written
        // as given; after is written before count.
        assertEquals("""{"count":20}""", MyConnectionsQuery(count = 20).variables().marshal())
        assertEquals("""{"after":null,"count":5}""", MyConnectionsQuery(Input.fromNullable<String>(null), 5).variables().marshal())
        assertEquals("""{"after":"c1","count":5}""", MyConnectionsQuery(Input.optional("c1"), 5).variables().marshal())
    }

    @Test
    fun readsTheResponseThroughTheMappers() {
        val body = """{"data":{"myConnections":[{"__typename":"Tag","id":"t1","name":"VIP"},""" +
            """{"__typename":"Tag","id":"t2","name":"Press"}]}}"""

        // Each list element is read through its typename into a Tag1 value.
        val data = MyConnectionsQuery(count = 2).parse(Buffer().writeUtf8(body)).data

        assertEquals(
            MyConnectionsQuery.Data(
                listOf(MyConnectionsQuery.Tag1("Tag", "t1", "VIP"), MyConnectionsQuery.Tag1("Tag", "t2", "Press")),
            ),
            data,
        )
    }
}
