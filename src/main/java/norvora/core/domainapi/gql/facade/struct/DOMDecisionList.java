/*
 * Wraps decisions in dtls, an initially empty ArrayList.
 */
package norvora.core.domainapi.gql.facade.struct;

import java.util.ArrayList;
import java.util.List;

public class DOMDecisionList {
  public List<DOMDecision> dtls = new ArrayList<>();
}
