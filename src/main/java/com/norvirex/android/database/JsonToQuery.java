package com.norvirex.android.database;

import android.content.res.Resources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a raw JSON resource of the database: the schema ("tables", each with its "name",
 * "columns" of "name" and "type", and an optional "unique" column list) as CREATE and DROP
 * statements, or the seed scoring rules ("rules").
 */
public class JsonToQuery {

    private final Resources resources;
    private final int rawId;

    public JsonToQuery(Resources resources, int rawId) {
        this.resources = resources;
        this.rawId = rawId;
    }

    private JSONObject read() throws IOException, JSONException {
        try (InputStream in = resources.openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    public String[] getCreateTableQueries() throws IOException, JSONException {
        JSONArray tables = read().getJSONArray("tables");
        String[] queries = new String[tables.length()];
        for (int i = 0; i < tables.length(); i++) {
            JSONObject table = tables.getJSONObject(i);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(quote(table.getString("name"))).append(" (");
            JSONArray columns = table.getJSONArray("columns");
            for (int c = 0; c < columns.length(); c++) {
                JSONObject column = columns.getJSONObject(c);
                if (c > 0) {
                    sql.append(", ");
                }
                sql.append(quote(column.getString("name"))).append(' ').append(column.getString("type"));
            }
            JSONArray unique = table.optJSONArray("unique");
            if (unique != null) {
                sql.append(", UNIQUE (");
                for (int u = 0; u < unique.length(); u++) {
                    sql.append(u > 0 ? ", " : "").append(quote(unique.getString(u)));
                }
                sql.append(')');
            }
            queries[i] = sql.append(')').toString();
        }
        return queries;
    }

    public String[] getDropTableQueries() throws IOException, JSONException {
        JSONArray tables = read().getJSONArray("tables");
        String[] queries = new String[tables.length()];
        for (int i = 0; i < tables.length(); i++) {
            queries[i] = "DROP TABLE IF EXISTS " + quote(tables.getJSONObject(i).getString("name"));
        }
        return queries;
    }

    public JSONArray getJsonArrayRules() throws IOException, JSONException {
        return read().getJSONArray("rules");
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
