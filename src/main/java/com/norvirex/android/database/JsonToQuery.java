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
 * Reads a JSON file from the raw resources and turns it into SQL: the table definitions
 * ({"tables": [{"name", "columns": [{"name", "type"}], "unique": [column, ...]}]}, "unique"
 * optional) into CREATE and DROP statements, and the scoring rules ({"rules": [...]}) into their
 * array. The file is read when a method is called. Names are quoted, since some columns start
 * with a digit ("1s", "0s").
 */
public class JsonToQuery {

    private final Resources resources;
    private final int rawResId;
    private JSONObject json;

    public JsonToQuery(Resources resources, int rawResId) {
        this.resources = resources;
        this.rawResId = rawResId;
    }

    private JSONObject json() throws IOException, JSONException {
        if (json == null) {
            try (InputStream in = resources.openRawResource(rawResId); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        }
        return json;
    }

    /** One "CREATE TABLE IF NOT EXISTS name (column type, ..., UNIQUE (...))" per table, in file order. */
    public String[] getCreateTableQueries() throws IOException, JSONException {
        JSONArray tables = json().getJSONArray("tables");
        String[] queries = new String[tables.length()];
        for (int i = 0; i < tables.length(); i++) {
            JSONObject table = tables.getJSONObject(i);
            JSONArray columns = table.getJSONArray("columns");
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.getString("name"))).append(" (");
            for (int c = 0; c < columns.length(); c++) {
                JSONObject column = columns.getJSONObject(c);
                if (c > 0) {
                    sql.append(", ");
                }
                sql.append(quote(column.getString("name"))).append(' ').append(column.getString("type"));
            }
            JSONArray unique = table.optJSONArray("unique");
            if (unique != null && unique.length() > 0) {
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

    /** One "DROP TABLE IF EXISTS name" per table. */
    public String[] getDropTableQueries() throws IOException, JSONException {
        JSONArray tables = json().getJSONArray("tables");
        String[] queries = new String[tables.length()];
        for (int i = 0; i < tables.length(); i++) {
            queries[i] = "DROP TABLE IF EXISTS " + quote(tables.getJSONObject(i).getString("name"));
        }
        return queries;
    }

    /** The "rules" array of the scoring rules file. */
    public JSONArray getJsonArrayRules() throws IOException, JSONException {
        return json().getJSONArray("rules");
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
