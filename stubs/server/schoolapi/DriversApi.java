// Part of the school API stand-in: the school's drivers and where each one is. A driver on a trip
// moves one point along the data file's route at each position request, and goes offline once the
// route is done.
package schoolapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DriversApi {
    public static void register(SchoolApiServer server) {
        server.route("/api/parent/get/drivers/get-drivers.php", call -> {
            call.parent();
            List<Object> drivers = new ArrayList<>();
            for (Map<String, Object> driver : server.table("drivers")) {
                Map<String, Object> row = new LinkedHashMap<>(driver);
                row.remove("route");
                row.remove("step");
                drivers.add(row);
            }
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("drivers", drivers);
            return answer;
        });
        server.route("/api/parent/get/drivers/get-driver-location.php", call -> {
            call.parent();
            String driverId = call.require("driver_id");
            Map<String, Object> driver = server.table("drivers").stream()
                    .filter(d -> driverId.equals(d.get("driver_id"))).findFirst()
                    .orElseThrow(() -> new SchoolApiServer.ApiError(404, "No such driver."));
            List<?> route = (List<?>) driver.get("route");
            int step = ((Number) driver.getOrDefault("step", 0L)).intValue();
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("driver_id", driverId);
            if ("online".equals(driver.get("status")) && step < route.size()) {
                List<?> point = (List<?>) route.get(step);
                driver.put("step", step + 1);
                location.put("status", "online");
                location.put("latitude", point.get(0));
                location.put("longitude", point.get(1));
            } else {
                driver.put("status", "offline");
                location.put("status", "offline");
                location.put("latitude", null);
                location.put("longitude", null);
            }
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("driver", location);
            return answer;
        });
    }
}
