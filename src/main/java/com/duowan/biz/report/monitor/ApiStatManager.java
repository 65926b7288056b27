/*
 * Pools ApiStat records and turns data-layer failures into the numeric codes used in API reports.
 * create takes a record from the shared pool or allocates one, and recycle resets it and puts it
 * back, so each created stat should be recycled exactly once. For a failure, parseThrowable first
 * picks the throwable to classify. parseRetCode then maps it to a return code, and
 * parseSuccessCode maps the exception pair to a result class from 0 to 3.
 */
package com.duowan.biz.report.monitor;

import androidx.core.util.Pools;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.duowan.base.report.monitor.api.ApiStat;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoParserException;
import com.dallevex.mtp.data.exception.NoStrategyException;
import com.dallevex.mtp.data.exception.NoValidatorException;
import com.dallevex.mtp.data.exception.NullResponseException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.PermissionException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;

public class ApiStatManager extends AbsXService implements IApiStatManager {

    /**
     * Static, so every instance shares one pool holding at most 200 idle stats. Releasing more
     * than that drops the extra instance. Releasing an instance that is already pooled makes the
     * androidx pool throw IllegalStateException.
     */
    public static Pools.SynchronizedPool<ApiStat> sPool = new Pools.SynchronizedPool<>(200);

    @Override
    public ApiStat create() {
        ApiStat stat = sPool.acquire();
        if (stat == null) {
            stat = new ApiStat();
        }
        return stat;
    }

    @Override
    public int parseSuccessCode(DataException e, Throwable cause) {
        // The HySignal check looks at cause and wins over all other branches. The later branches
        // call e.getCause(), so e must be non-null unless that first branch matches. Example: a
        // DataNetworkException with no WupError gives 1, and an unrelated DataException gives 2.
        int successCode;
        if(cause instanceof HySignalException
                && ((HySignalException) cause).getErrorType() == 9
                && ((HySignalException) cause).getErrorCode() == -4) {
            successCode = 3;
        } else if(e instanceof WupError) {
            successCode = mapWupErrorCode((WupError)e);
        } else if (e.getCause() instanceof WupError) {
            successCode = mapWupErrorCode((WupError)e.getCause());
        } else if (e instanceof DataNetworkException) {
            successCode = 1;
        } else {
            successCode = 2;
        }
        return successCode;
    }

    public final int mapWupErrorCode(WupError e) {
        // A negative WUP code counts as failure class 2, and zero or any positive code as 0. For
        // example, code -1 gives 2 and code 5 gives 0.
        return e.code < 0 ? 2 : 0;
    }

    @Override
    public Throwable parseThrowable(DataException e) {
        // The loop walks the whole cause chain and overwrites need at every VolleyError,
        // DataException or HySignalException. The deepest such throwable wins, and e itself is the
        // fallback. A null e returns null.
        Throwable cause = e;
        Throwable need = cause;
        while (cause != null) {
            if (cause instanceof VolleyError
                    || cause instanceof DataException
                    || cause instanceof HySignalException) {
                need = cause;
            }
            cause = cause.getCause();
        }
        return need;
    }

    @Override
    public int parseRetCode(Throwable e) {
        // HySignalException and WupError pass their own error code through. Every other type gets
        // a fixed code, and anything unmatched, including null, gets 999.
        if(e instanceof HySignalException) {
            return ((HySignalException) e).getErrorCode();
        }
        // In Volley, the specific errors tested here extend VolleyError, so they must come before
        // the generic VolleyError check. Otherwise every one of them would report 606.
        if(e instanceof TimeoutError) {
            return 600;
        } else if(e instanceof ParseError) {
            return 601;
        } else if(e instanceof AuthFailureError) {
            return 602;
        } else if(e instanceof NoConnectionError) {
            return 603;
        } else if(e instanceof NetworkError) {
            return 604;
        } else if(e instanceof ServerError) {
            return 605;
        } else if(e instanceof VolleyError) {
            return 606;
        } else if(e instanceof DataNetworkException) {
            return 700;
        } else if(e instanceof TransportException) {
            return 701;
        } else if(e instanceof WupError) {
            return ((WupError) e).code;
        } else if(e instanceof NoParserException) {
            return 801;
        } else if(e instanceof ParseException) {
            return 802;
        } else if(e instanceof PermissionException) {
            return 900;
        } else if(e instanceof NullResponseException) {
            return 901;
        } else if(e instanceof NoValidatorException) {
            return 902;
        } else if(e instanceof ValidationException) {
            return 903;
        } else if(e instanceof CacheNotFoundError) {
            return 904;
        } else if(e instanceof NoStrategyException) {
            return 905;
        }
        return 999;
    }

    @Override
    public void recycle(ApiStat stat) {
        // reset runs before release, so a stat handed out again by create starts empty. A null
        // stat is ignored.
        if(stat != null) {
            stat.reset();
            sPool.release(stat);
        }
    }

    public void wup(String api) {
        ApiStat stat = create();
        // Only tags a freshly acquired stat as wup. The api argument is not read, and the stat is
        // not handed back to the caller here.
        stat.dataType = ApiStat.DataType.wup;
    }
}
