/*
 * Sends advert-page analytics events: each method builds an event from one ReportAdEnum entry's
 * report entity, attaches string properties and reports it at once through FigReportEvent. The
 * methods hold no state and can be called in any order. The two constants are codes for the
 * advert_type property.
 */
package com.dallevex.fig.figbusiness.impl.inner.report

import com.dallevex.fig.report.FigReportEvent

object FigAdReport {

    const val AD_TYPE_QUEUE_QUICK = "0"
    const val AD_TYPE_TASK_GAME_TIME = "1"

    fun reportAdvertPlay(advert_id: String, advert_type: String) {
        FigReportEvent.newEvent(ReportAdEnum.CLICK_ADVERT_PLAY.figReportEntity)
            .addProperty("advert_id", advert_id)
            .addProperty("advert_type", advert_type)
            .reportEvent()
    }

    /**
     * Uses CLICK_ADVERT_PLAY2, which shares the event key click/advert_play with
     * CLICK_ADVERT_PLAY, so the two reports differ only in their position and description fields.
     */
    fun reportAdvertPlay2(advert_id: String, advert_type: String) {
        FigReportEvent.newEvent(ReportAdEnum.CLICK_ADVERT_PLAY2.figReportEntity)
            .addProperty("advert_id", advert_id)
            .addProperty("advert_type", advert_type)
            .reportEvent()
    }

    fun reportAdvertQuit(advert_id: String, advert_type: String) {
        FigReportEvent.newEvent(ReportAdEnum.CLICK_ADVERT_QUIT.figReportEntity)
            .addProperty("advert_id", advert_id)
            .addProperty("advert_type", advert_type)
            .reportEvent()
    }

    /**
     * Like the play pair, this reports click/advert_quit and differs from reportAdvertQuit only in
     * the entity's position and description.
     */
    fun reportAdvertQuit2(advert_id: String, advert_type: String) {
        FigReportEvent.newEvent(ReportAdEnum.CLICK_ADVERT_QUIT2.figReportEntity)
            .addProperty("advert_id", advert_id)
            .addProperty("advert_type", advert_type)
            .reportEvent()
    }

    fun reportClickAdvert(advert_id: String, advert_type: String) {
        FigReportEvent.newEvent(ReportAdEnum.CLICK_ADVERT.figReportEntity)
            .addProperty("advert_id", advert_id)
            .addProperty("advert_type", advert_type)
            .reportEvent()
    }

    fun reportClickAdvertClose(advert_id: String, advert_type: String) {
        FigReportEvent.newEvent(ReportAdEnum.CLICK_ADVERT_CLOSE.figReportEntity)
            .addProperty("advert_id", advert_id)
            .addProperty("advert_type", advert_type)
            .reportEvent()
    }

    fun reportClickAdvertDownload(advert_id: String, advert_type: String) {
        FigReportEvent.newEvent(ReportAdEnum.CLICK_ADVERT_DOWNLOAD.figReportEntity)
            .addProperty("advert_id", advert_id)
            .addProperty("advert_type", advert_type)
            .reportEvent()
    }


    /**
     * Inverts the flag into a string code: true is sent as "0" and false as "1".
     */
    fun reportClickVoice(voice_status: Boolean) {
        FigReportEvent.newEvent(ReportAdEnum.CLICK_VOICE.figReportEntity)
            .addProperty("voice_status", if (voice_status) "0" else "1")
            .reportEvent()
    }
}
