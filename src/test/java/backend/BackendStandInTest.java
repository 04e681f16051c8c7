// The backend stand-in's test: log-in, token, an authorized call, and 403 for a bad token, over plain HTTP.
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Test;

public class BackendStandInTest {

    /**
     * One client serves every request in the test; it keeps no cookies, so authorization rides
     * only on the headers.
     */
    private final HttpClient http = HttpClient.newHttpClient();

    /**
     * Stops the server after every test, failed ones too, so a server started by one test does not
     * outlive it.
     */
    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    private HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void loginGivesTokenThatAuthorizesAndBadTokenIsForbidden() throws Exception {
        // start returns the base URL, ending in a slash, on the loopback address; the paths below
        // are appended to it.
        String base = BackendStandIn.start();
        assertTrue(base.startsWith("http://127.0.0.1:"));

        // Logs in with guest type 10 and a local user id, as the login screen's guest path does.
        HttpResponse<String> login = send(HttpRequest.newBuilder(URI.create(base + "user/login"))
                .header("Content-Type", "application/json;charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString("{\"loginUserId\":\"local-1\",\"loginType\":10}")));
        assertEquals(200, login.statusCode());
        // Answers come in an envelope: head.status 0 marks success and data holds the payload.
        JsonObject env = JsonParser.parseString(login.body()).getAsJsonObject();
        assertEquals(0, env.getAsJsonObject("head").get("status").getAsInt());
        String userId = env.getAsJsonObject("data").get("userId").getAsString();
        String token = env.getAsJsonObject("data").get("userToken").getAsString();
        // The token only has to be non-empty; its format is not checked.
        assertTrue(!token.isEmpty());

        // An authorized call sends the user id and the token as headers.
        HttpResponse<String> balance = send(HttpRequest.newBuilder(URI.create(base + "user/balance"))
                .header("userId", userId).header("userToken", token).GET());
        assertEquals(200, balance.statusCode());
        int coins = JsonParser.parseString(balance.body()).getAsJsonObject()
                .getAsJsonObject("data").get("goldenCoin").getAsInt();
        // The coins in the answer must match the server's own record for this user.
        assertEquals(BackendStandIn.balance(userId), coins);

        // Appending one character makes the token wrong while the user id stays valid, which must
        // give 403.
        HttpResponse<String> bad = send(HttpRequest.newBuilder(URI.create(base + "user/balance"))
                .header("userId", userId).header("userToken", token + "x").GET());
        assertEquals(403, bad.statusCode());
    }
}
