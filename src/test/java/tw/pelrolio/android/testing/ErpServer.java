package tw.pelrolio.android.testing;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/**
 * The company's server for one test: a MockWebServer on 127.0.0.1:8089, the address of the app's
 * server strings. It answers a form request by its "Class/Command" fields, any other by its path,
 * from what the test gives with {@link #answer}, and keeps every request with its fields.
 */
public class ErpServer extends ExternalResource {
    public static final int PORT = 8089;
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private MockWebServer server;
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    /** Answers the request whose Class/Command (e.g. "User/Login") or path (e.g. "/api/x") is key. */
    public ErpServer answer(String key, String body) {
        answers.put(key, body);
        return this;
    }

    @Override
    protected void before() throws Exception {
        useThisTestsApplication();
        // Another run on this machine may hold the port a moment: wait for it, 30 s at most.
        for (int tries = 0; ; tries++) {
            server = new MockWebServer();
            try {
                server.start(InetAddress.getByName("127.0.0.1"), PORT);
                break;
            } catch (java.net.BindException e) {
                if (tries >= 150) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Map<String, String> fields = fields(request);
                received.add(fields);
                String body = answers.get(fields.get("Class") + "/" + fields.get("Command"));
                if (body == null) {
                    body = answers.get(fields.get("path"));
                }
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** The requests (their fields) whose Class/Command or path is key. */
    public List<Map<String, String>> requests(String key) {
        List<Map<String, String>> list = new CopyOnWriteArrayList<>();
        for (Map<String, String> f : received) {
            if (key.equals(f.get("Class") + "/" + f.get("Command")) || key.equals(f.get("path"))) {
                list.add(f);
            }
        }
        return list;
    }

    /** Query, url-encoded and multipart fields of a request, with "path" (no query) and "body". */
    static Map<String, String> fields(RecordedRequest request) {
        Map<String, String> fields = new LinkedHashMap<>();
        String target = request.getPath();
        int q = target.indexOf('?');
        fields.put("path", q < 0 ? target : target.substring(0, q));
        if (q >= 0) {
            decode(target.substring(q + 1), fields);
        }
        String body = request.getBody().readUtf8();
        fields.put("body", body);
        String type = String.valueOf(request.getHeader("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(body, fields);
        } else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part);
                if (split > 0 && name.find() && name.start() < split && !part.substring(0, split).contains("filename=")) {
                    fields.put(name.group(1), part.substring(split + 4).replaceAll("\r\n$", ""));
                }
            }
        }
        return fields;
    }

    private static void decode(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * xUtils keeps the first Application it is given, and Robolectric makes a new one for each
     * test: hand it this test's, so that x.app() reads this test's files and resources.
     */
    public static void useThisTestsApplication() throws ReflectiveOperationException {
        java.lang.reflect.Field app = org.xutils.x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (requests run on other threads), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not met in 10 s");
    }
}
