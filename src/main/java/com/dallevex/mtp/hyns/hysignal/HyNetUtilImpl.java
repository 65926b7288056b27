/*
 * Bridges network queries to HySignalClient and NSDetectNetMgr, and passes link-status changes on
 * to two listener registries. Each add call also registers this object with HySignalClient for
 * that link type. When the client later reports a change through onLinkStatusChanged, both
 * registries are consulted. Listeners keyed by int id get the raw id and result, while those keyed
 * by LinkType get the converted type, the result and a fetched SignalLinkInfo. The per-type sets
 * are plain HashSets, so every read and write of them happens while synchronized on the owning
 * map.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HyNetUtilImpl implements NSNetUtilApi, NSNetUtilApi.LinkStatusListener {

    /**
     * Listeners keyed by raw int link id. Each set is created on the first add for its id and
     * stays in the map even after it empties.
     */
    public final Map<Integer, Set<NSNetUtilApi.LinkStatusListener>> linkStatusListeners =
            new ConcurrentHashMap<>();
    /**
     * Listeners keyed by LinkType, guarded the same way as linkStatusListeners.
     */
    public final Map<LinkType, Set<LinkStatusInfoListener>> connStateListeners =
            new ConcurrentHashMap<>();

    @Override
    public void onLinkStatusChanged(int linkType, boolean result) {
        // Callbacks run while the lock is held, so add and remove calls from other threads wait
        // until every listener for this type has been called.
        synchronized (linkStatusListeners) {
            Set<LinkStatusListener> listeners =
                    linkStatusListeners.get(linkType);
            if (listeners != null) {
                for (LinkStatusListener listener : listeners) {
                    if (listener != null) {
                        listener.onLinkStatusChanged(linkType, result);
                    }
                }
            }
        }
        synchronized (connStateListeners) {
            // The int id is converted with LinkType.fromId, so one reported change reaches the
            // typed registry as well as the int-keyed one.
            Set<LinkStatusInfoListener> listeners =
                    connStateListeners.get(LinkType.fromId(linkType));
            if (listeners != null) {
                for (LinkStatusInfoListener listener : listeners) {
                    if (listener != null) {
                        // getLinkInfo is called once per listener, so each listener receives its
                        // own fetched SignalLinkInfo.
                        listener.onLinkStatusInfoChanged(LinkType.fromId(linkType), result,
                                getLinkInfo(LinkType.fromId(linkType)));
                    }
                }
            }
        }
    }

    @Override
    public boolean addConnStateChangeListener(LinkType linkType, LinkStatusInfoListener listener) {
        // The client registration runs on every call, including duplicate adds, and happens before
        // the lock is taken.
        HySignalClient.getInstance().addLinkStatusListener(linkType, this);
        synchronized (connStateListeners) {
            Set<LinkStatusInfoListener> listeners = connStateListeners.get(linkType);
            if (listeners == null) {
                listeners = new HashSet<>();
                connStateListeners.put(linkType, listeners);
            }
            // Returns false when this listener is already registered for the type, because the set
            // ignores duplicates.
            return listeners.add(listener);
        }
    }

    @Override
    public boolean addLinkStatusListener(int linkType, LinkStatusListener listener) {
        synchronized (linkStatusListeners) {
            HySignalClient.getInstance().addLinkStatusListener(LinkType.fromId(linkType), this);
            Set<LinkStatusListener> listeners = linkStatusListeners.get(linkType);
            if (listeners == null) {
                listeners = new HashSet<>();
                linkStatusListeners.put(linkType, listeners);
            }
            return listeners.add(listener);
        }
    }

    @Override
    public SignalLinkInfo getLinkInfo(LinkType linkType) {
        return HySignalClient.getInstance().getLinkInfo(linkType);
    }

    @Override
    public int getLinkStatus(int linkType) {
        return HySignalClient.getInstance().getLinkStatus(LinkType.fromId(linkType));
    }

    @Override
    public HySignalIPStack getLocalIPStack() {
        int stack = HySignalClient.getInstance().getLocalIPStack();
        HySignalLog.i("HyNetUtilImpl", "getLocalIPStack: %d", stack);
        // The client's int is used as an ordinal of HySignalIPStack. A value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException.
        return HySignalIPStack.values()[stack];
    }

    @Override
    public String getNetStatusDesc() {
        return NSDetectNetMgr.getInstance().getNetStatusDesc();
    }

    @Override
    public Boolean isICMPConnect() {
        return NSDetectNetMgr.getInstance().isICMPConnect();
    }

    @Override
    public Boolean isInterNetConnect() {
        return NSDetectNetMgr.getInstance().isInterNetConnect();
    }

    @Override
    public boolean isLongLinkConnected(int longLinkType) {
        // Same result as the LinkType overload, after converting the int id with LinkType.fromId.
        return HySignalClient.getInstance().isLongLinkConnected(LinkType.fromId(longLinkType));
    }

    @Override
    public boolean removeConnStateChangeListener(LinkType linkType, LinkStatusInfoListener listener) {
        synchronized (connStateListeners) {
            Set<LinkStatusInfoListener> listeners = connStateListeners.get(linkType);
            if (listeners == null) {
                // No set was ever created for this type, so there is nothing to remove.
                return false;
            }
            return listeners.remove(listener);
        }
    }

    @Override
    public boolean removeLinkStatusListener(int linkType, LinkStatusListener listener) {
        synchronized (linkStatusListeners) {
            Set<LinkStatusListener> linkStatusListeners = this.linkStatusListeners.get(linkType);
            if (linkStatusListeners == null) {
                return false;
            }
            return linkStatusListeners.remove(listener);
        }
    }

    @Override
    public boolean isLongLinkConnected(LinkType longLinkType) {
        return HySignalClient.getInstance().isLongLinkConnected(longLinkType);
    }
}
