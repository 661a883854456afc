/*
 * Form-encoded HTTP request body built from ordered name/value pairs. contentLength and writeTo
 * both go through one loop, one counting into a scratch buffer and one writing to the sink, so the
 * reported length always matches the bytes sent. Pairs are added only through the Builder.
 */
package com.calvatra.framlib.basemvp.boby;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

/**
 * 表单请求体：按添加顺序保存的键值对，值可为任意对象，以 x-www-form-urlencoded 发送
 */
public final class FormBodys extends RequestBody {

    private static final MediaType CONTENT_TYPE = MediaType.get("application/x-www-form-urlencoded");

    private final List<String> names;
    private final List<String> values;

    /**
     * Holds the Builder's own lists, not copies.
     */
    private FormBodys(List<String> names, List<String> values) {
        this.names = names;
        this.values = values;
    }

    public int size() {
        return names.size();
    }

    public String name(int index) {
        return names.get(index);
    }

    public String value(int index) {
        return values.get(index);
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public long contentLength() {
        // Encodes the whole body into a throwaway buffer just to count it. For example, the pair
        // ("a", "b c") encodes to "a=b+c", which is 5 bytes.
        return writeOrCountBytes(null, true);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        writeOrCountBytes(sink, false);
    }

    private long writeOrCountBytes(BufferedSink sink, boolean countBytes) {
        // When writing, the pairs are encoded straight into the sink's buffer and no scratch copy
        // is made.
        Buffer buffer = countBytes ? new Buffer() : sink.buffer();
        for (int i = 0; i < names.size(); i++) {
            // The '&' goes only between pairs, so an empty builder gives an empty body.
            if (i > 0) buffer.writeByte('&');
            buffer.writeUtf8(encode(names.get(i)));
            buffer.writeByte('=');
            buffer.writeUtf8(encode(values.get(i)));
        }
        if (countBytes) {
            long size = buffer.size();
            // Releases the scratch buffer's segments once the size is known.
            buffer.clear();
            return size;
        }
        // This return value is ignored when writing.
        return 0;
    }

    private static String encode(String text) {
        try {
            // Form encoding: a space becomes '+', and reserved and non-ASCII characters become %XX
            // of their UTF-8 bytes.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch cannot be reached.
            throw new AssertionError(e);
        }
    }

    public static final class Builder {
        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();

        public Builder add(String name, Object value) {
            names.add(name);
            // String.valueOf turns a null value into the text "null" and a number such as 5 into
            // "5". Duplicate names are kept in the order they were added.
            values.add(String.valueOf(value));
            return this;
        }

        public FormBodys build() {
            return new FormBodys(names, values);
        }
    }
}
