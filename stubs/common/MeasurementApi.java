// Stand-in for the measurement interface common.MeasurementApi: the calls MeasurementBridge implements.
package common;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void postBundle(Bundle bundle);

    void postEvent(String origin, String name, Bundle params);

    void postScopedBundle(String origin, String name, Bundle bundle);

    long generateId();

    int getCount(String name);

    String getCachedValue();

    String getAppValue();

    String getNameValue();

    String getLabelValue();

    void markStart(String name);

    void markEnd(String name);

    List getEntries(String origin, String name);

    Map getValues(String origin, String name, boolean includeInternal);
}
