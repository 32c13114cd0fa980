/*
 * Runs one query per field, and per nested field, through the GraphQL built by buildGraphQL and
 * compares the data map's toString text with an expected literal. JUnit makes a new instance per
 * test method, so each test builds its own engine. The expected values reflect the data file's
 * rows and the ordering and flag rules they pass through, such as date-sorted decisions and
 * payments.
 */
package norvora.core.graphql.datafetcher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.graphql.infrastructure.GraphQLServer;

import graphql.ExecutionResult;
import graphql.GraphQL;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.List;

/** Each job through the GraphQL that GraphQLServer builds, over stubs/cases.json. */
class DataFetchersTest {

  private final GraphQL graphQL;

  DataFetchersTest() throws IOException {
    graphQL = GraphQLServer.buildGraphQL();
  }

  /**
   * Asserting no errors first means a failure shows the error list rather than a mismatched
   * string; the (Object) cast makes valueOf(Object) apply instead of inferring the generic result
   * as char[].
   */
  private String data(String query) {
    ExecutionResult result = graphQL.execute(query);
    assertEquals(List.of(), result.getErrors());
    return String.valueOf((Object) result.getData());
  }

  @Test
  void integratedCase() {
    assertEquals("{integratedCase={id=1, name=Smith household}}",
      data("{ integratedCase(case_id: 1) { id name } }"));
  }

  @Test
  void integratedCaseBenefits() {
    assertEquals("{integratedCase={benefits=[{id=201, name=Child Benefit}]}}",
      data("{ integratedCase(case_id: 2) { benefits { id name } } }"));
  }

  @Test
  void benefit() {
    assertEquals("{benefit={id=102, name=Housing Support}}",
      data("{ benefit(benefit_id: 102) { id name } }"));
  }

  @Test
  void benefitOwner() {
    assertEquals("{benefit={owner={name=Carl Jones}}}",
      data("{ benefit(benefit_id: 201) { owner { name } } }"));
  }

  @Test
  void benefitComponents() {
    // Amounts are doubles, so 30 prints as 30.0.
    assertEquals("{benefit={components=[{name=Basic rate, amount=120.5}, "
      + "{name=Dependant supplement, amount=30.0}]}}",
      data("{ benefit(benefit_id: 101) { components { name amount } } }"));
  }

  @Test
  void benefitMembersAndTheirPersons() {
    // Each member's person is a further fetch by person_id through the CaseMember wiring, so this
    // runs a nested fetcher once per list item.
    assertEquals("{benefit={members=[{person_id=11, person={name=Anna Smith}}, "
      + "{person_id=12, person={name=Ben Smith}}]}}",
      data("{ benefit(benefit_id: 101) { members { person_id person { name } } } }"));
  }

  @Test
  void benefitNominees() {
    assertEquals("{benefit={nominees=[{name=Dora Jones}]}}",
      data("{ benefit(benefit_id: 201) { nominees { name } } }"));
  }

  @Test
  void benefitLastPayments() {
    assertEquals("{benefit={lastPayments=[{due_date=2026-11-01, amount=150.5}]}}",
      data("{ benefit(benefit_id: 101) { lastPayments { due_date amount } } }"));
  }

  @Test
  void decisions() {
    // Decisions come back in ascending date order, making 2026-06-01 the newest of the three.
    assertEquals("{decisions={dtls=[{decision_date=2026-01-15, amount=120.5}, "
      + "{decision_date=2026-03-01, amount=140.0}, {decision_date=2026-06-01, amount=150.5}]}}",
      data("{ decisions(benefit_id: 101) { dtls { decision_date amount } } }"));
  }

  @Test
  void latestDeterminationCreationDate() {
    assertEquals("{latestDeterminationCreationDate={creation_date=2026-05-28}}",
      data("{ latestDeterminationCreationDate(benefit_id: 101) { creation_date } }"));
  }

  @Test
  void payments() {
    assertEquals("{payments={instructions=[{due_date=2026-10-01}, {due_date=2026-11-01}]}}",
      data("{ payments(benefit_id: 101) { instructions { due_date } } }"));
  }

  @Test
  void nextPayment() {
    assertEquals("{nextPayment={benefit_id=101, due_date=2026-12-01, amount=150.5}}",
      data("{ nextPayment(benefit_id: 101) { benefit_id due_date amount } }"));
  }

  @Test
  void integratedCaseNextPayments() {
    assertEquals("{integratedCaseNextPayments={dtls=[{benefit_id=101, due_date=2026-12-01}, "
      + "{benefit_id=102, due_date=2026-12-15}]}}",
      data("{ integratedCaseNextPayments(case_id: 1) { dtls { benefit_id due_date } } }"));
  }

  @Test
  void expectedNextPayment() {
    // Of case 1's next payments, 2026-12-01 sorts before 2026-12-15, so benefit 101's date and its
    // amount 150.5 are chosen.
    assertEquals("{expectedNextPayment={due_date=2026-12-01, amount=150.5}}",
      data("{ expectedNextPayment(case_id: 1) { due_date amount } }"));
  }

  @Test
  void decisionFlagsKeepTheNewestOrThoseBeforeIt() {
    // latest_decision_ind alone keeps only the newest of the three dates, and prev_decision_ind
    // alone keeps the other two, so between them they split the full list.
    assertEquals("{decisions={dtls=[{decision_date=2026-06-01}]}}",
      data("{ decisions(benefit_id: 101, latest_decision_ind: true) { dtls { decision_date } } }"));
    assertEquals("{decisions={dtls=[{decision_date=2026-01-15}, {decision_date=2026-03-01}]}}",
      data("{ decisions(benefit_id: 101, prev_decision_ind: true) { dtls { decision_date } } }"));
  }

  @Test
  void lastPaymentIndKeepsOnlyTheNewestIssuedPayment() {
    // Of the two issued dates, 2026-10-01 and 2026-11-01, only the later remains.
    assertEquals("{payments={instructions=[{due_date=2026-11-01}]}}",
      data("{ payments(benefit_id: 101, last_payment_ind: true) { instructions { due_date } } }"));
  }

  @Test
  void anIdWithNoRecordAnswersNull() {
    // A missing record yields a null benefit with no error.
    assertEquals("{benefit=null}", data("{ benefit(benefit_id: 999) { name } }"));
  }

  @Test
  void aRequiredArgumentLeftOutIsAValidationError() {
    // Validation rejects the omitted required case_id before any fetcher runs; data is not used
    // here because it asserts there are no errors.
    ExecutionResult result = graphQL.execute("{ integratedCase { name } }");
    assertEquals("ValidationError", result.getErrors().get(0).getErrorType().toString());
  }
}
