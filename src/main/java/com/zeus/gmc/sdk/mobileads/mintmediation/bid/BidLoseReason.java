package com.zeus.gmc.sdk.mobileads.mintmediation.bid;

/**
 * 竞价失败原因类型
 *
 */
public enum BidLoseReason {
    /**
     * 由于内部原因丢了竞价
     */
    INTERNAL(1),

    /**
     * 因为竞价超时而丢标
     */
    TIMEOUT(2),

    /**
     * 返回的只有废话和/或无法解析
     */
    INVALID_RESPONSE(3),

    /**
     * 出价：上层买家出价高于SDK收到的
     */
    LOST_TO_HIGHER_BIDDER(102),

    /**
     * 投放：除了胜负之外，您提交的库存未能投放
     */
    INVENTORY_DID_NOT_MATERIALISE(4902);

    private final int value;

    BidLoseReason(int limit) {
        value = limit;
    }

    public int getValue() {
        return value;
    }


}
