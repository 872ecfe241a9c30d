package com.dravono.apps.core.ui.model

enum class ConnectionStatus {
    NONE,
    PENDING,
    CONNECTED,
    ;

    companion object {
        /**
         * Unknown or missing values count as no connection.
         */
        fun from(value: String?): ConnectionStatus = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
