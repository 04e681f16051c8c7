/*
 * The Home tab fragment. It puts the popular and nearby pages into a view pager with custom tab
 * views, and shows a greeting dialog each time HomeViewModel publishes greeting members. It
 * follows IM login so the view model can react once it succeeds, and asks for the matching count.
 * The layout binds HomeViewModel and this fragment, whose click methods start the matching screen,
 * open the ranking web page, hide or follow the message bar, or reload greeting users.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.HomeFragmentBinding
import app.greeting.ui.GreetingDialog
import app.ui.ext.FragmentNavKt
import app.ui.ext.LayoutConfig
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.nimlib.login.IMLoginManager
import com.global.repository.ShareViewModel
import com.global.zawa.MainViewModel
import com.global.zawa.home.HomeViewModel
import com.global.zawa.home.match.HomeMatchingActivity
import com.global.zawa.home.nearby.HomeNearbyFragment
import com.global.zawa.home.popular.HomePopFragment
import com.global.zawa.widget.HomeTabLayout
import com.kisskiss.tagged.R
import home.tabs.TabPagerAdapter
import i.h.e.network.EnvironmentNetworkApi

/**
 * The Home tab: the popular and nearby pages, the matching entries, the ranking button, the greeting
 * dialog and the message bar; the binding's click handler.
 */
class HomePresenter : BaseDataBindingFragment<HomeFragmentBinding>() {

    /**
     * Only set in initViewModel; getLayoutConfig and every handler read it, so they depend on
     * initViewModel having run first.
     */
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var shareViewModel: ShareViewModel

    // The view model's own login hook, called once the IM login succeeds after this tab was made.
    private val imLoginListener = object : IMLoginManager.LoginListener {
        override fun onLoggedIn() {
            homeViewModel.onIMLoginSuccess()
        }
    }

    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        homeViewModel = getFragmentViewModel(HomeViewModel::class.java)
    }

    // 9 and 5 are the binding's variable ids of the view model and of this handler
    override fun getLayoutConfig() = LayoutConfig(R.layout.fragment_home, 9, homeViewModel).addBinding(5, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 is the popular page and index 1 the nearby page, which is the order the tabs
        // get.
        val adapter = TabPagerAdapter(this, listOf(HomePopFragment(), HomeNearbyFragment()))
        binding.viewPager.adapter = adapter
        // One custom tab view per page, each added at its page index before the tab layout is
        // linked to the pager.
        for (i in 0 until adapter.itemCount) {
            binding.tabLayout.addTab(adapter.createTabView(requireContext(), i), i)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The selected tab draws in its gradient, the others in the unselected colour.
        binding.tabLayout.setOnTabSelectedListener(object : HomeTabLayout.TabSelectionListener {
            override fun onTabSelected(view: View, position: Int) { view.isSelected = true }
            override fun onTabUnselected(view: View) { view.isSelected = false }
        })

        // Every new value builds and shows a new dialog, so repeated values stack dialogs.
        homeViewModel.greetingMembers.observe(viewLifecycleOwner) { members ->
            val dialog = GreetingDialog.Builder().setGreetingUsers(members.users).build(requireContext())
            // The first-run guide of the popular page waits until the greeting dialog is gone.
            dialog.setOnDismissListener { homeViewModel.greetingReady.value = true }
            dialog.show()
        }

        // The listener is only added when IM is not yet logged in; if it already is,
        // onIMLoginSuccess is not called from here.
        if (!IMLoginManager.instance.isLoggedIn()) {
            IMLoginManager.instance.addLoginListener(imLoginListener, true)
        }
        // Loads the count data that onEntryClick later sends as "key_bundle".
        homeViewModel.getMatchingCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called with false for the same listener on every view teardown, whether or not
        // onViewCreated added it.
        IMLoginManager.instance.addLoginListener(imLoginListener, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model handles the result first; only results it does not handle reach the base
        // fragment.
        if (!homeViewModel.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Opens the random match: 1 chat, 2 video; its result comes back as request 345.
     */
    fun onEntryClick(type: Int) {
        val intent = Intent(requireContext(), HomeMatchingActivity::class.java)
        intent.putExtra("id", type)
        // Sent as whatever is loaded at the time, which is null if the count has not arrived yet.
        intent.putExtra("key_bundle", homeViewModel.matchingCountData.value)
        // Sends 0 when the user info or its age is missing.
        intent.putExtra("age", shareViewModel.userInfoLiveData.value?.age ?: 0)
        startActivityForResult(intent, 345)
    }

    fun onRankingClick() {
        val args = Bundle()
        // The page URL is the network base URL with "rankingList" appended as is.
        args.putString("url", EnvironmentNetworkApi.getInstance().getBaseUrl() + "rankingList")
        args.putString("title", getString(R.string.ranking_list))
        // Opens the web view with the URL and a localized title as arguments.
        FragmentNavKt.navigateSafely(this, R.id.action_mainFragment_to_webViewActivity2, args)
    }

    /**
     * The greeting button asks for the greeting users again, by hand.
     */
    fun onEmptyClick() {
        // true is passed to request the greeting members.
        homeViewModel.getGreetingMembers(true)
    }

    /**
     * The countdown stands on the video match entry.
     */
    fun onCountdownClick() {
        // Opens the matching screen exactly as onEntryClick(2) does, including the request code.
        onEntryClick(2)
    }

    /**
     * The message bar leads to the messages tab.
     */
    fun onRootClick() {
        // postValue allows this to be called from any thread; the value is delivered on the main
        // thread later.
        getParentViewModel(MainViewModel::class.java).resetSignal.postValue(true)
    }

    /**
     * The message bar's close image hides the bar.
     */
    fun onImageClick() {
        // Nothing records the hidden state, so a recreated view shows the bar however its layout
        // sets it.
        binding.topBar.root.visibility = View.GONE
    }
}
