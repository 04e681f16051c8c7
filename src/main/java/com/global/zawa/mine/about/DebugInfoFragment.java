/*
 * Builds a plain-text report of `key: value` lines: the signed-in user id, fixed build values, the
 * current language, an optional stored `m2` setting and the install source. It then shows the
 * report next to a button that copies it. `buildDebugInfo` reads `shareViewModel`, so
 * `initViewModel` must have run before `onViewCreated` calls it.
 */
package com.global.zawa.mine.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.locale.LocaleUtil;
import app.ui.ext.LayoutConfig;
import app.core.ClipboardUtil;
import app.core.SpHelper;
import app.core.ToastUtils;
import app.databinding.DebugInfoBinding;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.stat.StatEntity;
import com.kisskiss.tagged.R;

/**
 * Description: 开始debug模式的信息展示页面
 */
public final class DebugInfoFragment extends BaseDataBindingFragment<DebugInfoBinding> {

	/**
	 * `buildDebugInfo` appends to this builder, and `onViewCreated` shows its entire content.
	 */
	public final StringBuilder infoBuilder = new StringBuilder();
	public ShareViewModel shareViewModel;

	@Override
	public LayoutConfig getLayoutConfig() {
		return new LayoutConfig(R.layout.fragment_debug_info);
	}

	@Override
	public void initViewModel() {
		shareViewModel = getAppViewModel(ShareViewModel.class);
	}

	public void buildDebugInfo() {
		UserInfo userInfo = shareViewModel.getUserInfoLiveData().getValue();
		// With no user loaded, the line reads `uid: null`, because `StringBuilder` appends a null
		// value as that text.
		infoBuilder.append("uid: ").append(userInfo == null ? null : userInfo.getUserId());
		infoBuilder.append("\nversion: ").append("2.5.10");
		infoBuilder.append("\nhostEnv: ").append("formal");
		infoBuilder.append("\nlang: ").append(LocaleUtil.getLanguage());
		infoBuilder.append("\nchannel: ").append("kiss");
		infoBuilder.append("\nbuildNumber: ").append("463");

		String configM2 = SpHelper.Companion.getInstance("zawa_config").getString("m2");
		// `TextUtils.isEmpty` is true for both null and empty strings, so the `m2` line appears
		// only when the `zawa_config` store holds a non-empty value.
		if (!TextUtils.isEmpty(configM2)) {
			infoBuilder.append("\nm2: ").append(configM2);
		}
		infoBuilder.append("\nbuildChannel: ").append("GooglePlay");
		infoBuilder.append("\ninstallFrom: ").append(StatEntity.Companion.getInstallFrom());
		infoBuilder.append("\n");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		buildDebugInfo();

		this.getBinding().debugInfoText.setText(infoBuilder.toString());
		this.getBinding().copyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Copies the text as currently shown in `debugInfoText`, not the builder. The
				// toast appears only when the callback reports success.
				ClipboardUtil.copy(requireContext(),
						DebugInfoFragment.this.getBinding().debugInfoText.getText().toString(),
						new ClipboardUtil.ClipboardCallback() {
							@Override
							public void onSuccess() {
								ToastUtils.show(requireContext(), R.string.text_copied);
							}
						});
			}
		});

	}

	public void clearFindViewByIdCache() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearFindViewByIdCache();
	}
}
