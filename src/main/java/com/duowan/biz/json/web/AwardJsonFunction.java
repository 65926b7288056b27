/*
 * Defines two cached JSON requests, one to the treasure endpoint and one to the award endpoint, on
 * a base that supplies a null URL, path and cache key and no request parameters. Each subclass
 * takes its server URL from JsonConstants and names its response class directly instead of
 * resolving it by reflection. Each also keys its cache entry on the logged-in user's uid, keeps
 * entries with no practical expiry, and sends the path unencoded.
 */
package com.duowan.biz.json.web;

import com.duowan.biz.json.JsonConstants;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.io.UnsupportedEncodingException;

public abstract class AwardJsonFunction<T> extends KiwiJsonFunction<T> {

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getServerUrl() {
        return null;
    }

    @Override
    public String getFuncPath() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public void onError(DataException exp) {

    }

    @Override
    public void onResponse(T resp, boolean fromCache) {

    }

    protected AwardJsonFunction() {
        // Passes null params to KiwiJsonFunction, whose constructor also installs the shared
        // executor.
        super(null);
    }

    public static class getTreasureResult extends AwardJsonFunction<TreasureResult> {
        @Override
        public String getServerUrl() {
            return JsonConstants.Treasure.apiUrl;
        }

        @Override
        public Class<TreasureResult> getResponseType() {
            return TreasureResult.class;
        }

        @Override
        public String getCacheKey() {
            // Formats the prefix with the current uid; for example, uid 12345 gives
            // getMyGift_12345. The uid is read on every call, so a different login uses a separate
            // cache entry.
            return String.format("%s_%d", "getMyGift", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid());
        }

        @Override
        public long getCacheExpireTimeMillis() {
            // Long.MAX_VALUE leaves no practical time limit on the cached entry, so only the
            // custom cache's own handling replaces it.
            return Long.MAX_VALUE;
        }

        @Override
        public String encode(String path, String url) throws UnsupportedEncodingException {
            // Returns the path as given and ignores url, so no encoding is applied.
            return path;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    public static class getAwardResult extends AwardJsonFunction<AwardResult> {
        @Override
        public String getServerUrl() {
            return JsonConstants.Award.apiUrl;
        }

        @Override
        public Class<AwardResult> getResponseType() {
            return AwardResult.class;
        }

        @Override
        public String getCacheKey() {
            // Same scheme as the treasure key but with the getAwardsByUser prefix, so the two
            // requests never share an entry for one user.
            return String.format("%s_%d", "getAwardsByUser", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid());
        }

        @Override
        public long getCacheExpireTimeMillis() {
            return Long.MAX_VALUE;
        }

        @Override
        public String encode(String path, String url) throws UnsupportedEncodingException {
            return path;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }
}
