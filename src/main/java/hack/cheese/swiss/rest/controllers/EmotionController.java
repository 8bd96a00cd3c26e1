/*
 * Exposes two HTTP endpoints for emotion data, each delegating to a new EmotionOperator built per
 * request. POST /push_emotions parses the raw body as JSON and returns the operator's integer
 * status under "result". GET /get_emotions returns the operator's map as the response body.
 */
package hack.cheese.swiss.rest.controllers;

import hack.cheese.swiss.operators.EmotionOperator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class EmotionController {

    @RequestMapping(value = "/push_emotions", method = RequestMethod.POST)
    public Map<String,Object> pushEmotions(@RequestBody String requestBody) {

        Map<String,Object> result = new HashMap<>();

        // The body is taken as a raw string and parsed here, so a body that is not a JSON object
        // makes JSONObject throw before the operator is called.
        JSONObject jsonObject = new JSONObject(requestBody);

        EmotionOperator emotionOperator = new EmotionOperator();
        int response = emotionOperator.feedEmotions(jsonObject);

        result.put("result",response);
        return result;
    }

    @RequestMapping(value = "/get_emotions", method = RequestMethod.GET)
    public Map<String,Object> getEmotions() {

        EmotionOperator emotionOperator = new EmotionOperator();
        // The returned map is serialized directly as the JSON response.
        return emotionOperator.fetchEmotions();
    }

}
