/*
 * Stand-in for the gas company's customer API server, which can't be reached from here.
 * A small working replacement on the JDK's HTTP server: seeded from customer-data.json beside it,
 * it keeps customers, OTPs and tokens in memory and answers the app's JSON requests, every reply
 * with StatusCode (200 = success) and Message. It "sends" each SMS by printing it on its console.
 *
 * Start it on its own: java -cp <classpath> cgdapi.CustomerApiServer [port]   (port 8089 by default)
 */
package cgdapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CustomerApiServer {

    private static final String[] PROFILE_FIELDS = {"BP_NO", "MTR_SR_NO", "SEC_DEPOSIT", "NAME", "MOBILE_NO", "EMAIL_ID", "ADDRESS"};

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, JsonObject> customers = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastOtpByMobile = new HashMap<>();
    // token -> BP NO; a token is valid once the OTP sent at its login is verified
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> validTokens = new HashSet<>();
    private final HttpServer server;

    private static class Otp {
        String mobileNo;
        String code;
        String token;
    }

    private CustomerApiServer(int port) throws IOException {
        data = gson.fromJson(new InputStreamReader(CustomerApiServer.class.getResourceAsStream("customer-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement customer : data.getAsJsonArray("customers"))
            customers.put(text(customer.getAsJsonObject(), "BP_NO"), customer.getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", this::handle);
    }

    public static CustomerApiServer start(int port) throws IOException {
        CustomerApiServer api = new CustomerApiServer(port);
        api.server.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    // The OTP last "sent by SMS" to a mobile number
    public synchronized String lastOtp(String mobileNo) {
        return lastOtpByMobile.get(mobileNo);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Customer API stand-in listening on http://localhost:" + port + "/api/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (request == null)
            request = new JsonObject();
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject reply;
        synchronized (this) {
            reply = answer(endpoint, request);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "ValidateBpNo": {
                JsonObject customer = customers.get(text(request, "BP_NO"));
                if (customer == null)
                    return reply(404, "BP NO not found");
                JsonObject reply = reply(200, "BP NO found");
                reply.addProperty("MOBILE_NO", text(customer, "MOBILE_NO"));
                return reply;
            }
            case "SendOtp":
            case "ChangeMobileNo": {
                String mobileNo = text(request, "MOBILE_NO");
                if (mobileNo == null || !mobileNo.matches("\\d{10}"))
                    return reply(400, "Enter a valid 10 digit Mobile No");
                JsonObject reply = reply(200, "OTP sent to " + mobileNo);
                reply.addProperty("OTP_ID", sendOtp(mobileNo, null));
                return reply;
            }
            case "SetPassword": {
                JsonObject customer = customers.get(text(request, "BP_NO"));
                if (customer == null)
                    return reply(404, "BP NO not found");
                String password = text(request, "PASSWORD");
                if (password == null || password.isEmpty())
                    return reply(400, "Enter Password");
                if (!useOtp(request))
                    return reply(401, "Invalid OTP");
                customer.addProperty("PASSWORD", password);
                customer.addProperty("MOBILE_NO", text(request, "MOBILE_NO"));
                return reply(200, "Password set successfully");
            }
            case "Login": {
                JsonObject customer = customers.get(text(request, "BP_NO"));
                String password = customer == null ? null : text(customer, "PASSWORD");
                if (password == null || !password.equals(text(request, "PASSWORD")))
                    return reply(401, "Invalid BP NO or Password");
                String token = UUID.randomUUID().toString();
                tokens.put(token, text(customer, "BP_NO"));
                JsonObject reply = reply(200, "OTP sent to your registered mobile");
                reply.addProperty("TOKEN", token);
                reply.addProperty("USER_ID", text(customer, "BP_NO"));
                reply.addProperty("OTP_ID", sendOtp(text(customer, "MOBILE_NO"), token));
                reply.addProperty("MOBILE_NO", text(customer, "MOBILE_NO"));
                reply.addProperty("BP_NO", text(customer, "BP_NO"));
                reply.addProperty("EMAIL_ID", text(customer, "EMAIL_ID"));
                return reply;
            }
            case "VerifyOtp": {
                Otp otp = otps.get(text(request, "OTP_ID"));
                if (!useOtp(request) || otp.token == null)
                    return reply(401, "Invalid OTP");
                validTokens.add(otp.token);
                return reply(200, "Login Successful");
            }
            case "BillInfo":
            case "BillDetails":
            case "ProfileDetails":
                return customerData(endpoint, request);
            case "CityList": {
                JsonObject reply = reply(200, "Cities");
                reply.add("MOB_APP_CNG_CITY_MSTR", data.getAsJsonArray("cities"));
                return reply;
            }
            case "CngStations": {
                JsonArray stations = new JsonArray();
                for (JsonElement station : data.getAsJsonArray("stations"))
                    if (text(station.getAsJsonObject(), "S_CITY_ID").equals(text(request, "S_CITY_ID")))
                        stations.add(station);
                if (stations.size() == 0)
                    return reply(404, "No CNG stations found in this city");
                JsonObject reply = reply(200, "CNG stations");
                reply.add("MOB_APP_CNG_STN_MSTR", stations);
                return reply;
            }
            default:
                return reply(404, "Unknown request " + endpoint);
        }
    }

    private JsonObject customerData(String endpoint, JsonObject request) {
        String bpNo = text(request, "BP_NO");
        String token = text(request, "TOKEN");
        if (bpNo == null || !validTokens.contains(token) || !bpNo.equals(tokens.get(token)))
            return reply(401, "Session expired, please login again");
        JsonObject customer = customers.get(bpNo);
        JsonObject reply = reply(200, "Success");
        if (endpoint.equals("BillInfo")) {
            BigDecimal outstanding = BigDecimal.ZERO;
            for (JsonElement bill : customer.getAsJsonArray("bills"))
                if (!"PAID".equals(text(bill.getAsJsonObject(), "PAYMENT_STATUS")))
                    outstanding = outstanding.add(new BigDecimal(text(bill.getAsJsonObject(), "DUE_AMOUNT")));
            reply.addProperty("OUTSTANDING_AMT", outstanding.setScale(2).toPlainString());
        } else if (endpoint.equals("BillDetails")) {
            JsonArray bills = new JsonArray();
            for (JsonElement bill : customer.getAsJsonArray("bills")) {
                JsonObject copy = bill.getAsJsonObject().deepCopy();
                copy.addProperty("MTR_SR_NO", text(customer, "MTR_SR_NO"));
                bills.add(copy);
            }
            reply.add("CUSTOMER_BILLS", bills);
        } else {
            JsonObject profile = new JsonObject();
            for (String field : PROFILE_FIELDS)
                profile.addProperty(field, text(customer, field));
            reply.add("CustomerProfile", profile);
        }
        return reply;
    }

    private String sendOtp(String mobileNo, String token) {
        Otp otp = new Otp();
        otp.mobileNo = mobileNo;
        otp.code = String.format("%06d", random.nextInt(1000000));
        otp.token = token;
        String otpId = UUID.randomUUID().toString();
        otps.put(otpId, otp);
        lastOtpByMobile.put(mobileNo, otp.code);
        System.out.println("SMS to " + mobileNo + ": your OTP is " + otp.code);
        return otpId;
    }

    // An OTP is used once: it must be the one sent under OTP_ID to MOBILE_NO
    private boolean useOtp(JsonObject request) {
        Otp otp = otps.get(text(request, "OTP_ID"));
        if (otp == null || !otp.mobileNo.equals(text(request, "MOBILE_NO")) || !otp.code.equals(text(request, "OTP")))
            return false;
        otps.remove(text(request, "OTP_ID"));
        return true;
    }

    private static JsonObject reply(int statusCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("StatusCode", statusCode);
        reply.addProperty("Message", message);
        return reply;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
