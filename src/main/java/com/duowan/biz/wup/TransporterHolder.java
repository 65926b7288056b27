/*
 * Supplies process-wide HTTP transporters for requests, each chosen by an integer type. The single
 * instance, built on first use of the nested Holder, wraps a Volley transporter and the signal
 * executor from the transmit service in ApiStatProxy, and builds a multi transporter over the
 * Volley proxy. ApiStatProxy forwards reads and cancels to its wrapped transporter. For reads it
 * passes a ProxyListener that records the start time and relays every callback to the caller's
 * listener. After a response whose request function is a KiwiWupFunction asking for stats, that
 * listener also logs the cache key, the sizes and the elapsed time.
 */
package com.duowan.biz.wup;

import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.feedback.http.CustRetryTimeRequestDelegate;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.feedback.http.MultiHttpTransporter;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.http.v2.wup.WupFunction;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class TransporterHolder {

	public static final int TYPE_VOLLEY = 2;

	public static final int TYPE_SIGNAL = 5;
	
	public static class Holder {  
        /**
         * Created when Holder is first touched, which the JVM does once under its class-init lock,
         * so concurrent first calls share one instance.
         */
        public static final TransporterHolder instance = new TransporterHolder();  
        
        public static TransporterHolder getInstance() {  
			return instance;  
		}
    }
	
	public static TransporterHolder getInstance(){
		return Holder.getInstance();
	}

	public HttpTransporter volleyTransporter = null;
	
	public HttpTransporter signalTransporter = null;

	public MultiHttpTransporter multiTransporter;
	
	private TransporterHolder(){
		volleyTransporter = new ApiStatProxy(new MtpVolleyTransporter(), true);
		// The transmit service must be registered with ServiceCenter before the first getInstance
		// call, because the constructor fetches it here.
		signalTransporter = new ApiStatProxy(ServiceCenter.getService(ITransmitService.class).getHySignalExecutor(), true);
        multiTransporter = new MultiHttpTransporter(volleyTransporter);
    }
	
	/**
	 * Type 2 gives the Volley proxy and type 5 the multi transporter built over that proxy; any
	 * other value, unknown ones included, gives the signal proxy.
	 */
	public HttpTransporter getTransporter(int method) {
		switch (method) {
		case TYPE_VOLLEY:
			return volleyTransporter;
		case TYPE_SIGNAL:
			return multiTransporter;
		default:
			return signalTransporter;
		}

	}

	public static class ApiStatProxy extends HttpTransporter {
		public boolean statEnabled = true;
    	public HttpTransporter transporter;

    	public ApiStatProxy(HttpTransporter transporter, boolean statEnabled) {
    		this.transporter = transporter;
    		this.statEnabled = statEnabled;
		}
        
		public HttpTransporter getTransporter() {
			return transporter;
		}

		@Override
		public String toString() {
			return transporter.toString();
		}
		
		@Override
		public boolean cancel(HttpParams request) {
			return transporter.cancel(request);
		}

		@Override
		public void read(HttpParams request, TransportRequestListener<HttpResult> listener) {
			// A new listener is built for each read, so every request keeps its own start time and
			// function.
			transporter.read(request, new ProxyListener(transporter, listener, request, statEnabled));
		}

		public static class ProxyListener implements TransportRequestListener<HttpResult> {
			public final HttpTransporter transporter;
			public long startTime = 0;
			public TransportRequestListener<HttpResult> listener;
			public HttpFunction function;
			
			public ProxyListener(HttpTransporter trans, TransportRequestListener<HttpResult> l, HttpParams r, boolean statEnabled) {
				this.transporter = trans;
				// Elapsed time in onResponse is measured from this point, which is when read
				// handed the request on.
				startTime = System.currentTimeMillis();
				listener = l;
				if(r != null) {
					if(this.transporter instanceof MtpVolleyTransporter){
						r.getUrl();
					}
					HttpParams realRequest = r;
					// A retry-time wrapper is unwrapped once, so the HttpFunction beneath it can
					// still be found for stats.
					if(realRequest instanceof CustRetryTimeRequestDelegate){
						CustRetryTimeRequestDelegate delegate = (CustRetryTimeRequestDelegate) realRequest;
						realRequest = delegate.getDelegate();
					}
					if(realRequest instanceof HttpFunction) {
						function = (HttpFunction) realRequest;
						if(realRequest instanceof WupFunction){
							((WupFunction)realRequest).getServantName();
							((WupFunction)realRequest).getFuncName();
						}
					}
				}
			}

			@Override
			public void onResponse(HttpResult response, Transporter<?, ?> transporter) throws DataException {
				// Taken before the caller's listener runs, so the caller's own work is not
				// counted; for example, a read at 1000 ms answered at 1250 ms gives costTime 250.
				int costTime = (int) (System.currentTimeMillis() - startTime);
				listener.onResponse(response, transporter);
				if(transporter instanceof HttpTransporter
						&& function instanceof KiwiWupFunction
						&& ((KiwiWupFunction)function).needStat()
						) {
					KLog.debug("TransporterHolder", "onTransResponse, cacheKey = %s, dataSize = %d, rawDataSize = %d, costTime = %d",
							function.getCacheKey(),
							((NetworkResponse) response.mRsp).data.length,
							response.mRawDataSize,
							costTime
							);
				}
			}

			@Override
			public void onCancelled() {
				listener.onCancelled();
			}

			@Override
			public void onError(DataException e, Transporter<?, ?> transporter) {
				listener.onError(e, transporter);
			}

			@Override
			public void onProducerEvent(int state) {
				listener.onProducerEvent(state);
			}
		};

	}
}
