/*
 * Each test posts through the HttpRequestManager singleton to the server from ShopTestSupport and
 * then pumps the paused main looper until a hook or result field is set. LoginHandler appends each
 * hook it receives to calls and tags any hook run off the main thread, so comparing calls with a
 * list checks both the hook order and the thread. setUp calls server(), which sets shop.base.url
 * again. Tests that change that property restore it in a finally block by the same call.
 */
package com.brimero.brimero.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.AssortmentCatsResult;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.http.resultmodel.WxLoginResult;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The HTTP layer's rules: decoding into the handler's type, hook order, base handling, host rewrite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLayerTest {
    /**
     * Waits for the HTTP executor to go idle after each test, so that a late answer cannot append
     * to the calls list of the next test.
     */
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * rewriteUrl replaces this host with shop.base.url, which is how these requests reach the
     * local server.
     */
    static final String API = "https://www.shop.example/index.php/apprestful/";

    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    final List<String> calls = new ArrayList<>();
    Context context;

    /** A raw handler as the app writes them: T comes from its typed helper method. */
    class LoginHandler extends ApiResponseHandler {
        LoginResult result;

        LoginHandler(Context context) {
            super(context);
        }

        protected void onStart() {
            record("start");
        }

        /**
         * The base onSuccess runs before the result is stored, so any handling the layer does for
         * an answer is kept.
         */
        protected void handleLogin(LoginResult loginResult, Response response) {
            super.onSuccess(loginResult, response);
            result = loginResult;
            record("success");
        }

        /**
         * The class is raw, so this parameter is only Object. The cast succeeds only if the layer
         * decoded the body into LoginResult, the type it finds on handleLogin's parameter.
         */
        protected void onSuccess(Object o, Response response) {
            handleLogin((LoginResult) o, response);
        }

        /**
         * Records failure only after the base handling has run.
         */
        protected void onFailure(HttpException e, Response response) {
            super.onFailure(e, response);
            record("failure");
        }

        protected void onFinish() {
            record("finish");
        }
    }

    /**
     * Declared static and without a context, so it uses the base no-argument constructor. Its
     * result type comes from the type argument of its superclass.
     */
    static class CatsHandler extends ApiResponseHandler<AssortmentCatsResult> {
        AssortmentCatsResult result;

        protected void onSuccess(AssortmentCatsResult cats, Response response) {
            result = cats;
        }
    }

    /**
     * A hook delivered on another thread adds a suffix, so a check such as start, success, finish
     * fails if any hook is not delivered on the main looper.
     */
    void record(String hook) {
        calls.add(hook + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main thread"));
    }

    /**
     * LinkedHashMap keeps username before password in the form. Because the helper waits for
     * finish, every hook has run when the handler is returned.
     */
    LoginHandler login(String user, String password) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("username", user);
        params.put("password", password);
        LoginHandler handler = new LoginHandler(context);
        HttpRequestManager.getInstance(context).post(API + "user/login", params, handler);
        // waitFor idles the main looper on each round, and that is where the hooks are delivered.
        ShopTestSupport.waitFor(() -> calls.contains("finish"));
        return handler;
    }

    @Before
    public void setUp() {
        // Starts the server only once per JVM, but sets the base URL property again on every call,
        // which undoes changes made by earlier tests.
        ShopTestSupport.server();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void answersAreDecodedIntoTheHandlersType() {
        // raw handler with a typed helper method
        LoginHandler raw = login("13800138000", "brimero123");
        assertEquals(Arrays.asList("start", "success", "finish"), calls);
        assertEquals(200, raw.result.code);
        // The server's session table maps the uuid returned in the answer to member id "1".
        assertEquals("1", ShopTestSupport.server().shop().sessions.get(raw.result.data.uuid));

        // parameterised subclass, host of another spelling
        CatsHandler cats = new CatsHandler();
        // A numeric host over http is replaced by the base URL just as the named host is.
        HttpRequestManager.getInstance(context).post("http://203.0.113.10/index.php/apprestful/gallery/cat_list",
                new LinkedHashMap<>(), cats);
        ShopTestSupport.waitFor(() -> cats.result != null);
        assertEquals("母婴用品", cats.result.data.list.get(0).cat_name);

        // anonymous class
        final FirstPageResult[] home = new FirstPageResult[1];
        HttpRequestManager.getInstance(context).post(API + "default/getIndexAll", new LinkedHashMap<>(),
                new ApiResponseHandler<FirstPageResult>() {
                    @Override
                    protected void onSuccess(FirstPageResult result, Response response) {
                        home[0] = result;
                    }
                });
        ShopTestSupport.waitFor(() -> home[0] != null);
        // The product sits in the first entry of the first block's nested list.
        assertEquals("2001", home[0].data.list.get(0).list.get(0).gooddata.product_id);
    }

    @Test
    public void aNonOkCodeStillGoesToOnSuccessAndItsMessageIsToasted() {
        // A wrong password still gets an HTTP answer, with a non-200 code in its body, so it
        // arrives in onSuccess and not in onFailure.
        LoginHandler handler = login("13800138000", "wrong");
        assertEquals(Arrays.asList("start", "success", "finish"), calls);
        assertTrue(handler.result.code != 200);
        assertEquals(handler.result.message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableServerOrAnHttpErrorGoesToOnFailureThenOnFinish() throws Exception {
        // Binds a free port and closes it at once, so nothing listens there and the connection is
        // refused quickly.
        int deadPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty("shop.base.url", "http://127.0.0.1:" + deadPort);
        try {
            login("13800138000", "brimero123");
        } finally {
            // Restores the real base URL even if login throws.
            ShopTestSupport.server();
        }
        assertEquals(Arrays.asList("start", "failure", "finish"), calls);
        // A refused connection produces the connect_time_out text too.
        assertEquals(context.getString(R.string.connect_time_out), ShadowToast.getTextOfLatestToast());

        calls.clear();
        // The host is rewritten to the live server, but it has no such path, and that HTTP error
        // status also ends in onFailure.
        HttpRequestManager.getInstance(context).post("https://www.shop.example/no/such/page", new LinkedHashMap<>(),
                new LoginHandler(context));
        ShopTestSupport.waitFor(() -> calls.contains("finish"));
        assertEquals(Arrays.asList("start", "failure", "finish"), calls);
    }

    @Test
    public void everyHostIsReplacedByTheBaseUrl() {
        String base = ShopTestSupport.server().baseUrl();
        // Only the scheme and host are replaced; the path and the query are kept.
        assertEquals(base + "/index.php/apprestful/cart",
                HttpRequestManager.rewriteUrl("http://203.0.113.10/index.php/apprestful/cart"));
        assertEquals(base + "/about/?type=2", HttpRequestManager.rewriteUrl("https://www.shop.example/about/?type=2"));

        // the WeChat token GET reaches the stand-in server too, its params in the query string
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("appid", "wxapp");
        params.put("code", "abc");
        final WxLoginResult[] token = new WxLoginResult[1];
        // For a GET the parameters go into the query string, and the server builds the openid from
        // the code, so "abc" gives wxopenid_abc.
        HttpRequestManager.getInstance(context).get("https://api.weixin.qq.com/sns/oauth2/access_token", params,
                new ApiResponseHandler<WxLoginResult>() {
                    @Override
                    protected void onSuccess(WxLoginResult result, Response response) {
                        token[0] = result;
                    }
                });
        ShopTestSupport.waitFor(() -> token[0] != null);
        assertEquals("wxopenid_abc", token[0].openid);

        // With the property cleared, rewriteUrl returns the URL unchanged.
        System.clearProperty("shop.base.url");
        try {
            assertEquals("https://www.shop.example/cart", HttpRequestManager.rewriteUrl("https://www.shop.example/cart"));
        } finally {
            // Sets the base URL again for the tests that follow.
            ShopTestSupport.server();
        }
    }
}
