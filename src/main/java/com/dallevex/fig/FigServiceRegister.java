package com.dallevex.fig;

import com.dallevex.oak.componentkit.service.AbsServiceRegister;

import java.util.HashMap;
import java.util.Map;

public class FigServiceRegister extends AbsServiceRegister {
    @Override
    public Map<String, String> getDeclaredServices() {
        return null;
    }

    public Map<String, String> services = new HashMap<>();

    /**
     * Returns the live map, so callers share and can change this instance.
     */
    @Override
    public Map<String, String> getDeclaredMockServices() {
        return services;
    }
}
