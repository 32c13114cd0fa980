/*
 * Holds one long case_id in a public field, zero unless set.
 */
package norvora.core.domainapi.facade.struct;

public class DOMCaseID {
  public long case_id;
}
