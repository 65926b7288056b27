/*
 * Exposes one shared IFloatingPermissionVideo, taken from ServiceCenter.a for that interface
 * class.
 */
package com.duowan.kiwi.livefloatingvideo.services;

import com.duowan.ark.NoProguard;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class FloatingPermissionServices implements NoProguard {

    /**
     * Assigned during static initialization, so the lookup runs once, on first use of this class.
     */
    public static final IFloatingPermissionVideo sFloatPermissionVideo =
            ServiceCenter.getService(IFloatingPermissionVideo.class);

}
