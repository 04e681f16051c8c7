/*
 * Shows the user's profile header and two three-column grids, one for photos and one for videos,
 * with a toggle that shows one grid at a time. Each emission of the shared user LiveData fills the
 * header, works out a square tile size and rebinds both adapters. Adding and deleting media go
 * through the gallery view model. Its one-shot events are applied here straight to the adapters'
 * item lists, each with a matching notify call. The lateinit view models set in initViewModel must
 * be assigned before onViewCreated registers its observers.
 */
package com.global.zawa.mine.gallery

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.repository.user.data.Videos
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R

import app.image.ImageLoader
import app.ui.ext.BaseViewModel
import app.ui.ext.FragmentNavKt
import app.ui.ext.LayoutConfig
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils
import app.databinding.FragmentMyGalleryBinding
import app.dialog.OptionModel
import app.permission.request.PermissionHelper
import app.user.gallery.GalleryAdapter
import app.user.gallery.GalleryViewModelFactory
import app.user.gallery.ImageGalleryAdapter
import app.user.gallery.GalleryItemDecoration
import app.user.gallery.VideoGalleryAdapter
import core.common.app.permission.PermissionCallback

import java.util.ArrayList

class GalleryFragment : BaseDataBindingFragment<FragmentMyGalleryBinding>() {
    lateinit var myGalleryViewModel: GalleryViewModel
    lateinit var shareViewModel: ShareViewModel
    lateinit var baseViewModel: BaseViewModel
    /**
     * Created once per fragment instance, so every rebind and every event observer works on the
     * same adapter and item list.
     */
    val photoGalleryAdapter by lazy { ImageGalleryAdapter() }
    val videoGalleryAdapter by lazy { VideoGalleryAdapter() }

    // 2 is the data-binding variable id of the layout's NavActions
    override fun getLayoutConfig() = LayoutConfig(R.layout.fragment_my_gallery)
            .apply { addBinding(BR.callback, NavActions()) }
            
