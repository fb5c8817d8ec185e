// Stand-in for a library internal (Play-services measurement-api's AppMeasurementSdk interface).
// Compiles AnalyticsProxy; no job runs it.
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface tw3 {
    void logEventFromApp(String origin, String name, Bundle bundle);

    void logEventWithPriority(String origin, String name, Bundle bundle);

    List getUserProperties(String origin, String name);

    void setDefaultEventParameters(Bundle bundle);

    int getMaxUserProperties(String origin);

    void resetAnalyticsData(String name);

    Map getUserPropertiesMap(String origin, String name, boolean flag);

    void clearConditionalProperty(String name);

    String requestStringValue();

    String requestOtherStringValue();

    String requestQuickStringValue();

    String requestBaseStringValue();

    long requestLongValue();
}
