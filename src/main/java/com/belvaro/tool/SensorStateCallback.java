package com.belvaro.tool;

import android.webkit.ValueCallback;

/**
 * Takes the page's answer "imu|data|sensors" (1/0, 1/0, comma list) after a page load and sets
 * which sensor events the activity forwards to it.
 */
public final class SensorStateCallback implements ValueCallback<String> {
    public final MainActivity activity;

    public SensorStateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(String value) {
        if (value == null) return;
        // evaluateJavascript answers with a JSON string literal
        String[] parts = value.replace("\"", "").split("\\|", -1);
        if (parts.length < 3) return;
        activity.highFrequencyImuEnabled = "1".equals(parts[0]);
        activity.lowFrequencySensorEnabled = "1".equals(parts[1]);
        activity.enabledSensors.clear();
        for (String name : parts[2].split(",")) {
            if (!name.trim().isEmpty()) activity.enabledSensors.add(name.trim());
        }
    }
}
