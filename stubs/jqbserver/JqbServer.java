/*
 * Stand-in for the app's backend server: a small HTTP server on the JDK's com.sun.net.httpserver,
 * listening on 127.0.0.1, that answers every /V1 call of http/JqbApi. Stations, news, coupons, the current app
 * version and demo records come from stubs/jqbserver/data.json, read at start; what users add lives in memory.
 * Check numbers are printed to System.out instead of being sent by SMS. Payments are billing and answer unpaid
 * (see payment()). Port: first main arg, else system property jqb.server.port, else 18080.
 */
package jqbserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class JqbServer implements HttpHandler {

	public static final int DEFAULT_PORT = 18080;
	static final int PAGE_SIZE = 10;
	static final long CHECKNUM_LIFE_MS = 10 * 60 * 1000L;
	static final String COOKIE = "JQBSESSION";

	/** The calls that need a logged-in user. */
	static final List<String> USER_CALLS = Arrays.asList("mycars", "mycar/add", "mycar/del", "payrecords", "gasrecords",
			"pwd/chk", "pwd/upd", "mobile/upd", "commtary/add", "commtary/detail", "coupons/bystation", "epay", "wpay",
			"wpay/query");

	private static JqbServer current;

	/** A registered user; cars and pay records are his own. */
	public static class User {
		public String id, mobile, pwd, token;
		public final List<JsonObject> cars = new ArrayList<JsonObject>();
		public final List<JsonObject> payRecords = new ArrayList<JsonObject>();
	}

	private static class CheckNum {
		String mobile, code;
		long expires;
	}

	private final Gson gson = new Gson();
	private final SecureRandom random = new SecureRandom();
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, String> sessions = new HashMap<String, String>();
	private final Map<String, CheckNum> checkNums = new ConcurrentHashMap<String, CheckNum>();
	private final Map<String, String> lastCodes = new ConcurrentHashMap<String, String>();
	private final Map<String, List<JsonObject>> gasRecords = new HashMap<String, List<JsonObject>>();
	private final Map<String, JsonObject> comments = new HashMap<String, JsonObject>();
	private JsonObject data;
	private HttpServer http;
	private int seq = 1000;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("jqb.server.port", DEFAULT_PORT);
		start(port);
	}

	/** Starts a server with fresh data on 127.0.0.1:port (0 = any free port); stops a running one first. */
	public static JqbServer start(int port) throws IOException {
		return start(new JqbServer(), port);
	}

	/** Starts the given server (for instance a test's subclass) on 127.0.0.1:port. */
	public static synchronized JqbServer start(JqbServer server, int port) throws IOException {
		stop();
		server.load();
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server);
		server.http.start();
		current = server;
		System.out.println("[jqbserver] listening on http://127.0.0.1:" + port() + "/V1/");
		return server;
	}

	public static synchronized void stop() {
		if (current != null) {
			current.http.stop(0);
			current = null;
		}
	}

	/** The port the running server listens on, or -1. */
	public static int port() {
		return current == null ? -1 : current.http.getAddress().getPort();
	}

	/** The last check number made for a mobile (spaces ignored), or null. */
	public static String lastCheckNumber(String mobile) {
		return current == null ? null : current.lastCodes.get(mobile.replaceAll("\\s", ""));
	}

	// ---- data -------------------------------------------------------------------------------

	private void load() throws IOException {
		InputStream in = JqbServer.class.getResourceAsStream("data.json");
		if (in == null) {
			in = new FileInputStream(new File(System.getProperty("jqb.server.data", "stubs/jqbserver/data.json")));
		}
		try {
			data = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
		} finally {
			in.close();
		}
		for (JsonElement e : data.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			User user = addUser(s(u, "mobile"), s(u, "pwd"));
			for (JsonElement c : u.getAsJsonArray("cars")) {
				addCar(user, s(c.getAsJsonObject(), "carno"), s(c.getAsJsonObject(), "labelno"));
			}
		}
	}

	private User addUser(String mobile, String pwd) {
		User user = new User();
		user.id = String.valueOf(++seq);
		user.mobile = mobile;
		user.pwd = pwd;
		user.token = newToken();
		users.put(user.id, user);
		return user;
	}

	/** Adds a car and gives it the demo gas records, and the user (once) the demo pay records. */
	private JsonObject addCar(User user, String carno, String labelno) {
		JsonObject car = new JsonObject();
		car.addProperty("usercarid", String.valueOf(++seq));
		car.addProperty("cngcarid", "G" + (++seq));
		car.addProperty("carno", carno);
		car.addProperty("labelno", labelno);
		user.cars.add(car);
		List<JsonObject> records = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("gasrecords")) {
			JsonObject r = e.getAsJsonObject().deepCopy();
			r.addProperty("id", "R" + (++seq));
			r.addProperty("comid", "");
			records.add(r);
		}
		gasRecords.put(s(car, "cngcarid"), records);
		for (JsonElement e : user.payRecords.isEmpty() ? data.getAsJsonArray("payrecords") : new JsonArray()) {
			JsonObject r = e.getAsJsonObject().deepCopy();
			r.addProperty("id", "P" + (++seq));
			user.payRecords.add(r);
		}
		return car;
	}

	private JsonObject station(String sid) {
		for (JsonElement e : data.getAsJsonArray("stations")) {
			if (s(e.getAsJsonObject(), "id").equals(sid)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private User userByMobile(String mobile) {
		for (User u : users.values()) {
			if (u.mobile.equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	// ---- HTTP -------------------------------------------------------------------------------

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = new HashMap<String, String>();
			parseForm(ex.getRequestURI().getRawQuery(), p);
			parseForm(new String(readAll(ex.getRequestBody()), "UTF-8"), p);
			String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
					? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
			if (path.startsWith("/V1/")) {
				String name = path.substring(4);
				JsonElement answer;
				synchronized (this) {
					answer = api(name, p, ex, base);
				}
				if (answer == null) {
					reply(ex, 404, "application/json; charset=UTF-8", gson.toJson(error("100", "unknown path")));
				} else {
					reply(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer));
				}
			} else if (path.matches("/img/[\\w-]+\\.png")) {
				reply(ex, 200, "image/png", png(path));
			} else if (path.matches("/news/\\w+\\.html") && news(path.substring(6, path.length() - 5)) != null) {
				JsonObject n = news(path.substring(6, path.length() - 5));
				reply(ex, 200, "text/html; charset=UTF-8", "<html><body><h3>" + s(n, "ndesc") + "</h3><p>"
						+ s(n, "body") + "</p></body></html>");
			} else if (path.equals("/download/jqb.apk")) {
				reply(ex, 200, "application/vnd.android.package-archive",
						("placeholder package of version " + s(data.getAsJsonObject("app"), "versionName")).getBytes("UTF-8"));
			} else {
				reply(ex, 404, "text/plain", "not found");
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(ex, 200, "application/json; charset=UTF-8", gson.toJson(error("199", String.valueOf(e))));
		} finally {
			ex.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static void parseForm(String form, Map<String, String> p) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
		reply(ex, status, type, body.getBytes("UTF-8"));
	}

	private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A solid 32x32 placeholder PNG, its colour taken from the name. */
	private static byte[] png(String name) throws IOException {
		int rgb = name.hashCode();
		byte[] raw = new byte[32 * (1 + 32 * 3)];
		for (int i = 0; i < raw.length; i++) {
			int x = i % (1 + 32 * 3);
			raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)) | 0x40);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(32).putInt(32).put((byte) 8).put((byte) 2).array());
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		DeflaterOutputStream dz = new DeflaterOutputStream(z);
		dz.write(raw);
		dz.close();
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("US-ASCII"));
		crc.update(body);
		out.write(ByteBuffer.allocate(4).putInt(body.length).array());
		out.write(type.getBytes("US-ASCII"));
		out.write(body);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	// ---- API --------------------------------------------------------------------------------

	/** Answers one /V1 call; null for an unknown path. List calls always answer an array. */
	private JsonElement api(String name, Map<String, String> p, HttpExchange ex, String base) {
		User user = currentUser(ex, p);
		if (name.equals("user")) {
			return basicAuthUser(ex);
		} else if (name.equals("hotnews")) {
			JsonArray list = new JsonArray();
			for (JsonElement e : data.getAsJsonArray("news")) {
				JsonObject n = e.getAsJsonObject().deepCopy();
				n.remove("body");
				n.addProperty("nimg", base + s(n, "nimg"));
				n.addProperty("nweb", base + s(n, "nweb"));
				list.add(n);
			}
			return list;
		} else if (name.equals("stations")) {
			return stations(p, base);
		} else if (name.equals("station/detail")) {
			JsonObject st = station(p.get("sid"));
			if (st == null) {
				return error("108", "no such station");
			}
			JsonObject detail = new JsonObject();
			detail.addProperty("desc", s(st, "desc"));
			return detail;
		} else if (name.equals("coupons")) {
			JsonArray list = new JsonArray();
			if (user != null) {
				String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				for (JsonElement e : data.getAsJsonArray("coupons")) {
					JsonObject c = e.getAsJsonObject().deepCopy();
					c.addProperty("couponstatus", s(c, "expireddate").compareTo(today) < 0 ? "1" : "0");
					list.add(c);
				}
			}
			return page(list, p.get("page"));
		} else if (name.equals("user/ulogin")) {
			User u = userByMobile(b64(p.get("uname")).replaceAll("\\s", ""));
			if (u == null) {
				return error("107", "no such user");
			}
			if (!u.pwd.equals(b64(p.get("upwd")))) {
				return error("105", "wrong password");
			}
			return login(u, ex, base);
		} else if (name.equals("checknum")) {
			return sendCheckNum(p);
		} else if (name.equals("valid/checknum")) {
			return checkNumOk(p.get("messid"), p.get("checknum"), null) ? ok("checknum valid") : error("101", "bad check number");
		} else if (name.equals("user/register")) {
			return register(p, ex, base);
		} else if (name.equals("app/update")) {
			return update(p, base);
		} else if (user == null && USER_CALLS.contains(name)) {
			return name.equals("mycars") || name.equals("payrecords") || name.equals("gasrecords")
					? new JsonArray() : error("103", "not logged in");
		} else if (name.equals("mycars")) {
			return gson.toJsonTree(user.cars);
		} else if (name.equals("mycar/add")) {
			String carno = p.containsKey("carno") ? p.get("carno").trim() : "";
			if (carno.length() < 2) {
				return error("120", "bad car number");
			}
			for (JsonObject c : user.cars) {
				if (s(c, "carno").equalsIgnoreCase(carno)) {
					return error("121", "car already added");
				}
			}
			return addCar(user, carno, p.containsKey("labelno") ? p.get("labelno") : "");
		} else if (name.equals("mycar/del")) {
			for (JsonObject c : user.cars) {
				if (s(c, "usercarid").equals(p.get("usercarid"))) {
					user.cars.remove(c);
					gasRecords.remove(s(c, "cngcarid"));
					return ok("deleted");
				}
			}
			return error("100", "no such car");
		} else if (name.equals("payrecords")) {
			JsonArray list = new JsonArray();
			for (int i = user.payRecords.size() - 1; i >= 0; i--) {
				list.add(user.payRecords.get(i));
			}
			return page(list, p.get("page"));
		} else if (name.equals("gasrecords")) {
			JsonArray list = new JsonArray();
			List<JsonObject> records = ownRecords(user, p.get("cngcarid"));
			for (int i = 0; i < records.size() && ("1".equals(p.get("isshowall")) || i < 3); i++) {
				list.add(records.get(i));
			}
			return list;
		} else if (name.equals("pwd/chk")) {
			return user.pwd.equals(b64(p.get("pwd"))) ? ok("password ok") : error("109", "wrong password");
		} else if (name.equals("pwd/upd")) {
			String newPwd = b64(p.get("newpwd"));
			if (!user.pwd.equals(b64(p.get("oldpwd")))) {
				return error("109", "wrong old password");
			}
			if (newPwd.isEmpty()) {
				return error("100", "empty password");
			}
			user.pwd = newPwd;
			return ok("password changed");
		} else if (name.equals("mobile/upd")) {
			String mobile = p.containsKey("newmobile") ? p.get("newmobile").replaceAll("\\s", "") : "";
			if (!checkNumOk(p.get("messid"), p.get("checknum"), mobile)) {
				return error("101", "bad check number");
			}
			if (mobile.equals(user.mobile)) {
				return error("110", "same mobile");
			}
			if (userByMobile(mobile) != null) {
				return error("106", "mobile already registered");
			}
			user.mobile = mobile;
			return ok("mobile changed");
		} else if (name.equals("commtary/add")) {
			return addComment(user, p);
		} else if (name.equals("commtary/detail")) {
			JsonObject c = comments.get(p.get("comid"));
			return c != null ? c : error("100", "no such comment");
		} else if (name.equals("coupons/bystation")) {
			return payCoupon(p.get("sid"), p.get("memid"));
		} else if (name.equals("epay") || name.equals("wpay")) {
			JsonObject check = payCoupon(p.get("sid"), p.get("memno"));
			if (!check.has("outtradeno")) {
				return check;
			}
			try {
				double amount = Double.parseDouble(p.get("transamount"));
				if (amount <= 0 || amount > 1000) {
					return error("111", "bad amount");
				}
			} catch (RuntimeException e) {
				return error("111", "bad amount");
			}
			return payment(name, p, user);
		} else if (name.equals("wpay/query")) {
			return payment(name, p, user);
		}
		return null;
	}

	/**
	 * Billing: the one place that answers a payment (epay with bindtype 0 or 1, wpay) or an order query
	 * (wpay/query), after the station, member and amount were checked. This stand-in never takes money:
	 * a payment answers 124 (online pay not enabled) with the order number sent, a query answers 118.
	 */
	protected JsonObject payment(String path, Map<String, String> params, User user) {
		if (path.equals("wpay/query")) {
			return error("118", "unpaid");
		}
		return error("124", params.containsKey("outtradeno") ? params.get("outtradeno") : "");
	}

	/** The user of the session cookie, else of the uid parameter, else null. */
	private User currentUser(HttpExchange ex, Map<String, String> p) {
		List<String> headers = ex.getRequestHeaders().get("Cookie");
		if (headers != null) {
			for (String header : headers) {
				for (String part : header.split(";")) {
					String[] kv = part.trim().split("=", 2);
					if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) {
						User u = users.get(sessions.get(kv[1]));
						if (u != null) {
							return u;
						}
					}
				}
			}
		}
		return p.get("uid") == null ? null : users.get(p.get("uid"));
	}

	/** The auto-login fetch (app/ApiRequest): HTTP Basic phone and password; {"user":{..}} or {"error":..}. */
	private JsonObject basicAuthUser(HttpExchange ex) {
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		JsonObject answer = new JsonObject();
		if (auth != null && auth.startsWith("Basic ")) {
			String[] cred = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
			User u = userByMobile(cred[0].replace(" ", ""));
			if (u != null && cred.length == 2 && u.pwd.equals(cred[1])) {
				JsonObject j = new JsonObject();
				j.addProperty("id", u.id);
				j.addProperty("phone", u.mobile);
				answer.add("user", j);
				return answer;
			}
		}
		answer.addProperty("error", "wrong phone or password");
		return answer;
	}

	private JsonObject login(User u, HttpExchange ex, String base) {
		u.token = newToken();
		sessions.put(u.token, u.id);
		ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + u.token + "; Path=/; Max-Age=2592000");
		JsonObject j = new JsonObject();
		j.addProperty("id", u.id);
		j.addProperty("token", u.token);
		j.addProperty("uname", u.mobile);
		j.addProperty("uheadimg", base + "/img/avatar.png");
		j.addProperty("bankno", "");
		j.addProperty("bankname", "");
		return j;
	}

	private JsonObject sendCheckNum(Map<String, String> p) {
		String mobile = b64(p.get("mobile")).replaceAll("\\s", "");
		if (p.get("appkey") == null || p.get("appkey").isEmpty()) {
			return error("102", "no appkey");
		}
		if (!mobile.matches("\\d{11}")) {
			return error("100", "bad mobile number");
		}
		boolean known = userByMobile(mobile) != null;
		if ("1".equals(p.get("isused")) && known) {
			return error("106", "mobile already registered");
		}
		if ("0".equals(p.get("isused")) && !known) {
			return error("107", "no such user");
		}
		CheckNum c = new CheckNum();
		c.mobile = mobile;
		c.code = String.format("%06d", random.nextInt(1000000));
		c.expires = System.currentTimeMillis() + CHECKNUM_LIFE_MS;
		String messid = "M" + System.currentTimeMillis() + (++seq);
		checkNums.put(messid, c);
		lastCodes.put(mobile, c.code);
		System.out.println("[jqbserver] SMS to " + mobile + ": check number " + c.code + " (messid " + messid + ")");
		JsonObject j = new JsonObject();
		j.addProperty("messid", messid);
		return j;
	}

	/** Whether the code matches the messid, is not expired and (when given) was made for the mobile. */
	private boolean checkNumOk(String messid, String code, String mobile) {
		CheckNum c = messid == null ? null : checkNums.get(messid);
		return c != null && c.code.equals(code) && c.expires > System.currentTimeMillis()
				&& (mobile == null || c.mobile.equals(mobile));
	}

	private JsonObject register(Map<String, String> p, HttpExchange ex, String base) {
		String mobile = b64(p.get("uname")).replaceAll("\\s", "");
		String pwd = b64(p.get("upwd"));
		if (!checkNumOk(p.get("messid"), p.get("checknum"), mobile)) {
			return error("101", "bad check number");
		}
		if (pwd.isEmpty()) {
			return error("100", "empty password");
		}
		User u = userByMobile(mobile);
		if ("1".equals(p.get("type"))) {
			if (u == null) {
				return error("107", "no such user");
			}
			u.pwd = pwd;
			return ok("password reset");
		}
		if (!"0".equals(p.get("type"))) {
			return error("100", "bad type");
		}
		if (u != null) {
			return error("106", "mobile already registered");
		}
		return ok(gson.toJson(login(addUser(mobile, pwd), ex, base)));
	}

	private JsonObject update(Map<String, String> p, String base) {
		int installed;
		try {
			installed = Integer.parseInt(p.get("versionCode"));
		} catch (RuntimeException e) {
			return error("100", "bad versionCode");
		}
		JsonObject j = data.getAsJsonObject("app").deepCopy();
		if (j.get("versionCode").getAsInt() > installed) {
			j.addProperty("downloadUrl", base + "/download/jqb.apk");
		} else {
			j.addProperty("changeLog", "");
			j.addProperty("downloadUrl", "");
		}
		return j;
	}

	private JsonArray stations(Map<String, String> p, String base) {
		final double[] geo = point(p.get("geolong"), p.get("geolati"));
		double[] tar = point(p.get("tarlong"), p.get("tarlati"));
		final double[] ref = tar != null ? tar : geo;
		final double[] from = geo != null ? geo : tar;
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("stations")) {
			JsonObject st = e.getAsJsonObject().deepCopy();
			JsonObject coupon = st.getAsJsonObject("coupon");
			st.addProperty("coupondesc", coupon == null ? "" : s(coupon, "desc"));
			st.addProperty("headimg", base + s(st, "headimg"));
			st.addProperty("distance", from == null ? "" : String.format("%.1fkm", km(from, st)));
			st.remove("desc");
			st.remove("members");
			st.remove("coupon");
			list.add(st);
		}
		final String sort = String.valueOf(p.get("sort"));
		Collections.sort(list, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				int c = 0;
				if (sort.equals("price")) {
					c = Double.compare(Double.parseDouble(s(a, "gprice")), Double.parseDouble(s(b, "gprice")));
				} else if (sort.equals("star")) {
					c = Double.compare(rank(b), rank(a));
				} else if (sort.equals("sign")) {
					c = s(b, "issigning").compareTo(s(a, "issigning"));
				}
				return c != 0 || ref == null ? c : Double.compare(km(ref, a), km(ref, b));
			}
		});
		JsonArray all = new JsonArray();
		for (JsonObject st : list) {
			all.add(st);
		}
		return page(all, p.get("page"));
	}

	private static double rank(JsonObject st) {
		return s(st, "rank").isEmpty() ? 0 : Double.parseDouble(s(st, "rank"));
	}

	/** A (longitude, latitude) pair, or null when missing or no fix ("-1.0", "0.0"). */
	private static double[] point(String lng, String lat) {
		try {
			double[] pt = {Double.parseDouble(lng), Double.parseDouble(lat)};
			return pt[0] == 0 || pt[0] == -1 || pt[1] == 0 || pt[1] == -1 ? null : pt;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Great-circle distance in km from a (longitude, latitude) point to a station. */
	private static double km(double[] from, JsonObject st) {
		double lat1 = Math.toRadians(from[1]), lat2 = Math.toRadians(Double.parseDouble(s(st, "latgd")));
		double dLng = Math.toRadians(Double.parseDouble(s(st, "longd")) - from[0]);
		double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	/** One page of a list: page 0 and 1 are the first PAGE_SIZE items, page n the n-th. */
	private static JsonArray page(JsonArray all, String page) {
		int n;
		try {
			n = Math.max(1, Integer.parseInt(page));
		} catch (RuntimeException e) {
			n = 1;
		}
		JsonArray out = new JsonArray();
		for (int i = (n - 1) * PAGE_SIZE; i < Math.min(all.size(), n * PAGE_SIZE); i++) {
			out.add(all.get(i));
		}
		return out;
	}

	private List<JsonObject> ownRecords(User user, String cngcarid) {
		for (JsonObject c : user.cars) {
			if (s(c, "cngcarid").equals(cngcarid) && gasRecords.containsKey(cngcarid)) {
				return gasRecords.get(cngcarid);
			}
		}
		return Collections.emptyList();
	}

	private JsonObject addComment(User user, Map<String, String> p) {
		String content = p.containsKey("content") ? p.get("content").trim() : "";
		float rank;
		try {
			rank = Float.parseFloat(p.get("rank"));
		} catch (RuntimeException e) {
			return error("100", "bad rank");
		}
		if (content.length() < 5 || content.length() > 500 || rank < 0 || rank > 5) {
			return error("100", "bad comment");
		}
		for (JsonObject r : ownRecords(user, p.get("carid"))) {
			if (s(r, "gastime").equals(p.get("gastime")) && s(r, "sname").equals(p.get("sname"))) {
				if (!s(r, "comid").isEmpty()) {
					return error("100", "already commented");
				}
				JsonObject c = new JsonObject();
				c.addProperty("content", content);
				c.addProperty("rank", String.valueOf(rank));
				c.addProperty("carid", p.get("carid"));
				c.addProperty("gastime", p.get("gastime"));
				c.addProperty("sname", p.get("sname"));
				c.addProperty("uname", user.mobile);
				c.addProperty("creattime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				String comid = "C" + (++seq);
				comments.put(comid, c);
				r.addProperty("comid", comid);
				return ok(comid);
			}
		}
		return error("100", "no such gas record");
	}

	/** The station's coupon and fresh order numbers for a payment at sid by member memno, or an error. */
	private JsonObject payCoupon(String sid, String memno) {
		JsonObject st = station(sid);
		if (st == null || memno == null || !st.getAsJsonArray("members").contains(new JsonParser().parse(gson.toJson(memno)))) {
			return error("108", "no such station or member");
		}
		if (!"1".equals(s(st, "issigning"))) {
			return error("132", s(st, "sname"));
		}
		JsonObject coupon = st.has("coupon") ? st.getAsJsonObject("coupon") : new JsonObject();
		JsonObject j = new JsonObject();
		j.addProperty("id", s(coupon, "id"));
		j.addProperty("stationname", s(st, "sname"));
		j.addProperty("coupondesc", s(coupon, "desc"));
		j.addProperty("couponprice", coupon.has("price") ? s(coupon, "price") : "0");
		j.addProperty("mincondition", coupon.has("min") ? s(coupon, "min") : "0");
		j.addProperty("maxcondition", coupon.has("max") ? s(coupon, "max") : "0");
		j.addProperty("couponrelease", coupon.has("release") ? s(coupon, "release") : "0");
		String order = "T" + System.currentTimeMillis() + (++seq);
		j.addProperty("outtradeno", order);
		j.addProperty("outtradeno_c", order + "C");
		j.addProperty("outtradeno_x", order + "X");
		j.addProperty("outtradeno_w", order + "W");
		j.addProperty("stationcoupon", coupon.has("price") ? s(coupon, "price") : "0");
		j.addProperty("jqbcoupon", "0");
		j.addProperty("mincoupon", "0");
		j.addProperty("memno", memno);
		return j;
	}

	private JsonObject news(String id) {
		for (JsonElement e : data.getAsJsonArray("news")) {
			if (s(e.getAsJsonObject(), "id").equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	// ---- helpers ----------------------------------------------------------------------------

	private String newToken() {
		return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
	}

	/** Decodes a Base64 (UTF-8) parameter; "" when absent or not Base64. */
	private static String b64(String value) {
		try {
			return value == null ? "" : new String(Base64.getDecoder().decode(value.trim().replace(' ', '+')), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	private static String s(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static JsonObject ok(String result) {
		return error("200", result);
	}

	private static JsonObject error(String rcode, String result) {
		JsonObject j = new JsonObject();
		j.addProperty("rcode", rcode);
		j.addProperty("result", result);
		return j;
	}
}
