/*
 * Wraps benefits in dtls, initialised to an empty ArrayList.
 */
package norvora.core.domainapi.gql.facade.struct;

import java.util.ArrayList;
import java.util.List;

public class DOMBenefitList {
  public List<DOMBenefit> dtls = new ArrayList<>();
}
