/*
 * Builds the POST body for form data. With no files it is a url-encoded form of all params. With
 * files it is a multipart form carrying the params as text parts, followed by one part per file.
 */
package com.fenrefen.okhttpmanager.request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of form fields (url-encoded), multipart when files are attached. Each value is sent as its
 * text (String.valueOf), null as an empty value.
 */
public class PostFormRequest extends OkHttpRequest {
    private final List<FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers, List<FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    private static String text(Object value) {
        // Example: 5 becomes "5" and null becomes "", so a field with a null value still sends its
        // name.
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A null list counts as no files. Example: params {a=1, b=null} give the body a=1&b=.
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) form.add(e.getKey(), text(e.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), text(e.getValue()));
        }
        for (FileInput f : files) {
            // Every file is sent as application/octet-stream whatever its real type, under the
            // part name and filename given to addFile.
            multipart.addFormDataPart(f.name, f.filename, RequestBody.create(MediaType.parse("application/octet-stream"), f.file));
        }
        return multipart.build();
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // Uses the builder that already holds url, tag and headers from the constructor.
        return builder.post(requestBody).build();
    }

    public static class FileInput {
        final String name;
        final String filename;
        final File file;

        public FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
