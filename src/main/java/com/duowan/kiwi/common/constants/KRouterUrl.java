/*
 * Namespace of nested static classes grouped under feature names, many with a Params-style class
 * inside; none declares fields or methods, so only names and nesting can be referenced. Several
 * simple names repeat under different parents (Params, UserInfo, Setting, PreviewMediaParams), so
 * outside code should reach them through their enclosing class to avoid import clashes.
 */
package com.duowan.kiwi.common.constants;

/**
 * KRouter的URL路由
 */
public class KRouterUrl {

    /**
     * Empty interface, so any class can implement it without adding methods.
     */
    public interface IIntentParam{
    }

    public static final class DataKeyConsts {
    }

    public static final class FeedKeyConsts {
    }


    public static final class IMMessageListActivityParam {
    }

    /**
     * Params sits one level down and is reached as RNExtMockPage.Params.
     */
    public static final class RNExtMockPage {
        public static final class Params{
        }
    }

    public static final class DebugMode {
    }

    public static final class FeedBackUI {
    }

    public static final class Capture {
    }

    public static final class PushDebugSetting {

    }

    public static final class TafNetworkTest {

    }

    public static final class DebugSoftware {

    }

    /**
     * Unlike most Params classes here, Moments.Params is not final and can be subclassed.
     */
    public static final class Moments {
        public static class Params {

        }
    }
    /**
     * Previews.PreviewMediaParams and SingleFragment.PreviewMediaParams are distinct classes that
     * share a simple name.
     */
    public static final class Previews {
        public static final class PreviewMediaParams {
        }
    }

    public static final class PushTransparent {
        public static final class Params {
        }
    }

    public static final class AdSplash {
        public static final class Params {
        }
    }


    public static final class LotteryDetail {

    }

    public static final class CommentDetailList {
    }

    public static final class HotRecVideo {
        public static final class Params{
        }
    }

    public static final class VideoFeedDetail {

    }

    public static final class ImmerseVideo {
        public static final class Params{
        }
    }

    public static final class HyadVideo {
        public static final class Params{
        }
    }

    public static final class OpenGuard {
        public static final class Params{
        }
    }

    /**
     * Each of PersonalPortrait, FavoriteAnchor, UserWeekRank and UserFansBadgeList has its own
     * Params, separate from PersonalPageRouterConst.Params at the end.
     */
    public static final class PersonalPageRouterConst {
        public static final class PersonalPortrait {
            public static final class Params {
            }
        }

        public static final class FavoriteAnchor{
            public static final class Params{
            }
        }

        public static final class UserWeekRank{
            public static final class Params{
            }
        }

        /**
         * PersonalPrivacySetting, UserPrivacyPermissionSetting, UserPrivacySetting and
         * PrivacySetting are four separate classes, none with nested Params.
         */
        public static final class PersonalPrivacySetting {
        }

        public static final class UserPrivacyPermissionSetting {
        }

        public static final class UserPrivacySetting {
        }

        public static final class PrivacySetting {
        }

        public static final class UserFansBadgeList{
            public static final class Params{
            }
        }

        public static final class Params {
        }
    }

    public static final class Noble {
        public static final class Params {
        }
    }
    public static final class GoldenTicketDetail {
    }

    public static final class MyPrize {
    }

    public static final class BillDetail {
    }

    public static final class RechargeSuccess {
        public static final class Params {
        }
    }

    /**
     * Pay holds both a Params and a Constants class, referenced as Pay.Params and Pay.Constants.
     */
    public static final class Pay {
        public static final class Params {
        }

        public static final class Constants{
        }
    }

    public static final class Exchange {
        public static final class Params{
        }
    }

    public static final class FirstRecharge {
    }

    public static final class KeywordsChoice {
        public static final class Params{
        }
    }

    public static final class SearchHome {
        public static final class Params {
        }
    }

    /**
     * SingleCategory nests CategoryManagerParams rather than a plain Params.
     */
    public static final class SingleCategory {

        public static final class CategoryManagerParams{
        }
    }

    public static final class SortList {
        public static final class Params{
        }
    }

    /**
     * Homepage is a different class from HomePageParams in this package.
     */
    public static final class Homepage {
    }

    public static final class Subscribe {
        public static final class Params{
        }
    }

    public static final class Faq {
    }

    public static final class Recharge{
        public static final class Params{
        }
    }

    /**
     * SingleFragment nests several parameter classes plus its own Params; names such as
     * PreviewMediaParams and CommentDetailListParams must be qualified with SingleFragment to pick
     * this copy.
     */
    public static final class SingleFragment {

        public static final class PreviewMediaParams{
        }

        public static final class CommentDetailListParams {
        }

        public static final class PersonalSettingParams{
        }

        public static final class FilterListParams {
        }
        public static final class AggregationGameParams {
        }
        public static final class LiveVideoPagerParams {
        }

        public static final class Params {
        }
    }

    public static final class MyFansNew {
    }

    public static final class MyProperty {
    }

    public static final class MyVideoEdit{
        public static final class Params
        {
        }
    }

    public static final class MyVideo {
    }

    public static final class RecordRank{
        public static final class Params
        {
        }
    }

    public static final class AllMatchesDetail{
        public static final class Params
        {
        }
    }

