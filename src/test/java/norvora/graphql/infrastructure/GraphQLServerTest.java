/*
 * Starts the HTTP server on a free port, posts a JSON query with a Long variable, and checks the
 * content type and the exact body before stopping the server.
 */
package norvora.graphql.infrastructure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

class GraphQLServerTest {

  @Test
  void postsAQueryWithAVariableToTheEndpoint() throws Exception {
    // Port 0 avoids clashing with a port already in use.
    HttpServer server = GraphQLServer.start(0);
    try {
      HttpRequest request = HttpRequest.newBuilder(
          URI.create("http://localhost:" + server.getAddress().getPort() + "/graphql"))
        .header("Content-Type", "application/json")
        .POST(HttpRequest.BodyPublishers.ofString("{\"query\": \"query($id: Long!) "
          + "{ integratedCase(case_id: $id) { name } }\", \"variables\": {\"id\": 2}}"))
        .build();
      HttpResponse<String> response = HttpClient.newHttpClient()
        .send(request, HttpResponse.BodyHandlers.ofString());
      assertEquals("application/json", response.headers().firstValue("Content-Type").get());
      // No errors key appears, because toSpecification leaves it out when there are none.
      assertEquals("{\"data\":{\"integratedCase\":{\"name\":\"Jones household\"}}}", response.body());
    } finally {
      server.stop(0);
    }
  }
}
