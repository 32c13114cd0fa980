// Stand-in for the case server's DOMPaymentGQL facade, answering from CaseData. It is not part of
// this project.
package norvora.core.domainapi.gql.facade;

import com.fasterxml.jackson.databind.JsonNode;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.gql.facade.struct.DOMBenefit;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitID;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitIDAndLastPaymentInd;
import norvora.core.domainapi.gql.facade.struct.DOMExpectedNextPayment;
import norvora.core.domainapi.gql.facade.struct.DOMInstruction;
import norvora.core.domainapi.gql.facade.struct.DOMInstructionList;
import norvora.core.domainapi.gql.facade.struct.DOMIntegratedCaseNextPayments;
import norvora.core.domainapi.gql.facade.struct.DOMNextPayment;

import java.util.ArrayList;
import java.util.List;

public class DOMPaymentGQL {

  /** The benefit's issued payments in due date order; last_payment_ind keeps only the newest. */
  public DOMInstructionList listPaymentsByBenefitIDAndLastPaymentInd(
    DOMBenefitIDAndLastPaymentInd key) {
    List<JsonNode> issued = payments(key.benefit_id, true);
    if (Boolean.TRUE.equals(key.last_payment_ind) && !issued.isEmpty()) {
      issued = issued.subList(issued.size() - 1, issued.size());
    }
    DOMInstructionList instructionList = new DOMInstructionList();
    instructionList.instructions = CaseData.as(DOMInstruction.class, issued);
    return instructionList;
  }

  /** The benefit's earliest payment not yet issued, or null. */
  public DOMNextPayment readNextPaymentByBenefitID(DOMBenefitID key) {
    return CaseData.first(DOMNextPayment.class, payments(key.benefit_id, false));
  }

  /** The next payment of each benefit of the integrated case that has one. */
  public DOMIntegratedCaseNextPayments listNextPayments(DOMCaseID key) {
    DOMIntegratedCaseNextPayments nextPayments = new DOMIntegratedCaseNextPayments();
    for (DOMBenefit benefit : CaseData.as(DOMBenefit.class,
      CaseData.rows("benefits", "case_id", key.case_id))) {
      DOMBenefitID benefitID = new DOMBenefitID();
      benefitID.benefit_id = benefit.id;
      DOMNextPayment nextPayment = readNextPaymentByBenefitID(benefitID);
      if (nextPayment != null) {
        nextPayments.dtls.add(nextPayment);
      }
    }
    return nextPayments;
  }

  /** The earliest next payment among the integrated case's benefits, or null. */
  public DOMExpectedNextPayment readExpectedNextPaymentByCaseID(DOMCaseID key) {
    DOMExpectedNextPayment expected = null;
    for (DOMNextPayment nextPayment : listNextPayments(key).dtls) {
      if (expected == null || nextPayment.due_date.compareTo(expected.due_date) < 0) {
        expected = new DOMExpectedNextPayment();
        expected.due_date = nextPayment.due_date;
        expected.amount = nextPayment.amount;
      }
    }
    return expected;
  }

  private List<JsonNode> payments(long benefitID, boolean issued) {
    List<JsonNode> payments = new ArrayList<>();
    for (JsonNode row : CaseData.rows("payments", "benefit_id", benefitID)) {
      if (row.path("issued").asBoolean() == issued) {
        payments.add(row);
      }
    }
    payments.sort(CaseData.by("due_date"));
    return payments;
  }
}
