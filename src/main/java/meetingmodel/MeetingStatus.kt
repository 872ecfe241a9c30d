/*
 * The answer or outcome a participant has for a meeting.
 */
package meetingmodel

enum class MeetingStatus {
    CONFIRMED,
    DECLINED,
    PENDING,
    NO_SHOW,
}
