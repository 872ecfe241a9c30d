package com.dravono.apps.feature.people.mask

/**
 * Who the user acts as: themselves, or a profile they took on.
 */
sealed class Mask

object NoMask : Mask()

data class ProfileMask(val personId: String) : Mask()
