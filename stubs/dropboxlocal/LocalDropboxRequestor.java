// Stand-in for the Dropbox API servers (api.dropboxapi.com and content.dropboxapi.com), which
// cannot be reached from here. Handed to the real Dropbox SDK as its HttpRequestor, it answers
// the four calls the app makes from files kept under a local folder:
//   /2/users/get_current_account, /2/files/list_folder (JSON body),
//   /2/files/upload, /2/files/download (argument in the "Dropbox-API-Arg" header).
// Any access token is accepted. Paths are matched without regard to case, as Dropbox does.
// Uploads always overwrite. Other calls are answered with HTTP 400.
package dropboxlocal;

import com.dropbox.core.http.HttpRequestor;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Requests are answered in-process: doGet answers at once, while startPost and startPut hand back
 * an uploader that buffers the body until finish(). answer() then dispatches on the URL path to
 * the handler, which reads the account folder through resolve() and writes JSON with Jackson.
 */
public class LocalDropboxRequestor extends HttpRequestor {

	private static final JsonFactory JSON = new JsonFactory();

	private final File root;

	/** root: the folder that stands for the Dropbox account's root folder. */
	public LocalDropboxRequestor(File root) {
		this.root = root;
	}

	@Override
	public Response doGet(String url, Iterable<Header> headers) throws IOException {
		return answer(url, headers, new byte[0]);
	}

	@Override
	public Uploader startPost(String url, Iterable<Header> headers) {
		return new LocalUploader(url, headers);
	}

	@Override
	public Uploader startPut(String url, Iterable<Header> headers) {
		return new LocalUploader(url, headers);
	}

	/** Collects the request body; the answer is worked out when the SDK calls finish(). */
	private class LocalUploader extends Uploader {
		private final String url;
		private final Iterable<Header> headers;
		private final ByteArrayOutputStream body = new ByteArrayOutputStream();

		LocalUploader(String url, Iterable<Header> headers) {
			this.url = url;
			this.headers = headers;
		}

		@Override
		public OutputStream getBody() {
			return body;
		}

		@Override
		public void close() {
		}

		@Override
		public void abort() {
		}

		@Override
		public Response finish() throws IOException {
			return answer(url, headers, body.toByteArray());
		}
	}

	private Response answer(String url, Iterable<Header> headers, byte[] body) throws IOException {
		String endpoint = URI.create(url).getPath();
		if (endpoint.equals("/2/users/get_current_account")) {
			return currentAccount();
		} else if (endpoint.equals("/2/files/list_folder")) {
			return listFolder(pathArgument(new String(body, StandardCharsets.UTF_8)));
		} else if (endpoint.equals("/2/files/upload")) {
			return upload(pathArgument(header(headers, "Dropbox-API-Arg")), body);
		} else if (endpoint.equals("/2/files/download")) {
			return download(pathArgument(header(headers, "Dropbox-API-Arg")));
		}
		return response(400, "Unknown endpoint " + endpoint);
	}

	private Response currentAccount() throws IOException {
		StringWriter out = new StringWriter();
		JsonGenerator json = JSON.createGenerator(out);
		json.writeStartObject();
		// The same fixed account is returned whatever token is sent, unlike Dropbox, which returns
		// the token owner's account.
		json.writeStringField("account_id", "dbid:AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
		json.writeObjectFieldStart("name");
		json.writeStringField("given_name", "Local");
		json.writeStringField("surname", "User");
		json.writeStringField("familiar_name", "Local");
		json.writeStringField("display_name", "Local User");
		json.writeStringField("abbreviated_name", "LU");
		json.writeEndObject();
		json.writeStringField("email", "local.user@localhost");
		json.writeBooleanField("email_verified", true);
		json.writeBooleanField("disabled", false);
		json.writeStringField("locale", "en");
		json.writeStringField("referral_link", "https://localhost/referrals");
		json.writeBooleanField("is_paired", false);
		json.writeObjectFieldStart("account_type");
		json.writeStringField(".tag", "basic");
		json.writeEndObject();
		json.writeObjectFieldStart("root_info");
		json.writeStringField(".tag", "user");
		json.writeStringField("root_namespace_id", "1");
		json.writeStringField("home_namespace_id", "1");
		json.writeEndObject();
		json.writeEndObject();
		json.close();
		return response(200, out.toString());
	}

	private Response listFolder(String path) throws IOException {
		File folder = resolve(path);
		File[] children = folder.listFiles();
		// A path naming a file also gets path/not_found here, whereas Dropbox reports not_folder
		// for that case.
		if (!folder.isDirectory() || children == null) {
			return notFound();
		}
		Arrays.sort(children);
		StringWriter out = new StringWriter();
		JsonGenerator json = JSON.createGenerator(out);
		json.writeStartObject();
		json.writeArrayFieldStart("entries");
		for (File child : children) {
			writeMetadata(json, child);
		}
		json.writeEndArray();
		json.writeStringField("cursor", "local");
		// All entries come in one page with a fixed cursor, whereas Dropbox may split a listing
		// into pages and continue it from a cursor.
		json.writeBooleanField("has_more", false);
		json.writeEndObject();
		json.close();
		return response(200, out.toString());
	}

	private Response upload(String path, byte[] content) throws IOException {
		File file = resolve(path);
		file.getParentFile().mkdirs();
		// The upload mode in Dropbox-API-Arg is never read, whereas Dropbox's default add mode
		// reports a conflict for an existing file instead of replacing it.
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(content);
		} finally {
			out.close();
		}
		return response(200, metadata(file));
	}

