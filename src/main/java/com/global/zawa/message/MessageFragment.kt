/*
 * Runs the message screen: a recent-contacts list, a ranking-list entry and interstitial-ad
 * gating, backed by four view models that are lateinit and assigned in initViewModel.
 * getLayoutConfig reads messageViewModel, so initViewModel must run before it, or Kotlin throws
 * UninitializedPropertyAccessException. Contacts reach contactsAdapter through two LiveData
 * streams from imContactsViewModel, which are observed in onViewCreated before queryRecentContacts
 * is called. A click on a contact navigates to chat and, when the current user is known, logs a
 * stat event. onResume and onPause switch messageViewModel.blockNotifications on and off.
 */
package com.global.zawa.message

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.nimlib.contacts.IMContactsViewModel
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.ad.InterstitialADViewModel
import com.global.zawa.message.contacts.ContactsAdapter
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R
import com.netease.nimlib.sdk.msg.model.RecentContact
import i.h.e.network.EnvironmentNetworkApi
import app.adjust.StatManager
import app.contacts.ContactsItem
import app.contacts.ContactsViewModelFactory
import app.core.WindowInsetsUtil
import app.databinding.MessageBinding
import app.misaren.OnGiftClickListener
import app.message.viewmodel.MessageViewModelFactory
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import app.ui.ext.FragmentNavKt

/**
 * 消息页
 */
class MessageFragment : BaseDataBindingFragment<MessageBinding>() {

    /**
     * App-scoped instance whose userInfoLiveData drives stat fields, ad gating and
     * MessageViewModelFactory.
     */
    private lateinit var shareViewModel: ShareViewModel

    private lateinit var imContactsViewModel: IMContactsViewModel
    private lateinit var messageViewModel: MessageViewModel
    private lateinit var interstitialADViewModel: InterstitialADViewModel

    //适配器
    private val contactsAdapter: ContactsAdapter by lazy { ContactsAdapter() }


    override fun initView() {//设置联系人列表的recyclerView
        val contactsRcv = binding.recyclerView

        // Navigation always happens, but "news_chat" is logged only when userInfoLiveData already
        // holds a value; with a null value the event is skipped.
        contactsAdapter.setItemClickListener(object : OnGiftClickListener<UserInfo> {
            override fun onResult(model: UserInfo, position: Int) {
                val args = Bundle()
                // The clicked contact's UserInfo goes as a Parcelable under "key_bundle", with
                // "from" set to "contactsList".
                args.putParcelable("key_bundle", model)

                args.putString("from", "contactsList")
                FragmentNavKt.navigateSafely(this@MessageFragment, R.id.action_mainFragment_to_chatActivity, args)

                val currentUser = shareViewModel.userInfoLiveData.value

                currentUser?.let { info ->
                    val extEntity = StatEntity(
                        from = "list_click",
                        userLevel = info.userLevel.toString(),
                        userId = model.userId,
                        gender = info.gender.toString(),
                    )
                    StatManager.logEvent("news_chat", extEntity)
                }
            }
        })

        contactsRcv.adapter = contactsAdapter
    }

    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)


        val userInfoLiveData = shareViewModel.userInfoLiveData
        // The factory receives the LiveData object itself, not its current value.
        messageViewModel = viewModel(MessageViewModelFactory(userInfoLiveData), MessageViewModel::class.java)


        imContactsViewModel = viewModel(
            ContactsViewModelFactory(lifecycle, shareViewModel.userLevelLiveData),
            IMContactsViewModel::class.java
        )
        // The return value is discarded; the call only obtains the app-scoped instance.
        getAppViewModel(BaseViewModel::class.java)

        //将IMViewModel和MessageViewModel设置关联
        imContactsViewModel.setAssistCallback(messageViewModel)

        interstitialADViewModel = getAppViewModel(InterstitialADViewModel::class.java)
    }

    override fun getLayoutConfig(): LayoutConfig {
        val config = LayoutConfig(
            R.layout.fragment_message,
            9,
            messageViewModel
        )
        // Exposes MessageListener to the layout as its callback variable, so openRankingList can
        // be bound from XML.
        config.addBinding(BR.callback, MessageListener())

        return config
    }

    override fun onPause() {
        super.onPause()
        messageViewModel.blockNotifications = false
    }

    override fun onResume() {
        super.onResume()

        // blockNotifications stays true only between onResume and the next onPause.
        messageViewModel.blockNotifications = true


        // Replays the ranking view's shake animation on every resume.
        binding.rankingView.playShake()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imContactsViewModel.getRecentContactsLiveData()
            .observe(viewLifecycleOwner, Observer<List<RecentContact>> { t ->
                if (t != null) {
                    contactsAdapter.setData(t)
                    if (t.isNullOrEmpty()) {
                        binding.textRecycler.visibility = View.VISIBLE
                    } else {
                        binding.textRecycler.visibility = View.GONE
                    }
                }

            })

        imContactsViewModel.getContactUpdateLiveData()
            .observe(viewLifecycleOwner, Observer<ContactsItem> { contactsItem ->
                contactsItem?.let {
                    // Updates a single row, identified by the item's position and the recent
                    // message id.
                    contactsAdapter.updateItem(
                        contactsItem.position,
                        contactsItem.recentContact.recentMessageId
                    )
                }
            })

        WindowInsetsUtil.addStatusBarPadding(binding.countText)


        // Starts the contact query after both observers above are attached to viewLifecycleOwner.
        imContactsViewModel.queryRecentContacts()


        shareViewModel.showAdEvent.observeEvent(viewLifecycleOwner) { needShow ->
            if (needShow) {
                val userInfoLiveData = shareViewModel.userInfoLiveData
                var needAdShow = true
                // Ads are suppressed only when a user is loaded and userLevel equals 2. For
                // example, a null user leaves needAdShow true, so checkImAdShow still runs.
                if (userInfoLiveData.value != null && userInfoLiveData.value!!.userLevel == 2) {
                    needAdShow = false
                }

                if (needAdShow) {
                    interstitialADViewModel.checkImAdShow()
                }
            }
        }
    }

    /*自定义函数*/
    inner class MessageListener {
        //排行榜
        fun openRankingList() {
            val currentUser = shareViewModel.userInfoLiveData.value
            // userId is null when no user is loaded, and the event is logged anyway.
            val extEntity = StatEntity(
                from = "list_click_im",
                userId = currentUser?.userId,
            )
            StatManager.logEvent(
                "rank_list",
                extEntity
            )

            // Plain string concatenation with no separator inserted, so the result is the base URL
            // immediately followed by "rankingList".
            val url = EnvironmentNetworkApi.getInstance().getBaseUrl() + "rankingList"
            val args = Bundle()
            args.putString("url", url)
            args.putString("title", getString(R.string.ranking_list))
            FragmentNavKt.navigateSafely(this@MessageFragment, R.id.action_mainFragment_to_webViewActivity2, args)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
