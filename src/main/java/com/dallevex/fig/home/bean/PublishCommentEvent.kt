/*
 * Holds a moment id and a count, both nullable, with data class equality and copy.
 */
package com.dallevex.fig.home.bean

data class PublishCommentEvent(val momentId: String?, val count: Int?)
