/*
 * Edits the signed-in user's profile: avatar, nickname, age, gender, height, weight and
 * self-introduction. The view model exposes a user object in userInfoCopyLiveData, and the
 * observer copies it into the row views. Each dialog or picker writes its result both to a row's
 * text and straight onto that object's fields. One OptionsPickerView serves every list picker, and
 * the type of the loaded InfoBeans tells the select callback which field to change. Saving,
 * permission checks and image picking go to the view model, whose loading and save-success events
 * drive the activity.
 */
package com.global.zawa.mine.profile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.zawa.MainActivity
import com.kisskiss.tagged.R.id.iv_img
import com.kisskiss.tagged.R.id.tv_content
import com.kisskiss.tagged.R.id.tv_title
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R
import app.image.ImageLoader
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import app.core.WindowInsetsUtil
import app.databinding.MyInfoBinding
import app.datepicker.DatePickerDialog
import app.dialog.ItemModel
import core.app.feature.profile.model.InfoBean
import app.profile.model.MyInfoViewModelFactory
import core.app.feature.widget.picker.builder.OptionsPickerBuilder
import core.app.feature.widget.picker.listener.OnLayoutListener
import core.app.feature.widget.picker.listener.OnOptionsSelectListener
import core.app.feature.widget.picker.view.OptionsPickerView
import app.permission.request.PermissionHelper
import core.common.app.permission.PermissionCallback
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Rows are included layouts that share the ids tv_title, tv_content and iv_img, so every access
 * goes through the row's findViewById.
 */
class MyInfoFragment : BaseDataBindingFragment<MyInfoBinding>() {
    private lateinit var myInfoViewModel: MyInfoViewModel
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var baseViewModel: BaseViewModel

    /**
     * These are filled lazily on the first open of each picker and then reused, so their indices
     * stay stable for the remembered selections.
     */
    private val genderList = ArrayList<InfoBean>()
    private val heightList = ArrayList<InfoBean>()
    private val weightList = ArrayList<InfoBean>()

    /**
     * This is built in onViewCreated, so any picker click before that would hit an uninitialized
     * lateinit.
     */
    private lateinit var pickerView: OptionsPickerView<InfoBean>
    /**
     * These tag InfoBean.type so the shared picker callback can tell which list is loaded.
     */
    private val genderType = 3
    private val heightType = 4
    private val weightType = 5

    /**
     * This stays null until the first age picker opens, and is then kept as the dialog's starting
     * date.
     */
    private var calendar: Calendar? = null

    private var age = 0
    /**
     * These index into the matching lists and are restored as the preselection when a picker
     * reopens.
     */
    private var genderIndex = 0
    private var heightIndex = 0
    private var weightIndex = 0
    private var birthDate: String? = null
    /**
     * This is created once and reused, so later opens keep the first calendar and listener.
     */
    private var agePickerDialog: DatePickerDialog? = null

    /**
     * The ClickHandlers instance is registered as a binding variable so the layout's click
     * bindings call its methods.
     */
    override fun getLayoutConfig(): LayoutConfig {
        // 2 is the binding variable id of the click handlers
        return LayoutConfig(R.layout.fragment_my_info).apply { addBinding(BR.callback, ClickHandlers()) }
    }

    override fun initView() {
        super.initView()
        binding.run {
            WindowInsetsUtil.addStatusBarPadding(layout)
            itemView1.findViewById<TextView>(tv_title)!!.setText(R.string.avatar)
            itemView4.findViewById<TextView>(tv_title)!!.setText(R.string.nickname)
            containerView.findViewById<TextView>(tv_title)!!.setText(R.string.age)
            itemView2.findViewById<TextView>(tv_title)!!.setText(R.string.gender)
            itemView3.findViewById<TextView>(tv_title)!!.setText(R.string.height)
            itemView6.findViewById<TextView>(tv_title)!!.setText(R.string.weight)
            itemView5.findViewById<TextView>(tv_title)!!.setText(R.string.self_intro)
        }
        // This is paired with onDestroyView, which sets the same event back to false.
        if (resources.getBoolean(R.bool.light_theme))
            baseViewModel.statusBarEvent.value = true
    }