	private Response download(String path) throws IOException {
		File file = resolve(path);
		// A folder also gets path/not_found here, whereas Dropbox reports not_file.
		if (!file.isFile()) {
			return notFound();
		}
		Map<String, List<String>> headers = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
		headers.put("Dropbox-API-Result", Collections.singletonList(metadata(file)));
		return new Response(200, new ByteArrayInputStream(Files.readAllBytes(file.toPath())), headers);
	}

	/** The error Dropbox gives for a path with nothing there (list_folder and download alike). */
	private static Response notFound() {
		return response(409, "{\"error_summary\": \"path/not_found/\", "
				+ "\"error\": {\".tag\": \"path\", \"path\": {\".tag\": \"not_found\"}}}");
	}

	private String metadata(File file) throws IOException {
		StringWriter out = new StringWriter();
		JsonGenerator json = JSON.createGenerator(out);
		writeMetadata(json, file);
		json.close();
		return out.toString();
	}

	private void writeMetadata(JsonGenerator json, File file) throws IOException {
		String pathDisplay = displayPath(file);
		String pathLower = pathDisplay.toLowerCase(Locale.ROOT);
		json.writeStartObject();
		json.writeStringField(".tag", file.isDirectory() ? "folder" : "file");
		json.writeStringField("name", file.getName());
		// The id comes from the lowercased path, so it changes when a file is moved, whereas
		// Dropbox keeps an id across moves.
		json.writeStringField("id", "id:" + Integer.toHexString(pathLower.hashCode()));
		if (!file.isDirectory()) {
			String modified = timestamp(file.lastModified());
			json.writeStringField("client_modified", modified);
			json.writeStringField("server_modified", modified);
			json.writeStringField("rev", String.format(Locale.ROOT, "%012x", file.lastModified()));
			json.writeNumberField("size", file.length());
		}
		json.writeStringField("path_lower", pathLower);
		json.writeStringField("path_display", pathDisplay);
		json.writeEndObject();
	}

	/**
	 * The local file for a Dropbox path ("" or "/" is the root). Each name is matched against
	 * what is already there without regard to case; names not found yet are taken as given.
	 */
	private File resolve(String path) {
		File file = root;
		for (String name : path.split("/")) {
			if (name.length() == 0) {
				continue;
			}
			File next = new File(file, name);
			String[] existing = file.list();
			if (existing != null) {
				for (String candidate : existing) {
					if (candidate.equalsIgnoreCase(name)) {
						next = new File(file, candidate);
						break;
					}
				}
			}
			file = next;
		}
		return file;
	}

	private String displayPath(File file) {
		String relative = root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
		return "/" + relative;
	}

	private static String timestamp(long millis) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date(millis));
	}

	/** The "path" field of a JSON argument such as {"path": "/folder/file.csv", ...}. */
	private static String pathArgument(String argument) throws IOException {
		if (argument == null) {
			return "";
		}
		JsonParser parser = JSON.createParser(argument);
		try {
			if (parser.nextToken() != JsonToken.START_OBJECT) {
				return "";
			}
			while (parser.nextToken() == JsonToken.FIELD_NAME) {
				String field = parser.getCurrentName();
				parser.nextToken();
				if (field.equals("path")) {
					return parser.getText();
				}
				parser.skipChildren();
			}
			return "";
		} finally {
			parser.close();
		}
	}

	private static String header(Iterable<Header> headers, String key) {
		for (Header header : headers) {
			if (header.getKey().equalsIgnoreCase(key)) {
				return header.getValue();
			}
		}
		return null;
	}

	private static Response response(int status, String body) {
		Map<String, List<String>> headers = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
		return new Response(status, new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), headers);
	}
}
