/*
 * Keeps an in-memory list of recent NIM conversations and posts it to LiveData and to a change
 * listener, tied to an Android Lifecycle. ON_CREATE subscribes three SDK observers and a login
 * listener, and ON_DESTROY removes them along with the lifecycle registration. loadRecentContacts
 * runs one query for up to 50 recent contacts; if the client is not logged in, the query waits
 * until login. After that, the observers edit recentContacts in place and repost the list. A
 * contact whose ID contains "xiaomishu" is held apart in secretaryContact and put in front of each
 * posted list, so posted positions are shifted by one while that contact exists.
 */
package com.global.nimlib.contacts

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.contacts.ContactsItem as UnreadCount
import com.global.nimlib.login.IMLoginManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

class IMContactsProvider(private val mLifecycle: Lifecycle) : LifecycleEventObserver, IMLoginManager.LoginListener {

    interface ContactsChangeListener {
        fun onContactsChanged()
    }

    /**
     * Called when MessageObserver adds a contact or moves a changed contact to the front.
     */
    interface RecentContactListener {
        fun onRecentContactAdded(recent: RecentContact?)
    }

    /**
     * Set only after a successful query; from then on loadRecentContacts returns at once.
     */
    private var loaded = false
    /**
     * Set when a load is requested before login, so that onLoggedIn can run the load later.
     */
    private var pendingLoad = false
    /**
     * Either LiveData may be left null; posting then skips it, but changeListener is still
     * notified.
     */
    var contactsLiveData: MutableLiveData<List<RecentContact>>? = null
    var countLiveData: MutableLiveData<UnreadCount?>? = null
    var changeListener: ContactsChangeListener? = null
    var recentListener: RecentContactListener? = null

    /**
     * Never holds the secretaryContact; a contact whose message changes is moved to index 0, so
     * the list stays newest first.
     */
    private val recentContacts = mutableListOf<RecentContact>()

    /**
     * The observers and the service are created lazily, on the first lifecycle event that uses
     * them.
     */
    private val messageObserverLazy = lazy { MessageObserver() }
    private val messageObserver: MessageObserver by messageObserverLazy

    private val messageStatusObserverLazy = lazy { MessageStatusObserver() }
    private val messageStatusObserver: MessageStatusObserver by messageStatusObserverLazy

    private val recentDeleteObserverLazy = lazy { RecentDeleteObserver() }
    private val recentDeleteObserver: RecentDeleteObserver by recentDeleteObserverLazy

    private val serviceLazy = lazy { NIMClient.getService(MsgServiceObserve::class.java) }
    private val service: MsgServiceObserve by serviceLazy

    // kept apart from the other contacts and always put first in the posted list
    private var secretaryContact: RecentContact? = null

    init {
        // A lifecycle that is already destroyed is not observed, so no SDK observers are ever
        // registered for it.
        if (mLifecycle.currentState != Lifecycle.State.DESTROYED) {
            mLifecycle.addObserver(this)
        }
    }

    /**
     * The number sent is the contact's position in the posted list: its index in recentContacts,
     * plus one when a secretary contact sits in front. For example, index 2 with a secretary
     * contact gives 3.
     */
    private fun postUnreadCount(recent: RecentContact, index: Int) {
        var count = index
        if (secretaryContact != null) {
            count++
        }
        if (countLiveData != null) {
            countLiveData?.postValue(UnreadCount(recent, count))
        }
        changeListener?.onContactsChanged()
    }

