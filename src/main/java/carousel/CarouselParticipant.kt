package carousel

import android.os.Parcelable

/**
 * A person the people carousel can show.
 */
interface CarouselParticipant : Parcelable