    public static final class MySubscribeNotifySetting {
    }

    public static final class AccountSetting {
    }

    public static final class DiscoveryExt{
        public static final class Params
        {
        }
    }

    /**
     * KRouterUrl.UserInfo is distinct from FigUserinfo.UserInfo further down.
     */
    public static final class UserInfo {
        public static final class Params
        {
        }
    }

    public static final class HotSearch {
    }

    public static final class SubscribeSearch {
    }

    public static final class Feed {
        public static final class FeedListParam{
        }
    }

    /**
     * IM nests seven parameter classes and no Params of its own.
     */
    public static final class IM {
        public static final class IMInteractParams {
        }

        public static final class IMConversationListParams {
        }

        public static final class ImCommonParams {
        }

        public static final class IMMessagesSettingParams {
        }

        public static final class IMMessageListParam {
        }

        public static final class IMShareFragmentParam {
        }

        public static final class IMUnSubscriberSettingParam {
        }
    }

    /**
     * Web nests Params and Url side by side.
     */
    public static final class Web {
        public static final class Params
        {
        }
        public static final class Url {
        }
        
    }

    public static final class Live {
    }

    /**
     * LoginRouterConst, like MatchCommunity and the Fig classes, is declared without final, unlike
     * most of its siblings.
     */
    public static class LoginRouterConst {

        public static final class Login {
            public static final class Params {
            }
        }

        /**
         * AREA_PICK keeps its all-caps name, and references must spell it exactly that way.
         */
        public static final class AREA_PICK {
        }

        public static final class VerificationWeb {
        }

        public static final class BindPhone {
            public static final class WebUrl {
            }
        }
    }

    /**
     * SettingsRouterConst.Setting and FigSetting.Setting are different classes with the same
     * simple name.
     */
    public static final class SettingsRouterConst {
        public static final class License {
            public static final class Params {
            }
        
        }

        public static final class Setting {
        }

        public static final class DarkModeSettings {
        }

        public static final class Version {
        }

        public static final class MyNewsPromptSetting {
            public static final class Params {
            }
        }
    }

    public static class MatchCommunity {
        public static final class Publisher {
            public static final class Params {
            }
        }

        /**
         * Single nests Param while Publisher nests Params; the spelling differs per class.
         */
        public static final class Single {
            public static final class Param {
            }
        }
    }

    /**
     * Inside KRouterUrl the simple name List means this nested class, so code added to this file
     * that needs java.util.List must write the qualified name.
     */
    public static final class List {
        public static final class ActiveEvent {
        }

        public static final class MobileLiveSingle {
            public static final class Params {
            }
        }

        public static final class Shake {
            public static final class Params {
            }
        }
    }

    public static final class Teenager {
        public static final class Params {
        }
    }

    public static final class Ar {
    }

    /**
     * Accompany has eight entries, each wrapping one nested parameter class.
     */
    public static final class Accompany {
        public static final class SkillDetail {
            public static final class Params {
            }
        }

        public static final class SkillList {
            public static final class Params {
            }
        }

        public static final class UnionList {
            public static final class Params {
            }
        }

        public static final class VouchersList {
            public static final class Params {
            }
        }

        public static final class BossRefund {
            public static final class Params {
            }
        }

        public static final class Appeal {
            public static final class Params {
            }
        }

        /**
         * The nested class here is named Parms, and code must use that exact name.
         */
        public static final class PayOrder {
            public static final class Parms {
            }
        }

        public static final class OrderDetail {
            public static final class Params {
            }
        }
    }

    /**
     * FigRouter groups several entries, some with more than one parameter class, such as
     * CommonGameList with Params, TopGameParams and TagGameParams.
     */
    public static class FigRouter {
        public static final class Search {
            public static final class Params {
            }
        }

        public static final class GamingRoom {

            public static final class Params {
            }
        }

        public static final class SpecialSubject {
            public static final class Params {
            }
        }

        public static final class CommonGameList {
            public static final class Params {
            }

            public static final class TopGameParams {
            }

            public static final class TagGameParams {
            }
        }


        /**
         * FigPlayDetail nests PlayTime, and FigAdVideo nests AdVideo alongside a Params.
         */
        public static final class FigPlayDetail {
            public static final class PlayTime {
            }
        }


        public static final class FigAdVideo {
            public static final class AdVideo {
            }

            public static final class Params {
            }
        }

        public static final class GameDetail {
            public static final class Params {
            }
        }

        /**
         * FigGameTime uses the singular Param.
         */
        public static final class FigGameTime {
            public static final class Param {
            }
        }

    }

    /**
     * FigSign, FigLogin and FigUserinfo each wrap a single nested class and are not final.
     */
    public static class FigSign {
        public static final class Sign {
        }
    }

    public static class FigLogin {
        public static final class AutoLogin {
        }
    }

    public static class FigUserinfo {
        public static final class UserInfo {
        }
    }

    /**
     * FigSetting.FAQ is a separate class from the top-level Faq.
     */
    public static class FigSetting {

        public static final class Setting {
        }

        /**
         * FeedBack.Param is distinct from the top-level FeedBackUI.
         */
        public static final class FeedBack {
            public static final class Param {
            }
        }

        public static final class FAQ {
        }

        public static final class Peripherals {
        }
    }


}
