/*
 * Serves GraphQL-style POST requests on /graphql at a free loopback port from one JSON document
 * loaded at start, which also sets the dravono.api.url property to the server's URL until stop
 * clears it. Each request is handled under the instance lock: the bearer token is looked up in the
 * data's sessions map to find the user id, then operationName picks a helper that reads or changes
 * the shared in-memory data, such as bookmarks, event members, person statuses or the roundtable
 * join counter. Failures raised as ApiError, such as a missing sign-in or unknown id, come back as
 * an errors array with status 200.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the event platform's GraphQL API server, which cannot be reached here. It answers
 * the operations the app sends (POST /graphql with operationName and variables, signed with a
 * bearer token) from in-memory data seeded from stubs/api-data.json, on a free localhost port.
 */
public final class StandInApiServer {
  /** The setting that points the app at an API server instead of AppConfig.apiUrl. */
  public static final String API_URL_PROPERTY = "dravono.api.url";

  private final Gson gson = new Gson();
  private final JsonObject data;
  private final HttpServer server;

  private StandInApiServer(JsonObject data) throws IOException {
    this.data = data;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/graphql", this::handle);
    server.start();
  }

  /** Starts a server on the seed data and points the app's setting at it. */
  public static StandInApiServer start() throws IOException {
    return start(Paths.get("stubs", "api-data.json"));
  }

  public static StandInApiServer start(Path dataFile) throws IOException {
    try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
      StandInApiServer apiServer = new StandInApiServer(new Gson().fromJson(reader, JsonObject.class));
      System.setProperty(API_URL_PROPERTY, apiServer.url());
      return apiServer;
    }
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public JsonObject data() {
    return data;
  }

  public void stop() {
    server.stop(0);
    System.clearProperty(API_URL_PROPERTY);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    JsonObject answer = new JsonObject();
    try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
      JsonObject request = gson.fromJson(reader, JsonObject.class);
      JsonObject variables = request.has("variables") ? request.getAsJsonObject("variables") : new JsonObject();
      String user = signedInUser(exchange.getRequestHeaders().getFirst("Authorization"));
      answer.add("data", answer(request.get("operationName").getAsString(), variables, user));
    } catch (ApiError error) {
      JsonObject message = new JsonObject();
      message.addProperty("message", error.getMessage());
      JsonArray errors = new JsonArray();
      errors.add(message);
      answer.add("errors", errors);
    }
    byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private String signedInUser(String authorization) {
    if (authorization == null || !authorization.startsWith("Bearer ")) {
      return null;
    }
    JsonElement user = data.getAsJsonObject("sessions").get(authorization.substring("Bearer ".length()));
    return user == null ? null : user.getAsString();
  }

  private JsonObject answer(String operation, JsonObject variables, String user) {
    JsonObject result = new JsonObject();
    switch (operation) {
      case "Me":
        result.add("me", findById("users", "userId", requireUser(user)));
        break;
      case "MainCounts":
        result.add("mainCounts", mainCounts(requireUser(user)));
        break;
      case "Meeting":
        result.add("meeting", meeting(variables.get("id").getAsString(), requireUser(user)));
        break;
      case "Events":
        result.add("events", events(variables));
        break;
      case "JoinEventWithCode":
        result.add("core_joinEventWithCode", joinEvent(variables.get("code").getAsString(), requireUser(user)));
        break;
      case "RequestMagicLink":
        data.getAsJsonArray("magicLinkRequests").add(variables.get("email"));
        result.addProperty("requested", true);
        break;
      case "ProgramDetails":
        result.add("program", program(variables.get("id").getAsString(), user));
        break;
      case "ToggleProgramBookmark":
        result.addProperty("toggleProgramBookmark", toggle("programBookmarks", requireUser(user), variables.get("id")));
        break;
      case "ToggleExhibitorBookmark":
        result.addProperty("toggleExhibitorBookmark", toggle("exhibitorBookmarks", requireUser(user), variables.get("id")));
        break;
      case "JoinRoundtable":
        result.add("core_joinRoundtableRoom", joinRoundtable(variables.get("id").getAsString(), requireUser(user)));
        break;
      case "Exhibitor":
        result.add("exhibitor", exhibitor(variables.get("id").getAsString(), user));
        break;
      case "RequestMeeting":
        JsonObject meetingRequest = variables.deepCopy();
        meetingRequest.addProperty("userId", requireUser(user));
        data.getAsJsonArray("meetingRequests").add(meetingRequest);
        result.addProperty("requestMeeting", true);
        break;
      case "SetOnlineStatus":
        setStatus(requireUser(user), variables.get("status"));
        result.addProperty("setOnlineStatus", true);
        break;
      case "PersonStatuses":
        result.add("personStatuses", data.getAsJsonArray("personStatuses"));
        break;
      default:
        throw new ApiError("Unknown operation " + operation);
    }
    return result;
  }

