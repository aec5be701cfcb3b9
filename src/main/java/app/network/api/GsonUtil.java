/*
 * Holds a shared JSON converter, built once in the static initializer with StringAdapterFactory,
 * plus helpers for lists and text. Only fromJson(Object, Class) and fromObject use it; toJson,
 * toJsonSerializeNulls and fromJson(String, Type) build their own, so null-to-empty String reading
 * happens only through the shared one.
 */
package app.network.api;

import c.e.c.j_2;
import c.e.c.k;
import c.e.c.w;
import c.e.c.x;
import c.e.c.z.n;

import com.google.gson.stream.JsonToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtil {

	public static j_2 gson = null;

	static {
		k builder = new k();
		builder.e.add(new StringAdapterFactory()); // 널값 처리 넣음
		builder.p = true;
		gson = builder.a();
	}

	public static String toJson(ArrayList<?> data) {
		j_2 gson = new j_2();
		return gson.a(data);
	}

	public static String toJsonSerializeNulls(ArrayList<?> data) {
		k builder = new k();
		n excluder = builder.a.clone();
		excluder.d = true;
		builder.a = excluder;
		return builder.a().a(data);
	}

	public static <T> T fromJson(String json, Type typeOfT) {
		j_2 gson = new j_2();
		return gson.a(json, typeOfT);
	}

	public static <T> T fromJson(Object json, Class<T> classOfT) {
		// String.valueOf turns a JSONObject or other object into its text first; a null argument
		// becomes the text "null".
		return gson.a(String.valueOf(json), classOfT);
	}

	/** Same as fromJson(Object, Class): reads a reply object (JSONObject or text) into classOfT. */
	public static <T> T fromObject(Object json, Class<T> classOfT) {
		return fromJson(json, classOfT);
	}


	public static class StringAdapterFactory<T> implements x {

		@Override
		public <T> w<T> a(j_2 gson, c.e.c.a0.a_2<T> type) {
			// Returns null for every raw type except String, so only String values get the
			// null-to-empty adapter.
			Class<T> rawType = (Class<T>) type.a;

			if (rawType != String.class) {
				return null;
			}
			return (w<T>) new NullToEmptyStringAdapter();
		}
	}

	public static class NullToEmptyStringAdapter extends w<String> {

		@Override
		public String a(c.e.c.b0.a_2 reader) {
			if (reader.z() == JsonToken.NULL) {
				reader.w();
				return "";
			}
			return reader.x();
		}

		@Override
		public void a(c.e.c.b0.b_2 writer, String value) {
			if (value == null) {
				writer.g();
				return;
			}
			writer.d(value);
		}
	}
}
