package com.dravono.apps.core.data

import com.dravono.apps.core.data.db.room.AppDatabase
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase
import io.realm.Realm

/**
 * The data layer the feature modules are given.
 */
class DataComponent(
    val componentData: ComponentData,
    val eventsRepository: EventsRepository,
    val appDatabase: AppDatabase,
    val nonPurgeableDatabase: NonPurgeableDatabase,
    val realm: Realm,
)
