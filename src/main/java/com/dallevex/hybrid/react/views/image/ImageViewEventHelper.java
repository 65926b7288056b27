/*
 * Declares the direct events the image view sends to JS and defines the event type for four added
 * kinds. getExportedCustomDirectEventTypeConstants maps each native event name to its JS
 * registration name: the four stock ImageLoadEvent types plus the four NewImageLoadEvent types,
 * whose native and JS names are the same strings. A NewImageLoadEvent holds a view tag, a type
 * code from 1 to 4, and an optional uri, size and error, and dispatch turns these into the payload
 * passed to RCTEventEmitter.
 */
package com.dallevex.hybrid.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.image.ImageLoadEvent;

import java.util.HashMap;
import java.util.Map;

public class ImageViewEventHelper {

    /**
     * Each string is both the native event name that eventNameForType returns and the JS
     * registration name, so renaming one renames both.
     */
    public static final String ON_DOWNLOAD_SUCCESS = "onDownloadSuccess";
    public static final String ON_DOWNLOAD_FAILED = "onDownloadFailed";
    public static final String ON_PLAY_COMPLETE = "onPlayComplete";
    public static final String ON_PLAY_FAILED = "onPlayFailed";

    /**
     * Builds a new map on every call, so callers can change the result without affecting later
     * calls.
     */
    public static synchronized Map<String, Map<String, String>> getExportedCustomDirectEventTypeConstants() {
        Map<String, Map<String, String>> map = new HashMap<>();
        map.put(ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_LOAD_START), MapBuilder.of("registrationName", "onLoadStart"));
        map.put(ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_LOAD), MapBuilder.of("registrationName", "onLoad"));
        map.put(ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_ERROR), MapBuilder.of("registrationName", "onError"));
        map.put(ImageLoadEvent.eventNameForType(ImageLoadEvent.ON_LOAD_END), MapBuilder.of("registrationName", "onLoadEnd"));
        map.put(NewImageLoadEvent.eventNameForType(NewImageLoadEvent.ON_DOWNLOAD_SUCCESS), MapBuilder.of("registrationName", ON_DOWNLOAD_SUCCESS));
        map.put(NewImageLoadEvent.eventNameForType(NewImageLoadEvent.ON_DOWNLOAD_FAILED), MapBuilder.of("registrationName", ON_DOWNLOAD_FAILED));
        map.put(NewImageLoadEvent.eventNameForType(NewImageLoadEvent.ON_PLAY_COMPLETE), MapBuilder.of("registrationName", ON_PLAY_COMPLETE));
        map.put(NewImageLoadEvent.eventNameForType(NewImageLoadEvent.ON_PLAY_FAILED), MapBuilder.of("registrationName", ON_PLAY_FAILED));
        return map;
    }

    /*
		new events
	*/
    public static class NewImageLoadEvent extends Event<NewImageLoadEvent>
    {
        /**
         * Type codes stored in mEventType; eventNameForType maps each to the string constant of
         * the same name in the outer class.
         */
        public static final int ON_DOWNLOAD_SUCCESS = 1;
        public static final int ON_DOWNLOAD_FAILED = 2;
        public static final int ON_PLAY_COMPLETE = 3;
        public static final int ON_PLAY_FAILED = 4;

        public static String eventNameForType(int eventType) {
            switch (eventType) {
                case ON_DOWNLOAD_SUCCESS:
                    return ImageViewEventHelper.ON_DOWNLOAD_SUCCESS;
                case ON_DOWNLOAD_FAILED:
                    return ImageViewEventHelper.ON_DOWNLOAD_FAILED;
                case ON_PLAY_COMPLETE:
                    return ImageViewEventHelper.ON_PLAY_COMPLETE;
                case ON_PLAY_FAILED:
                    return ImageViewEventHelper.ON_PLAY_FAILED;
                default:
                    throw new IllegalStateException("Invalid new image event: " + Integer.toString(eventType));
            }
        }

        public int mEventType;
        public final @Nullable
        String mImageUri;
        public final int mWidth;
        public final int mHeight;
        public final @Nullable
        String mImageError;

        /**
         * Leaves the uri and error null and the size at 0, so an ON_DOWNLOAD_SUCCESS event built
         * this way still sends a source with width 0 and height 0.
         */
        public NewImageLoadEvent(int viewTag, int eventType) {
            this(viewTag, eventType, null, 0, 0, null);
        }

        public NewImageLoadEvent(int viewTag, int eventType, @Nullable String imageUri, int width, int height, @Nullable String imageError) {
            super(viewTag);
            mEventType = eventType;
            mImageUri = imageUri;
            mWidth = width;
            mHeight = height;
            mImageError = imageError;
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            WritableMap event = null;

            // With no uri, success, play-complete and failed events all get a payload, so the
            // error text of a failed event reaches JS.
            if (mImageUri != null || mEventType == ON_DOWNLOAD_SUCCESS || mEventType == ON_PLAY_COMPLETE
                    || mEventType == ON_DOWNLOAD_FAILED || mEventType == ON_PLAY_FAILED) {
                event = Arguments.createMap();

                if (mImageUri != null) {
                    event.putString("uri", mImageUri);
                }

                // For example, a success event with uri "a" and size 100 by 50 yields {uri: "a",
                // source: {width: 100, height: 50, url: "a"}}, while failed events carry only uri
                // (if set) and error.
                if (mEventType == ON_DOWNLOAD_SUCCESS) {
                    WritableMap source = Arguments.createMap();

                    source.putDouble("width", mWidth);
                    source.putDouble("height", mHeight);

                    if (mImageUri != null) {
                        source.putString("url", mImageUri);
                    }
                    event.putMap("source", source);
                } else if (mEventType == ON_DOWNLOAD_FAILED || mEventType == ON_PLAY_FAILED) {
                    event.putString("error", mImageError);
                }
            }

            // getEventName throws IllegalStateException for any type code outside 1 to 4, so an
            // invalid type is only caught here at dispatch, not when the event is built.
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), event);
        }

        @Override
        public String getEventName() {
            return eventNameForType(mEventType);
        }
    }
}
