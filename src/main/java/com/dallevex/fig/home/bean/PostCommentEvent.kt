/*
 * Declares an empty class, so an instance carries nothing beyond its type.
 */
package com.dallevex.fig.home.bean

class PostCommentEvent
