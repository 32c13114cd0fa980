/*
 * Wraps members in dtls, which starts as an empty list, not null.
 */
package norvora.core.domainapi.facade.struct;

import java.util.ArrayList;
import java.util.List;

public class DOMCaseMemberList {
  public List<DOMCaseMember> dtls = new ArrayList<>();
}
