/*
 * Groups the subscribe callback and result types in one namespace. CallBack<T> is the one carrying
 * behaviour: onResponse receives the data plus an extra untyped object. onError receives a code, a
 * message and whether the failure came from cancelling. The many nested classes declare no fields,
 * so a receiver can tell them apart only by their type.
 */
package com.duowan.kiwi.basesubscribe.api.callback;

import com.duowan.ark.NoProguard;

public class SubscribeCallback {

    public interface ISubscribeCallBack {

    }

    /**
     * Generic over the response data type; both the success and failure paths must be implemented
     * by every caller.
     */
    public interface CallBack<T> extends NoProguard {
        void onResponse(T data, Object object);

        void onError(int code, String msg, boolean isCancel);
    }

    /**
     * 刷新是否订阅
     */
    public static class RefreshSubscribe {

    }

    public static class GetPhonePushConf{
    }

    public static class GetSettingFlagsRespone {
    }

    /**
     * Like its neighbours, it carries no fields, so the update it signals holds no count or status
     * values itself.
     */
    public static class SubscribeStatusUpdate {

    }

    public static class SubscribeCountUpdate{

    }

    public static class GetUserHDAvatarFailed {
    }

    public static class GetUserHDAvatarSuccess{
    }

    public static class GetUserWeekListFailed {

    }

    /**
     * 请求数据的失败原因
     */
    public enum ResponseFailedReason {
        FAILED,      // 正常失败
        NULL,        // 返回response为空
        NO_PRIVACY   // 隐私设置
    }

    public static class GetUserWeekListSuccess {

    }

    public static class SubscribeInformNotify {

    }

    public static class GetNewFansListFailed {
    }

    public static class GetNewFansListSuccess{
    }

    public static class GetFansListFail {
    }

    public static class GetFansListSuccess {

    }

    public static class GetSubscribeToPresenterExListFail{
    }
    public static class GetSubscribeToPresenterExListSuccess{
    }


    public static class ShowSubscribeTipSuccess {

    }

    public static class ShowSubscribeTip {

    }

    public static class SubscribeAnchoStatusrFail {
    }

    public static class SubscribeAnchorStatusSuccess {
    }

    public static class UnSubscribeAnchorFail {
    }

    public static class UnSubscribeAnchorSuccess {
    }

    public static class SubscribeAnchorFail{
    }

    public static class SubscribeAnchorSuccess {
    }

}
