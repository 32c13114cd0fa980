/*
 * Wraps components in dtls, which starts empty rather than null.
 */
package norvora.core.domainapi.gql.facade.struct;

import java.util.ArrayList;
import java.util.List;

public class DOMComponentList {
  public List<DOMComponent> dtls = new ArrayList<>();
}
