// Stand-in for the three servers the app talks to, which cannot be had here: the cabinet JSON web
// service (PritabexService), the portal (password recovery mail and payment page) and the
// fuel-stations service (MapService). One small HTTP server on this machine over the seed data in
// stubs/server/seed.json; what it is asked to change (new users, sessions, passwords) it keeps in
// memory. It is a billing stand-in too: the payment page takes no payment and answers unpaid.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Serves every request through one synchronized handler, which counts the request by path and then
 * routes it by path. Cabinet calls go to a JSON dispatcher. The recovery mail and payment page
 * read form or JSON bodies. Stations, fuels, services and news are read from the seed, and
 * /images/ paths get generated PNGs. The seed is parsed once into data and edited in place, so
 * registrations and password changes last only as long as the process. Sessions, pending resets
 * and request counts sit in maps guarded by that same lock. Cabinet answers share the
 * ErrorCode/ErrorMessage envelope built by code and one.
 */
public final class StandInServer {
  /**
   * The rest of the path after this prefix, such as AuthenticateUser, is the call name that
   * cabinet switches on.
   */
  private static final String CABINET = "/PetrolCabinetWebService/json/";
  private static final Gson GSON = new Gson();

  private final JsonObject data;
  /**
   * Session life in milliseconds; the default 600 seconds gives 600000.
   */
  private final long sessionMillis;
  private final HttpServer server;
  /**
   * Source of new PINs, session IDs and recovery passwords.
   */
  private final SecureRandom random = new SecureRandom();
  /**
   * Sessions keyed by SID; an entry is dropped only when a later cabinet call finds it expired.
   */
  private final Map<String, Session> sessions = new HashMap<>();
  /**
   * Pending password resets: reset ID to {user id, email}; sendRecoveryMail removes an entry when
   * it is used.
   */
  private final Map<String, String[]> resets = new HashMap<>();
  /**
   * Request counts per path, including paths that got 404 or 500.
   */
  private final Map<String, Integer> asked = new HashMap<>();

  private static final class Session {
    /**
     * The user object from data itself, so a password changed through the session also changes the
     * seed copy.
     */
    final JsonObject user;
    final long endsAt;

    Session(JsonObject user, long endsAt) {
      this.user = user;
      this.endsAt = endsAt;
    }
  }

  /** Starts serving at once on 127.0.0.1; port 0 takes a free one. */
  public StandInServer(Path seed, int port, long sessionSeconds) throws IOException {
    data = GSON.fromJson(Files.readString(seed), JsonObject.class);
    sessionMillis = sessionSeconds * 1000;
    // A backlog of 0 lets HttpServer use the system default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    // One context for "/" catches every path, so handle does all the routing.
    server.createContext("/", this::handle);
    server.start();
  }

  /** The value for the app's setting "pritabex.server". */
  public String address() {
    // Read from the bound address, so with port 0 this gives the port the system actually chose.
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    // A delay of 0 stops at once, without waiting for open exchanges to finish.
    server.stop(0);
  }

  /** How many requests came for the path, as "/ru/mob_payment_init". */
  public synchronized int asked(String path) {
    // Synchronized like handle, so the count is not read while a request is updating it.
    return asked.getOrDefault(path, 0);
  }

  /** Settings: the properties standin.port (8080) and standin.sessionSeconds, a session's life (600). */
  public static void main(String[] args) throws IOException {
    int port = Integer.getInteger("standin.port", 8080);
    long sessionSeconds = Long.getLong("standin.sessionSeconds", 600);
    // The seed path is relative to the working directory; main returns while the server's threads
    // keep serving.
    StandInServer server = new StandInServer(Path.of("stubs/server/seed.json"), port, sessionSeconds);
    System.out.println("Stand-in servers at " + server.address());
  }

