/*
 * Adds to BaseImageAdapter a holder type bound to the nested, member-less ViewHolder.
 */
package com.duowan.kiwi.common.adapter;

public abstract class BaseHolderAdapter<Holder extends BaseHolderAdapter.ViewHolder,E> extends BaseImageAdapter<E> {

    public static class ViewHolder {

    }

}
