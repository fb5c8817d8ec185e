// Part of the school API stand-in: the chat bot's prompt, made from the data file's school_facts,
// and a stand-in for the chat bot service (chatbot_api_url), which answers a question with the
// fact of the prompt that shares the most words with it. Each exchange goes to chatbot_log.
package schoolapi;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatBotApi {
    private static final String QUESTION = "User's question: ";
    private static final Set<String> COMMON = Set.of("a", "an", "the", "is", "are", "was", "be", "do", "does", "did",
            "what", "when", "where", "which", "who", "how", "why", "can", "i", "my", "me", "we", "you", "your",
            "it", "of", "to", "in", "on", "at", "for", "and", "or", "by", "from", "this", "that", "there", "please", "school");

    public static void register(SchoolApiServer server) {
        server.route("/api/parent/get/chatbot/get-chatbot-prompt.php", call -> {
            @SuppressWarnings("unchecked")
            List<Object> facts = (List<Object>) server.data.get("school_facts");
            if (facts == null || facts.isEmpty()) throw new SchoolApiServer.ApiError(404, "The chat bot is not set up.");
            StringBuilder prompt = new StringBuilder("You are the school's assistant. Answer parents' questions briefly, only from these facts:");
            for (Object fact : facts) prompt.append("\n- ").append(fact);
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("prompt", prompt.toString());
            return answer;
        });
        server.route("/chatbot/index.php", call -> {
            String prompt = call.param("prompt");
            int at = prompt.lastIndexOf(QUESTION);
            String question = at < 0 ? "" : prompt.substring(at + QUESTION.length()).trim();
            if (question.isEmpty()) throw new SchoolApiServer.ApiError(400, "Please type a question.");
            Set<String> asked = words(question);
            String best = null;
            int bestScore = 0;
            for (String line : prompt.substring(0, prompt.indexOf(QUESTION)).split("\n")) {
                if (!line.startsWith("- ")) continue;
                Set<String> shared = words(line);
                shared.retainAll(asked);
                if (shared.size() > bestScore) {
                    bestScore = shared.size();
                    best = line.substring(2).trim();
                }
            }
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("response", best != null ? best : "Sorry, I don't know that. Please contact the school office.");
            server.table("chatbot_log").add(Map.of("prompt", prompt, "response", answer.get("response")));
            return answer;
        });
    }

    /** The text's words in lower case, a plural's "s" dropped, common words left out. */
    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String word : text.toLowerCase().split("[^\\p{L}\\p{N}]+")) {
            if (word.isEmpty() || COMMON.contains(word)) continue;
            words.add(word.length() > 3 && word.endsWith("s") ? word.substring(0, word.length() - 1) : word);
        }
        return words;
    }
}
