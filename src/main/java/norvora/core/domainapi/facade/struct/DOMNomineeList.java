/*
 * Wraps nominees in dtls, which starts as an empty ArrayList.
 */
package norvora.core.domainapi.facade.struct;

import java.util.ArrayList;
import java.util.List;

public class DOMNomineeList {
  public List<DOMNominee> dtls = new ArrayList<>();
}