    /**
     * The factory receives the app-wide user LiveData, from which the view model supplies
     * userInfoCopyLiveData.
     */
    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        baseViewModel = getActivityViewModel(BaseViewModel::class.java)
        myInfoViewModel = viewModel(
            MyInfoViewModelFactory(shareViewModel.userInfoLiveData),
            MyInfoViewModel::class.java
        )
    }

    /**
     * Takes a zero-based month, like Calendar.MONTH. For example, if the current year is 30 after
     * the given year, the current month index is 2 and the birth month is 5, the result is 29.
     */
    private fun calculateAge(year: Int, month: Int, day: Int): Int {
        val instance = Calendar.getInstance()
        var yCount = instance.get(Calendar.YEAR) - year
        // A birth year equal to or after the current year yields 0, not a negative age.
        if (yCount <= 0)
            return 0
        val mCount = instance.get(Calendar.MONTH)
        // Subtracts one year when this year's birthday has not yet come.
        if (mCount < month || (mCount == month && instance.get(Calendar.DAY_OF_MONTH) < day))
            yCount--
        return yCount
    }

    /**
     * Derives a starting date for the age picker from the stored age alone, as 1 January of the
     * current year minus that age.
     */
    private fun initBirthDate() {
        // Runs only once, so a calendar already handed to the dialog is not replaced.
        if (calendar != null)
            return
        calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // With no user value the age is 0, so the calendar stays in the current year.
        val age = shareViewModel.userInfoLiveData.getValue()?.age ?: 0
        calendar!!.set(calendar!!.get(Calendar.YEAR) - age, 0, 1)
        simpleDateFormat.format(Date(calendar!!.timeInMillis))
        // The local val age shadows the field, hence the qualified name. Because 1 January is
        // never after today, this gives back the stored age: 25 gives 25, and 0 gives 0 through
        // the early return.
        this@MyInfoFragment.age = calculateAge(calendar!!.get(Calendar.YEAR),
            calendar!!.get(Calendar.MONTH),
            calendar!!.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Builds the single dialog-mode picker with custom OK and cancel buttons. Tapping outside
     * dismisses it without selecting.
     */
    private fun initPickerView() {
        val builder =
            OptionsPickerBuilder(requireContext(),
                object : OnOptionsSelectListener {
                    override fun <T : Any?> onOptionsSelect(options: Int, list: MutableList<T>?, v: View?) {
                        // The first element's type tells which list setPicker last loaded, so one
                        // callback serves every list.
                        val infoBean = (list as ArrayList<*>)[0] as InfoBean
                        val user = myInfoViewModel.userInfoCopyLiveData.value
                        when (infoBean.type) {
                            genderType -> {
                                val text = (genderList[options] as InfoBean).pickerViewText
                                binding.itemView2.findViewById<TextView>(tv_content)!!.text = text
                                // The user object is changed in place without setValue, so
                                // observers do not fire; that is why the row text is also set
                                // directly.
                                user?.gender = genderList[options].value
                                genderIndex = options
                            }
                            heightType -> {
                                val text = (heightList[options] as InfoBean).pickerViewText
                                binding.itemView3.findViewById<TextView>(tv_content)!!.text = text
                                // List values are Ints, and height and weight are stored as Float.
                                user?.height = (heightList[options].value as Int).toFloat()
                                heightIndex = options
                            }
                            weightType -> {
                                val text = (weightList[options] as InfoBean).pickerViewText
                                binding.itemView6.findViewById<TextView>(tv_content)!!.text = text
                                user?.weight = (weightList[options].value as Int).toFloat()
                                weightIndex = options
                            }
                        }
                    }

                    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int, v: View?) {}
                })
        builder.setLayoutRes(R.layout.layout_pickerview, object : OnLayoutListener {
            override fun onLayout(v: View?) {
                if (v == null)
                    return
                // Both ids must exist in layout_pickerview, or the !! throws during layout.
                val tv_ok = v.findViewById<View>(R.id.tv_ok)!!
                val tv_cancel = v.findViewById<View>(R.id.tv_cancel)!!
                tv_ok.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // confirmSelection runs before dismiss so that onOptionsSelect gets the
                        // chosen index.
                        pickerView.confirmSelection()
                        pickerView.dismiss()
                    }
                })
                tv_cancel.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Cancel only dismisses, leaving the user object and the indices
                        // unchanged.
                        pickerView.dismiss()
                    }
                })
            }
        })
        builder.setDialogMode(true)
        builder.setOutsideCancelable(true)
        pickerView = builder.build()
    }

    private fun observeViewModels() {
        // Redraws every row from the whole object each time a new value is posted.
        myInfoViewModel.userInfoCopyLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                binding.run {
                    itemView1.findViewById<SimpleDraweeView>(iv_img)!!.setImageURI(it.profilePhoto)
                    itemView4.findViewById<TextView>(tv_content)!!.text = it.nickname
                    containerView.findViewById<TextView>(tv_content)!!.text = it.age.toString()
                    // Gender 1 shows male; any other value, including 0, shows female.
                    itemView2.findViewById<TextView>(tv_content)!!.text =
                        getString(if (it.gender == 1) R.string.male else R.string.female)
                    // Height and weight are truncated to Int before formatting, so 172.9 shows as
                    // 172.
                    itemView3.findViewById<TextView>(tv_content)!!.text =
                        getString(R.string.cm).format(it.height.toInt())
                    itemView6.findViewById<TextView>(tv_content)!!.text =
                        getString(R.string.kg).format(it.weight.toInt())
                    itemView5.findViewById<TextView>(tv_content)!!.text = it.bio
                }
            }
        })
        // A non-empty avatarUri is loaded into the avatar view, after the profilePhoto URI set by
        // the other observer.
        myInfoViewModel.avatarUri.observe(viewLifecycleOwner, {
            if (!TextUtils.isEmpty(it))
                ImageLoader.load(binding.itemView1.findViewById<SimpleDraweeView>(iv_img)!!, it)
        })
        myInfoViewModel.loading.observeEvent(this) {
            baseViewModel.loading.value = it
        }
        // Returns through back navigation inside MainActivity; in any other host it finishes the
        // activity.
        myInfoViewModel.saveSuccessLiveData.observeEvent(this) {
            if (it) {
                if (activity is MainActivity)
                    requireActivity().onBackPressed()
                else requireActivity().finish()
            }
        }
    }

    /**
     * The calendar is set before the builder reads it, and both the calendar and the dialog are
     * built once.
     */
    private fun showAgePicker() {
        initBirthDate()
        if (agePickerDialog == null) {
            val modeBuilder = DatePickerDialog.Builder().apply {
                setColor(ContextCompat.getColor(requireContext(), R.color.dialog_theme_color))
                setPositiveButton("", object : DatePickerDialog.OnDateSetListener {
                    // The first parameter is used as the year, monthDay minus one as the
                    // zero-based month, and year as the day of month.
                    override fun onDateSet(datePicker: Int, monthDay: Int, year: Int) {
                        birthDate = "${datePicker}-$monthDay-$year"
                        age = calculateAge(datePicker, monthDay - 1, year)
                        binding.containerView.findViewById<TextView>(tv_content)!!.text = age.toString()
                        // Only age is written to the user object; birthDate stays in this
                        // fragment.
                        myInfoViewModel.userInfoCopyLiveData.value?.age = age
                    }
                })
                setCalendar(calendar)
            }
            agePickerDialog = modeBuilder.create(requireContext())
        }
        agePickerDialog!!.show()
    }

    /**
     * Forwards every result to the view model, which receives image-picker results started by
     * pickImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        myInfoViewModel.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        baseViewModel.statusBarEvent.value = false
    }

    /**
     * Observers use viewLifecycleOwner, so they are added again on each view creation. The picker
     * is rebuilt then too.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        initPickerView()
    }

    inner class ClickHandlers {
        fun onBack() {
            requireActivity().onBackPressed()
        }

        /**
         * 150 until 200 gives 50 entries, 150 to 199 CM, so index 0 is 150.
         */
        fun onPickHeight() {
            if (heightList.isEmpty())
                for (i in 150 until 200) {
                    heightList.add(InfoBean(i, "${i}CM", heightType))
                }
            pickerView.setPicker(heightList)
            // The bounds check keeps a stale index from reaching setSelectOptions. On the first
            // open the index is 0, so 150 is preselected.
            if (heightIndex >= 0 && heightIndex < heightList.size) {
                pickerView.setSelectOptions(heightIndex)
            }
            pickerView.show()
        }

        fun onPickWeight() {
            if (weightList.isEmpty())
                // 40 until 200 gives 160 entries, 40 to 199 KG.
                for (i in 40 until 200) {
                    weightList.add(InfoBean(i, "${i}KG", weightType))
                }
            pickerView.setPicker(weightList)
            if (weightIndex >= 0 && weightIndex < weightList.size) {
                pickerView.setSelectOptions(weightIndex)
            }
            pickerView.show()
        }

        /**
         * Calls the view model's save; success comes back through saveSuccessLiveData.
         */
        fun onPickImg() {
            myInfoViewModel.onSaveClick()
        }

        fun onPickAge() {
            showAgePicker()
        }

        /**
         * Opens a text dialog prefilled with the current nickname and limited to 30 characters.
         */
        fun onPickNickName() {
            ItemModel.ItemHandler()
                .defaultItemData(getString(R.string.your_name))
                .textColor(ContextCompat.getColor(requireContext(), R.color.dialog_theme_color))
                .inputText(myInfoViewModel.userInfoCopyLiveData.value?.nickname)
                .charMaxNum(30)
                .onConfirmListener(object : ItemModel.OnConfirmListener {
                    override fun onConfirm(nickname: String?) {
                        binding.itemView4.findViewById<TextView>(tv_content)!!.text = nickname
                        // A null result from the dialog makes the !! throw.
                        myInfoViewModel.userInfoCopyLiveData.value?.nickname = nickname!!
                    }
                })
                .getItemDialog(requireContext()).show()
        }

        /**
         * Only onGranted is handled, so a denial does nothing here. On a grant, the picked image
         * returns through onActivityResult.
         */
        fun onUpdateAccount() {
            PermissionHelper.request(this@MyInfoFragment,
                myInfoViewModel.permissions,
                object : PermissionCallback() {
                    override fun onGranted() {
                        myInfoViewModel.pickImage(this@MyInfoFragment)
                    }
                })
        }

        /**
         * This works like the nickname dialog but is limited to 100 characters and edits bio.
         */
        fun onPickIntro() {
            ItemModel.ItemHandler().defaultItemData(getString(R.string.self_intro))
                .inputText(myInfoViewModel.userInfoCopyLiveData.value?.bio)
                .textColor(ContextCompat.getColor(requireContext(), R.color.dialog_theme_color))
                .charMaxNum(100).onConfirmListener(object : ItemModel.OnConfirmListener {
                    override fun onConfirm(bio: String?) {
                        binding.itemView5.findViewById<TextView>(tv_content)!!.text = bio
                        myInfoViewModel.userInfoCopyLiveData.value?.bio = bio!!
                    }
                })
                .getItemDialog(requireContext()).show()
        }
    }
}
