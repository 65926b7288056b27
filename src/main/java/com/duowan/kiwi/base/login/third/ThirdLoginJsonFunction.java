/*
 * Abstract base for HTTP requests whose JSON reply is parsed into `Third`. The full request comes
 * from the public `url` field, with an empty path, method 0 and no cache key.
 */
package com.duowan.kiwi.base.login.third;

import com.duowan.ark.http.v2.json.JsonFunction;
import com.duowan.kiwi.base.login.data.Third;

public abstract class ThirdLoginJsonFunction extends JsonFunction<Third> {

    public String url;

    protected ThirdLoginJsonFunction() {
        super(null);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getRequestUrl() {
        return url;
    }

    @Override
    public String getRequestPath() {
        return "";
    }
}
