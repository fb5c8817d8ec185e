// Part of the school API stand-in: login by phone and OTP. The OTP that a school would send by SMS
// is printed on the server's console and kept for SchoolApiServer.lastOtp.
package schoolapi;

import java.security.SecureRandom;
import java.util.Map;

public final class AuthApi {
    public static final long OTP_LIFETIME_MS = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(SchoolApiServer server) {
        server.route("/api/parent/auth/login.php", call -> {
            String phone = call.require("phone");
            Map<String, Object> parent = parent(server, phone);
            if (parent == null) throw new SchoolApiServer.ApiError(404, "This phone number is not registered with the school.");
            String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
            server.otps.put(phone, new Object[] {otp, System.currentTimeMillis() + OTP_LIFETIME_MS});
            System.out.println("OTP for " + phone + ": " + otp);
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("message", "An OTP was sent to " + phone + ".");
            return answer;
        });
        server.route("/api/parent/auth/verify-otp.php", call -> {
            String phone = call.require("phone");
            String otp = call.require("otp");
            Object[] sent = server.otps.get(phone);
            if (sent == null || !sent[0].equals(otp) || System.currentTimeMillis() > (Long) sent[1]) {
                throw new SchoolApiServer.ApiError(401, "The OTP is wrong or has expired.");
            }
            server.otps.remove(phone);
            String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            server.tokens.put(token, phone);
            if (!call.param("device_id").isEmpty()) MainApi.logIn(server, call.param("device_id"), phone);
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("token", token);
            answer.put("phone_number", phone);
            answer.put("name", parent(server, phone).get("name"));
            return answer;
        });
    }

    /** The parent whose phone this is, or null. */
    public static Map<String, Object> parent(SchoolApiServer server, String phone) {
        for (Map<String, Object> parent : server.table("parents")) {
            if (phone.equals(parent.get("phone"))) return parent;
        }
        return null;
    }
}
