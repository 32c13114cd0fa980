/*
 * Wraps instructions in a field named instructions, not dtls.
 */
package norvora.core.domainapi.gql.facade.struct;

import java.util.ArrayList;
import java.util.List;

public class DOMInstructionList {
  public List<DOMInstruction> instructions = new ArrayList<>();
}
