/*
 * Accepts an interview evaluation as JSON with an "id" and a nested "scores" object.
 * EvaluationOperator.registerScores stores the scores. Its integer result decides the response: 0
 * is echoed back under "result", and any other value returns the emotion data from
 * EmotionOperator.fetchEmotions.
 */
package hack.cheese.swiss.rest.controllers;

import hack.cheese.swiss.operators.EmotionOperator;
import hack.cheese.swiss.operators.EvaluationOperator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class EvaluationController {

    @RequestMapping(value = "/submit_eval", method = RequestMethod.POST)
    public Map<String,Object> submitEvaluation(@RequestBody String requestBody) {

        Map<String,Object> result = new HashMap<>();

        EmotionOperator emotionOperator = new EmotionOperator();
        JSONObject jsonObject = new JSONObject(requestBody);
        // Appending "" turns the id to text before parsing, so both 42 and "42" yield 42; a
        // missing or non-numeric id throws.
        int interview_id = Integer.parseInt(jsonObject.get("id") + "");
        JSONObject scoresObject = jsonObject.getJSONObject("scores");

        EvaluationOperator evaluationOperator = new EvaluationOperator();
        int response = evaluationOperator.registerScores(interview_id,scoresObject);
        // On 0 the body is {"result":0}.
        if(response == 0) {
            result.put("result", response);
        }
        else {
            // The map from fetchEmotions replaces the result map, so no "result" key is added.
            result = emotionOperator.fetchEmotions();
        }

        return result;
    }


}