  private JsonObject mainCounts(String user) {
    int chats = 0;
    for (JsonElement chat : data.getAsJsonArray("chats")) {
      if (chat.getAsJsonObject().getAsJsonArray("unreadBy").contains(gson.toJsonTree(user))) {
        chats++;
      }
    }
    int notifications = 0;
    for (JsonElement notification : data.getAsJsonArray("notifications")) {
      JsonObject item = notification.getAsJsonObject();
      if (item.get("userId").getAsString().equals(user) && !item.get("read").getAsBoolean()) {
        notifications++;
      }
    }
    JsonObject counts = new JsonObject();
    counts.addProperty("chatsCount", chats);
    counts.addProperty("notificationsCount", notifications);
    return counts;
  }

  /** The events of a group whose name holds the query, a page from offset on. */
  private JsonObject events(JsonObject variables) {
    String group = variables.get("group").getAsString();
    String query = variables.get("query").getAsString().toLowerCase();
    int offset = variables.get("offset").getAsInt();
    int count = variables.get("count").getAsInt();
    JsonArray matching = new JsonArray();
    for (JsonElement event : data.getAsJsonArray("events")) {
      JsonObject item = event.getAsJsonObject();
      if (item.get("group").getAsString().equals(group) && item.get("name").getAsString().toLowerCase().contains(query)) {
        matching.add(item);
      }
    }
    JsonArray page = new JsonArray();
    for (int i = offset; i < Math.min(offset + count, matching.size()); i++) {
      page.add(matching.get(i));
    }
    JsonObject result = new JsonObject();
    result.add("events", page);
    result.addProperty("hasMore", offset + count < matching.size());
    return result;
  }

