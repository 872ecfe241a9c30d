package com.dravono.apps.core.data

/**
 * The events the signed-in user takes part in.
 */
class EventsRepository(private val api: ApiClient)
