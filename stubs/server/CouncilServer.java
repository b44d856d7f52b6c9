// Stand-in for the council's REST service (CouncilService, under /api/webapi/): a JDK HTTP server that
// serves the items of a JSON seed file and the images beside it, and keeps what the app sends in memory.
// Standalone: java -cp <classpath> server.CouncilServer 8787 stubs/server/seed.json
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CouncilServer implements HttpHandler {
	private static final String BASE = "/api/webapi/";
	private static final String IMAGES = "/images/";
	private static final Gson GSON = new Gson();

	private final HttpServer http;
	private final File imageDir;
	/** The seed tree, one array (or object) per endpoint name; posts change it. */
	private final JsonObject data;
	private final Map<String, byte[]> uploadedImages = new HashMap<>();
	private final Map<String, JsonObject> caseSecrets = new HashMap<>();
	private final Map<String, JsonObject> placeSecrets = new HashMap<>();

	private final JsonArray receivedCases = new JsonArray();
	private final JsonArray receivedPlaces = new JsonArray();
	private final JsonArray receivedContents = new JsonArray();
	private final Map<Integer, JsonArray> voteAnswers = new HashMap<>();
	private final Map<Integer, String> questionAnswers = new HashMap<>();
	private final Map<String, JsonObject> tokens = new HashMap<>();
	private Boolean pushEnabled;
	private boolean refusePush;
	private int nextId = 10000;

	private CouncilServer(int port, String seedPath) throws IOException {
		File seed = new File(seedPath).getAbsoluteFile();
		data = GSON.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), JsonObject.class);
		imageDir = new File(seed.getParentFile(), "images");
		http = HttpServer.create(new InetSocketAddress(port), 0);
		http.createContext("/", this);
	}

	/** Starts a server on the port with the items of the seed file (images are in "images" beside it). */
	public static CouncilServer start(int port, String seedPath) throws IOException {
		CouncilServer server = new CouncilServer(port, seedPath);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("CouncilServer on http://localhost:" + args[0] + BASE);
	}

	/** The cases posted, as served (with Id, Closed, Date and the uploaded images in UserContents). */
	public synchronized JsonArray cases() {
		return receivedCases.deepCopy();
	}

	/** The places posted, as served (with Id and the uploaded Image). */
	public synchronized JsonArray places() {
		return receivedPlaces.deepCopy();
	}

	/** The contents posted (UploadUserContent bodies), each with "Path", where its image is served. */
	public synchronized JsonArray contents() {
		return receivedContents.deepCopy();
	}

	/** The AnswerIds posted, by vote id. */
	public synchronized Map<Integer, JsonArray> voteAnswers() {
		return new HashMap<>(voteAnswers);
	}

	/** The answers posted, by question id. */
	public synchronized Map<Integer, String> questionAnswers() {
		return new HashMap<>(questionAnswers);
	}

	/** The Token bodies posted, with the api-key, device-type and device-id headers added, by device id. */
	public synchronized Map<String, JsonObject> tokens() {
		return new HashMap<>(tokens);
	}

	/** The last flag of PUT notifications, or null before any. */
	public synchronized Boolean pushEnabled() {
		return pushEnabled;
	}

	/** While set, PUT notifications answers 500 and keeps the flag. */
	public synchronized void setRefusePush(boolean refuse) {
		refusePush = refuse;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			synchronized (this) {
				respond(exchange);
			}
		} finally {
			exchange.close();
		}
	}

	private void respond(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith(IMAGES)) {
			String name = new File(path).getName();
			byte[] image = uploadedImages.containsKey(name) ? uploadedImages.get(name)
					: new File(imageDir, name).isFile() ? Files.readAllBytes(new File(imageDir, name).toPath()) : null;
			send(exchange, image == null ? 404 : 200, image, name.endsWith(".png") ? "image/png" : "image/jpeg");
			return;
		}
		if (!path.startsWith(BASE)) {
			send(exchange, 404, null, null);
			return;
		}
		String[] parts = path.substring(BASE.length()).split("/");
		Integer id = parts.length > 1 ? Integer.valueOf(parts[1]) : null;
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		String method = exchange.getRequestMethod();
		JsonElement body = method.equals("GET") ? null : GSON.fromJson(readBody(exchange), JsonElement.class);

		JsonElement result;
		switch (method + " " + parts[0]) {
			case "GET navigation_categories":
			case "GET enco":
			case "GET contacts":
				result = data.get(parts[0]);
				break;
			case "GET announcements":
				if (id != null) {
					result = find(data.getAsJsonArray("announcements"), id);
				} else if (query.containsKey("home")) {
					JsonArray main = new JsonArray();
					for (JsonElement item : data.getAsJsonArray("announcements")) {
						if (item.getAsJsonObject().has("Main") && item.getAsJsonObject().get("Main").getAsBoolean()) {
							main.add(item);
						}
					}
					JsonObject home = new JsonObject();
					home.add("EventList", data.get("events"));
					home.add("AnnouncementList", main);
					result = home;
				} else {
					result = page(filter(data.getAsJsonArray("announcements"), query), query);
				}
				break;
			case "GET places":
				result = id != null ? find(data.getAsJsonArray("places"), id) : page(filter(data.getAsJsonArray("places"), query), query);
				break;
			case "GET events":
			case "GET albums":
			case "GET cases":
			case "GET notifications":
				result = page(filter(data.getAsJsonArray(parts[0]), query), query);
				break;
			case "GET locations":
				if (id == null) {
					result = data.get("locations");
				} else {
					JsonArray places = new JsonArray();
					for (JsonElement place : data.getAsJsonArray("places")) {
						JsonObject location = place.getAsJsonObject().getAsJsonObject("Location");
						if (location != null && location.get("Id").getAsInt() == id) {
							places.add(place);
						}
					}
					result = page(places, query);
				}
				break;
			case "POST cases": {
				JsonObject item = body.getAsJsonObject();
				item.addProperty("Id", nextId++);
				item.addProperty("Closed", false);
				item.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
				// Only the images uploaded afterwards (POST content) are listed; the posted names carry none.
				item.add("UserContents", new JsonArray());
				item.add("Pushes", new JsonArray());
				data.getAsJsonArray("cases").add(item);
				receivedCases.add(item);
				result = secret(caseSecrets, item);
				break;
			}
			case "POST places": {
				JsonObject item = body.getAsJsonObject();
				item.addProperty("Id", nextId++);
				item.add("HtmlContent", item.get("Content"));
				JsonObject location = new JsonObject();
				location.addProperty("Id", nextId++);
				location.add("Name", item.get("Title"));
				location.add("Address", item.get("Address"));
				location.add("Latitude", item.get("Latitude"));
				location.add("Longitude", item.get("Longitude"));
				item.add("Location", location);
				data.getAsJsonArray("places").add(item);
				receivedPlaces.add(item);
				result = secret(placeSecrets, item);
				break;
			}
			case "POST content": {
				JsonObject content = body.getAsJsonObject();
				String secret = content.get("Secret").getAsString();
				if (!caseSecrets.containsKey(secret) && !placeSecrets.containsKey(secret)) {
					send(exchange, 404, null, null);
					return;
				}
				String name = content.has("Name") ? content.get("Name").getAsString() : "";
				String file = "upload" + (nextId++) + (name.endsWith(".png") ? ".png" : ".jpg");
				uploadedImages.put(file, Base64.getMimeDecoder().decode(content.get("Content").getAsString()));
				content.addProperty("Path", IMAGES + file);
				receivedContents.add(content);
				if (caseSecrets.containsKey(secret)) {
					JsonObject userContent = new JsonObject();
					userContent.addProperty("Id", nextId++);
					userContent.addProperty("Name", name);
					userContent.addProperty("Content", IMAGES + file);
					userContent.add("Type", content.get("Type"));
					caseSecrets.get(secret).getAsJsonArray("UserContents").add(userContent);
				} else {
					placeSecrets.get(secret).addProperty("Image", IMAGES + file);
				}
				result = null;
				break;
			}
			case "POST votes":
				voteAnswers.put(id, body.getAsJsonObject().getAsJsonArray("AnswerIds"));
				mark(data, "Votes", id, "Answered");
				result = null;
				break;
			case "POST questions":
				questionAnswers.put(id, body.getAsJsonObject().get("Answer").getAsString());
				// Question.enabled has no @SerializedName, so its key is the field name; true means answered.
				mark(data, "Questions", id, "enabled");
				result = null;
				break;
			case "POST notifications": {
				JsonObject token = body.getAsJsonObject();
				for (String header : new String[] {"api-key", "device-type", "device-id"}) {
					token.addProperty(header, exchange.getRequestHeaders().getFirst(header));
				}
				tokens.put(exchange.getRequestHeaders().getFirst("device-id"), token);
				result = null;
				break;
			}
			case "PUT notifications":
				if (refusePush) {
					send(exchange, 500, null, null);
					return;
				}
				pushEnabled = body.getAsJsonObject().get("Enabled").getAsBoolean();
				result = null;
				break;
			default:
				send(exchange, 404, null, null);
				return;
		}
		if (result == null && method.equals("GET")) {
			send(exchange, 404, null, null);
		} else {
			send(exchange, 200, result == null ? null : GSON.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
		}
	}

	/** Keeps the item under a new secret and returns the Secret body. */
	private static JsonObject secret(Map<String, JsonObject> secrets, JsonObject item) {
		String secret = UUID.randomUUID().toString();
		secrets.put(secret, item);
		JsonObject result = new JsonObject();
		result.addProperty("Secret", secret);
		return result;
	}

	/** The item whose "Id" is id, or null. */
	private static JsonObject find(JsonArray items, int id) {
		for (JsonElement item : items) {
			if (item.getAsJsonObject().get("Id").getAsInt() == id) {
				return item.getAsJsonObject();
			}
		}
		return null;
	}

	/** The items matching navigation_category, favorite_categories (any of the ids) and query (Title, Lead or Name). */
	private static JsonArray filter(JsonArray items, Map<String, String> query) {
		JsonArray result = new JsonArray();
		for (JsonElement element : items) {
			JsonObject item = element.getAsJsonObject();
			if ((!query.containsKey("navigation_category") || inCategories(item, query.get("navigation_category")))
					&& (!query.containsKey("favorite_categories") || inCategories(item, query.get("favorite_categories")))
					&& (!query.containsKey("query") || matches(item, query.get("query")))) {
				result.add(item);
			}
		}
		return result;
	}

	private static boolean inCategories(JsonObject item, String ids) {
		if (item.has("NavigationCategories")) {
			for (JsonElement category : item.getAsJsonArray("NavigationCategories")) {
				for (String id : ids.split(",")) {
					if (category.getAsString().equals(id)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static boolean matches(JsonObject item, String text) {
		for (String key : new String[] {"Title", "Lead", "Name"}) {
			if (item.has(key) && item.get(key).getAsString().toLowerCase().contains(text.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	/** A PagedResult: the total in "Count" and the items from start_index, at most count of them, in "List". */
	private static JsonObject page(JsonArray items, Map<String, String> query) {
		int start = query.containsKey("start_index") ? Integer.parseInt(query.get("start_index")) : 0;
		int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : items.size();
		JsonArray list = new JsonArray();
		for (int i = start; i < Math.min(items.size(), start + count); i++) {
			list.add(items.get(i));
		}
		JsonObject result = new JsonObject();
		result.addProperty("Count", items.size());
		result.add("List", list);
		return result;
	}

	/** Sets flag to true on every object with that Id in an array under key, anywhere in the tree. */
	private static void mark(JsonElement tree, String key, int id, String flag) {
		if (tree.isJsonArray()) {
			for (JsonElement element : tree.getAsJsonArray()) {
				mark(element, key, id, flag);
			}
		} else if (tree.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
				if (entry.getKey().equals(key) && entry.getValue().isJsonArray()) {
					for (JsonElement item : entry.getValue().getAsJsonArray()) {
						if (item.getAsJsonObject().get("Id").getAsInt() == id) {
							item.getAsJsonObject().addProperty(flag, true);
						}
					}
				}
				mark(entry.getValue(), key, id, flag);
			}
		}
	}

	/** Query parameters; a bare key (as in "announcements/?home") maps to "". */
	private static Map<String, String> parseQuery(String rawQuery) throws IOException {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int equals = pair.indexOf('=');
				query.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
						equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return query;
	}

	private static String readBody(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange exchange, int status, byte[] body, String contentType) throws IOException {
		if (body == null) {
			exchange.sendResponseHeaders(status, -1);
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
