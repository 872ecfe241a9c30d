package people

import com.dravono.apps.core.ui.model.PersonStatusModel

/**
 * A speaker with the rating the audience gave them, and their presence once known.
 */
data class PersonRated(
    val id: String,
    val fullName: String,
    val rating: Double?,
    val status: PersonStatusModel? = null,
) {
    fun matches(personId: String) = id == personId

    fun withStatus(status: PersonStatusModel) = copy(status = status)
}
