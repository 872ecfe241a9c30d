package com.dravono.apps.core.data

/**
 * The data layer the feature modules are given.
 */
class DataComponent(
    val componentData: ComponentData,
    val eventsRepository: EventsRepository,
)
