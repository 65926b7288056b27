/*
 * Declares data classes whose fields carry easyxml annotations: EasyAttribute marks single values,
 * EasyElement a nested object, and EasyElementList a list of nested objects. Messages are built as
 * trees of these classes: PubTextExMsg holds one text part and a list of extras, each of which may
 * hold an image. Numeric attributes use boxed Integer, so a field can be null and must be checked
 * before unboxing.
 */
package com.duowan.sdk.def;

import com.duowan.ark.easyxml.EasyAttribute;
import com.duowan.ark.easyxml.EasyElement;
import com.duowan.ark.easyxml.EasyElementList;
import com.duowan.ark.easyxml.EasyRoot;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public interface XmlDef {

    /**
     * Holds a single nested properties object; every value inside it is kept as a String,
     * including the level fields.
     */
    @EasyRoot
    class PubTextExpand {
        @EasyElement
        public PubTextExpandProp mProp;

    }

    @EasyRoot
    class PubTextExpandProp {
        @EasyAttribute
        public String mChannelId;
        @EasyAttribute
        public String mSubChannelId;
        @EasyAttribute
        public String mTeamType;
        @EasyAttribute
        public String mBadge;
        @EasyAttribute
        public String mBadgePersenterId;
        @EasyAttribute
        public String mBadgePersenterNick;
        @EasyAttribute
        public String mBadgeLevel;
        @EasyAttribute
        public String mNobleLevel;
        @EasyAttribute
        public String mTraceType;
        @EasyAttribute
        public String mSLogan;
    }

    /**
     * One root gathers three lists of item types, free, get and paid, each with its own attribute
     * set.
     */
    @EasyRoot
    class ConfigDataV4
    {
        @EasyElementList
        public List<FreeItemV4> free;
        @EasyElementList
        public List<GetItemV4> get;
        @EasyElementList
        public List<PaidItemV4> paid;
    }

    /**
     * Describes an item tied to a game code, with a link and a count; num and type are Integer and
     * may be null.
     */
    @EasyRoot
    class GetItemV4 {
        @EasyAttribute
        public Integer type;
        @EasyAttribute
        public String gameCode;
        @EasyAttribute
        public String icon;
        @EasyAttribute
        public String jumpFrom;
        @EasyAttribute
        public String desc;
        @EasyAttribute
        public String togetUrl;
        @EasyAttribute
        public Integer num;

    }

    /**
     * The paid item keeps two icon paths and two gif paths, plus grade, price and type as
     * Integers.
     */
    @EasyRoot
    class PaidItemV4{
        @EasyAttribute
        public String name;
        @EasyAttribute
        public String iconPath;
        @EasyAttribute
        public String iconPath2;
        @EasyAttribute
        public Integer grade;
        @EasyAttribute
        public Integer price;
        @EasyAttribute
        public Integer type;
        @EasyAttribute
        public String gifPath;
        @EasyAttribute
        public String gifPath2;
        @EasyAttribute
        public String desc;
        @EasyAttribute
        public Integer class2;
    }

    /**
     * The free item carries paired image and icon fields, with grade, type and num as Integers.
     */
    @EasyRoot
    class FreeItemV4 {
        @EasyAttribute
        public String name;
        @EasyAttribute
        public String image;
        @EasyAttribute
        public String image2;
        @EasyAttribute
        public String icon;
        @EasyAttribute
        public String icon2;
        @EasyAttribute
        public String desc;
        @EasyAttribute
        public Integer grade;
        @EasyAttribute
        public Integer type;
        @EasyAttribute
        public Integer num;
    }

    /**
     * Unlike ConfigDataV4, free and paid items each sit under their own root, in a list named
     * list.
     */
    @EasyRoot
    class FreeConfigDataV5
    {
        @EasyElementList
        public List<FreeItemV5> list;
    }

    /**
     * Has fewer fields than FreeItemV4, with one image and one icon.
     */
    @EasyRoot
    class FreeItemV5 {
        @EasyAttribute
        public String icon;
        @EasyAttribute
        public String image;
        @EasyAttribute
        public String desc;
        @EasyAttribute
        public String name;
        @EasyAttribute
        public Integer grade;
        @EasyAttribute
        public Integer type;
        @EasyAttribute
        public Integer num;
    }

    @EasyRoot
    class PaidConfigDataV5
    {
        @EasyElementList
        public List<PaidItemV5> list;
    }

    /**
     * Has one icon path and one gif path, against two of each in PaidItemV4.
     */
    @EasyRoot
    class PaidItemV5 {
        @EasyAttribute
        public String iconPath;
        @EasyAttribute
        public String desc;
        @EasyAttribute
        public Integer grade;
        @EasyAttribute
        public String name;
        @EasyAttribute
        public Integer price;
        @EasyAttribute
        public String gifPath;
        @EasyAttribute
        public Integer type;
    }


    @EasyRoot
    class PubTextExMsg {

        @EasyElement
        public PubTextExTxt txt;
        @EasyElementList
        public List<PubTextExExtra> extra;

        /**
         * Scans extra in order and returns the first entry whose id matches, or null when FP.empty
         * reports the list empty or nothing matches. With extras whose ids are "a", null and "b",
         * getExtra("b") returns the third entry and getExtra(null) returns the second.
         */
        public PubTextExExtra getExtra(String id) {
            if (FP.empty(extra)) return null;
            for (PubTextExExtra e : extra) {
                // A null argument matches only an entry whose id is also null, and never one with
                // a non-null id.
                if (e.id == null && id == null) return e;
                // String.equals is case-sensitive, so "A" does not match "a".
                if (e.id != null && id != null && e.id.equals(id)) return e;
            }
            return null;
        }

    }

    @EasyRoot
    class PubTextExExtra {
        @EasyAttribute
        public String id;

        @EasyElement
        public PubTextExImg img;
    }

    /**
     * Every image attribute is a String, including priority, so numeric use needs parsing first.
     */
    @EasyRoot
    class PubTextExImg {
        @EasyAttribute
        public String url;
        @EasyAttribute
        public String priority;
        @EasyAttribute
        public String tooltip;
        @EasyAttribute
        public String data;
    }

    /**
     * Holds the message text as one attribute.
     */
    @EasyRoot
    class PubTextExTxt {
        @EasyAttribute
        public String data;
    }
}
