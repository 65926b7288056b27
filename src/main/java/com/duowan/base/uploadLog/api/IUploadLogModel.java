/*
 * Declares an empty public interface that has no methods or constants.
 */
package com.duowan.base.uploadLog.api;


public interface IUploadLogModel {
}
