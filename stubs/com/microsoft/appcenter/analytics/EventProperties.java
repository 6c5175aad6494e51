// Stand-in for Microsoft App Center (com.microsoft.appcenter), not the real SDK: there is no App
// Center server here; what would be sent is written to the Android log.
package com.microsoft.appcenter.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventProperties {
    private final Map<String, String> properties = new LinkedHashMap<>();

    public EventProperties set(String key, String value) {
        properties.put(key, value);
        return this;
    }

    Map<String, String> getProperties() {
        return properties;
    }
}
