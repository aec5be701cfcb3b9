/*
 * Wraps Gson's normal reflective reading of a type so that, once a record is fully read, a record
 * implementing AfterRead can derive its extra fields from the ones Gson set. Writing is passed
 * straight to Gson's own adapter, so derived fields reach JSON only if Gson would write them
 * anyway.
 */
package com.telvavia.bizplay.model.receipt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter factory (for @JsonAdapter) that reads a record the usual way and then lets it fill
 * its derived fields: records whose screens read one JSON value under several field names.
 */
public class AfterReadAdapterFactory implements TypeAdapterFactory {

    /** A record that completes itself after Gson has set its fields. */
    public interface AfterRead {
        void afterRead();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the adapter built below does not hand the type
        // back to itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                // A type that carries the annotation but does not implement AfterRead, or a null
                // read from a JSON null, is returned as read.
                if (value instanceof AfterRead) {
                    ((AfterRead) value).afterRead();
                }
                return value;
            }
        };
    }
}
