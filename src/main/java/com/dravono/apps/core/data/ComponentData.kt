package com.dravono.apps.core.data

import com.dravono.apps.data.model.SelfUser

/**
 * The signed-in user's data.
 */
class ComponentData {
    var currentUser: SelfUser? = null
}
