/*
 * Builds a GraphQL engine from /schema.graphqls plus wiring that attaches a fetcher object to each
 * resolved field, and serves it with the JDK HTTP server. start builds one GraphQL instance and
 * shares it across every request to /graphql: each JSON body's query and optional variables are
 * executed and the result is written back as JSON with status 200. main takes the port from its
 * first argument, or 8080.
 */
package norvora.graphql.infrastructure;

import norvora.core.graphql.datafetcher.BenefitDataFetcher;
import norvora.core.graphql.datafetcher.BenefitListDataFetcher;
import norvora.core.graphql.datafetcher.CaseOwnerDataFetcher;
import norvora.core.graphql.datafetcher.ComponentListDataFetcher;
import norvora.core.graphql.datafetcher.DecisionListDataFetcher;
import norvora.core.graphql.datafetcher.DeterminationDataFetcher;
import norvora.core.graphql.datafetcher.ExpectedNextPaymentDataFetcher;
import norvora.core.graphql.datafetcher.IntegratedCaseDataFetcher;
import norvora.core.graphql.datafetcher.IntegratedCaseNextPaymentDataFetcher;
import norvora.core.graphql.datafetcher.LastPaymentListDataFetcher;
import norvora.core.graphql.datafetcher.MemberListDataFetcher;
import norvora.core.graphql.datafetcher.NextPaymentDataFetcher;
import norvora.core.graphql.datafetcher.NomineeListDataFetcher;
import norvora.core.graphql.datafetcher.PaymentListDataFetcher;
import norvora.core.graphql.datafetcher.PersonDataFetcher;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.scalars.ExtendedScalars;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Builds the GraphQL API from schema.graphqls and the data fetchers, and serves it at
 * POST /graphql.
 */
public class GraphQLServer {

  private static final ObjectMapper MAPPER = new ObjectMapper();

  public static GraphQL buildGraphQL() throws IOException {
    // Fields not wired here, such as id or name, use graphql-java's default property fetcher,
    // which reads the parent object's same-named public field, so struct field names must match
    // the schema's.
    RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
      .scalar(ExtendedScalars.GraphQLLong)
      .type("Query", type -> type
        .dataFetcher("integratedCase", new IntegratedCaseDataFetcher())
        .dataFetcher("benefit", new BenefitDataFetcher())
        .dataFetcher("decisions", new DecisionListDataFetcher())
        .dataFetcher("latestDeterminationCreationDate", new DeterminationDataFetcher())
        .dataFetcher("payments", new PaymentListDataFetcher())
        .dataFetcher("nextPayment", new NextPaymentDataFetcher())
        .dataFetcher("integratedCaseNextPayments", new IntegratedCaseNextPaymentDataFetcher())
        .dataFetcher("expectedNextPayment", new ExpectedNextPaymentDataFetcher()))
      .type("IntegratedCase", type -> type
        .dataFetcher("benefits", new BenefitListDataFetcher()))
      .type("Benefit", type -> type
        .dataFetcher("owner", new CaseOwnerDataFetcher())
        .dataFetcher("components", new ComponentListDataFetcher())
        .dataFetcher("members", new MemberListDataFetcher())
        .dataFetcher("nominees", new NomineeListDataFetcher())
        .dataFetcher("lastPayments", new LastPaymentListDataFetcher()))
      .type("CaseMember", type -> type
        .dataFetcher("person", new PersonDataFetcher()))
      .build();
    // getResourceAsStream gives null if the schema is missing from the classpath, and this reader
    // constructor then throws NullPointerException.
    try (Reader schema = new InputStreamReader(
      GraphQLServer.class.getResourceAsStream("/schema.graphqls"), StandardCharsets.UTF_8)) {
      return GraphQL.newGraphQL(new SchemaGenerator()
        .makeExecutableSchema(new SchemaParser().parse(schema), wiring)).build();
    }
  }

  /** Serves the API: a JSON body {"query": ..., "variables": {...}} in, the result as JSON out. */
  @SuppressWarnings("unchecked")
  public static HttpServer start(int port) throws IOException {
    // Built once up front, so a bad schema makes start itself fail.
    GraphQL graphQL = buildGraphQL();
    // Port 0 lets the system pick a free port, readable through getAddress; backlog 0 means the
    // system default.
    HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
    // No executor is set, so requests run one at a time on the thread start creates; the HTTP
    // method is not checked.
    server.createContext("/graphql", exchange -> {
      Map<String, Object> request = MAPPER.readValue(exchange.getRequestBody(), Map.class);
      // Absent or JSON-null variables leave this null, and an empty map is passed instead.
      Map<String, Object> variables = (Map<String, Object>) request.get("variables");
      ExecutionInput input = ExecutionInput.newExecutionInput()
        .query((String) request.get("query"))
        .variables(variables == null ? Map.of() : variables)
        .build();
      // toSpecification includes errors only when there are some, while the status stays 200
      // either way, so callers must look in the body for errors.
      byte[] body = MAPPER.writeValueAsBytes(graphQL.execute(input).toSpecification());
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      // The body is serialized in full first because its exact length goes out as the content
      // length.
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    // start returns at once; the caller owns the server and must stop it.
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    // A non-numeric first argument makes parseInt throw before anything starts.
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    start(port);
    System.out.println("Serving http://localhost:" + port + "/graphql");
  }
}
