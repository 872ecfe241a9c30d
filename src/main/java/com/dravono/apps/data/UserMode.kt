package com.dravono.apps.data

/**
 * A signed-in user, or a guest looking around.
 */
enum class UserMode {
    USER_MODE,
    GUEST_MODE,
}
