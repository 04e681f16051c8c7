package com.zeus.gmc.sdk.mobileads.mintmediation.bid;

import android.content.Context;

import java.util.Map;

/**
 * 统一对外提供的接口
 */
public interface BidApi {

    /**
     * 从联盟获取bidding token
     *
     * @param context
     * @return
     */
    String getBiddingToken(Context context);

    /**
     * 初始化bidding SDK
     *
     * @param context
     * @param bidParams 初始化需要的参数
     * @param bidCallback
     */
    void initBid(Context context, Map<String, Object> bidParams, BidCallback bidCallback);

    /**
     * 联盟争竞价
     *
     * @param context
     * @param bidParams 竞价需要的参数
     * @param bidCallback
     */
    void executeBid(Context context, Map<String, Object> bidParams, BidCallback bidCallback);

    /**
     * 联盟通知竞价成功
     *
     * @param biddingToken
     * @param bidParams
     */
    void notifyWin(String biddingToken, Map<String, Object> bidParams);

    /**
     * 联盟通知竞价失败
     *
     * @param biddingToken
     * @param bidParams
     */
    void notifyLose(String biddingToken, Map<String, Object> bidParams);
}
