/*
 * Connects an IMContactsProvider, bound to the given lifecycle, to this view model. The provider
 * writes the list and single-row updates into the two LiveData and calls back here when contacts
 * change or a recent contact arrives. Those callbacks become the total unread count on
 * userLevelLiveData and, for each unread contact, a MsgData for the assist callback.
 * queryRecentContacts asks the provider to load the list.
 */
package com.global.nimlib.contacts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contacts.ContactsItem
import app.shared.im.model.MsgData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService

/**
 * The message tab's view of the recent contacts: the list, single-row updates, each new message
 * handed to the assist callback, and their total unread count posted to the tab's badge.
 */
class IMContactsViewModel(lifecycle: Lifecycle, private val userLevelLiveData: MutableLiveData<Int>) : ViewModel(),
    IMContactsProvider.RecentContactListener, IMContactsProvider.ContactsChangeListener {

    interface MsgReceiveListener {
        fun onMessageReceived(msgData: MsgData)
    }

    private val recentContactsLiveData = MutableLiveData<List<RecentContact>>()
    private val contactUpdateLiveData = MutableLiveData<ContactsItem?>()
    private var assistCallback: MsgReceiveListener? = null

    /**
     * The provider is created together with the view model. Its countLiveData receives the
     * single-row updates that getContactUpdateLiveData exposes.
     */
    private val provider = IMContactsProvider(lifecycle).also {
        it.contactsLiveData = recentContactsLiveData
        it.countLiveData = contactUpdateLiveData
        it.recentListener = this
        it.changeListener = this
    }

    fun setAssistCallback(callback: MsgReceiveListener?) {
        assistCallback = callback
    }

    fun getRecentContactsLiveData(): LiveData<List<RecentContact>> = recentContactsLiveData

    @Suppress("UNCHECKED_CAST")
    fun getContactUpdateLiveData(): LiveData<ContactsItem> = contactUpdateLiveData as LiveData<ContactsItem>

    fun queryRecentContacts() {
        provider.loadRecentContacts()
    }

    override fun onContactsChanged() {
        // The count is read from the SDK at the moment of the change and covers all sessions.
        // postValue lets this run off the main thread.
        userLevelLiveData.postValue(NIMClient.getService(MsgService::class.java).totalUnreadCount)
    }

    override fun onRecentContactAdded(recent: RecentContact?) {
        // Only unread messages (from the other side) are announced; a contact updated by our own send is not.
        if (recent == null || recent.unreadCount <= 0) {
            return
        }
        // If no user info comes back, the MsgData carries a null name and avatar.
        val user = NIMClient.getService(UserService::class.java).getUserInfo(recent.contactId)
        // The latest message is looked up by its uuid in a blocking call on the calling thread,
        // only for its attachment. If it isn't found, the attachment is null.
        val message = NIMClient.getService(MsgService::class.java)
            .queryMessageListByUuidBlock(listOf(recent.recentMessageId)).firstOrNull()
        // When no assist callback is set, both lookups still run but nothing is delivered.
        assistCallback?.onMessageReceived(
            MsgData(recent.contactId, user?.name, user?.avatar, recent.content, message?.attachment, recent.recentMessageId)
        )
    }
}