    /**
     * shareViewModel has to be fetched first because the factory reads its current user value.
     * That value is taken once at creation and may still be null, and later user updates do not
     * reach the factory.
     */
    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        myGalleryViewModel = viewModel(
                GalleryViewModelFactory(shareViewModel.userInfoLiveData.value),
                GalleryViewModel::class.java)
        baseViewModel = getFragmentViewModel(BaseViewModel::class.java)
    }

    /**
     * Handlers reached from the layout through the data binding and from the toolbar's navigation
     * click.
     */
    inner class NavActions {
        fun goBack() {
            requireActivity().onBackPressed()
        }

        fun openMyInfo() {
            FragmentNavKt.navigateSafely(this@GalleryFragment, R.id.action_galleryFragment_to_myInfoFragment)
        }

        fun showPhotos() {
            // Tapping the tab that is already shown does nothing. Otherwise the photo grid is
            // shown, the video grid hidden, and the tab colours swap so the active label is white
            // and the other grey.
            if (binding.rvPhoto.visibility == View.VISIBLE)
                return

            binding.rvPhoto.visibility = View.VISIBLE
            binding.rvVideo.visibility = View.GONE
            binding.tvPhoto.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvVideo.setTextColor(Color.parseColor("#8C95A5"))
        }

        /**
         * Mirror of showPhotos: the video grid is shown and its label turns white.
         */
        fun showVideos() {
            if (binding.rvVideo.visibility == View.VISIBLE)
                return

            binding.rvPhoto.visibility = View.GONE
            binding.rvVideo.visibility = View.VISIBLE
            binding.tvPhoto.setTextColor(Color.parseColor("#8C95A5"))
            binding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * Runs on every user emission. Null photos leave the adapter's current content as it is, and
     * the click listener is replaced each time.
     */
    fun bindPhotos(photos: List<String>?, itemW: Int, itemH: Int) {
        // The count check keeps repeated rebinds from stacking extra spacing decorations.
        if (binding.rvPhoto.itemDecorationCount == 0) binding.rvPhoto.addItemDecoration(GalleryItemDecoration(3, 6f))
        binding.rvPhoto.adapter = photoGalleryAdapter.apply {
            setItemSize(itemW, itemH)
            photos?.let { setContent(it) }

            setListener(object : GalleryAdapter.OnGalleryClickListener<String> {
                override fun onAddClick() {
                    // The picker runs only after the media permissions are granted. Its result
                    // comes back through onActivityResult to the view model, which reports the new
                    // photo through avatarUris.
                    PermissionHelper.requestPermissions(this@GalleryFragment, myGalleryViewModel.mediaPermissions,
                            object : PermissionCallback() {
                                override fun onGranted() {
                                    myGalleryViewModel.pickImage(this@GalleryFragment)
                                }
                            })
                }

                override fun onItemClick(item: String, position: Int) {
                    // A new ArrayList is needed because the Bundle accepts only an ArrayList.
                    // Copying also freezes the list, so later edits to the adapter do not change
                    // what was sent.
                    val list = ArrayList<String>().apply { addAll(photoGalleryAdapter.items) }
                    FragmentNavKt.navigateSafely(
                            this@GalleryFragment,
                            R.id.action_galleryFragment_to_userPhotoActivity,
                            Bundle().apply {
                                // These keys must match the ones the photo screen reads.
                                putStringArrayList("list", list)
                                putInt("index", position)
                            })
                }

                override fun onDeleteClick(item: String, position: Int) {
                    OptionModel.OptionHandler().apply {
                        setTitle(getString(R.string.delete_confirm))
                        setColor(ContextCompat.getColor(requireContext(), R.color.dialog_theme_color))
                        // Only a confirmed delete reaches the view model. The item leaves the grid
                        // later, when the view model reports the position through
                        // photoDeletePositions.
                        setPositiveButton(getString(R.string.view_component_button_sure), View.OnClickListener {
                            myGalleryViewModel.deletePhoto(item, position)
                        })
                        setNegativeButton(getString(R.string.view_component_button_cancel), View.OnClickListener { })
                    }.create(requireContext()).show()
                }
            })
        }
    }

    /**
     * Same pattern as bindPhotos, but it asks for storage permissions and opens the media
     * selector. New videos arrive through videoResults and deletions through videoDeletePositions.
     */
    fun bindVideos(videos: List<Videos>?, itemW: Int, itemH: Int) {
        if (binding.rvVideo.itemDecorationCount == 0) binding.rvVideo.addItemDecoration(GalleryItemDecoration(3, 6f))
        binding.rvVideo.adapter = videoGalleryAdapter.apply {
            setItemSize(itemW, itemH)
            videos?.let { setContent(it) }
            setListener(object : GalleryAdapter.OnGalleryClickListener<Videos> {
                override fun onAddClick() {
                    PermissionHelper.requestPermissions(this@GalleryFragment, myGalleryViewModel.storagePermissions,
                            object : PermissionCallback() {
                                override fun onGranted() {
                                    myGalleryViewModel.launchMediaSelector(this@GalleryFragment)
                                }
                            })
                }

                override fun onItemClick(item: Videos, position: Int) {
                    FragmentNavKt.navigateSafely(
                            this@GalleryFragment,
                            R.id.action_galleryFragment_to_userVideoActivity,
                            Bundle().apply { putString("url", item.videoUrl) })
                }

                override fun onDeleteClick(item: Videos, position: Int) {
                    OptionModel.OptionHandler().apply {
                        setTitle(getString(R.string.delete_confirm))
                        setColor(ContextCompat.getColor(requireContext(), R.color.dialog_theme_color))
                        setPositiveButton(getString(R.string.view_component_button_sure), View.OnClickListener {
                            myGalleryViewModel.deleteVideo(item, position)
                        })
                        setNegativeButton(getString(R.string.view_component_button_cancel), View.OnClickListener { })
                    }.create(requireContext()).show()
                }
            })
        }
    }

    /**
     * Every result is forwarded, and the view model decides by requestCode whether it is a picked
     * image or a selected video.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        myGalleryViewModel.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null emissions are skipped, so the header keeps the last user until a real one arrives.
        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner, Observer { userInfo ->
            userInfo?.let { user ->
                binding.toolbar.apply {
                    navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.arrow_left_black)
                    setNavigationOnClickListener {
                        // navActions on the binding is nullable. If it was never set, the back
                        // arrow does nothing.
                        binding.navActions?.goBack()
                    }
                }
                binding.tvName.text = user.nickname
                binding.tvAge.text = user.age.toString()
                binding.tvWeight.text = user.weight.toString()
                binding.tvCharge.text = user.charge.toString()
                // The UID row becomes visible only once a user has been loaded.
                binding.tvUid.visibility = View.VISIBLE
                binding.tvUid.text = "UID:" + user.userId
                binding.tvContent.text = user.bio

                // three columns across the screen width, minus 45dp of spacing
                val itemW = (ScreenUtils.getScreenWidth(AppContextHolder.context)
                        .minus(DensityUtils.dp2px(AppContextHolder.context, 45f))) / 3

                // Width is passed as the height too, so tiles are square. For example, a 1080 px
                // screen at density 3 has 45 dp = 135 px of spacing, giving (1080 − 135) / 3 = 315
                // px per tile.
                bindPhotos(user.imageUrls, itemW, itemW)
                bindVideos(user.videos, itemW, itemW)

                ImageLoader.load(binding.ivProfilePhoto, user.profilePhoto)
            }
        })

        // The loading flag is copied into the fragment-scoped BaseViewModel, and null values are
        // ignored.
        myGalleryViewModel.loading.observeEvent(viewLifecycleOwner, Observer { loading ->
            loading?.apply { baseViewModel.loading.value = this }
        })

        myGalleryViewModel.avatarUris.observeEvent(viewLifecycleOwner, Observer { photo ->
            photo?.run {
                photoGalleryAdapter.apply {
                    // The new photo is appended to the end of the same list that bindPhotos passes
                    // to the adapter.
                    this.items.add(photo)
                    // The eighth item takes the add tile's place, so the count stays the same.
                    if (this.items.size < 8) notifyItemInserted(this.items.size - 1) else notifyItemChanged(this.items.size - 1)
                }
            }
        })
        myGalleryViewModel.photoDeletePositions.observeEvent(viewLifecycleOwner, Observer { position ->
            if (position in 0 until photoGalleryAdapter.items.size) {
                photoGalleryAdapter.apply {
                    items.removeAt(position)
                    notifyItemRemoved(position);
                    // Tiles after the removed one are rebound so their click callbacks get their
                    // new positions. For example, after removing index 2, the item that was at 3
                    // now reports 2.
                    notifyItemRangeChanged(position, itemCount);
                }
            }
        })

        myGalleryViewModel.videoResults.observeEvent(viewLifecycleOwner, Observer {
            it?.apply {
                videoGalleryAdapter.apply {
                    // Videos use the same append-and-notify rule as photos.
                    this.items.add(it)
                    // The eighth item takes the add tile's place, so the count stays the same.
                    if (this.items.size < 8) notifyItemInserted(this.items.size - 1) else notifyItemChanged(this.items.size - 1)
                }
            }
        })
        myGalleryViewModel.videoDeletePositions.observeEvent(viewLifecycleOwner, Observer { position ->
            if (position in 0 until videoGalleryAdapter.items.size) {
                videoGalleryAdapter.apply {
                    items.removeAt(position)
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, itemCount);
                }
            }
        })
    }

    /**
     * The adapters are not cleared here, so they keep their items when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
