// Page side of the web SDK's message channel. Calls go to native through
// __HYAndroidMessageHandlers.postMessage; native answers through KiwiJSBridge._handleMessageFromKiwi.
(function () {
    if (window.KiwiJSBridge && window.KiwiJSBridge.isNewBridge) {
        return;
    }
    var native = window.__HYAndroidMessageHandlers;
    var callbacks = {};
    var listeners = {};
    var seq = 0;

    function post(message) {
        if (native) {
            native.postMessage(JSON.stringify(message));
        }
    }

    window.KiwiJSBridge = {
        isNewBridge: true,
        call: function (module, func, params, callback) {
            var id = null;
            if (typeof callback === 'function') {
                id = 'cb_' + (++seq) + '_' + new Date().getTime();
                callbacks[id] = callback;
            }
            post({module: module, func: func, params: params, __msg_type: 'call', __callback_id: id});
        },
        on: function (module, eventId, params, listener) {
            var key = module ? module + '.' + eventId : eventId;
            (listeners[key] = listeners[key] || []).push(listener);
            post({module: module, params: params, __msg_type: 'on', __event_id: eventId});
        },
        off: function (module, eventId) {
            delete listeners[module ? module + '.' + eventId : eventId];
            post({module: module, __msg_type: 'off', __event_id: eventId});
        },
        getModuleInfo: function () {
            return native ? JSON.parse(native.getModuleInfo() || '[]') : [];
        },
        _handleMessageFromKiwi: function (message) {
            if (message.__msg_type === 'callback') {
                var callback = callbacks[message.__callback_id];
                delete callbacks[message.__callback_id];
                if (callback) {
                    callback(message.__params);
                }
            } else if (message.__msg_type === 'event') {
                var list = listeners[message.__event_id] || [];
                for (var i = 0; i < list.length; i++) {
                    list[i](message.__params);
                }
            }
        }
    };
    var event = document.createEvent('Event');
    event.initEvent('KiwiJSBridgeReady', true, true);
    document.dispatchEvent(event);
})();
