package com.zeus.gmc.sdk.mobileads.mintmediation.bid;

/**
 * 给竞价结果提供方进行结果回调
 */
public interface BidCallback {

    /**
     * 竞价成功
     *
     * @param bidResponse
     */
    void bidSuccess(MintBidResponse bidResponse);

    /**
     * 竞价失败
     *
     * @param errorMsg
     */
    void bidFailed(String errorMsg);
}
