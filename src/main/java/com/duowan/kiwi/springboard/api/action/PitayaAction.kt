/*
 * Groups the action strings used to route to pitaya pages. Each nested interface holds one page's
 * action name and, where the page takes arguments, the keys for them.
 */
package com.duowan.kiwi.springboard.api.action

interface PitayaAction {

    interface AccompanyComplaintPage {
        companion object {
            const val action = "accompanyordercomplain"

            /**
             * These are parameter key names that go with this action, and each string equals its
             * constant's name.
             */
            const val uid = "uid"

            const val master_uid = "master_uid"

            const val role = "role"

            const val order_id = "order_id"

        }


    }

    interface BlackListPage {
        companion object {
            const val action = "blacklistpage"
        }

    }

    interface MyFans {
        companion object {
            const val action = "myfans"
        }
    }

    /*周星页面(pitaya)*/
    interface WeekRankPage {
        companion object {
            const val action = "weekrankpage"
        }
    }

    interface PitayaPersonal {
        companion object {

            const val action = "personalpage"

            const val uid = "uid"
        }

    }

}
