// Part of the school API stand-in: the homework feed of a section and its files. The files are
// made here: photos and thumbnails as JPEGs of one colour, documents as PDFs, audio as a WAV tone.
package schoolapi;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class HomeworkApi {
    public static final int PAGE_SIZE = 10;
    private static final String BASE = "/api/parent/get/telegram/";
    private static final byte[] SECRET = new SecureRandom().generateSeed(32);

    public static void register(SchoolApiServer server) {
        server.route(BASE + "get-homeworks.php", call -> {
            String section = call.require("section_id");
            int page = call.param("page").matches("\\d{1,6}") ? Integer.parseInt(call.param("page")) : 0;
            if (page < 1) throw new SchoolApiServer.ApiError(400, "Invalid page.");
            List<Map<String, Object>> posts = posts(server, call.parent(), section);
            if (posts == null) throw new SchoolApiServer.ApiError(403, "No child of yours is in this section.");
            posts.sort((a, b) -> String.valueOf(b.get("created_at")).compareTo(String.valueOf(a.get("created_at"))));
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> post : posts.subList(Math.min(posts.size(), (page - 1) * PAGE_SIZE),
                    Math.min(posts.size(), page * PAGE_SIZE))) {
                List<Object> attachments = new ArrayList<>();
                for (Map<String, Object> file : files(post)) {
                    Map<String, Object> a = new LinkedHashMap<>(file);
                    a.remove("deleted");
                    a.put("file_size", (long) bytes(file, false).length);
                    attachments.add(a);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("message", post.get("message"));
                row.put("created_at", post.get("created_at"));
                row.put("attachments", attachments);
                data.add(row);
            }
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("has_more", posts.size() > page * PAGE_SIZE);
            answer.put("data", data);
            return answer;
        });
        server.route(BASE + "get-file.php", call -> {
            String id = call.require("file_id");
            Map<String, Object> file = file(server, call.parent(), id);
            if (reports(server).contains(id)) throw new SchoolApiServer.ApiError(404, "File not found.");
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("file_id", id);
            answer.put("file_name", id.equals(file.get("file_id")) ? file.get("file_name") : "thumb_" + id + ".jpg");
            answer.put("url", BASE + "download-file.php?file_id=" + id + "&key=" + key(id));
            return answer;
        });
        server.route(BASE + "download-file.php", call -> {
            String id = call.require("file_id");
            if (!key(id).equals(call.param("key"))) throw new SchoolApiServer.ApiError(403, "Bad key.");
            for (Map<String, Object> post : server.table("homeworks")) {
                for (Map<String, Object> file : files(post)) {
                    if (Boolean.TRUE.equals(file.get("deleted"))) continue;
                    if (id.equals(file.get("file_id"))) {
                        return new SchoolApiServer.FileAnswer((String) file.get("file_name"), "application/octet-stream", bytes(file, false));
                    }
                    if (id.equals(file.get("thumb_file_id"))) {
                        return new SchoolApiServer.FileAnswer("thumb_" + id + ".jpg", "image/jpeg", bytes(file, true));
                    }
                }
            }
            throw new SchoolApiServer.ApiError(404, "File not found.");
        });
        server.route("/api/parent/put/telegram/report-deleted-file.php", call -> {
            String id = call.require("file_id");
            file(server, call.parent(), id);
            if (!reports(server).contains(id)) reports(server).add(id);
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("message", "Reported.");
            return answer;
        });
    }

    /** The posts of section, or null when no child of the parent is in it. */
    private static List<Map<String, Object>> posts(SchoolApiServer server, String phone, String section) {
        if (MainApi.children(server, phone).stream().noneMatch(s -> section.equals(s.get("section_id")))) return null;
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> post : server.table("homeworks")) {
            if (section.equals(post.get("section_id"))) posts.add(post);
        }
        return posts;
    }

    /** The attachment whose file or thumbnail has this id, in a section of the parent's children; else a 404. */
    private static Map<String, Object> file(SchoolApiServer server, String phone, String id) throws SchoolApiServer.ApiError {
        for (Map<String, Object> student : MainApi.children(server, phone)) {
            for (Map<String, Object> post : posts(server, phone, (String) student.get("section_id"))) {
                for (Map<String, Object> file : files(post)) {
                    if (id.equals(file.get("file_id")) || id.equals(file.get("thumb_file_id"))) return file;
                }
            }
        }
        throw new SchoolApiServer.ApiError(404, "File not found.");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> files(Map<String, Object> post) {
        return (List<Map<String, Object>>) post.get("attachments");
    }

    /** The ids of files that the app reported as gone. */
    @SuppressWarnings("unchecked")
    public static List<Object> reports(SchoolApiServer server) {
        return (List<Object>) server.data.computeIfAbsent("deleted_file_reports", k -> new ArrayList<>());
    }

    private static String key(String id) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(id.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Map<String, byte[]> made = new HashMap<>();

    /** The bytes of an attachment's file, or of its thumbnail. */
    private static byte[] bytes(Map<String, Object> file, boolean thumb) {
        String type = (String) file.get("type");
        String id = (String) file.get(thumb ? "thumb_file_id" : "file_id");
        return made.computeIfAbsent(id, k -> {
            if (thumb || type.equals("photo")) {
                int w = thumb ? 90 : ((Number) file.get("width")).intValue();
                int h = thumb ? 90 : ((Number) file.get("height")).intValue();
                BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new Color(Color.HSBtoRGB((id.hashCode() & 255) / 255f, 0.5f, 0.8f)));
                g.fillRect(0, 0, w, h);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "jpg", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return out.toByteArray();
            }
            if (type.equals("document")) {
                return DocumentsApi.pdf((String) file.get("file_name"), List.of("Homework sheet " + id)).bytes();
            }
            // a WAV of 12 s: 8 kHz, 8 bits, mono, a 440 Hz tone
            int samples = 8000 * 12;
            java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                    .putShort((short) 8).put("data".getBytes()).putInt(samples);
            for (int i = 0; i < samples; i++) wav.put((byte) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / 8000)));
            return wav.array();
        });
    }
}
