/*
 * Drives the HTTP endpoints through MockMvc in a full application context: a CORS preflight,
 * pushing and reading emotion readings, and submitting evaluation scores. Pushed emotions persist
 * across requests and tests, so no test assumes an empty store; each checks only keys it pushed or
 * compares against a snapshot taken first.
 */
package hack.cheese.swiss;

import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.options;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class SwissApplicationTests {

    @Autowired
    private MockMvc mvc;

    /**
     * Marks the body as JSON so the endpoints receive it as a JSON object.
     */
    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void preflightIsAllowedFromAnyOrigin() throws Exception {
        // An OPTIONS request carrying both Origin and Access-Control-Request-Method is handled as
        // a CORS preflight.
        mvc.perform(options("/get_emotions").header("Origin", "http://example.com")
                .header("Access-Control-Request-Method", "GET"))
            .andExpect(status().isOk())
            .andExpect(header().string("Access-Control-Allow-Origin", "*"));
    }

    @Test
    void pushesOverwriteRepeatedNamesAndGetShowsLatest() throws Exception {
        postJson("/push_emotions", "{\"happy\":0.7,\"sad\":0.1}").andExpect(content().json("{\"result\":2}"));
        // The result counts only this push's keys (3), not the stored total; sad goes from 0.1 to
        // 0.4, happy survives from the first push, and bored is kept with a null value.
        postJson("/push_emotions", "{\"sad\":0.4,\"angry\":0.2,\"bored\":null}")
            .andExpect(content().json("{\"result\":3}"));
        mvc.perform(get("/get_emotions"))
            .andExpect(jsonPath("$.happy").value(0.7))
            .andExpect(jsonPath("$.sad").value(0.4))
            .andExpect(jsonPath("$.angry").value(0.2))
            .andExpect(jsonPath("$.bored").value(nullValue()));
    }

    @Test
    void pushOfNonObjectFailsAndKeepsData() throws Exception {
        String before = mvc.perform(get("/get_emotions")).andReturn().getResponse().getContentAsString();
        // Unparseable input is expected to surface as an exception from perform, not as an error
        // response.
        assertThrows(Exception.class, () -> postJson("/push_emotions", "not json"));
        // Strict comparison with the earlier snapshot shows the failed push stored nothing.
        mvc.perform(get("/get_emotions")).andExpect(content().json(before, true));
    }

    @Test
    void submitAnswersEmotionDataOrZeroForEmptyScores() throws Exception {
        postJson("/push_emotions", "{\"calm\":0.9}");
        // A string id is accepted, and the reply is the emotion map, so calm from the push above
        // appears.
        postJson("/submit_eval", "{\"id\":\"7\",\"scores\":{\"skills\":4,\"fit\":5}}")
            .andExpect(jsonPath("$.calm").value(0.9));
        postJson("/submit_eval", "{\"id\":7,\"scores\":{}}").andExpect(content().json("{\"result\":0}", true));
        assertThrows(Exception.class, () -> postJson("/submit_eval", "{\"id\":7}"));
    }
}
