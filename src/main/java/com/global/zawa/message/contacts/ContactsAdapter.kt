/*
 * Backs a RecyclerView with a private copy of the recent conversations. setData replaces the whole
 * copy, and updateItem asks for a single row to be redrawn. Each bind looks up the other user
 * through NIM's UserService. The click handler builds a UserInfo from that lookup and passes it,
 * with the row's current adapter position, to an OnGiftClickListener, which is used here as a
 * general item callback.
 */
package com.global.zawa.message.contacts

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageHelper
import app.databinding.MsgContactsBinding
import app.image.ImageLoader
import app.misaren.OnGiftClickListener
import com.global.repository.user.data.UserInfo
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService

/**
 * The message tab's list of recent conversations: each row shows the other user's avatar, the
 * latest message's text and its time; a tap hands the other user (as UserInfo) to the listener.
 */
class ContactsAdapter : RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>() {

    private val contacts = mutableListOf<RecentContact>()
    private var itemClickListener: OnGiftClickListener<UserInfo>? = null

    /**
     * The list is copied, so later changes to the caller's list are not seen, and every row is
     * rebound.
     */
    fun setData(list: List<RecentContact>) {
        contacts.clear()
        contacts.addAll(list)
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: OnGiftClickListener<UserInfo>) {
        itemClickListener = listener
    }

    /** Rebinds the row at position if it still shows the conversation whose latest message is recentMessageId. */
    fun updateItem(position: Int, recentMessageId: String?) {
        // A position in range is rebound without comparing message ids. Only a position out of
        // range falls back to a search by recentMessageId. For example, position 7 in a list of 5
        // looks up the id and does nothing when no conversation has it.
        if (position in contacts.indices) {
            notifyItemChanged(position)
        } else {
            val index = contacts.indexOfFirst { it.recentMessageId == recentMessageId }
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(MsgContactsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    inner class ContactViewHolder(private val binding: MsgContactsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(contact: RecentContact) {
            // The code allows for a null user: the avatar is then loaded with null, and the click
            // passes empty strings for the name and photo.
            val user = NIMClient.getService(UserService::class.java).getUserInfo(contact.contactId)
            ImageLoader.load(binding.avatar, user?.avatar)
            binding.statDescription.text = MessageHelper.INSTANCE.localizeMsgText(contact.content)
            // contact.time is in milliseconds, and the text is relative to the moment of binding,
            // so it does not change until the row is bound again.
            binding.time.text = DateUtils.getRelativeTimeSpanString(contact.time)
            // The listener is set on every bind, so it always holds this row's contact and the
            // user looked up for it.
            binding.root.setOnClickListener {
                val info = UserInfo(
                    userId = contact.contactId,
                    nickname = user?.name ?: "",
                    profilePhoto = user?.avatar ?: ""
                )
                // The position is read at click time. It is RecyclerView.NO_POSITION (-1) when the
                // row is no longer in the adapter.
                itemClickListener?.onResult(info, bindingAdapterPosition)
            }
        }
    }
}
