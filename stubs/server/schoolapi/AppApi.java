// Part of the school API stand-in: the app's latest published version and its APK. The APKs are
// made at build time by tools/PrepareAndroid.java (target/update/), from the app's manifest.
package schoolapi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppApi {
    public static void register(SchoolApiServer server) {
        server.route("/api/parent/get/app/get-latest-version.php", call -> {
            Map<String, Object> answer = SchoolApiServer.success();
            Map<String, Object> latest = new LinkedHashMap<>(latest(server));
            latest.remove("apk");
            answer.putAll(latest);
            answer.put("url", "http://127.0.0.1:" + SchoolApiServer.PORT + "/api/parent/get/app/download-app.php");
            return answer;
        });
        server.route("/api/parent/get/app/download-app.php", call -> {
            String apk = (String) latest(server).get("apk");
            try {
                return new SchoolApiServer.FileAnswer(apk, "application/vnd.android.package-archive",
                        Files.readAllBytes(Paths.get("target/update", apk)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> latest(SchoolApiServer server) {
        return (Map<String, Object>) server.data.get("app_version");
    }
}
