/*
 * Reads and writes typed cache entries by key, sitting between byte-level parsers and the cache
 * layer. Each call builds a fresh CacheStrategy and a DataEntity. The entity's parser decodes
 * CacheResult to Cache.Entry and then to RspCache, carrying the stale and expire times next to the
 * parsed data. Reads by key alone build params with a null directory and zero durations. write
 * uses caller durations, and writeAsync takes caller params and reports to an UpdateListener.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.strategy.CacheStrategy;
import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.CacheParams;
import com.duowan.ark.data.transporter.param.CacheResult;
import com.duowan.ark.data.validator.Validator;
import com.duowan.ark.http.Cache;
import com.duowan.ark.http.v2.RspCache;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.ValidationException;

public class CacheCenter {

    /**
     * Unwraps a CacheResult to its stored entry, or wraps an entry into a new CacheResult. It
     * forms the outer stage of every parser that getCacheResultRspCacheParser builds.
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
     * Builds an inner Entry-to-RspCache parser and joins it to the shared CacheResult-to-Entry
     * parser through transit. The result is one parser between CacheResult and RspCache.
     */
    public static <Rsp> Parser<CacheResult, RspCache<Rsp>> getCacheResultRspCacheParser(final Parser<byte[], Rsp> parser) {
        Parser<Cache.Entry, RspCache<Rsp>> entryParser = new Parser<Cache.Entry, RspCache<Rsp>>() {
            @Override
            public RspCache<Rsp> decode(Cache.Entry value) throws ParseException {
                // A missing entry decodes to RspCache.empty(), so parser.decode is never handed a
                // null entry.
                if (value == null){
                    return RspCache.empty();
                }
                // The times are copied unchanged, so callers can judge staleness and expiry from
                // the returned RspCache alone.
                long staleTime = value.staleTime, expireTime = value.expireTime;
                Rsp parsed = parser.decode(value.data);
                return new RspCache<>(parsed, staleTime, expireTime);
            }

            @Override
            public Cache.Entry encode(RspCache<Rsp> value) throws ParseException {
                Cache.Entry entry = new Cache.Entry();
                entry.staleTime = value.staleTime;
                entry.expireTime = value.expireTime;
                // Only the payload goes through the byte parser. The stale and expire times are
                // set directly on the entry.
                entry.data = parser.encode(value.data);
                return entry;
            }
        };

        return sCacheResultEntryParser.transit(entryParser);
    }

    /**
     * Bundles params, parser and an optional validator into the entity that a Strategy reads or
     * writes. The entity supplies the response parser, runs validation and returns the params.
     */
    private <Rsp> DataEntity<CacheParams, CacheResult, RspCache<Rsp>> getFunction(
            final CacheParams params,
            final Parser<byte[], Rsp> parser,
            final Validator<RspCache<Rsp>> validator){
        return new DataEntity<CacheParams, CacheResult, RspCache<Rsp>>() {
            @Override
            public Parser<CacheResult, RspCache<Rsp>> initResponseParser() {
                return getCacheResultRspCacheParser(parser);
            }

            @Override
            public void validateResponse(RspCache<Rsp> value) throws ValidationException {
                // With a null validator, every decoded value is accepted.
                if (validator != null){
                    validator.validate(value);
                }
            }

            @Override
            public CacheParams getRequestParams() {
                return params;
            }
        };
    }

    /**
     * Same as the three-argument readCache, with no validator.
     */
    public <Rsp> RspCache<Rsp> readCache(String cacheKey, Parser<byte[], Rsp> parser){
        return readCache(cacheKey, parser, null);
    }

    public <Rsp> void readCacheAsync(String cacheKey, Parser<byte[], Rsp> parser, DataListener<RspCache<Rsp>> listener){
        readCacheAsync(cacheKey, parser, null, listener);
    }

    /**
     * Writes synchronously through a new CacheStrategy, with params built from the key and durations.
     */
    public <Rsp> void write(final String key, final long refreshMs, final long expireMs, Rsp value, Parser<byte[], Rsp> parser){
        // The anonymous params return the caller's key and durations and a null cache directory.
        CacheParams cacheParams = new CacheParams() {
            @Override
            public String getCacheKey() {
                return key;
            }

            @Override
            public String getCacheDir() {
                return null;
            }

            @Override
            public long getCacheExpireTimeMillis() {
                return expireMs;
            }

            @Override
            public long getCacheRefreshTimeMillis() {
                return refreshMs;
            }
        };
        // The two-argument write gets no listener, so the caller receives no completion callback.
        new CacheStrategy<CacheParams, CacheResult, RspCache<Rsp>>()
                .write(getFunction(cacheParams, parser, null), new RspCache<Rsp>(value));
    }

    /**
     * Unlike write, this takes ready-made params from the caller and reports the outcome to the
     * given listener.
     */
    public <Rsp> void writeAsync(CacheParams params, Rsp value, Parser<byte[], Rsp> parser, UpdateListener listener){
        new CacheStrategy<CacheParams, CacheResult, RspCache<Rsp>>()
                .write(getFunction(params, parser, null), new RspCache<Rsp>(value), listener);
    }

    /**
     * Key-only params for the read paths. Both durations return 0, unlike write, which passes
     * caller values.
     */
    private <Rsp> DataEntity<CacheParams, CacheResult, RspCache<Rsp>> getFunction(
            final String cacheKey,
            final Parser<byte[], Rsp> parser,
            final Validator<RspCache<Rsp>> validator){
        CacheParams cacheParams = new CacheParams() {
            @Override
            public String getCacheKey() {
                return cacheKey;
            }

            @Override
            public String getCacheDir() {
                return null;
            }

            @Override
            public long getCacheExpireTimeMillis() {
                return 0;
            }

            @Override
            public long getCacheRefreshTimeMillis() {
                return 0;
            }
        };
        return getFunction(cacheParams, parser, validator);
    }

    /**
     * The strategy's result is returned directly. If a validator is given, the entity's
     * validateResponse runs it on the decoded RspCache.
     */
    public <Rsp> RspCache<Rsp> readCache(String cacheKey, Parser<byte[], Rsp> parser, Validator<RspCache<Rsp>> validator){
        Strategy<CacheParams, CacheResult, RspCache<Rsp>> strategy = new CacheStrategy<CacheParams, CacheResult, RspCache<Rsp>>();
        DataEntity<CacheParams, CacheResult, RspCache<Rsp>> entity = getFunction(cacheKey, parser, validator);

        return strategy.read(entity);
    }

    /**
     * Builds the same entity as readCache, but the result goes to the listener instead of being
     * returned.
     */
    public <Rsp> void readCacheAsync(String cacheKey, Parser<byte[], Rsp> parser, Validator<RspCache<Rsp>> validator, final DataListener<RspCache<Rsp>> listener){
        Strategy<CacheParams, CacheResult, RspCache<Rsp>> strategy = new CacheStrategy<CacheParams, CacheResult, RspCache<Rsp>>();
        DataEntity<CacheParams, CacheResult, RspCache<Rsp>> entity = getFunction(cacheKey, parser, validator);

        strategy.read(entity, listener);
    }

}
