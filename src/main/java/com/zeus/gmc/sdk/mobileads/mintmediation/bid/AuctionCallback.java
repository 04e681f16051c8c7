package com.zeus.gmc.sdk.mobileads.mintmediation.bid;

import java.util.List;

/**
 * 竞价结束之后进行通知
 */
public interface AuctionCallback {

    /**
     * 竞价结束
     *
     * @param winners
     * @param losses
     */
    void onBidComplete(List<MintBidResponse> winners, List<MintBidResponse> losses);
}
