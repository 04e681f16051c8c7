package com.zeus.gmc.sdk.mobileads.mintmediation.bid;

import android.content.Context;

import java.util.Map;

/**
 * 统一对外提供的接口
 */
public abstract class BidAdapter implements BidApi {


    /**
     * 从联盟获取bidding token
     *
     * @param context
     * @return
     */
    @Override
    public String getBiddingToken(Context context) {
        return null;
    }

    /**
     * 初始化bidding SDK
     *
     * @param context
     * @param bidParams 初始化需要的参数
     * @param bidCallback
     */
    @Override
    public void initBid(Context context, Map<String, Object> bidParams, BidCallback bidCallback) {

    }

    /**
     * 联盟争竞价
     *
     * @param context
     * @param bidParams 竞价需要的参数
     * @param bidCallback
     */
    @Override
    public void executeBid(Context context, Map<String, Object> bidParams, BidCallback bidCallback) {

    }

    /**
     * 联盟通知竞价成功
     *
     * @param biddingToken
     * @param bidParams
     */
    @Override
    public void notifyWin(String biddingToken, Map<String, Object> bidParams) {

    }

    /**
     * 联盟通知竞价失败
     *
     * @param biddingToken
     * @param bidParams
     */
    @Override
    public void notifyLose(String biddingToken, Map<String, Object> bidParams) {

    }
}
