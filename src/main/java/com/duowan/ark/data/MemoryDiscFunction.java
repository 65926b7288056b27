/*
 * Base for cache-backed data functions that read through a CacheStrategy and act as their own
 * CacheParams. Subclasses supply the key, directory, response parser and response callbacks, as
 * the anonymous example in main does. By default, entries expire after one day and refresh after
 * one minute. The update, error and cancel callbacks are empty, so a subclass overrides only the
 * ones it needs.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.CacheStrategy;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.http.Cache;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;

/**
 * 内存-磁盘缓存模式
 */
public abstract class MemoryDiscFunction<Rsp> extends DataFunction<CacheParams, CacheResult, Rsp> implements CacheParams {

    @Override
    public long getCacheExpireTimeMillis() {
        // 24 * 3600 * 1000 = 86,400,000 ms, which is one day. The long factor makes the product
        // long.
        return 24 * 3600 * 1000L;
    }

    @Override
    public long getCacheRefreshTimeMillis() {
        // 60 * 1000 = 60,000 ms, which is one minute.
        return 60 * 1000L;
    }

    /**
     * Unwraps a CacheResult to its entry and wraps an entry back, the same as the parser in
     * CacheCenter.
     */
    public static Parser<CacheResult, Cache.Entry> sCacheResultEntryParser = new Parser<CacheResult, Cache.Entry>() {
        @Override
        public Cache.Entry decode(CacheResult value) throws ParseException {
            return value.mRsp;
        }

        @Override
        public CacheResult encode(Cache.Entry value) throws ParseException {
            return new CacheResult(value);
        }
    };

    /**
     * Builds a String function whose key, directory and parser all return null, then starts an
     * asynchronous read on it.
     */
    public static void main(String[] args) {
        MemoryDiscFunction<String> function = new MemoryDiscFunction<String>() {

            @Override
            public void onResponse(String value, Transporter<?, ?> transporter) {

            }

            @Override
            public void onProducerEvent(int errCode) {

            }

            @Override
            public String getCacheKey() {
                return null;
            }

            @Override
            public String getCacheDir() {
                return null;
            }

            @Override
            public Parser<CacheResult, String> initResponseParser() {
                return null;
            }
        };
        function.readAsync();

    }

    @Override
    public Strategy<CacheParams, CacheResult, Rsp> getDefaultStrategy() {
        // Each call returns a new CacheStrategy instance.
        return new CacheStrategy<CacheParams, CacheResult, Rsp>();
    }

    @Override
    public CacheParams getRequestParams() {
        // Returns itself, so the strategy reads the key, directory and durations from this
        // object's own overrides.
        return this;
    }

    /**
     * The callbacks from here to the end do nothing unless a subclass overrides them.
     */
    @Override
    public void onUpdateSucceed() {

    }

    @Override
    public void onUpdateError(DataException e) {

    }

    @Override
    public void onUpdateCancelled() {

    }

    @Override
    public void onError(DataException e, Transporter<?, ?> transporter) {

    }

    @Override
    public void onRequestCancelled() {

    }
}
