package hack.cheese.swiss.operators;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EmotionOperator {

    // Shared by every instance: the controllers make a new operator for each request.
    // Synchronized rather than concurrent, since a pushed JSON null is kept as a null value.
    private static final Map<String,Object> emotions = Collections.synchronizedMap(new HashMap<>());

    public int feedEmotions(JSONObject jsonObject) {
        Map<String,Object> readings = jsonObject.toMap();
        emotions.putAll(readings);
        return readings.size();
    }

    public Map<String,Object> fetchEmotions() {
        synchronized (emotions) {
            return new HashMap<>(emotions);
        }
    }
}
