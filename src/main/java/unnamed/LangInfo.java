package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The prediction texts of the dasa and general prediction pages, by key ("2_1_5": the Sun in the
 * 5th house of the rasi chart; "9_1": Venus dasa, Sun apahara). They ship as the asset
 * predictions.txt, one "key=text" a line; lines starting with '#' are comments.
 */
public final class LangInfo {
    public static final String ASSET = "predictions.txt";
    public static final Map<String, String> texts = new HashMap<>();

    private LangInfo() {
    }

    /** Reads the texts once; a screen that shows predictions calls this before its chart is made. */
    public static synchronized void load(Context context) {
        if (!texts.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (line.startsWith("#") || eq < 0) {
                    continue;
                }
                texts.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (IOException e) {
            texts.clear();
        }
    }

    /** The text of key, or "" when there is none. */
    public static synchronized String text(String key) {
        String text = texts.get(key);
        return text == null ? "" : text;
    }
}
