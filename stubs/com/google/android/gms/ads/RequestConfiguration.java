// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.RequestConfiguration:
// holds the list of test device ids.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestConfiguration {
    /**
     * Keeps only test device ids, whereas the SDK's configuration also holds content rating and
     * child-directed settings.
     */
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public List<String> getTestDeviceIds() {
        return Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
    }

    public static final class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}
