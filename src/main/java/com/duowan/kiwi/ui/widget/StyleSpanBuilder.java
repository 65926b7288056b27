/*
 * Declares an empty hierarchy of style marker types under one abstract base, plus a two-value enum
 * in ColorText; none of them carry state or behaviour.
 */
package com.duowan.kiwi.ui.widget;

public final class StyleSpanBuilder {

    abstract static class StyleText{
    }

    static class DefineText extends StyleText{

    }

    static class ResText extends StyleText{

    }

    static class ColorText extends StyleText{
        enum ColorType{
            RES,
            CONTENT
        }
    }

    static class ImageText extends StyleText{

    }
}
