/*
 * Declares the sticker kinds as an enum whose single constant is Emoji.
 */
package com.guoxiaoxing.phoenix.picture.edit.widget.stick

/**
 * 贴图
 *
 */
internal enum class Sticker {
    Emoji
}
