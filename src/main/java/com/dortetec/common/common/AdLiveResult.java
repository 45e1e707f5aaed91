package com.dortetec.common.common;

/**
 * Only onShow must be implemented; every other callback defaults to doing nothing.
 */
public interface AdLiveResult {

    void onShow(AdType AdType, String type_ad);//广告展示成功

    default void onFaile(AdType AdType, String type_ad) {}//广告全部加载失败

    default void OnDataNul(AdType AdType, String type_ad) {}//广告数据为空

    default void OnClick(AdType AdType, String type_ad) {}//广告点击

    default void OnSkip(AdType AdType, String type_ad) {}//广告跳过，广告可跳过才有效

    default void onEnd(AdType AdType, String type_ad) {}//广告结束
}
