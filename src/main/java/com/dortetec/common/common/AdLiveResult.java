/*
 * Callback contract for ad outcomes; implementers must handle onShow, while failure, empty data,
 * click, skip and end default to doing nothing.
 */
package com.dortetec.common.common;

public interface AdLiveResult {

    void onShow(AdType adType, String type_ad);//广告展示成功

    default void onFaile(AdType adType, String type_ad) {}//广告全部加载失败

    default void OnDataNul(AdType adType, String type_ad) {}//广告数据为空

    default void OnClick(AdType adType, String type_ad) {}//广告点击

    default void OnSkip(AdType adType, String type_ad) {}//广告跳过，广告可跳过才有效

    default void onEnd(AdType adType, String type_ad) {}//广告结束
}
