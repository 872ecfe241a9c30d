/*
 * Builds the navigation action from the event list to event details. actionEventDetails takes
 * fourteen optional string arguments, all null by default, and wraps them in a private
 * NavDirections value. That value reports action_event_details as its action id and puts every
 * argument into a Bundle under a key equal to its name. The event list passes only eventId and
 * eventName, so every other key reaches the destination as null.
 */
package com.dravono.apps.feature.community.event.list

import android.os.Bundle
import androidx.navigation.NavDirections
import res.R.id as Ids

class EventListFragmentDirections {
    companion object {
        /**
         * All parameters are nullable Strings, so named arguments are the only guard against
         * passing a value in the wrong slot.
         */
        fun actionEventDetails(
            eventId: String? = null,
            eventSlug: String? = null,
            eventName: String? = null,
            communityId: String? = null,
            productId: String? = null,
            exhibitorId: String? = null,
            sessionId: String? = null,
            personId: String? = null,
            productsViewId: String? = null,
            exhibitorsViewId: String? = null,
            peopleViewId: String? = null,
            planningsViewId: String? = null,
            categoryId: String? = null,
            chatroomViewId: String? = null
        ): NavDirections = ActionEventDetails(
            eventId,
            eventSlug,
            eventName,
            communityId,
            productId,
            exhibitorId,
            sessionId,
            personId,
            productsViewId,
            exhibitorsViewId,
            peopleViewId,
            planningsViewId,
            categoryId,
            chatroomViewId
        )
    }

    /**
     * Being a data class, two actions with the same argument values compare equal.
     */
    private data class ActionEventDetails(
        val eventId: String? = null,
        val eventSlug: String? = null,
        val eventName: String? = null,
        val communityId: String? = null,
        val productId: String? = null,
        val exhibitorId: String? = null,
        val sessionId: String? = null,
        val personId: String? = null,
        val productsViewId: String? = null,
        val exhibitorsViewId: String? = null,
        val peopleViewId: String? = null,
        val planningsViewId: String? = null,
        val categoryId: String? = null,
        val chatroomViewId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            Ids.action_event_details

        /**
         * Every key is written even when its value is null, so the destination sees the key
         * present with a null value; for example, omitting eventSlug still puts "eventSlug" mapped
         * to null. The keys must match the destination's argument names.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putString("eventSlug", this.eventSlug)
                result.putString("eventName", this.eventName)
                result.putString("communityId", this.communityId)
                result.putString("productId", this.productId)
                result.putString("exhibitorId", this.exhibitorId)
                result.putString("sessionId", this.sessionId)
                result.putString("personId", this.personId)
                result.putString("productsViewId", this.productsViewId)
                result.putString("exhibitorsViewId", this.exhibitorsViewId)
                result.putString("peopleViewId", this.peopleViewId)
                result.putString("planningsViewId", this.planningsViewId)
                result.putString("categoryId", this.categoryId)
                result.putString("chatroomViewId", this.chatroomViewId)
                return result
            }
    }
}
