/*
 * Holds the single person_id field, which reads zero unless set.
 */
package norvora.core.domainapi.facade.struct;

public class DOMPersonID {
  public long person_id;
}