  /** Joins the event of the code; the event is null for an unknown code. */
  private JsonObject joinEvent(String code, String user) {
    JsonObject result = new JsonObject();
    for (JsonElement event : data.getAsJsonArray("events")) {
      JsonObject item = event.getAsJsonObject();
      if (item.has("joinCode") && item.get("joinCode").getAsString().equalsIgnoreCase(code)) {
        JsonArray members = item.getAsJsonArray("members");
        JsonElement member = gson.toJsonTree(user);
        result.addProperty("alreadyInEvent", members.contains(member));
        members.add(member);
        JsonObject community = new JsonObject();
        community.addProperty("id", item.get("communityId").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("id", item.get("id").getAsString());
        info.add("community", community);
        JsonObject fragments = new JsonObject();
        fragments.add("eventBasicInfo", info);
        JsonObject joined = new JsonObject();
        joined.add("fragments", fragments);
        result.add("event", joined);
        return result;
      }
    }
    result.addProperty("alreadyInEvent", false);
    return result;
  }

  /** The program with the user's bookmarks on it and on its exhibitors and related programs. */
  private JsonObject program(String id, String user) {
    JsonObject program = findById("programs", "id", id).deepCopy();
    program.addProperty("bookmarked", isBookmarked("programBookmarks", user, program.get("id")));
    for (JsonElement exhibitor : program.getAsJsonArray("exhibitors")) {
      exhibitor.getAsJsonObject().addProperty("bookmarked", isBookmarked("exhibitorBookmarks", user, exhibitor.getAsJsonObject().get("id")));
    }
    for (JsonElement related : program.getAsJsonArray("relatedPrograms")) {
      related.getAsJsonObject().addProperty("bookmarked", isBookmarked("programBookmarks", user, related.getAsJsonObject().get("id")));
    }
    return program;
  }

  /** The exhibitor with the user's bookmarks on it and its linked exhibitors, and the programs that name it. */
  private JsonObject exhibitor(String id, String user) {
    JsonObject exhibitor = findById("exhibitors", "id", id).deepCopy();
    exhibitor.addProperty("bookmarked", isBookmarked("exhibitorBookmarks", user, exhibitor.get("id")));
    for (JsonElement linked : exhibitor.getAsJsonArray("linkedExhibitors")) {
      linked.getAsJsonObject().addProperty("bookmarked", isBookmarked("exhibitorBookmarks", user, linked.getAsJsonObject().get("id")));
    }
    JsonArray programs = new JsonArray();
    for (JsonElement program : data.getAsJsonArray("programs")) {
      for (JsonElement named : program.getAsJsonObject().getAsJsonArray("exhibitors")) {
        if (named.getAsJsonObject().get("id").getAsString().equals(id)) {
          JsonObject row = new JsonObject();
          row.add("id", program.getAsJsonObject().get("id"));
          row.add("title", program.getAsJsonObject().get("title"));
          row.addProperty("bookmarked", isBookmarked("programBookmarks", user, row.get("id")));
          programs.add(row);
        }
      }
    }
    exhibitor.add("programs", programs);
    return exhibitor;
  }

  private boolean isBookmarked(String collection, String user, JsonElement id) {
    JsonArray marks = user == null ? null : data.getAsJsonObject(collection).getAsJsonArray(user);
    return marks != null && marks.contains(id);
  }

  /** Flips the user's bookmark of id in the collection and gives the new state. */
  private boolean toggle(String collection, String user, JsonElement id) {
    JsonObject all = data.getAsJsonObject(collection);
    if (!all.has(user)) {
      all.add(user, new JsonArray());
    }
    JsonArray marks = all.getAsJsonArray(user);
    if (marks.remove(id)) {
      return false;
    }
    marks.add(id);
    return true;
  }

  /** New credentials for the room of the program's roundtable, one set per join. */
  private JsonObject joinRoundtable(String programId, String user) {
    if (!findById("programs", "id", programId).has("roundtable")) {
      throw new ApiError("Program " + programId + " has no roundtable");
    }
    int join = data.get("roundtableJoins").getAsInt() + 1;
    data.addProperty("roundtableJoins", join);
    JsonObject room = new JsonObject();
    room.addProperty("sessionId", "room-" + programId);
    room.addProperty("token", "token-" + user + "-" + join);
    room.addProperty("apiKey", data.get("roundtableApiKey").getAsString());
    JsonObject roomData = new JsonObject();
    roomData.add("asCore_VonageRoundtableRoomData", room);
    JsonObject result = new JsonObject();
    result.add("roomData", roomData);
    return result;
  }

  /** Keeps the status as the one of the user's person. */
  private void setStatus(String user, JsonElement status) {
    JsonElement personId = findById("users", "userId", user).get("personId");
    JsonArray statuses = data.getAsJsonArray("personStatuses");
    for (int i = statuses.size() - 1; i >= 0; i--) {
      if (statuses.get(i).getAsJsonObject().get("personId").equals(personId)) {
        statuses.remove(i);
      }
    }
    JsonObject entry = new JsonObject();
    entry.add("personId", personId);
    entry.add("status", status);
    statuses.add(entry);
  }

  /** Null when the user takes no part in the meeting. */
  private JsonElement meeting(String id, String user) {
    JsonObject meeting = findById("meetings", "id", id);
    for (JsonElement participant : meeting.getAsJsonArray("participants")) {
      JsonObject person = participant.getAsJsonObject().getAsJsonObject("user");
      if (person != null && person.has("userId") && person.get("userId").getAsString().equals(user)) {
        return meeting;
      }
    }
    return null;
  }

  private static String requireUser(String user) {
    if (user == null) {
      throw new ApiError("Not signed in");
    }
    return user;
  }

  private JsonObject findById(String collection, String idField, String id) {
    for (JsonElement item : data.getAsJsonArray(collection)) {
      if (item.getAsJsonObject().get(idField).getAsString().equals(id)) {
        return item.getAsJsonObject();
      }
    }
    throw new ApiError("No " + collection + " with id " + id);
  }

  private static final class ApiError extends RuntimeException {
    ApiError(String message) {
      super(message);
    }
  }
}
