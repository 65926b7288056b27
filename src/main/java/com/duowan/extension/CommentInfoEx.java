/*
 * Declares the CommentInfoEx class, which has no fields or methods.
 */
package com.duowan.extension;

public class CommentInfoEx {
}
