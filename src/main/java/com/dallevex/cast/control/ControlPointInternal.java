/*
 * Acts as a UPnP control point on Android. It finds renderer devices through SSDP multicast search
 * replies and NOTIFY announcements, fetches and parses their description XML, and sends SOAP
 * actions and SUBSCRIBE/UNSUBSCRIBE requests through one shared OkHttp client. Search replies and
 * alive notices both go to handleDeviceAlive, which keeps the devices cache and starts
 * fetchDeviceDetail; only entries passing isDeviceAvailable reach the change listener. search
 * marks cached devices and aliveChecker counts misses 3.5 s later, so a device silent for 20
 * searches drops out. start must run before search so the multicast lock and sockets are open.
 */
package com.dallevex.cast.control;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.dallevex.cast.action.Action;
import com.dallevex.cast.control.install.EquipmentManager;
import com.dallevex.cast.http.request.Method;
import com.dallevex.cast.httpu.HTTPMU;
import com.dallevex.cast.httpu.HTTPPacket;
import com.dallevex.cast.httpu.HTTPRequestPacket;
import com.dallevex.cast.httpu.HTTPResponsePacket;
import com.dallevex.cast.httpu.HTTPU;
import com.dallevex.cast.util.NT;
import com.dallevex.cast.util.NTS;
import com.dallevex.cast.util.ST;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;

public class ControlPointInternal implements OnEventNotifyListener {

	/**
	 * Keyed by USN, always ending in "::upnp:rootdevice" because handleDeviceAlive and the byebye
	 * path append it. Loops lock on the map itself because the synchronized wrapper only guards
	 * single calls.
	 */
	public final Map<String, Device> devices = Collections.synchronizedMap(new HashMap<String, Device>());
	public Application application;
	/**
	 * Held between acquireMulticastLock and releaseMulticastLock; null when no lock is held.
	 */
	public WifiManager.MulticastLock multicastLock;
	/**
	 * Built once in the constructor and shared by every request; its dispatcher threads run all
	 * enqueue callbacks in this class.
	 */
	public OkHttpClient httpClient;
	public EventHTTPServer eventServer;//订阅 事件服务端
	public OnDeviceChangeListener deviceChangeListener;
	public OnEventNotifyListener eventListener;//订阅 事件回调

