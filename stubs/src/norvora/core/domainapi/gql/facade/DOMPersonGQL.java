// Stand-in for the case server's DOMPersonGQL facade, answering from CaseData. It is not part of
// this project.
package norvora.core.domainapi.gql.facade;

import norvora.core.domainapi.facade.struct.DOMPerson;
import norvora.core.domainapi.facade.struct.DOMPersonID;

public class DOMPersonGQL {

  public DOMPerson readPerson(DOMPersonID key) {
    return CaseData.first(DOMPerson.class, CaseData.rows("persons", "person_id", key.person_id));
  }
}
