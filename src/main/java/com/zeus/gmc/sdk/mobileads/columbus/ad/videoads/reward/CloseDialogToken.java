package com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.reward;

/**
 * CloseConfirmDialog.ClickHandler 构造方法使用的标记类
 */
public class CloseDialogToken {
}