	/**
	 * Gives every URI a single NO_PROXY entry, so requests to LAN devices always go direct
	 * whatever the system proxy is; connectFailed does nothing because there is no other proxy to
	 * try.
	 */
	public ProxySelector proxySelector = new ProxySelector() {
		private final List<Proxy> proxies = new ArrayList<>();

		{
			proxies.add(Proxy.NO_PROXY);
		}

		@Override
		public List<Proxy> select(URI uri) {
			return proxies;
		}

		@Override
		public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
		}
	};

	/**
	 * Turns dotted IPv4 literals into addresses locally and passes every other host name to
	 * Dns.SYSTEM.
	 */
	public Dns dns = new Dns() {

		//ip字符串=》InetAddress
		private InetAddress parseIp(String host) {
			if (TextUtils.isEmpty(host)) {
				return null;
			}

			if (!host.contains(".")) {
				return null;
			}

			// Needed because String.split drops trailing empty strings, so "1.2.3.4." would
			// otherwise split into four valid parts.
			if (host.endsWith(".")) {
				return null;
			}

			String[] splited = host.split("\\.");

			if (splited.length != 4) {
				return null;
			}

			byte[] ip = new byte[4];
			for (int i = 0; i < ip.length; i++) {
				String part = splited[i];
				if (!TextUtils.isDigitsOnly(part)) {
					return null;
				}

				// Keeps the parsed value well inside int range and rejects padded forms such as
				// "0001".
				if (part.length() > 3) {
					return null;
				}

				int value = Integer.valueOf(part);
				if (value < 0 || value > 255) {
					return null;
				}

				// Values from 128 to 255 wrap to negative bytes, the raw form InetAddress expects;
				// e.g. 192 is stored as -64.
				ip[i] = (byte) (value & 0xff);
			}

			InetAddress address = null;
			try {
				// With raw bytes given, getByAddress keeps the string as the host name and makes
				// no network lookup.
				address = InetAddress.getByAddress(host, ip);
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
			return address;
		}

		@Override
		public List<InetAddress> lookup(String hostname) throws UnknownHostException {
			// A name the system resolver can't find makes Dns.SYSTEM throw UnknownHostException,
			// which OkHttp reports as a call failure.
			List<InetAddress> list = new ArrayList<>();

			InetAddress ip = parseIp(hostname);
			if (ip != null) {
				list.add(ip);
			} else {
				list.addAll(Dns.SYSTEM.lookup(hostname));
			}

			return list;
		}

	};

	//创建并初始化http服务
	public ControlPointInternal(Application application) {
		// The event server gets this object as its listener, so incoming events reach
		// onEventNotify and go on to eventListener. The custom dns and proxySelector apply to
		// every request, each with 15-second timeouts.
		this.application = application;
		this.eventServer = new EventHTTPServer(application);//创建并初始化http服务
		this.eventServer.setListener(this);//设置服务回调

		httpClient = new OkHttpClient.Builder()
				.connectTimeout(15, TimeUnit.SECONDS)
				.writeTimeout(15, TimeUnit.SECONDS)
				.readTimeout(15, TimeUnit.SECONDS)
				.dns(dns)
				.proxySelector(proxySelector)
				.build();

		// Initialised before any device can be found, since later steps call
		// EquipmentManager.getInstance().
		EquipmentManager.init(application);
	}

	public void setEventListener(OnEventNotifyListener listener) {
		this.eventListener = listener;
	}

	public void start() throws Exception {
		// The multicast lock is taken first so the search socket and NOTIFY listener can receive
		// multicast packets. If a later step throws, earlier steps are not undone; stop tears them
		// all down.
		acquireMulticastLock();
		searchHttpu.start();
		notifyHttpmu.startListening();
		eventServer.start();//开启事件订阅http服务
	}

	public void stop() {
		// Removing the pending check first stops a miss count from running after shutdown. The
		// cache is cleared without telling the listener.
		TaskExecutor.getWorkHandler().removeCallbacks(aliveChecker);
		this.devices.clear();
		searchHttpu.stop();
		notifyHttpmu.stopListening();
		eventServer.stop();
		releaseMulticastLock();
	}

	public Call subscribe(final Device device, final SubscribeCallback subscribeCallback) {
		// A fresh subscription (no SID stored in service.description) sends CALLBACK with the
		// event server's base URL, NT upnp:event and a 1800-second timeout. A stored SID makes it
		// a renewal sending that SID and the last granted timeout. Returns null with no callback
		// when the device, AVTransport service, event URL or server URL is missing, or the URL
		// contains ";}". Callbacks run on an OkHttp thread, not the main thread.
		final Call call = new Call();
		if (null == device) {
			Log.e("ControlPointInternal", "subscribe device不能为空");
			return null;
		}
		//订阅事件
		final Service service = device.findService("urn:schemas-upnp-org:service:AVTransport:1");
		if (null == service || TextUtils.isEmpty(service.eventUrl)) {
			Log.e("ControlPointInternal", "subscribe 找不到AVTransport服务");
			return null;
		}

		String httpServerBaseUrl = this.eventServer.getBaseUrl();//获取事件http服务的baseUrl
		if (TextUtils.isEmpty(httpServerBaseUrl)) {
			Log.e("ControlPointInternal", "subscribe 不能获取httpServer的baseUrl");
			return null;
		}

		String check = service.eventUrl;
		if (check != null && check.trim().contains(";}")) {
			Log.e("ControlPointInternal","[postAction] invalid url:" + service.eventUrl);
			return null;
		}

		// OkHttp accepts the custom method name with a null body.
		Request.Builder builder = new Request.Builder().url(service.eventUrl).method("SUBSCRIBE", null);//method(METHOD, 请求体)

		if (TextUtils.isEmpty(service.description)) {
			// The callback URL is wrapped in angle brackets, as the CALLBACK header format
			// requires.
			final String callback = "<" + httpServerBaseUrl + ">";
			builder.header("CALLBACK", callback)//回调
					.header("NT", "upnp:event")
					.header("TIMEOUT", "Second-1800");
		} else {
			// e.g. a previous reply of "Second-1800" stored 1800, so the renewal sends
			// "Second-1800"; a stored 0 or negative value is sent as "Second-3000".
			int timeout = service.timeout;
			if (timeout <= 0) {
				timeout = 3000;
			}

			final String sid = service.description;

			builder.header("SID", sid)
					.header("TIMEOUT", "Second-" + timeout);
		}

		builder.header("Connection", "close");

		Request request = builder.build();
		call.httpCall = httpClient.newCall(request);

		//发送订阅请求
		call.httpCall.enqueue(new Callback() {
			@Override
			public void onFailure(okhttp3.Call inCall, IOException e) {
				if (call.isCancelled()) {
					return;
				}

				if (subscribeCallback != null) {
					subscribeCallback.onSubscribeResult(device, false, e);
				}
			}

			@Override
			public void onResponse(okhttp3.Call inCall, Response response) throws IOException {
				// Closed at once because only headers are read; they stay in memory after close.
				response.close();
				if (call.isCancelled()) {
					return;
				}

				if (!response.isSuccessful()) {
					if (subscribeCallback != null) {
						subscribeCallback.onSubscribeResult(device, false, new IllegalStateException("异常返回码" + response.code()));
					}
				} else {
					Exception exception = null;//解析 订阅响应
					try {
						// Saves the returned SID and timeout into the service, so the next
						// subscribe renews and unSubscribe can find the SID; a missing or
						// malformed header is reported as failure.
						parseSubscribeResponse(service, response);
					} catch (Exception e) {
						exception = e;
					}
					// Checked again because the call may be cancelled while the headers are
					// parsed.
					if (call.isCancelled()) {
						return;
					}

					if (subscribeCallback != null) {
						subscribeCallback.onSubscribeResult(device, exception != null ? false : true, exception);
					}
				}
			}
		});

		return call;
	}

	public Call unSubscribe(final Device device, final SubscribeCallback subscribeCallback) {
		// Returns null with no callback when there is no device, AVTransport event URL or stored
		// SID. After any response or failure the SID is cleared, so a later subscribe starts a
		// fresh subscription instead of renewing.
		final Call call = new Call();
		if (null == device) {
			Log.e("ControlPointInternal", "unSubscribe device不能为空");
			return null;
		}

		final Service service = device.findService("urn:schemas-upnp-org:service:AVTransport:1");
		if (null == service || TextUtils.isEmpty(service.eventUrl)) {
			Log.e("ControlPointInternal", "unSubscribe 找不到AVTransport服务");
			return null;
		}

		String sid = service.description;
		if (TextUtils.isEmpty(sid)) {
			return null;
		}

		String check = service.eventUrl;
		if (check != null && check.trim().contains(";}")) {
			Log.e("ControlPointInternal","[postAction] invalid url:" + service.eventUrl);
			return null;
		}

		Request request = new Request.Builder()
				.url(service.eventUrl)
				.method("UNSUBSCRIBE", null)
				.header("SID", sid)
				.build();

		call.httpCall = httpClient.newCall(request);

		call.httpCall.enqueue(new Callback() {
			@Override
			public void onFailure(okhttp3.Call inCall, IOException e) {
				if (call.isCancelled()) {
					return;
				}

				service.description = null;
				if (subscribeCallback != null) {
					subscribeCallback.onSubscribeResult(device, false, e);
				}
			}

			@Override
			public void onResponse(okhttp3.Call inCall, Response response) throws IOException {
				response.close();
				if (call.isCancelled()) {
					return;
				}

				service.description = null;
				if (subscribeCallback == null) {
					return;
				}

				//异常
				if (!response.isSuccessful()) {
					subscribeCallback.onSubscribeResult(device, false, new IllegalStateException("异常返回码" + response.code()));

				} else {//成功
					subscribeCallback.onSubscribeResult(device, true, null);
				}

			}

		});

		return call;
	}

	//设备通知回调
	@Override
	public void onEventNotify(String uuid, int seq, String state) {
		// Passed on at once on the event server's calling thread, with no hop to the main thread.
		if (eventListener != null) {
			eventListener.onEventNotify(uuid, seq, state);
		}
	}


	//获取广播接收锁
	public final void acquireMulticastLock() {
		// Releasing first means repeated calls hold only one lock. Failures, such as a missing
		// multicast permission, are only printed, so start goes on without the lock.
		releaseMulticastLock();
		try {
			final WifiManager wm = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
			multicastLock = wm.createMulticastLock(getClass().getName());
			multicastLock.acquire();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//创建回调
	public final Runnable createCallbackRunnable(final Action action, final boolean result, final Exception e, final ActionCallback callback) {
		// Posts the callback to the main handler at once and returns the posted runnable; returns
		// null and posts nothing when there is no callback.
		if (callback == null) {
			return null;
		}

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				callback.onActionResult(action, result, e);
			}
		};

		TaskExecutor.getMainHandler().post(runnable);

		return runnable;
	}

	public void clearDevices() {
		// Drops every entry without cancelling pending detail fetches or telling the listener.
		synchronized (devices) {
			devices.clear();
		}
	}

	//设备live 设备管理
	public final void handleDeviceAlive(String usn, String location, String cacheControl) {
		// All three values must be non-empty and cacheControl must be exactly "max-age=N"; e.g.
		// "max-age=1800" gives an expiry 1,800,000 ms from now, while "max-age = 1800" or
		// "no-cache" is logged and dropped.
		if (TextUtils.isEmpty(usn) || TextUtils.isEmpty(location) || TextUtils.isEmpty(cacheControl)) {
			Log.e("ControlPointInternal", String.format("deviceAlive 参数异常 usn=%s location=%s cacheControl=%s", usn, location, cacheControl));
			return;
		}

		if (!cacheControl.startsWith("max-age=")) {
			Log.e("ControlPointInternal", "deviceAlive cacheControl 没有以max-age开头");
			return;
		}

		int maxAge;
		try {
			maxAge = Integer.valueOf(cacheControl.replace("max-age=", ""));
		} catch (Exception e) {
			Log.e("ControlPointInternal", "deviceAlive 解析cacheControl失败");
			return;
		}

		// Normalises the key to the form the byebye handler builds, so both paths find the same
		// entry.
		if (!usn.endsWith("::upnp:rootdevice")) {
			usn += "::upnp:rootdevice";
		}

		//设置设备存活时间
		long deviceExpire = System.currentTimeMillis() + maxAge * 1000L;
		synchronized (devices) {//将设备放到缓存中
			Device device = devices.get(usn);
			if (null == device) {//设备为空
				// An unknown USN is cached and its description fetched; it stays hidden until that
				// fetch succeeds and isDeviceAvailable holds.
				device = new Device();
				device.location = location;//描述url
				device.expireTime = deviceExpire;//设备存活时间
				device.usn = usn;//设备uid
				devices.put(usn, device);

				fetchDeviceDetail(device);//获取设备详情
			} else {
				if (isDeviceAvailable(device)) {//设备没有失效
					EquipmentManager.getInstance().onDeviceFound(device);//设备活跃管理
				}
				// A changed location replaces the entry with a new Device and cancels the old
				// fetch; the old services, name and counters are dropped.
				if (!location.equals(device.location)) {//新设备
					if (device.detailCall != null) {
						device.detailCall.cancel();
					}

					device = new Device();
					device.location = location;
					device.expireTime = deviceExpire;
					device.usn = usn;
					devices.put(usn, device);

					fetchDeviceDetail(device);//更新新设备的详情
				} else {
					// Same location: renew the expiry, clear the search mark and reset the miss
					// counter. If the counter had reached 20 the device was hidden from
					// getDevices, so a loaded device now reappears and the listener is told.
					device.expireTime = deviceExpire;
					device.selected = false;
					int signalLevel = device.signalLevel;
					device.signalLevel = 0;
					//对设备的存活时间进行管理
					if (signalLevel >= 20) {
						if (device.detailState == 1) {//设备在线
							notifyDeviceChange();
						}
					}

					// Retries only after a failure (detailState -1; 0 means a fetch is in flight)
					// and while failCount is at most 3. HTTP and network failures raise failCount:
					// the first failure makes it 1, and retries at 1, 2 and 3 give four failures
					// in all before retrying stops. A parse error sets -1 without raising it.
					if (device.detailState < 0 && device.failCount <= 3) {//详情获取失败，重试
						fetchDeviceDetail(device);
					}
				}
			}
		}

	}


	//移除设备
	public final void removeDevice(String usn) {
		// Cancels any pending description fetch. The listener is told only for a MediaRenderer
		// entry, since other types never appear in getDevices.
		Device device = devices.remove(usn);
		if (device != null) {
			if (device.detailCall != null) {
				device.detailCall.cancel();
			}
			if ("urn:schemas-upnp-org:device:MediaRenderer:1".equals(device.deviceType)) {
				notifyDeviceChange();
			}
		}
	}


	//设备发生改变回调
	public final void notifyDeviceChange() {
		// Sends the filtered getDevices list, not the raw map, on the caller's thread.
		// handleDeviceAlive and aliveChecker call this while holding the devices lock, so the
		// listener runs under it.
		if (deviceChangeListener == null) {
			return;
		}
                
		List<Device> list = getDevices();
                
		if (deviceChangeListener != null) {
			deviceChangeListener.onDevicesChanged(list);
		}
	}


	//获取设备详情
	public final void fetchDeviceDetail(final Device device) {
		// detailState 0 marks a fetch in flight so handleDeviceAlive won't start another. An empty
		// location, one containing ";}" or one OkHttp rejects returns early and leaves the state
		// at 0.
		device.detailState = 0;
		String url = device.location;
		Request request = null;
		try {

			if (TextUtils.isEmpty(url) || url.trim().contains(";}")) {
				Log.e("ControlPointInternal","[postAction] invalid url:" + url);
				return;
			}
			// FORCE_NETWORK skips any cache, so each fetch reads the device's current description.
			request = new Request.Builder()
					.get()
					.cacheControl(CacheControl.FORCE_NETWORK)
					.url(url)//链接为设备上的描述文件的链接
					.header("Connection", "close")
					.build();
		} catch (Exception e) {
			Log.e("ControlPointInternal", "Exception Request.Builder().url(devicesUrl)");
			return;
		}

		// Kept on the device so handleDeviceAlive and removeDevice can cancel it.
		device.detailCall = httpClient.newCall(request);

		Log.e("ControlPointInternal", String.format("enqueue get device detail call url %s , host %s ",
				device.detailCall.request().url(), device.detailCall.request().url().host()));

		//为该设备设置回调
		device.detailCall.enqueue(new Callback() {
			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				// A cancelled call means the entry was replaced or removed, so its state is left
				// alone.
				if (call.isCanceled()) {
					return;
				}

				device.failCount++;
				device.detailState = -1;
			}

			@Override
			public void onResponse(okhttp3.Call call, Response response) throws IOException {
				if (call.isCanceled()) {
					response.close();
					return;
				}
				//请求不成功
				if (!response.isSuccessful()) {
					response.close();
					device.failCount++;
					device.detailState = -1;
				} else {
					try {
						parseDescription(device, response);//解析设备描述
						if (isDeviceAvailable(device)) {
							EquipmentManager.getInstance().onDeviceFound(device);//设备管理
						}

						device.failCount = 0;
						device.detailState = 1;

						// Notifies only while the USN is still cached, since byebye or stop may
						// have removed it during the fetch, and only for renderers, the one type
						// getDevices returns.
						if (devices.containsKey(device.usn)) {
							if ("urn:schemas-upnp-org:device:MediaRenderer:1".equals(device.deviceType)) {
								notifyDeviceChange();//通知设备变化
							}
						}
					} catch (Exception e) {
						// A parse failure marks the detail failed but leaves failCount unchanged.
						device.detailState = -1;
						e.printStackTrace();
					} finally {
						response.close();
					}
				}
			}
		});

	}

	//获取设备集合
	public List<Device> getDevices() {
		// Builds a snapshot under the map lock, so callers can iterate it without locking; its
		// order follows HashMap iteration, not discovery order.
		List<Device> list = new LinkedList<>();

		synchronized (devices) {
			for (String key : devices.keySet()) {
				Device device = devices.get(key);
				if (isDeviceAvailable(device)) {
					list.add(device);
				}

			}
		}

		return list;
	}

	public ExecutorService getExecutorService() {
		// These are the OkHttp dispatcher threads that also run every enqueue callback here.
		return httpClient.dispatcher().executorService();
	}


	//是否包含某个设备，按usn比较
	public boolean containsDevice(Device device) {
		// Matches by USN against the filtered list, so a cached device that has expired, missed 20
		// searches or isn't a renderer counts as absent.
		if (device == null || TextUtils.isEmpty(device.usn)) {
			return false;
		}

		List<Device> devices = getDevices();
		for (Device d : devices) {
			if (device.usn.equals(d.usn)) {
				return true;
			}
		}

		return false;
	}


	//设备是否可用
	public final boolean isDeviceAvailable(Device device) {
		// Visible only when the details have loaded, the expiry has not passed, fewer than 20
		// searches were missed, the type is MediaRenderer:1 and the name is non-empty. E.g. a
		// device seen with max-age=1800 stays visible for 1,800,000 ms unless announced again.
		long now = System.currentTimeMillis();//获取当前时间
		return device != null
				&& device.detailState == 1
				&& device.expireTime >= now
				&& device.signalLevel < 20
				&& "urn:schemas-upnp-org:device:MediaRenderer:1".equals(device.deviceType)
				&& !TextUtils.isEmpty(device.getName());
	}


	//解析设备描述xml
	public final void parseDescription(Device device, Response response) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(response.body().charStream());

		int type = parser.getEventType();

		String urlBase = "";
		try {
			URL url = new URL(device.location);
			if (url.getPort() > 0) {
				urlBase = url.getProtocol() + "://" + url.getHost() + ":" + url.getPort();
			} else {
				urlBase = url.getProtocol() + "://" + url.getHost();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}


		Service service = null;

		while (type != XmlPullParser.END_DOCUMENT) {
			String name = parser.getName();
			switch (type) {
				case XmlPullParser.START_TAG:
					if ("deviceType".equalsIgnoreCase(name)) {
						// nextText leaves the parser on the end tag, so the next() at the loop's
						// end moves past it.
						device.deviceType = parser.nextText();//设备类型
					} else if ("friendlyName".equalsIgnoreCase(name)) {
						device.setName(parser.nextText());//获取设备名字
					} else if ("manufacturer".equalsIgnoreCase(name)) {
						device.setManufacturer(parser.nextText());//设备品牌
					} else if ("service".equalsIgnoreCase(name)) {
						service = new Service();//新的一个服务
					} else if ("serviceType".equalsIgnoreCase(name)) {
						if (service != null) {
							service.serviceType = parser.nextText();//服务类型
						}
					} else if ("serviceId".equalsIgnoreCase(name)) {
						if (service != null) {
							service.serviceId = parser.nextText();//服务id
						}
					} else if ("SCPDURL".equalsIgnoreCase(name)) {
						if (service != null) {
							String url = parser.nextText();//服务描述url
							if (!TextUtils.isEmpty(url)) {
								url = new URL(new URL(device.location), url.trim()).toString();
								service.scpdUrl = url;
							}
						}
					} else if ("controlURL".equalsIgnoreCase(name)) {
						if (service != null) {
							String url = parser.nextText();//服务控制url
							if (!TextUtils.isEmpty(url)) {
								url = new URL(new URL(device.location), url.trim()).toString();
								service.controlUrl = url;
							}
						}
					} else if ("eventSubURL".equalsIgnoreCase(name)) {
						if (service != null) {
							String url = parser.nextText();//服务订阅事件地址
							if (!TextUtils.isEmpty(url)) {
								url = new URL(new URL(device.location), url.trim()).toString();
								service.eventUrl = url;
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("service".equalsIgnoreCase(name)) {
						if (service != null) {
							device.addService(service);//添加服务
						}
					}
					break;
			}

			type = parser.next();
		}
	}

	//解析订阅事件 以获取订阅信息
	public final void parseSubscribeResponse(Service service, Response response) throws Exception {
		//SessionId
		String sid = response.header("SID");
		// Requires a SID and a TIMEOUT of the form "Second-N"; e.g. "Second-1800" stores 1800. A
		// non-numeric value such as "Second-infinite" makes valueOf throw before the SID is
		// stored, so the service keeps its previous values and the subscribe is reported as
		// failed.
		String timeout = response.header("TIMEOUT");

		if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(timeout) || !timeout.startsWith("Second-")) {
			throw new IllegalArgumentException(String.format("返回参数异常 sid=%s, timeout=%s", sid, timeout));
		}

		service.timeout = Integer.valueOf(timeout.replace("Second-", ""));//设置服务有效时间
		service.description = sid;
	}

	//耗时操作，都创建一个Call对象
	//服务post请求
	public Call postAction(final Device device, final Action action, final ActionCallback callback) {

		// Posts the action's SOAP envelope to the matching service's controlUrl, with SOAPACTION
		// "serviceType#actionName" in quotes; e.g. AVTransport:1 with Play gives
		// "urn:schemas-upnp-org:service:AVTransport:1#Play". A missing device, action or service,
		// or a failed envelope, is reported through the main-thread callback and returns a Call
		// with no httpCall. Every result goes through createCallbackRunnable, so callbacks run on
		// the main handler.
		final Call call = new Call();

		if (null == device) {
			call.removeTask = createCallbackRunnable(action, false, new IllegalArgumentException("没有选择设备"), callback);
			return call;
		}

		if (action == null) {
			call.removeTask = createCallbackRunnable(null, false, new IllegalArgumentException("action不能为空"), callback);
			return call;
		}

		//根据action的服务类型查询相关服务
		final Service service = device.findService(action.getServiceType());
		if (service == null) {
			call.removeTask = createCallbackRunnable(action, false,
					new UnsupportedOperationException(device + "找不到相关服务执行" + action), callback);
			return call;
		}

		//将Action最终封装成一个相应的xml数据并返回xml数据，等待上传到网络层
		String xml = null;
		try {
			xml = action.buildEnvelope();
		} catch (final Exception e) {
			call.removeTask = createCallbackRunnable(action, false, e, callback);
			return call;
		}
		RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), xml); //请求体
		//将服务内容交给网络层
		String check = service.controlUrl;
		// Unlike the checks above, this early return gives null and posts no callback.
		if (check != null && check.trim().contains(";}")) {
			Log.e("ControlPointInternal","[postAction] invalid url:" + service.controlUrl);
			return null;
		}

		Request request = new Request.Builder().url(service.controlUrl)//controlUrl为服务post url
				.header("SOAPACTION", String.format("\"%s#%s\"", action.getServiceType(), action.getActionName()))
				.header("Connection", "close")
				.post(requestBody) //post xml数据请求体
				.build();


		//服务的接收回调
		call.httpCall = httpClient.newCall(request);
		call.httpCall.enqueue(new Callback() {
			@Override
			public void onFailure(okhttp3.Call inCall, IOException e) {
				if (call.isCancelled()) {
					return;
				}

				call.removeTask = createCallbackRunnable(action, false, e, callback);
			}

			@Override
			public void onResponse(okhttp3.Call inCall, Response response) throws IOException {
				if (call.isCancelled()) {
					return;
				}
				//异常
				if (!response.isSuccessful()) {
					// The HTTP status code, as a string, and the body (or the status message when
					// the body is empty or unreadable) go to the action before the failure is
					// posted.
					action.parseErrorCode(response.code() + "");
					String errorDescription = null;
					try {
						errorDescription = response.body().string();//服务反馈信息
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (TextUtils.isEmpty(errorDescription)) {//服务反馈不成功
						errorDescription = response.message();
					}

					action.onErrorDescription(errorDescription);

					if (call.isCancelled()) {
						return;
					}

					call.removeTask = createCallbackRunnable(action, false, new IllegalStateException("异常返回码" + response.code()), callback);
				} else {//服务反馈成功
					Exception exception = null;
					try {
						// Reads the SOAP reply into the action; a parse exception turns the result
						// into a failure carrying that exception.
						Action.parseResponse(action, response.body().charStream());
					} catch (Exception e) {
						exception = e;
					} finally {
						response.close();
					}
					// Checked again so a cancel during parsing suppresses the callback.
					if (call.isCancelled()) {
						return;
					}

					call.removeTask = createCallbackRunnable(action, exception != null ? false : true, exception, callback);
				}

			}

		});

		return call;
	}


	//释放网络锁
	public final void releaseMulticastLock() {
		try {
			// Setting the field to null after release makes a second call do nothing.
			if (multicastLock != null) {
				multicastLock.release();
				multicastLock = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void search() {
		// Marks every cached device so handleDeviceAlive can clear the mark on any device that
		// answers; only silent devices are counted by aliveChecker.
		synchronized (devices) {
			for (String key : devices.keySet()) {
				Device device = devices.get(key);
				device.selected = true;
			}
		}

		// SSDP multicast group and port.
		InetSocketAddress address = new InetSocketAddress("239.255.255.250", 1900);

		HTTPPacket packet = new HTTPRequestPacket(Method.M_SEARCH);//m-Search

		// MX lets devices spread replies over up to 5 seconds, past the 3.5 s check; a late reply
		// still resets the miss counter when handled.
		int mx = 5;
		packet.putHeader("ST", "upnp:rootdevice");
		packet.putHeader("MX", String.valueOf(mx));
		packet.putHeader("MAN", "\"ssdp:discover\"");
		packet.putHeader("HOST", String.format("%s:%d", "239.255.255.250", 1900));

		//发送两个m-search
		for (int j = 0; j < 2; j++) {//send M-SEARCH http call
			// Sent twice, 10 ms apart, since UDP may drop a packet; the sleep blocks the calling
			// thread.
			try {
				searchHttpu.send(packet, address);
				Thread.sleep(10);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Searching again before the check runs replaces the pending check rather than adding a
		// second.
		TaskExecutor.getWorkHandler().removeCallbacks(aliveChecker);
		TaskExecutor.getWorkHandler().postDelayed(aliveChecker, 3500);
	}

	//搜索3.5s后，统计未响应的设备
	public Runnable aliveChecker = new Runnable() {
		@Override
		public void run() {
			// Raises the miss counter of each device still marked. The listener is told only when
			// a counter reaches exactly 20, the moment the device leaves getDevices; counts past
			// 20 don't notify again.
			synchronized (devices) {
				boolean flag = false;
				Set<String> set = devices.keySet();
				for (String key : set) {
					Device device = devices.get(key);
					if (!device.selected) {
						continue;
					}

					device.signalLevel++;//未响应次数
					if (device.signalLevel == 20) {
						flag = true;
					}
				}

				if (flag) {
					notifyDeviceChange();
				}
			}
		}
	};


	//处理M-SEARCH响应
	public HTTPU searchHttpu = new HTTPU("SearchHTTPU") {
		@Override
		public void handlePacket(HTTPPacket packet) {
			// Only 200 replies whose st header passes ST.isRootDevice reach handleDeviceAlive;
			// other packets are ignored.
			if (packet instanceof HTTPResponsePacket) {
				HTTPResponsePacket response = (HTTPResponsePacket) packet; //response http packet
				if (response.getStatusCode() != 200) {
					return;
				}

				String st = response.getHeader("st");
				if (!ST.isRootDevice(st)) {
					return;
				}
				String deviceLocation = response.getHeader("location");
				String cacheControl = response.getHeader("cache-control");
				String usn = response.getHeader("usn");

				handleDeviceAlive(usn, deviceLocation, cacheControl);
			}
		}
	};

	//notify广播设备的管理
	public HTTPMU notifyHttpmu = new HTTPMU("NotifyHTTPMU") {
		@Override
		public void handlePacket(HTTPPacket packet) {
			// Only NOTIFY requests passing NT.isRootDevice are handled. Alive notices take the
			// same path as search replies; byebye builds the USN key the same way and removes the
			// entry.
			if (packet instanceof HTTPRequestPacket) {
				HTTPRequestPacket request = (HTTPRequestPacket) packet;
				if (!Method.NOTIFY.equals(request.getMethod())) {
					return;
				}

				String nt = request.getHeader("nt");
				if (!NT.isRootDevice(nt)) {
					return;
				}

				String nts = request.getHeader("nts");
				String usn = request.getHeader("usn");
				if (NTS.isAlive(nts)) {
					String deviceLocation = request.getHeader("location");
					String cacheControl = request.getHeader("cache-control");
					handleDeviceAlive(usn, deviceLocation, cacheControl);
				} else if (NTS.isByeBye(nts)) {
					if (!TextUtils.isEmpty(usn) && !usn.endsWith("::upnp:rootdevice")) {
						usn += "::upnp:rootdevice";
					}
					removeDevice(usn);
				}
			}
		}
	};

	/**
	 * Read on each notifyDeviceChange, so setting null stops notifications.
	 */
	public void setDeviceChangeListener(OnDeviceChangeListener deviceChangeListener) {
		this.deviceChangeListener = deviceChangeListener;
	}

}
