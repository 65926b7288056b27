/*
 * Lazily created process-wide factory that builds managers by class, calls onCreate with the
 * application context, and caches each one according to getSingletonType: 1 keeps a strong
 * reference, 0 keeps a weak one, and any other value caches nothing. Lookup and creation run under
 * one lock, so two threads cannot create the same class at the same time.
 */
package pelmelix.common.dual.creator;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import pelmelix.common.TMDUALSDKContext;

import tmsdkdual.BaseManager;

public final class ManagerCreatorC {

	private Context mContext;
	// 单例持有的manager
	private HashMap<Class<? extends BaseManager>, BaseManager> singletons = new HashMap<Class<? extends BaseManager>, BaseManager>(); 
	// 弱引用持有的manager
	private HashMap<Class<? extends BaseManager>, WeakReference<? extends BaseManager>> weakManagers = 
					new HashMap<Class<? extends BaseManager>, WeakReference<? extends BaseManager>>();

	private final Object mLock = new Object();

	private ManagerCreatorC(Context context) {
		// Only the application context is kept, and it is passed to every manager's onCreate.
		mContext = context.getApplicationContext();
	}
	
	/**
	 * 加载一个manager
	 */
	private <T extends BaseManagerC> T loadManager(Class<T> clazz) {
		if (clazz == null) {
			throw new NullPointerException("the param of getManager can't be null.");
		}
		synchronized (mLock) {
			// The strong cache is checked first, then the weak one; a cleared weak reference
			// yields null and leads to a fresh instance.
			T mManager = clazz.cast(singletons.get(clazz));
			if (null == mManager) {
				WeakReference<? extends BaseManager> wk = weakManagers
						.get(clazz);
				if (wk != null) {
					mManager = clazz.cast(wk.get());
				}
			}
			if (null == mManager) {
				try {
					// This needs an accessible no-arg constructor; any exception here or in
					// onCreate is rethrown wrapped in a RuntimeException.
					mManager = clazz.newInstance();
					mManager.onCreate(mContext);
					
					if(mManager.getSingletonType() == 1) {
						// 短单例
						singletons.put(clazz, mManager);
					}
					else if(mManager.getSingletonType() == 0) {
						// 弱单例
						weakManagers.put(clazz, new WeakReference<T>(mManager));					
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			return mManager;
		}
	}
	
    /**
     * 产生manager的方式根据getSingletonType()的值有两种：
     * 1. 短单例 -> 内部强引用该实例, getManager调用会获取同一个Manager实例
     * 2. 弱单例 -> 内部弱引用该实例
     */
	private volatile static ManagerCreatorC instance;
	static ManagerCreatorC getInstance() {
		// Double-checked locking; the volatile field ensures other threads see a fully constructed
		// instance.
		if (instance == null) {
			synchronized(ManagerCreatorC.class) {
				if (instance == null) {
					Context context = TMDUALSDKContext.getApplicaionContext();
					instance = new ManagerCreatorC(context);
				}
			}
		}
		return instance;
	}
	
	public static <T extends BaseManagerC> T getManager(Class<T> clazz) {
		return getInstance().loadManager(clazz);
	}
}
