package com.dravono.apps.data.model

data class SelfUser(
    val userId: String,
)
