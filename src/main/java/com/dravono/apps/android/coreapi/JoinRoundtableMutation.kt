package com.dravono.apps.android.coreapi

/**
 * The answer to joining a roundtable: the room's credentials.
 */
class JoinRoundtableMutation {
    class Data(val core_joinRoundtableRoom: Core_joinRoundtableRoom)

    class Core_joinRoundtableRoom(val roomData: RoomData?)

    class RoomData(val asCore_VonageRoundtableRoomData: AsCore_VonageRoundtableRoomData?)

    class AsCore_VonageRoundtableRoomData(val sessionId: String, val token: String, val apiKey: String)
}
