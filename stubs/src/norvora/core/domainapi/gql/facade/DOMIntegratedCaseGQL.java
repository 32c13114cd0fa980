// Stand-in for the case server's DOMIntegratedCaseGQL facade, answering from CaseData. It is not
// part of this project.
package norvora.core.domainapi.gql.facade;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.gql.facade.struct.DOMIntegratedCase;

public class DOMIntegratedCaseGQL {

  public DOMIntegratedCase readIntegratedCase(DOMCaseID key) {
    return CaseData.first(DOMIntegratedCase.class,
      CaseData.rows("integrated_cases", "id", key.case_id));
  }
}
