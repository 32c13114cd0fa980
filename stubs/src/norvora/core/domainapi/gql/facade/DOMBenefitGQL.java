// Stand-in for the case server's DOMBenefitGQL facade, answering from CaseData. It is not part of
// this project. Owner, components, members and nominees are keyed by the benefit's id, which the
// fetchers pass in DOMCaseID.case_id.
package norvora.core.domainapi.gql.facade;

import com.fasterxml.jackson.databind.JsonNode;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.facade.struct.DOMCaseMember;
import norvora.core.domainapi.facade.struct.DOMCaseMemberList;
import norvora.core.domainapi.facade.struct.DOMCaseOwner;
import norvora.core.domainapi.facade.struct.DOMNominee;
import norvora.core.domainapi.facade.struct.DOMNomineeList;
import norvora.core.domainapi.gql.facade.struct.DOMBenefit;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitID;
import norvora.core.domainapi.gql.facade.struct.DOMBenefitList;
import norvora.core.domainapi.gql.facade.struct.DOMComponent;
import norvora.core.domainapi.gql.facade.struct.DOMComponentList;
import norvora.core.domainapi.gql.facade.struct.DOMDecision;
import norvora.core.domainapi.gql.facade.struct.DOMDecisionKey;
import norvora.core.domainapi.gql.facade.struct.DOMDecisionList;
import norvora.core.domainapi.gql.facade.struct.DOMDeterminationCreationDate;

import java.util.List;

public class DOMBenefitGQL {

  public DOMBenefit readBenefit(DOMBenefitID key) {
    return CaseData.first(DOMBenefit.class, CaseData.rows("benefits", "id", key.benefit_id));
  }

  public DOMBenefitList listBenefitsByIntCase(DOMCaseID key) {
    DOMBenefitList benefitList = new DOMBenefitList();
    benefitList.dtls = CaseData.as(DOMBenefit.class,
      CaseData.rows("benefits", "case_id", key.case_id));
    return benefitList;
  }

  public DOMCaseOwner readOwner(DOMCaseID key) {
    return CaseData.first(DOMCaseOwner.class, CaseData.rows("owners", "benefit_id", key.case_id));
  }

  public DOMComponentList listComponents(DOMCaseID key) {
    DOMComponentList componentList = new DOMComponentList();
    componentList.dtls = CaseData.as(DOMComponent.class,
      CaseData.rows("components", "benefit_id", key.case_id));
    return componentList;
  }

  public DOMCaseMemberList listMembers(DOMCaseID key) {
    DOMCaseMemberList memberList = new DOMCaseMemberList();
    memberList.dtls = CaseData.as(DOMCaseMember.class,
      CaseData.rows("members", "benefit_id", key.case_id));
    return memberList;
  }

  public DOMNomineeList listNominees(DOMCaseID key) {
    DOMNomineeList nomineeList = new DOMNomineeList();
    nomineeList.dtls = CaseData.as(DOMNominee.class,
      CaseData.rows("nominees", "benefit_id", key.case_id));
    return nomineeList;
  }

  /**
   * The benefit's decisions in date order: latest_decision_ind keeps only the newest,
   * prev_decision_ind only those before it; both or neither keeps all.
   */
  public DOMDecisionList listDecisions(DOMDecisionKey key) {
    List<JsonNode> decisions = CaseData.rows("decisions", "benefit_id", key.benefit_id);
    decisions.sort(CaseData.by("decision_date"));
    boolean latest = Boolean.TRUE.equals(key.latest_decision_ind);
    boolean previous = Boolean.TRUE.equals(key.prev_decision_ind);
    int newest = decisions.size() - 1;
    if (latest && !previous && newest >= 0) {
      decisions = decisions.subList(newest, newest + 1);
    } else if (previous && !latest && newest >= 0) {
      decisions = decisions.subList(0, newest);
    }
    DOMDecisionList decisionList = new DOMDecisionList();
    decisionList.dtls = CaseData.as(DOMDecision.class, decisions);
    return decisionList;
  }

  public DOMDeterminationCreationDate readLatestDeterminationCreationDate(DOMBenefitID key) {
    List<JsonNode> determinations = CaseData.rows("determinations", "benefit_id", key.benefit_id);
    determinations.sort(CaseData.by("creation_date").reversed());
    return CaseData.first(DOMDeterminationCreationDate.class, determinations);
  }
}
