/*
 * Holds one nominee's name as text, null until assigned.
 */
package norvora.core.domainapi.facade.struct;

public class DOMNominee {
  public String name;
}
