/*
 * Declares the callback contract an upload uses to report its download URL or error.
 */
package com.duowan.sdk.bs2;

public class OssClient {

    public interface IUploadHandler {
        void onSuccess(String downloadUrl);

        void onFail(String error);
    }

}
