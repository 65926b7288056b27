package com.dallevex.fig.publisher

/**
 * 轻社区发布观察者
 */
interface IFigPublisherListener {
    companion object {
        /**
         * Values passed as the status argument of onPublishResult.
         */
        const val STATUS_PUBLISHING = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAIL = 2
    }

    /**
     * 监听轻社区发布结果
     *
     * @param id temporaryId
     * @param draft 发布内容
     * @param status 发布状态 [STATUS_PUBLISHING, STATUS_SUCCESS, STATUS_FAIL]
     */
    fun onPublishResult(id: String, draft: FigPublisherDraft, status: Int)
}
