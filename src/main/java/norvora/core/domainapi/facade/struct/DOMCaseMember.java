/*
 * Holds the person_id of one member, zero unless assigned.
 */
package norvora.core.domainapi.facade.struct;

public class DOMCaseMember {
  public long person_id;
}
