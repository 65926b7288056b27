/*
 * Declares a tree of nested classes grouped by feature area, such as feed, capture, settings, VIP
 * and user info. As shown, every class in the tree is empty, with no fields or methods, so it only
 * fixes a naming hierarchy that code can refer to, such as KRouterUrl.FigRouter.GameDetail.Params.
 * Some groups are declared static but not final, so they can be subclassed.
 */
package com.dallevex.fig.utils;

/**
 * Desc: K的路由地址汇总.
 */

public class KRouterUrl {

    public static final class Homepage {
    }

    public static final class Capture {

    }

    public static final class Feed {
    }


    /**
     * Most pages grouped here have a Params class. FigGameTime uses the singular Param and
     * FigPlayDetail has PlayTime instead, so references must match these exact spellings.
     */
    public static class FigRouter {

        public static class SingleFragmentActivity {

        }

        public static class FigShareGame {
            public static final class Params {
            }

        }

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


        /**
         * Three separate parameter groups sit under one page: top-game, tag-game and general
         * Params.
         */
        public static final class CommonGameList {
            public static final class TopGameParams {
            }

            public static final class TagGameParams {
            }

            public static final class Params {
            }
        }

        public static final class FigPlayDetail {
            public static final class PlayTime {
            }

        }

        /**
         * Besides Params, this page carries AdVideo and AdSlotCode groups.
         */
        public static final class FigAdVideo {
            public static final class Params {
            }

            public static final class AdVideo {
            }

            public static final class AdSlotCode {
            }
        }

        public static final class CloudPCSharePage {
            public static final class Params {
            }
        }

        public static final class GameDetail {
            public static final class Params {
            }
        }

        public static final class GameCommentDetail {
            public static final class Params {
            }
        }

        public static final class MessageNoticeList {
        }

        public static final class FigGameTime {
            public static final class Param {
            }
        }

    }


    public static final class SingleFragment {
        public static final class Params {
        }
    }

    public static final class AdSplash {
        public static final class Params {
        }
    }


    public static final class Web {

        public static final class Params {
        }

        public static final class Url {
        }
    }

    /**
     * Its Setting class is distinct from FigSetting.Setting, so a bare Setting reference depends
     * on which one is imported.
     */
    public static final class SettingsRouterConst {

        public static final class MyNewsPromptSetting {
            public static final class Params {
            }
        }

        public static final class License {
            public static final class Params {
            }
        }

        public static final class Version {
        }

        public static final class Setting {
        }
    }


    public static class FigSetting {
        public static final class Setting {
        }

        public static final class FeedBack {
            /**
             * Singular Param, unlike the Params used by most groups.
             */
            public static final class Param {
            }
        }

        public static final class FAQ {
        }

        public static final class Peripherals {
        }
    }



    public static class FigSign {

        public static final class Sign {
        }

        public static final class Invite {
        }
    }


    /**
     * Groups a page class together with Params and Action classes. FigYoWaMall below follows the
     * same three-part layout.
     */
    public static class FigVip {

        public static final class VIP {
        }

        public static final class Params {
        }

        public static final class Action {
        }
    }

    public static class FigYoWaMall {
        public static final class YoWaMall {
        }

        public static final class Action {
        }

        public static final class Params {
        }
    }


    /**
     * UserInfo and Params are empty here, like every other class in this tree.
     */
    public static class FigUserinfo {

        public static final class UserInfo {

        }

        public static final class Params {

        }
    }

    public static class FigPreImageView {
        public static final class Params {
        }
    }
}
