/*
 * Holds an owner's name as plain text, null unless set.
 */
package norvora.core.domainapi.facade.struct;

public class DOMCaseOwner {
  public String name;
}
