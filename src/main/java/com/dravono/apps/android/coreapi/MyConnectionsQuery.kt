/*
 * Describes one Apollo query for a page of the user's connections. The variables object turns
 * after and count into the request's variables. The request body is composed from this operation,
 * and each response is parsed back into Data, whose list holds one Tag1 per connection. All parse
 * overloads end in the BufferedSource form, using the default scalar adapters when none are given.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The signed-in user's connections, a page of `count` after the `after` cursor.
 */
class MyConnectionsQuery(
    val after: Input<String> = Input.absent(),
    val count: Int,
) : Query<MyConnectionsQuery.Data, MyConnectionsQuery.Data, Operation.Variables> {
    /**
     * Built once per query, and valueMap reads after and count on every call.
     */
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> =
            LinkedHashMap<String, Any?>().apply {
                // An absent after leaves the key out, so a first page sends only count. An after
                // that is defined but null is sent as null.
                if (after.defined) put("after", after.value)
                put("count", count)
            }

        override fun marshaller(): InputFieldMarshaller = MyConnectionsQueryVariablesMarshaller(this@MyConnectionsQuery)
    }

    override fun queryDocument(): String =
        "query MyConnections(\$after: String, \$count: Int!) { myConnections(after: \$after, count: \$count) { __typename id name } }"

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = MyConnectionsQueryResponseFieldMapper()

    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The same string as the operation name.
     */
    override fun operationId(): String = "MyConnections"

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    private companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "MyConnections"
        }
    }

    /**
     * A tag of one connection.
     */
    data class Tag1(
        val __typename: String,
        val id: String,
        val name: String,
    ) {
        /**
         * Writes the three fields in RESPONSE_FIELDS order, matching the order in which invoke
         * reads them.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
            }

        companion object {
            /**
             * All three fields are declared non-optional, and invoke asserts each one with !!, so
             * a null from the server throws NullPointerException during reading.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
            )

            operator fun invoke(reader: ResponseReader): Tag1 =
                Tag1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                )
        }
    }

    data class Data(val myConnections: List<Tag1>) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], myConnections) { items, itemWriter ->
                    items?.forEach { itemWriter.writeObject(it.marshaller()) }
                }
            }

        companion object {
            /**
             * The arguments map binds the field's after and count arguments to the query variables
             * of the same names rather than to fixed values.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "myConnections",
                    "myConnections",
                    mapOf(
                        "after" to mapOf("kind" to "Variable", "variableName" to "after"),
                        "count" to mapOf("kind" to "Variable", "variableName" to "count"),
                    ),
                    false,
                    null,
                ),
            )

            /**
             * Both the list and each element are asserted non-null, so a missing list or a null
             * element fails the parse with NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    reader.readList(RESPONSE_FIELDS[0]) { item ->
                        item.readObject { MyConnectionsQueryTag1Mapper().map(it) }
                    }!!.map { it!! },
                )
        }
    }
}
