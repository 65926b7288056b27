/*
 * Filters successive batches so only items whose selector key was not returned earlier, and not
 * repeated within the batch, come back; returned items are remembered until clear.
 */
package com.duowan.biz.util

/**
 * Only support append data
 */
class DistinctHelper<T, K>(private val mSelector: (T) -> K) {
    private val mExistDataList = mutableListOf<T>()

    fun clear() {
        mExistDataList.clear()
    }

    fun distinctWhenAppend(dataList: List<T>?): List<T> {
        if (dataList.isNullOrEmpty()) {
            return emptyList()
        }
        // The first item per key in a batch wins; keys [1, 1, 2] after a stored 2 return only the
        // first 1.
        val distinctDataList = dataList.distinctBy(mSelector)
        val existIdList = mExistDataList.map(mSelector)
        val toAppendDataList =
            distinctDataList.filterNotTo(mutableListOf()) { existIdList.contains(mSelector(it)) }
        mExistDataList += toAppendDataList
        return toAppendDataList
    }
}
