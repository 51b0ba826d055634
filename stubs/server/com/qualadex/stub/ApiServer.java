/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
 * machine's loopback (JDK com.sun.net.httpserver) that answers every ApiConfig call under /api/ from
 * a data file (stubs/data.json), kept and changed in memory, and serves the banner images under
 * /files/ from the data file's folder.
 */
package com.qualadex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the whole data file once in the constructor and starts serving at once on a port the
 * system picks, so url() is only meaningful after construction. Each /api/ request has its
 * form-encoded body decoded, then answer runs under a lock on data, so one request's changes to a
 * member never interleave with another's reads. Calls that need no member are answered first;
 * every other call looks up memberId (the last match wins) and otherwise fails with "Member not
 * found". Every reply is a status and message plus one named list, and profile strips the password
 * and the member's own lists from a copy. For /files/, only the last path segment is looked up in
 * the data folder, always sent as image/png.
 */
public class ApiServer {
    private static final Map<String, String> PAY_FIELDS = Map.of("phonepeNo", "phonePayNum", "paytmNo", "paytmNum", "googlePay", "googlePayNum");
    private final Path folder;
    private final JsonObject data;
    private final HttpServer server;

    public ApiServer(String dataFile) throws IOException {
        folder = Paths.get(dataFile).toAbsolutePath().getParent();
        data = new JsonParser().parse(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.start();
    }

    /** The server's address, for the app's qualadex.api.url setting: http://host:port/api/ */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        JsonObject answer;
        synchronized (data) {
            answer = answer(exchange.getRequestURI().getPath().substring("/api/".length()), form);
        }
        send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String call, Map<String, String> form) {
        switch (call) {
            case "login":
                for (JsonElement member : data.getAsJsonArray("members")) {
                    JsonObject m = member.getAsJsonObject();
                    if (m.get("member_mobile").getAsString().equals(form.get("mobile")) && m.get("password").getAsString().equals(form.get("password"))) {
                        return answer("Login Successful", "profileDetails", profile(m));
                    }
                }
                return failure("Invalid mobile number or password");
            case "adminDetails":
                return answer("", "adminDetails", data.get("admin"));
            case "marketList":
                return answer("", "marketList", data.get("markets"));
            case "starLineMarkets":
            case "delhiMarkets":
                return answer("", "marketList", data.get(call));
            case "sliderImages":
                JsonArray banners = data.getAsJsonArray("banners").deepCopy();
                for (JsonElement banner : banners) {
                    JsonObject b = banner.getAsJsonObject();
                    b.addProperty("banner_image", url().replace("/api/", "/files/") + b.get("banner_image").getAsString());
                }
                return answer("", "bannerList", banners);
            case "chart":
                JsonElement chart = data.getAsJsonObject("charts").get(String.valueOf(form.get("marketId")));
                return answer("", "chartList", chart == null ? new JsonArray() : chart);
        }
        JsonObject member = null;
        for (JsonElement m : data.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("member_id").getAsString().equals(form.get("memberId"))) {
                member = m.getAsJsonObject();
            }
        }
        if (member == null) {
            return failure("Member not found");
        }
        switch (call) {
            case "profileDetails":
                return answer("", "profileDetails", profile(member));
            case "paymentDetails":
                JsonArray payment = new JsonArray();
                payment.add(member.get("payment"));
                return answer("", "paymentDetails", payment);
            case "referDetails":
                return answer("", "referDetails", member.get("refer"));
            case "transactionHistory":
                return answer("", "transectionHistoryList", member.get("history"));
            case "messages":
                return answer("", "messageList", member.get("messages"));
            case "sendNotificationDetails":
                member.addProperty("token", form.get("token"));
                return answer("Token saved", "profileDetails", profile(member));
            case "updatePaymentNumber":
                String field = PAY_FIELDS.get(form.get("payType"));
                String number = String.valueOf(form.get("payNumber"));
                if (field == null) {
                    return failure("Unknown pay type");
                }
                if (!number.matches("[0-9]{10}")) {
                    return failure("Enter a 10 digit phone number");
                }
                member.getAsJsonObject("payment").addProperty(field, number);
                return answer("Payment number updated", "profileDetails", profile(member));
        }
        return failure("Unknown call " + call);
    }

    /** The member as the app sees it: everything but the password and the member's own lists. */
    private static JsonArray profile(JsonObject member) {
        JsonObject profile = member.deepCopy();
        for (String key : new String[]{"password", "payment", "history", "refer", "messages"}) {
            profile.remove(key);
        }
        JsonArray list = new JsonArray();
        list.add(profile);
        return list;
    }

    private static JsonObject answer(String message, String listName, JsonElement list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", message);
        answer.add(listName, list);
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "failure");
        answer.addProperty("message", message);
        return answer;
    }

    private void file(HttpExchange exchange) throws IOException {
        Path file = folder.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            send(exchange, "image/png", Files.readAllBytes(file));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
