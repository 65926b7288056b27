/*
 * Holds a floating window's x, y, width and height and converts them to and from JSON with Gson
 * under the short keys a to d. The no-argument constructor lets Gson build instances, and fields
 * missing from the JSON stay 0. toJson2 and fromJson2 each create a fresh Gson, so the two
 * round-trip the same shape.
 */
package com.dallevex.fig.floating;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 悬浮窗的位置和大小
 */
public class FloatingPositionInfo {
    // JSON 中的键名保持为 a、b、c、d
    @SerializedName("a")
    public int posX;
    @SerializedName("b")
    public int posY;
    @SerializedName("c")
    public int width;
    @SerializedName("d")
    public int height;

    public FloatingPositionInfo() {
    }

    public FloatingPositionInfo(int posX, int posY, int width, int height) {
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public String toJson2() {
        Gson gs = new Gson();
        return gs.toJson(this);
    }

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
     */
    public static FloatingPositionInfo fromJson2(String s) {
        Gson gs = new Gson();
        return gs.fromJson(s, FloatingPositionInfo.class);
    }
}