    private fun postContacts() {
        // Builds a new list on each post, so LiveData observers get a snapshot rather than the
        // mutable recentContacts.
        contactsLiveData?.let { liveData ->
            val list = mutableListOf<RecentContact>()
            val secretary = secretaryContact
            if (secretary != null) {
                list.add(0, secretary)
            }
            list.addAll(recentContacts)
            liveData.postValue(list)
        }
        changeListener?.onContactsChanged()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                service.observeRecentContact(messageObserver as Observer<List<RecentContact>>, true)
                service.observeMsgStatus(messageStatusObserver, true)
                service.observeRecentContactDeleted(recentDeleteObserver, true)
                IMLoginManager.instance.addLoginListener(this@IMContactsProvider, true)
            }
            Lifecycle.Event.ON_DESTROY -> {
                service.observeRecentContact(messageObserver as Observer<List<RecentContact>>, false)
                service.observeMsgStatus(messageStatusObserver, false)
                service.observeRecentContactDeleted(recentDeleteObserver, false)
                IMLoginManager.instance.addLoginListener(this@IMContactsProvider, false)
                // Also stops observing the lifecycle, so this provider receives no further events.
                mLifecycle.removeObserver(this)
            }
            else -> {
            }
        }
    }

    override fun onLoggedIn() {
        // Runs the load again only if an earlier call was deferred because the client was not
        // logged in.
        if (pendingLoad) {
            loadRecentContacts()
        }
    }

    fun loadRecentContacts() {
        if (loaded) {
            return
        }
        // When not logged in, the call is only recorded in pendingLoad and the query is not sent.
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            pendingLoad = true
            return
        }
        NIMClient.getService(MsgService::class.java)
            .queryRecentContacts(50)
            .setCallback(object : RequestCallbackWrapper<MutableList<RecentContact>>() {
                override fun onResult(code: Int, result: MutableList<RecentContact>?, exception: Throwable?) {
                    // A non-200 code or a null result changes nothing and leaves loaded false, so
                    // a later call can try again.
                    if (code == 200 && result != null) {
                        val iterator = result.iterator()
                        while (iterator.hasNext()) {
                            val contact = iterator.next()
                            val contactId = contact.contactId
                            // Substring match; every matching contact is removed from the list,
                            // and the last match becomes the secretary contact.
                            if (contactId.contains("xiaomishu")) {
                                secretaryContact = contact
                                iterator.remove()
                            }
                        }
                        loaded = true
                        pendingLoad = false
                        // Replaces the list instead of merging it with entries that observers may
                        // already have added.
                        recentContacts.clear()
                        recentContacts.addAll(result)
                        postContacts()
                    }
                }
            })
    }

    /**
     * For each changed contact, finds the entry with the same contactId and sessionType, then
     * decides whether to insert it, replace it in place or move it to the front.
     */
    inner class MessageObserver : Observer<List<RecentContact>> {
        override fun onEvent(list: List<RecentContact>?) {
            // A null or empty batch only notifies changeListener.
            if (list.isNullOrEmpty()) {
                changeListener?.onContactsChanged()
                return
            }
            for (recent in list) {
                var index = -1
                for (i in recentContacts.indices) {
                    val temp = recentContacts[i]
                    if (recent.contactId == temp.contactId && recent.sessionType == temp.sessionType) {
                        index = i
                        break
                    }
                }
                // A change to the secretary contact replaces it and reposts the list.
                val secretary = secretaryContact
                // Checked before the index result, because the secretary contact is never in
                // recentContacts and would otherwise be treated as new.
                if (secretary != null && recent.contactId == secretary.contactId && recent.sessionType == secretary.sessionType) {
                    secretaryContact = recent
                    postContacts()
                    continue
                }
                // A new contact either becomes the secretary contact or goes to the front.
                if (index < 0) {
                    val contactId = recent.contactId
                    if (contactId.contains("xiaomishu")) {
                        secretaryContact = recent
                    } else {
                        recentContacts.add(0, recent)
                    }
                    postContacts()
                    recentListener?.onRecentContactAdded(recent)
                    continue
                } else {
                    val temp = recentContacts[index]
                    // Same content and time means only the unread state changed: the entry is
                    // replaced in place, keeps its position, and only the count is posted.
                    if (TextUtils.equals(temp.content, recent.content) && temp.time == recent.time) {
                        recentContacts[index] = recent
                        postUnreadCount(recent, index)
                        continue
                    } else {
                        // A new message moves the contact to the front. For example, the entry at
                        // index 3 is removed and inserted at 0, and entries 0 to 2 shift down by
                        // one; an entry already at index 0 is just replaced.
                        if (index > 0) {
                            recentContacts.removeAt(index)
                            recentContacts.add(0, recent)
                        } else {
                            recentContacts[index] = recent
                        }
                        postContacts()
                        recentListener?.onRecentContactAdded(recent)
                    }
                }
            }
        }
    }

    /**
     * Finds the contact whose recentMessageId equals the message uuid, copies the new status onto
     * it and reposts the list; the secretary contact is never searched.
     */
    inner class MessageStatusObserver : Observer<IMMessage?> {

        private fun getItemIndex(uuid: String): Int {
            for (i in recentContacts.indices) {
                val recent = recentContacts[i]
                if (TextUtils.equals(recent.recentMessageId, uuid)) {
                    return i
                }
            }
            return -1
        }

        override fun onEvent(message: IMMessage?) {
            message?.let {
                val uuid = it.uuid
                val index = getItemIndex(uuid)
                // The range check also rejects the -1 that getItemIndex returns when nothing
                // matches.
                if (index in 0 until recentContacts.size) {
                    val recent = recentContacts[index]
                    recent.msgStatus = it.status
                    postContacts()
                }
            }
        }
    }

    inner class RecentDeleteObserver : Observer<RecentContact?> {
        /**
         * Returns the first entry whose contactId matches, ignoring sessionType, or -1 for an
         * empty id or no match; when delete is true, it also clears that contact's unread count.
         */
        private fun getItemPosition(contactId: String, delete: Boolean): Int {
            var index = -1
            if (!TextUtils.isEmpty(contactId)) {
                for (i in recentContacts.indices) {
                    val recent = recentContacts[i]
                    if (TextUtils.equals(contactId, recent.contactId)) {
                        if (delete) {
                            NIMClient.getService(MsgService::class.java)
                                .clearUnreadCount(recent.contactId, recent.sessionType)
                        }
                        index = i
                        break
                    }
                }
            }
            return index
        }

        override fun onEvent(recentContactDeleted: RecentContact?) {
            if (recentContactDeleted == null) {
                return
            }
            val contactId = recentContactDeleted.contactId
            // Only entries in recentContacts are handled, so deleting the secretary contact
            // changes nothing here.
            val index = getItemPosition(contactId, false)
            if (index >= 0) {
                // Removes the entry locally, then also deletes the recent contact in the SDK and
                // clears the chat history for that contactId and sessionType.
                recentContacts.removeAt(index)
                NIMClient.getService(MsgService::class.java).deleteRecentContact(recentContactDeleted)
                NIMClient.getService(MsgService::class.java).clearChattingHistory(
                    recentContactDeleted.contactId,
                    recentContactDeleted.sessionType
                )
                postContacts()
            }
        }
    }
}
