package com.dravono.apps.feature.exhibitors.details.model

/**
 * The exhibitor's card row; declared among the other detail rows, since DetailsItem is sealed.
 */
typealias InfoSection = ka.InfoSection
