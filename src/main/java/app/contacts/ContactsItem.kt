package app.contacts

import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * One recent contact whose row changed in place (only its unread count), with its position in the
 * posted contacts list.
 */
data class ContactsItem(val recentContact: RecentContact, val position: Int)
