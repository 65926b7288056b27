/*
 * Tests whether the lowest bit of a relation bit field is set; MsgSession.isStranger uses this
 * test.
 */
package com.duowan.kiwi.im.api;

public interface IRelation {

    public static class RelationType {

        /**
         * 检测relation是否设置了最低位
         * @param relation relation
         */
        public static boolean isRelationFlagSet(int relation) {
            return (relation & 1) == 1;
        }
    }

}
