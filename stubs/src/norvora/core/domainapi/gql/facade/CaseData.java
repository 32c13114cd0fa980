// Stand-in for the case server's data store: the rows that the stand-in facades answer from, read
// with Jackson from the JSON file named by the system property norvora.data (stubs/cases.json by
// default). It is not part of this project.
package norvora.core.domainapi.gql.facade;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CaseData {

  private static final ObjectMapper MAPPER = new ObjectMapper()
    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  /** The rows of the table whose keyField equals key, read anew from the file on each call. */
  static List<JsonNode> rows(String table, String keyField, long key) {
    String path = System.getProperty("norvora.data", "stubs/cases.json");
    JsonNode root;
    try {
      root = MAPPER.readTree(new File(path));
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot read case data " + path, e);
    }
    List<JsonNode> rows = new ArrayList<>();
    for (JsonNode row : root.path(table)) {
      if (row.path(keyField).asLong() == key) {
        rows.add(row);
      }
    }
    return rows;
  }

  static <T> List<T> as(Class<T> type, List<JsonNode> rows) {
    List<T> structs = new ArrayList<>();
    for (JsonNode row : rows) {
      structs.add(MAPPER.convertValue(row, type));
    }
    return structs;
  }

  /** The first row as a struct, or null when there is none. */
  static <T> T first(Class<T> type, List<JsonNode> rows) {
    return rows.isEmpty() ? null : MAPPER.convertValue(rows.get(0), type);
  }

  /** Orders rows by a text field; ISO dates (yyyy-MM-dd) order as text. */
  static Comparator<JsonNode> by(String field) {
    return Comparator.comparing(row -> row.path(field).asText());
  }
}
