/*
 * Holds a person's id and name; id defaults to zero, name null.
 */
package norvora.core.domainapi.facade.struct;

public class DOMPerson {
  public long person_id;
  public String name;
}