  /**
   * Synchronized, so requests run one at a time and the maps need no other locking.
   */
  private synchronized void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      // Counted before routing, so unknown and failing paths are counted too.
      asked.merge(path, 1, Integer::sum);
      Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
      // The body is read in full for every request, including GETs, where it is empty.
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      Object answer;
      if (path.startsWith(CABINET)) {
        answer = cabinet(path.substring(CABINET.length()), query, body);
      } else if (path.equals("/api_send_email")) {
        answer = sendRecoveryMail(form(body));
      } else if (path.equals("/ru/mob_payment_init")) {
        // An empty body parses to null; paymentPage then shows empty fields and "session ended",
        // since text treats a null object as having no keys.
        send(exchange, 200, "text/html; charset=utf-8", paymentPage(GSON.fromJson(body, JsonObject.class)));
        return;
      } else if (path.equals("/api/stations")) {
        answer = stations();
      } else if (path.equals("/api/fuels")) {
        answer = one("fuels", data.get("fuels"));
      } else if (path.equals("/api/services")) {
        answer = one("services", data.get("services"));
      } else if (path.equals("/api/news")) {
        answer = news();
      } else if (path.startsWith("/images/")) {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        // Length 0 means a chunked response, because the PNG size is not known until it is
        // written.
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
          ImageIO.write(picture(path), "png", out);
        }
        return;
      } else {
        send(exchange, 404, "text/plain", "not found");
        return;
      }
      send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(exchange, 500, "text/plain", String.valueOf(e));
    }
  }

  private Object cabinet(String call, Map<String, String> query, String body) {
    // An empty body becomes an empty object, so every text() lookup on it gives null.
    JsonObject in = body.isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
    switch (call) {
      case "RegisterUser":
        return register(in);
      case "ActivateUser":
        return activate(query.get("IDUSER"), query.get("PIN"));
      case "AuthenticateUser":
        return authenticate(in);
      case "ResetPassword":
        return resetPassword(query.get("Email"), query.get("Identifier"), query.get("ClientType"));
      default:
        break;
    }
    // ChangePassword carries its SID in the JSON body; every other session call takes it from the
    // query.
    String sid = call.equals("ChangePassword") ? text(in, "SID") : query.get("SID");
    Session session = sessions.get(sid);
    // A session counts as expired once endsAt is reached; an unknown SID also gets code 5, and
    // removing it does nothing.
    if (session == null || session.endsAt <= System.currentTimeMillis()) {
      sessions.remove(sid);
      return code(5);
    }
    // The caller's client record, looked up by the user's "client" id.
    JsonObject client = find("clients", "id", text(session.user, "client"));
    switch (call) {
      case "ChangePassword":
        return changePassword(session.user, text(in, "OldPassword"), text(in, "NewPassword"));
      case "GetClientInfo":
        return one("Client", clientInfo(client));
      case "GetContractInfo":
        return contractInfo(client, query.get("ContractID"));
      case "GetTransactionList":
        return transactions(client);
      case "GetCardInfo":
        return cardInfo(client, query.get("CARDID"));
      default:
        // An unknown call name gets 33 only with a live session; without one it gets 5 first.
        return code(33);
    }
  }

  private JsonObject register(JsonObject in) {
    String phone = text(in, "Phone");
    String password = text(in, "Password");
    if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
      return code(3);
    }
    // Phone is checked before email; find never matches a null value, so a request with no Email
    // cannot clash.
    if (find("users", "phone", phone) != null) {
      return code(23);
    }
    if (find("users", "email", text(in, "Email")) != null) {
      return code(24);
    }
    JsonObject owner = null;
    // Every client's cards are scanned and the last card whose code equals CardCode wins; a
    // missing CardCode matches nothing and leads to code 9.
    for (JsonElement client : data.getAsJsonArray("clients")) {
      for (JsonObject card : cards(client.getAsJsonObject())) {
        if (text(card, "code").equals(text(in, "CardCode"))) {
          owner = client.getAsJsonObject();
        }
      }
    }
    if (owner == null) {
      return code(9);
    }
    JsonObject user = new JsonObject();
    // Numbered from the list size: with two users in the seed, the first registration becomes U-3.
    user.addProperty("id", "U-" + (data.getAsJsonArray("users").size() + 1));
    user.addProperty("phone", phone);
    user.addProperty("password", password);
    user.addProperty("email", text(in, "Email"));
    user.addProperty("idnp", text(in, "IDNO"));
    user.addProperty("client", owner.get("id").getAsString());
    user.addProperty("active", false);
    // A random number from 0 to 9999 padded to four digits, for example 42 becomes "0042"; it is
    // sent back in the answer as PIN.
    user.addProperty("pin", String.format("%04d", random.nextInt(10000)));
    data.getAsJsonArray("users").add(user);
    JsonObject answer = code(0);
    answer.addProperty("IDUSER", text(user, "id"));
    answer.addProperty("PIN", text(user, "pin"));
    return answer;
  }

  private JsonObject activate(String userId, String pin) {
    JsonObject user = find("users", "id", userId);
    if (user == null) {
      return code(18);
    }
    if (user.get("active").getAsBoolean()) {
      return code(30);
    }
    // String.valueOf turns a missing PIN into "null", so the comparison fails with code 22 instead
    // of throwing.
    if (!String.valueOf(pin).equals(text(user, "pin"))) {
      return code(22);
    }
    user.addProperty("active", true);
    return code(0);
  }

  private JsonObject authenticate(JsonObject in) {
    // Only AuthType 0 is accepted; a request without AuthType also gets 15.
    if (!in.has("AuthType") || in.get("AuthType").getAsInt() != 0) {
      return code(15);
    }
    String phone = text(in, "Phone");
    String password = text(in, "Password");
    if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
      return code(3);
    }
    JsonObject user = find("users", "phone", phone);
    if (user == null) {
      return code(4);
    }
    if (!user.get("active").getAsBoolean()) {
      return code(16);
    }
    // The order of checks is unknown phone, then inactive user, then wrong password.
    if (!password.equals(text(user, "password"))) {
      return code(17);
    }
    // Two random longs in unpadded hex, so an SID has 2 to 32 characters.
    String sid = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    // The expiry is fixed at sign-in and is not extended by later calls.
    sessions.put(sid, new Session(user, System.currentTimeMillis() + sessionMillis));
    JsonObject answer = code(0);
    answer.addProperty("SID", sid);
    return answer;
  }

  /** ClientType "0" names the user by phone, any other by IDNP. */
  private JsonObject resetPassword(String email, String identifier, String clientType) {
    // The user is found by email; identifier must then equal that user's phone or idnp, as
    // clientType selects.
    JsonObject user = find("users", "email", email);
    String key = "0".equals(clientType) ? "phone" : "idnp";
    if (user == null || identifier == null || !identifier.equals(text(user, key))) {
      return code(21);
    }
    // Numbered from the pending resets: with none pending, the first reset gets R-1.
    String id = "R-" + (resets.size() + 1);
    resets.put(id, new String[] {text(user, "id"), email});
    JsonObject answer = code(0);
    answer.addProperty("ID", id);
    answer.addProperty("USERID", text(user, "id"));
    return answer;
  }

  /** Sets a new password and "mails" it: the letter is printed, as no mail can leave this machine. */
  private JsonObject sendRecoveryMail(Map<String, String> in) {
    // Removed before the check, so a reset ID is consumed even when the other fields do not match.
    String[] reset = resets.remove(in.get("ID"));
    JsonObject answer = new JsonObject();
    if (reset == null || !reset[0].equals(in.get("USERID")) || !reset[1].equals(in.get("email"))) {
      answer.addProperty("error", true);
      answer.addProperty("desc", "The recovery request was not found");
      return answer;
    }
    JsonObject user = find("users", "id", reset[0]);
    // The sign bit is masked off so the base-36 text has no minus sign, and its first eight
    // characters become the password.
    String password = Long.toString(random.nextLong() & Long.MAX_VALUE, 36).substring(0, 8);
    user.addProperty("password", password);
    System.out.println("Mail to " + reset[1] + ": your new password is " + password);
    answer.addProperty("error", false);
    answer.addProperty("desc", "The instructions were sent to " + reset[1]);
    return answer;
  }

  private JsonObject changePassword(JsonObject user, String oldPassword, String newPassword) {
    if (oldPassword == null || newPassword == null) {
      return code(3);
    }
    // The old password must equal the stored one; the new one replaces it in data.
    if (!oldPassword.equals(text(user, "password"))) {
      return code(17);
    }
    user.addProperty("password", newPassword);
    return code(0);
  }

  private JsonObject clientInfo(JsonObject client) {
    JsonObject out = new JsonObject();
    out.addProperty("Name", text(client, "name"));
    out.addProperty("IDNP", text(client, "idnp"));
    out.addProperty("Amount", client.get("amount").getAsDouble());
    out.addProperty("Balance", client.get("balance").getAsDouble());
    // MasterBalance repeats the client's balance.
    out.addProperty("MasterBalance", client.get("balance").getAsDouble());
    out.addProperty("Credit", client.get("credit").getAsInt());
    // CardsBalance is the integer sum of the balances of all cards across all of the client's
    // contracts.
    int cardsBalance = 0;
    for (JsonObject card : cards(client)) {
      cardsBalance += card.get("balance").getAsInt();
    }
    JsonArray contracts = new JsonArray();
    for (JsonElement element : client.getAsJsonArray("contracts")) {
      JsonObject contract = element.getAsJsonObject();
      JsonObject item = new JsonObject();
      item.addProperty("ID", text(contract, "id"));
      item.addProperty("Code", text(contract, "code"));
      item.addProperty("Name", text(contract, "name"));
      contracts.add(item);
    }
    out.addProperty("CardsBalance", cardsBalance);
    out.add("Contracts", contracts);
    // There are never any unpaid documents.
    out.add("UnpaidDocuments", new JsonArray());
    out.addProperty("Status", 1);
    return out;
  }

  private JsonObject contractInfo(JsonObject client, String contractId) {
    for (JsonElement element : client.getAsJsonArray("contracts")) {
      JsonObject contract = element.getAsJsonObject();
      // IDs are compared as text; a missing ContractID matches nothing and ends in code 8.
      if (!text(contract, "id").equals(contractId)) {
        continue;
      }
      JsonObject out = new JsonObject();
      out.addProperty("Code", text(contract, "code"));
      out.addProperty("Status", 1);
      JsonArray cards = new JsonArray();
      int balance = 0;
      for (JsonElement card : contract.getAsJsonArray("cards")) {
        cards.add(card(card.getAsJsonObject()));
        balance += card.getAsJsonObject().get("balance").getAsInt();
      }
      out.addProperty("CardsBalance", balance);
      out.add("CardsList", cards);
      JsonArray products = new JsonArray();
      for (JsonElement product : contract.getAsJsonArray("products")) {
        JsonObject p = product.getAsJsonObject();
        JsonObject item = new JsonObject();
        for (String key : new String[] {"id", "code", "name", "group", "price", "discount"}) {
          // Key names are mapped to the answer's casing: "price" becomes "Price", and "id" becomes
          // "ID".
          item.add(key.equals("id") ? "ID" : Character.toUpperCase(key.charAt(0)) + key.substring(1), p.get(key));
        }
        products.add(item);
      }
      out.add("ProductsList", products);
      return one("Contract", out);
    }
    return code(8);
  }

  private JsonObject card(JsonObject card) {
    JsonObject out = new JsonObject();
    out.addProperty("ID", text(card, "id"));
    out.addProperty("Code", text(card, "code"));
    out.addProperty("Name", text(card, "name"));
    // Every card is reported as active.
    out.addProperty("IsActive", true);
    out.addProperty("BalanceAccountCard", card.get("balance").getAsInt());
    out.addProperty("DailyLimit", card.get("dailyLimit").getAsInt());
    out.addProperty("MonthlyLimit", card.get("monthlyLimit").getAsInt());
    return out;
  }

  private JsonObject cardInfo(JsonObject client, String cardId) {
    for (JsonObject card : cards(client)) {
      if (text(card, "id").equals(cardId)) {
        return one("Card", card(card));
      }
    }
    // Code 11 when no card of this client has the ID.
    return code(11);
  }

  /**
   * Flattens the cards of all contracts, keeping the contracts' order.
   */
  private static List<JsonObject> cards(JsonObject client) {
    List<JsonObject> cards = new ArrayList<>();
    for (JsonElement contract : client.getAsJsonArray("contracts")) {
      for (JsonElement card : contract.getAsJsonObject().getAsJsonArray("cards")) {
        cards.add(card.getAsJsonObject());
      }
    }
    return cards;
  }

  /**
   * Dates are kept as days before today, so the seed stays in the app's default month; a
   * transaction with no daysAgo is sent with no DocumentDate.
   */
  private JsonObject transactions(JsonObject client) {
    DateTimeFormatter format = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    JsonArray out = new JsonArray();
    for (JsonElement element : client.getAsJsonArray("transactions")) {
      JsonObject t = element.getAsJsonObject();
      JsonObject item = new JsonObject();
      item.addProperty("Amount", t.get("amount").getAsDouble());
      item.addProperty("Assortment", text(t, "assortment"));
      item.addProperty("CardCode", text(t, "card"));
      item.addProperty("CardName", cardName(client, text(t, "card")));
      if (t.has("daysAgo")) {
        // For example, daysAgo 2 gives the date two days before today, written dd-MM-yyyy.
        item.addProperty("DocumentDate", LocalDate.now().minusDays(t.get("daysAgo").getAsLong()).format(format));
      }
      item.addProperty("DocumentNr", text(t, "nr"));
      item.addProperty("DocumentTime", text(t, "time"));
      item.addProperty("Quantity", t.get("quantity").getAsDouble());
      item.addProperty("Station", text(t, "station"));
      item.addProperty("TransactionID", t.get("id").getAsInt());
      item.addProperty("TransactionTypes", text(t, "type"));
      out.add(item);
    }
    return one("Transactions", out);
  }

  private String cardName(JsonObject client, String code) {
    for (JsonObject card : cards(client)) {
      if (text(card, "code").equals(code)) {
        return text(card, "name");
      }
    }
    // A card code belonging to none of the client's cards gives an empty name.
    return "";
  }

  private String paymentPage(JsonObject in) {
    StringBuilder page = new StringBuilder("<html><body><h1>Payment</h1><table>");
    for (String key : new String[] {"amount", "nr_card", "nr_contract", "name", "idnp", "ip"}) {
      // Missing fields show as empty cells; values are escaped before going into the HTML.
      page.append("<tr><td>").append(key).append("</td><td>").append(escape(text(in, key))).append("</td></tr>");
    }
    // Only whether the SID is still a key in sessions counts here, not its endsAt.
    String status = sessions.containsKey(text(in, "sid")) ? "unpaid" : "session ended";
    return page.append("</table><p id=\"status\">").append(status).append("</p></body></html>").toString();
  }

  private JsonObject stations() {
    JsonArray items = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("stations")) {
      JsonObject s = element.getAsJsonObject();
      JsonObject item = new JsonObject();
      for (String key : new String[] {"lat", "lng", "image", "fuels", "services", "address"}) {
        // Copies the seed fields as they are; city.en.address below repeats the English address.
        item.add(key, s.get(key));
      }
      JsonObject en = new JsonObject();
      en.add("address", s.getAsJsonObject("address").get("en"));
      JsonObject city = new JsonObject();
      city.add("en", en);
      item.add("city", city);
      items.add(item);
    }
    // All stations are returned as a single page.
    return page("items", items);
  }

  private JsonObject news() {
    JsonArray items = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("news")) {
      JsonObject n = element.getAsJsonObject();
      JsonObject item = new JsonObject();
      for (String key : new String[] {"id", "image", "title", "description"}) {
        item.add(key, n.get(key));
      }
      JsonObject created = new JsonObject();
      // LocalDate prints as yyyy-MM-dd, and a fixed time of day is appended.
      created.addProperty("date", LocalDate.now().minusDays(n.get("daysAgo").getAsLong()) + " 10:00:00.000000");
      created.addProperty("timezone_type", 3);
      created.addProperty("timezone", "Europe/Chisinau");
      item.add("created_at", created);
      items.add(item);
    }
    return page("news", items);
  }

  /** A placeholder picture for an image path: one solid colour, chosen by the path. */
  private static BufferedImage picture(String path) {
    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = image.createGraphics();
    // The hue comes from the low eight bits of the path's hash, so the same path always gets the
    // same colour.
    graphics.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
    graphics.fillRect(0, 0, 64, 64);
    graphics.dispose();
    return image;
  }

  private static JsonObject page(String key, JsonArray items) {
    JsonObject out = one(key, items);
    out.addProperty("total", items.size());
    out.addProperty("pages", 1);
    // At least 1, so an empty list gives perPage 1 rather than 0.
    out.addProperty("perPage", Math.max(items.size(), 1));
    return out;
  }

  private JsonObject find(String list, String key, String value) {
    for (JsonElement element : data.getAsJsonArray(list)) {
      // The first entry whose key equals the value wins; a null value never matches.
      if (value != null && value.equals(text(element.getAsJsonObject(), key))) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  private static JsonObject code(int code) {
    JsonObject out = new JsonObject();
    out.addProperty("ErrorCode", code);
    // Code 0 has an empty message; any other code gets "Error " and its number.
    out.addProperty("ErrorMessage", code == 0 ? "" : "Error " + code);
    return out;
  }

  private static JsonObject one(String key, JsonElement value) {
    // Wraps a value in a success envelope, with ErrorCode 0.
    JsonObject out = code(0);
    out.add(key, value);
    return out;
  }

  private static String text(JsonObject object, String key) {
    JsonElement value = object == null ? null : object.get(key);
    // A missing key or JSON null gives null; numbers come back as their text, and an object or
    // array throws, which handle turns into a 500.
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static String escape(String text) {
    // Ampersands are replaced first, so the entities added afterwards are not escaped again.
    return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  private static Map<String, String> form(String raw) {
    Map<String, String> out = new HashMap<>();
    if (raw == null || raw.isEmpty()) {
      return out;
    }
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      // A pair with no "=" gets an empty value; a key that repeats keeps its last value, and
      // URLDecoder turns "+" into a space.
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return out;
  }

  private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type);
    // The body length is known in advance, so the response is sent with an exact Content-Length.
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
