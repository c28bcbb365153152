/*
 * Starts the whole application on a random port for tests and wires it to a RouterStandIn that
 * each test class starts before its tests and stops after them. The router's URL and a fresh
 * temporary export folder are fed into the bff.router-url and bff.export-dir properties. The
 * context is discarded after each class, so the next class starts with its own router and folder.
 * Tests get a session from /web/stub/signin.json, drive controllers through MockMvc with call, and
 * read or seed the router directly with api.
 */
package cn.com.qj.bff;

import cn.com.qj.bff.stub.RouterStandIn;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The program as it starts, against a RouterStandIn of the test class's own on a free port. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
@DirtiesContext(classMode = DirtiesContext.ClassMode.AFTER_CLASS)
public abstract class BffTestBase {

    protected static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Static and shared by every test in a class; a test may replace it, and stopRouter stops
     * whichever instance the field holds by then.
     */
    protected static RouterStandIn router;

    protected static Path exportDir;

    @Autowired
    protected MockMvc mvc;

    @BeforeAll
    static void startRouter() throws Exception {
        router = new RouterStandIn(0);
        router.start();
    }

    @AfterAll
    static void stopRouter() {
        router.stop();
    }

    @DynamicPropertySource
    static void routerUrl(DynamicPropertyRegistry registry) throws Exception {
        exportDir = Files.createTempDirectory("qj-export");
        // The suppliers are lazy, so router.getUrl() is read only when the property is resolved,
        // which needs startRouter to have run first.
        registry.add("bff.router-url", () -> router.getUrl());
        registry.add("bff.export-dir", () -> exportDir.toString());
    }

    /** Waits for the background export to write fileName into the export folder, and opens it. */
    protected static XSSFWorkbook exportedBook(String fileName) throws Exception {
        File file = exportDir.resolve(fileName).toFile();
        // Polls at most 100 times at 100 ms, about ten seconds, then opens the file whether or not
        // it appeared, so a missing export fails when it is opened.
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(100);
        }
        return new XSSFWorkbook(file);
    }

    /** Signs in through the sign-in stand-in as the member userPcode of tenant 00000000. */
    protected MockHttpSession signIn(String userPcode, String... more) throws Exception {
        MockHttpServletRequestBuilder request = post("/web/stub/signin.json").param("userPcode", userPcode)
                .param("userCode", "u-" + userPcode).param("userName", "Ann").param("merberCompname", "Comp " + userPcode)
                .param("tenantCode", "00000000");
        // more holds name, value pairs, and a trailing name with no value is ignored. Example:
        // ("a", "1", "b") adds only a=1.
        for (int i = 0; i + 1 < more.length; i += 2) {
            request.param(more[i], more[i + 1]);
        }
        // Returns the session MockMvc attached to the sign-in request, so later calls can pass it
        // to .session(...) to act as this member.
        return (MockHttpSession) mvc.perform(request).andReturn().getRequest().getSession();
    }

    /** Calls the stand-in's own api, e.g. to create a record that the program only reads; answers its JSON. */
    protected static JsonNode api(String apiCode, String... params) throws Exception {
        StringBuilder form = new StringBuilder("apiCode=").append(apiCode);
        for (int i = 0; i + 1 < params.length; i += 2) {
            // Only the values are URL-encoded; apiCode and the names go in raw, so they must
            // already be form-safe.
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(router.getUrl()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read on a non-empty buffer blocks until it has at least one byte or returns -1 at
            // the end, so the loop stops only at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // An empty body answers null instead of a parse error, as call does.
            return body.size() == 0 ? null : JSON.readTree(body.toByteArray());
        }
    }

    /** Performs a request and answers its JSON body (null when empty). */
    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // Decoded explicitly as UTF-8; the null for an empty body lets tests assert that a request
        // was answered with nothing.
        return body.isEmpty() ? null : JSON.readTree(body);
    }
}
