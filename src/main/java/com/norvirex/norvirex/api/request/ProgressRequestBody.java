package com.norvirex.norvirex.api.request;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports, on the main thread, the percentage written so far.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    private final File file;
    private final MediaType contentType;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        String type = URLConnection.guessContentTypeFromName(file.getName());
        this.contentType = MediaType.parse(type != null ? type : "application/octet-stream");
        this.listener = listener;
    }

    /**
     * The "media" file part of an upload; null when there is no file.
     */
    public static MultipartBody.Part createMultipartBodyPart(File file, UploadCallbacks listener) {
        if (file == null) {
            return null;
        }
        return MultipartBody.Part.createFormData("media", file.getName(), new ProgressRequestBody(file, listener));
    }

    /**
     * The "type" text part of an upload (what the file is for, e.g. "logo" or "cover").
     */
    public static MultipartBody.Part createMultipartBodyPartString(String value) {
        return createMultipartBodyPartString("type", value);
    }

    /** A text part of an upload under the given name (e.g. "photo_caption_text"). */
    public static MultipartBody.Part createMultipartBodyPartString(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }

    public static RequestBody createPartFromString(String value) {
        return RequestBody.create(value, MultipartBody.FORM);
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                if (listener != null && total > 0) {
                    int percentage = (int) (100 * uploaded / total);
                    handler.post(() -> listener.onProgressUpdate(percentage));
                }
            }
        }
    }
}
