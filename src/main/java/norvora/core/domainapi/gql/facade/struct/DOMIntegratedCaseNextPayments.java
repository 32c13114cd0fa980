/*
 * Collects DOMNextPayment entries in dtls, which starts as an empty list.
 */
package norvora.core.domainapi.gql.facade.struct;

import java.util.ArrayList;
import java.util.List;

public class DOMIntegratedCaseNextPayments {
  public List<DOMNextPayment> dtls = new ArrayList<>();
}
