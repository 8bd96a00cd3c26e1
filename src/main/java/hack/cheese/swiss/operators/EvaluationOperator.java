package hack.cheese.swiss.operators;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class EvaluationOperator {

    // Shared by every instance: the controllers make a new operator for each request.
    private static final Map<Integer,Map<String,Object>> scores = new ConcurrentHashMap<>();

    public int registerScores(int interview_id, JSONObject scoresObject) {
        Map<String,Object> registered = scoresObject.toMap();
        scores.put(interview_id, registered);
        return registered.size();
    }
}
